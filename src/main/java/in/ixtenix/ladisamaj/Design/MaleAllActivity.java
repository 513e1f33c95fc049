/*
 * Fetches every member from serviceUrl as a JSON array and turns each element into a Member. It
 * shows them in a ListView that narrows by name prefix as the user types, and a tapped row opens
 * DisplayMaleAllActivity with that row's values. onCreate builds the list view and the progress
 * dialog before calling loadMembers, which queues the request on the shared AppController queue.
 * Later, either the success callback or the error callback fills the members field and closes the
 * dialog. The members field is the single full copy the search filter reads; each filter pass
 * builds a fresh list and leaves the field alone.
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

public class MaleAllActivity extends AppCompatActivity {
    private static String TAG = MaleCommiteeActivity.class.getSimpleName();

    /**
     * JsonArrayRequest built from just a URL and two listeners sends a GET with no body. The reply
     * has to be a JSON array of objects that carry the nine keys read in onResponse.
     */
    private String serviceUrl = "https://members.example/llsp/service/male_view_allmember.php";

    /**
     * Created in onCreate; showProgress and hideProgress dereference it, so neither may run before
     * that.
     */
    private ProgressDialog progressDialog;

    ListView listView;

    /**
     * Holds the full, unfiltered result of the one load done per onCreate. Only the response
     * callback appends to it; the search watcher reads it but never changes it, so clearing the
     * search box brings every row back.
     */
    ArrayList<Member> members = new ArrayList<>();

    Activity activity;

    EditText editText;



    /**
     * Shows the dialog and queues a single request; the answer comes later in one of the two
     * callbacks. Volley runs those callbacks on the main thread, so they can touch listView and
     * members without locking.
     */
    private void loadMembers() {

        showProgress();

        JsonArrayRequest arrayRequest = new JsonArrayRequest(serviceUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                Log.d(TAG, response.toString());

                try {


                    // An empty array skips the loop and sets an adapter over an empty list.
                    for (int i = 0; i < response.length(); i++) {

                        // Each element has to be a JSON object. getString below throws
                        // JSONException for any absent key, which ends the whole loop at that
                        // element.
                        JSONObject obj = (JSONObject) response.get(i);



                        Member member =new Member();

                        String memberId = obj.getString("Member_ID");
                        // Stored upper-cased so the search, which upper-cases the typed text too,
                        // matches regardless of case.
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

                        // Appends to the field, not to a fresh list. Rows parsed before a
                        // JSONException therefore stay here, even though the adapter below is then
                        // never set.
                        members.add(member);
                    }

                    // Reached only when the whole array parsed. After a failed parse the list has
                    // no adapter until the user types, and the watcher then builds one from
                    // whatever was collected.
                    listView.setAdapter(new MemberAdapter(activity,members));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // Reads the tapped row's own text views rather than indexing members by
                        // position, so it picks the right member while the adapter holds a
                        // filtered list. What gets passed on is whatever text those views hold.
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


                            Intent intent = new Intent(MaleAllActivity.this,DisplayMaleAllActivity.class);
                            // The extra keys repeat the JSON field names, and the receiving screen
                            // has to ask for these same strings.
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

                // Runs after both the parsed case and the failed case, so the dialog closes either
                // way.
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and error replies land here. A body that does not parse as a
                // JSON array also arrives here as a parse error. Nothing is added to members, and
                // the list is left without an adapter.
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
     * The isShowing check makes a second call while the dialog is up do nothing.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Guarded the same way, so the callbacks and onDestroy can all call it, in any order, without
     * effect after the first.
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
        setContentView(R.layout.activity_male_all);
        // Takes the action bar as non-null, so the theme must supply one. The up arrow enabled
        // here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Both listView and progressDialog must be set before loadMembers runs: showProgress uses
        // the dialog at once, and the callbacks use listView.
        listView = (ListView) findViewById(R.id.displayall_maleall_all);

        activity = MaleAllActivity.this;

        // initializing progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so it closes only through hideProgress in one of the two callbacks or
        // in onDestroy.
        progressDialog.setCancelable(false);



        // Called once per creation. A recreated activity starts with an empty members list and
        // fetches again.
        loadMembers();

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");
        editText = (EditText) findViewById(R.id.txtsrchm);
        editText.setTypeface(face);
        setTitle("All Members");
        // Keeps the soft keyboard hidden when the screen opens, even if the search field takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        editText.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This local list shadows the field and is rebuilt on every keystroke, so both
                // narrowing and widening the search start again from the full list.
                ArrayList<Member> members = new ArrayList<>();

                // Typing "ra" gives "RA", which keeps "RAMESH" but not "KIRAN". An empty box keeps
                // every member, since every string starts with the empty string.
                String serchString = editText.getText().toString().toUpperCase();



                // keep the members whose name starts with the typed text
                for(int j=0;j<MaleAllActivity.this.members.size();j++) {

                    if (MaleAllActivity.this.members.get(j).getMemberName().startsWith(serchString)) {

                        members.add(MaleAllActivity.this.members.get(j));


                    }

                }

                // A new adapter on each keystroke. Typing before the reply arrives shows an empty
                // list, and the reply then sets the full list whatever the box holds.
                listView.setAdapter(new MemberAdapter(activity,members));

            }

            @Override

            public void afterTextChanged(Editable s) { }

        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The home id is the up arrow enabled in onCreate, and it acts like the back button. Any
        // other item goes to the superclass, and its result is returned unchanged.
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
