/*
 * onCreate sets up the window, list view and a non-cancelable progress dialog, then calls
 * loadMembers. loadMembers queues one request on the shared AppController queue. The answer
 * arrives in a success callback, which fills the members field, attaches the adapter and click
 * handler, and closes the dialog, or in an error callback that only reports and closes. The search
 * watcher later reads members to build each filtered list, and the row click reads the tapped
 * row's text views into the intent extras.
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

/**
 * Lists the members returned by serviceUrl, narrows them by name prefix as the user types, and
 * opens DisplayMaleCommmiteeActivity for a tapped row.
 */
public class MaleCommiteeActivity extends AppCompatActivity {
    private static String TAG = MaleCommiteeActivity.class.getSimpleName();

    /**
     * JsonArrayRequest built from just a URL and two listeners sends a GET. The reply must be a
     * JSON array of objects with the nine keys read in onResponse.
     */
    private String serviceUrl = "https://members.example/llsp/service/male_view_commitee.php";

    /**
     * Built in onCreate before loadMembers; showProgress and hideProgress both dereference it.
     */
    private ProgressDialog progressDialog;

    ListView listView;

    /**
     * The full list from the one load per onCreate. Only the response callback adds to it; the
     * search watcher reads it without changing it, so deleting typed text restores every row.
     */
    ArrayList<Member> members = new ArrayList<>();

    Activity activity;

    EditText editText;



    /**
     * Shows the dialog and queues the request, then returns before any data exists. Volley
     * delivers the result to one of the two listeners on the main thread, which is why they can
     * use listView and members directly.
     */
    private void loadMembers() {

        showProgress();

        JsonArrayRequest arrayRequest = new JsonArrayRequest(serviceUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                Log.d(TAG, response.toString());

                try {


                    // With an empty array the loop does nothing and the adapter below shows an
                    // empty list.
                    for (int i = 0; i < response.length(); i++) {

                        // Every element must be a JSON object. Any missing key makes getString
                        // throw JSONException, which stops the loop at that element.
                        JSONObject obj = (JSONObject) response.get(i);



                        Member member =new Member();

                        String memberId = obj.getString("Member_ID");
                        // Upper-cased here so it lines up with the upper-cased search text in
                        // onTextChanged.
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

                        // Added to the field directly. If a later element fails, the members
                        // already added remain here even though the adapter below is skipped.
                        members.add(member);
                    }

                    // Only reached when the whole array parsed. Otherwise the list has no adapter
                    // until the user types, and the watcher then shows whatever members were
                    // collected.
                    listView.setAdapter(new MemberAdapter(activity,members));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // Takes its values from the tapped row's text views rather than from
                        // members by position. This keeps it correct while a filtered adapter is
                        // showing, and it passes on exactly the text in those views.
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


                            Intent intent = new Intent(MaleCommiteeActivity.this,DisplayMaleCommmiteeActivity.class);
                            // Keys mirror the JSON field names. DisplayMaleCommmiteeActivity has
                            // to read these same strings to get the values.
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

                // Sits after the try/catch, so the dialog closes whether parsing succeeded or not.
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called for network failures and error replies, and with a parse error when the
                // body is not a JSON array. members stays as it was, and no adapter is set.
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
     * Does nothing if the dialog is already showing.
     */
    private void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Checking isShowing lets the callbacks and onDestroy each call this; only the first call does
     * anything.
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
        setContentView(R.layout.activity_male_commitee);
        setTitle("Commitee Members");
        // getSupportActionBar is used without a null check, so the theme must provide an action
        // bar. onOptionsItemSelected handles the up arrow enabled here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The keyboard stays hidden on entry even though the screen has a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // Must be assigned before loadMembers, because the response callback sets the adapter on
        // it.
        listView = (ListView) findViewById(R.id.displayall_malecommitee_all);

        activity = MaleCommiteeActivity.this;

        // initializing progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // The user cannot dismiss it; only hideProgress in either callback or in onDestroy
        // closes it.
        progressDialog.setCancelable(false);



        // Runs once per creation. A recreated activity has a new, empty members list and fetches
        // again.
        loadMembers();

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");
        editText = (EditText) findViewById(R.id.txtsrchm1);
        editText.setTypeface(face);

        editText.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This local list shadows the field and is rebuilt from the full list on each
                // change. That is why removing characters widens the result again.
                ArrayList<Member> members = new ArrayList<>();

                // For example, "sh" becomes "SH", which keeps "SHYAM" and drops "ASHOK". An empty
                // box matches every member, since every string starts with the empty string.
                String serchString = editText.getText().toString().toUpperCase();



                // keep the members whose name starts with the typed text
                for(int j=0;j<MaleCommiteeActivity.this.members.size();j++) {

                    if (MaleCommiteeActivity.this.members.get(j).getMemberName().startsWith(serchString)) {

                        members.add(MaleCommiteeActivity.this.members.get(j));


                    }

                }

                // Swaps in a new adapter on each keystroke. Text typed before the reply arrives
                // finds an empty members list, and the reply later sets the full list regardless
                // of the box.
                listView.setAdapter(new MemberAdapter(activity,members));

            }

            @Override

            public void afterTextChanged(Editable s) { }

        });


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The home id is the up arrow from onCreate, and it behaves like back. Other ids go to the
        // superclass, whose answer is returned.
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
