/*
 * Loads the general member list from serviceUrl, turns each JSON object into a Member, and lists
 * them with a prefix search on the name. A tap opens DisplayMaleGeneralActivity with the row's
 * values. onCreate prepares the list view and a non-cancelable dialog, then calls loadMembers; the
 * request runs on the shared AppController queue. Its success or error callback fills members,
 * wires the list and closes the dialog. Each search keystroke builds a new list from members
 * without changing it.
 */
package in.ixtenix.ladisamaj.Design;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import in.ixtenix.ladisamaj.R;
import in.ixtenix.ladisamaj.Utility.AppController;
import in.ixtenix.ladisamaj.adapter.MemberAdapter;
import in.ixtenix.ladisamaj.model.Member;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaleGeneralActivity extends AppCompatActivity {
    private static String TAG = MaleHodedarActivity.class.getSimpleName();

    /**
     * A GET, since JsonArrayRequest built from just a URL and two listeners sends no body. Each
     * element of the reply must be an object with the nine keys read in onResponse.
     */
    private String serviceUrl = "https://members.example/llsp/service/male_view_general.php";

    /**
     * Assigned in onCreate; showProgress, hideProgress and onDestroy all dereference it.
     */
    private ProgressDialog progressDialog;

    ListView listView;

    /**
     * Every member from the one load per onCreate. The response callback appends to it, and the
     * search watcher only reads it, so an emptied search box shows all rows again.
     */
    ArrayList<Member> members = new ArrayList<>();

    Activity activity;

    EditText editText;



    /**
     * Shows the dialog, queues the request and returns at once. Volley calls the success listener
     * or the error listener later on the main thread, so they can update listView and members
     * directly.
     */
    private void loadMembers() {

        showProgress();

        JsonArrayRequest arrayRequest = new JsonArrayRequest(serviceUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                Log.d(TAG, response.toString());

                try {


                    // With zero elements the loop is skipped, and an adapter over an empty list is
                    // set.
                    for (int i = 0; i < response.length(); i++) {

                        // Throws if an element is not a JSON object. getString below throws
                        // JSONException for any absent key, ending the loop at that element.
                        JSONObject obj = (JSONObject) response.get(i);



                        Member member =new Member();

                        String memberId = obj.getString("Member_ID");
                        // Upper-cased so that the upper-cased search text can match it
                        // case-insensitively.
                        String memberName = obj.getString("Member_Name").toUpperCase();
                        String categoryName = obj.getString("Category_Name");
                        String memberContact = obj.getString("Member_Contact");
                        String memberAddress = obj.getString("Member_Address");
                        String cityName = obj.getString("City_Name");
                        String memberTotalPerson = obj.getString("Member_TotalPerson");
                        String occupationName =  obj.getString("occupation_Name");
                        String groupName =  obj.getString("Group_Name");
                        member.setMemberId(memberId);
                        member.setMemberName(memberName);
                        member.setCategoryName(categoryName);
                        member.setMemberContact(memberContact);
                        member.setMemberAddress(memberAddress);
                        member.setCityName(cityName);
                        member.setMemberTotalPerson(memberTotalPerson);
                        member.setOccupationName(occupationName);
                        member.setGroupName(groupName);

                        // Goes straight into the field. A JSONException on a later element leaves
                        // these earlier members in place, though the adapter below is not set.
                        members.add(member);
                    }

                    // Skipped when parsing fails. The list then stays without an adapter until the
                    // first keystroke builds one from the members gathered so far.
                    listView.setAdapter(new MemberAdapter(activity,members));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // Uses the tapped row's text views, not members by position, so it stays
                        // correct while a filtered adapter is in place. The extras carry exactly
                        // the text those views display.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // getting values from selected ListItem
                            String memberId = ((TextView) view.findViewById(R.id.lv_member_id)).getText().toString();
                            String memberName = ((TextView) view.findViewById(R.id.lv_male_name)).getText().toString();
                            String categoryName = ((TextView) view.findViewById(R.id.lv_male_category)).getText().toString();
                            String memberContact = ((TextView) view.findViewById(R.id.lv_member_contact)).getText().toString();
                            String memberAddress = ((TextView) view.findViewById(R.id.lv_member_address)).getText().toString();
                            String cityName = ((TextView) view.findViewById(R.id.lv_member_city)).getText().toString();
                            String memberTotalPerson = ((TextView) view.findViewById(R.id.lv_member_person)).getText().toString();
                            String occupationName = ((TextView) view.findViewById(R.id.lv_member_occpation)).getText().toString();
                            String groupName = ((TextView) view.findViewById(R.id.lv_member_group)).getText().toString();


                            Intent intent = new Intent(MaleGeneralActivity.this,DisplayMaleGeneralActivity.class);
                            // Keys copy the JSON field names, and the receiving screen must
                            // request the same strings.
                            intent.putExtra("Member_ID",memberId);
                            intent.putExtra("Member_Name",memberName);
                            intent.putExtra("Category_Name",categoryName);
                            intent.putExtra("Member_Contact",memberContact);
                            intent.putExtra("Member_Address",memberAddress);
                            intent.putExtra("City_Name",cityName);
                            intent.putExtra("Member_TotalPerson",memberTotalPerson);
                            intent.putExtra("occupation_Name",occupationName);
                            intent.putExtra("Group_Name",groupName);
                            startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

                // Runs after the try/catch, so the dialog closes on success and on a parse failure
                // alike.
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Receives network failures and error replies, and a parse error if the body is
                // not a JSON array. No members are added, and the list gets no adapter.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        "Ooops! Please Check your Network connection...", Toast.LENGTH_LONG).show();
                hideProgress();
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(arrayRequest);
    }

    /**
     * The isShowing check means repeated calls show the dialog only once.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Safe to call from either callback and from onDestroy, in any order; only the first call
     * dismisses.
     */
    private void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    // A screen that goes while its request is pending (a rotation) closes its dialog, so that the
    // window does not leak; the late answer then finds the dialog closed and leaves it.
    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_male_general);
        setTitle("General Members");
        // The action bar is used without a null check, so the theme must provide one. The up arrow
        // it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Prevents the keyboard from opening on entry, even with a search field on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // Needs a value before loadMembers, since the response callback sets its adapter and click
        // listener.
        listView = (ListView) findViewById(R.id.displayall_malegeneral_all);

        activity = MaleGeneralActivity.this;

        // initializing progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so only hideProgress in one of the callbacks or in onDestroy closes it.
        progressDialog.setCancelable(false);



        // Once per creation. A recreated activity begins with an empty members list and loads
        // again.
        loadMembers();

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");
        editText = (EditText) findViewById(R.id.txtsrchm2);
        editText.setTypeface(face);

        editText.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This local list shadows the field and is rebuilt on every change, so each pass
                // filters the full list afresh.
                ArrayList<Member> members = new ArrayList<>();

                // For example, "mo" becomes "MO", which keeps "MOHAN" and drops "SOMNATH". An
                // empty box matches everyone, since every string starts with the empty string.
                String serchString = editText.getText().toString().toUpperCase();



                // keep the members whose name starts with the typed text
                for(int j=0;j<MaleGeneralActivity.this.members.size();j++) {

                    if (MaleGeneralActivity.this.members.get(j).getMemberName().startsWith(serchString)) {

                        members.add(MaleGeneralActivity.this.members.get(j));


                    }

                }

                // A new adapter per keystroke. Text typed before the reply arrives filters an
                // empty list, and the reply then shows everything regardless of the box.
                listView.setAdapter(new MemberAdapter(activity,members));

            }

            @Override

            public void afterTextChanged(Editable s) { }

        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The home id comes from the up arrow enabled in onCreate, and it acts as back. Anything
        // else goes to the superclass, and its result is returned.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                result = true;

                break;

            default:
                result = super.onOptionsItemSelected(item);

                break;
        }

        return result;
    }
}
