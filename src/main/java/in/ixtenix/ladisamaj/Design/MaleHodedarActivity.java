/*
 * Fetches a JSON array of members from a web service, lists them with a name search box, and opens
 * a detail screen for the tapped row. onCreate builds the progress dialog before calling
 * loadMembers, which shows the dialog and queues a Volley request on the shared AppController
 * queue. The response listener turns each JSON object into a Member, appends it to the members
 * list and sets the adapter. Either listener hides the dialog at the end. The search watcher
 * rebuilds the adapter from members on each change, and a row tap sends that row's displayed texts
 * to DisplayMaleHodedarActivity as extras.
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

public class MaleHodedarActivity extends AppCompatActivity {
    private static String tag = MaleHodedarActivity.class.getSimpleName();
    /**
     * Built in onCreate before loadMembers runs, because showProgress calls isShowing on it;
     * showProgress, hideProgress and onDestroy all share this one dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds every member parsed from the service, with names upper-cased; the search filter only
     * reads it and builds a fresh list per change, so this list stays whole.
     */
    ArrayList<Member> members = new ArrayList<>();
    ListView listView;
    /**
     * Set to this in onCreate so the anonymous listeners can pass the screen to MemberAdapter as
     * its context.
     */
    Activity activity;
    EditText searchBox;
    /**
     * JsonArrayRequest built from only a URL and two listeners sends a GET here and expects a JSON
     * array in reply.
     */
    private String serviceUrl = "https://members.example/llsp/service/male_view_hodedar.php";

    /**
     * Returns as soon as the request is queued; the list is filled later in onResponse, which
     * Volley runs on the main thread, so views can be touched there.
     */
    private void loadMembers() {
        showProgress();
        JsonArrayRequest request = new JsonArrayRequest(serviceUrl,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        Log.d(tag, response.toString());
                        try {
                            // Each element must be an object holding all nine keys: getString
                            // throws JSONException on a missing key, which skips the rest of the
                            // loop and the adapter setup, so the list shows nothing even though
                            // earlier members were already added.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject person = (JSONObject) response.get(i);
                                Member member = new Member();
                                String m_id = person.getString("Member_ID");
                                // Upper-casing here is what makes the search ignore case: the
                                // filter upper-cases the typed text and matches by prefix, so
                                // typing "ra" becomes "RA" and matches a name stored as "RAJESH".
                                String m_name = person.getString("Member_Name").toUpperCase();
                                String m_category = person.getString("Category_Name");
                                String m_contact = person.getString("Member_Contact");
                                String m_address = person.getString("Member_Address");
                                String m_city = person.getString("City_Name");
                                String m_totalperson = person.getString("Member_TotalPerson");
                                String m_occupation = person.getString("occupation_Name");
                                String m_group = person.getString("Group_Name");

                                member.setMemberId(m_id);
                                member.setMemberName(m_name);
                                member.setCategoryName(m_category);
                                member.setMemberContact(m_contact);
                                member.setMemberAddress(m_address);
                                member.setCityName(m_city);
                                member.setMemberTotalPerson(m_totalperson);
                                member.setOccupationName(m_occupation);
                                member.setGroupName(m_group);

                                members.add(member);
                            }
                            // Set only after the whole array is parsed, so all rows appear
                            // together.
                            listView.setAdapter(new MemberAdapter(activity, members));
                            // Opens the detail screen with the values shown in the tapped row
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // Values are read from the tapped row's own views rather than
                                    // from members at position, so the shown member is sent even
                                    // when a filtered adapter has renumbered the rows.
                                    TextView idtextView = (TextView) view.findViewById(R.id.lv_member_id);
                                    String idname = idtextView.getText().toString();
                                    TextView nametextView = (TextView) view.findViewById(R.id.lv_male_name);
                                    String name = nametextView.getText().toString();
                                    TextView categorytextView = (TextView) view.findViewById(R.id.lv_male_category);
                                    String category = categorytextView.getText().toString();
                                    TextView contacttextView = (TextView) view.findViewById(R.id.lv_member_contact);
                                    String contact = contacttextView.getText().toString();
                                    TextView addresstextView = (TextView) view.findViewById(R.id.lv_member_address);
                                    String address = addresstextView.getText().toString();
                                    TextView citytextView = (TextView) view.findViewById(R.id.lv_member_city);
                                    String city = citytextView.getText().toString();
                                    TextView persontextView = (TextView) view.findViewById(R.id.lv_member_person);
                                    String person = persontextView.getText().toString();
                                    TextView occupationtextView = (TextView) view.findViewById(R.id.lv_member_occpation);
                                    String occupation = occupationtextView.getText().toString();
                                    TextView grouptextView = (TextView) view.findViewById(R.id.lv_member_group);
                                    String group = grouptextView.getText().toString();
                                    // Each extra is keyed with the same name as the JSON field its
                                    // value came from.
                                    Intent intent = new Intent(MaleHodedarActivity.this,DisplayMaleHodedarActivity.class);
                                    intent.putExtra("Member_ID",idname);
                                    intent.putExtra("Member_Name",name);
                                    intent.putExtra("Category_Name",category);
                                    intent.putExtra("Member_Contact",contact);
                                    intent.putExtra("Member_Address",address);
                                    intent.putExtra("City_Name",city);
                                    intent.putExtra("Member_TotalPerson",person);
                                    intent.putExtra("occupation_Name",occupation);
                                    intent.putExtra("Group_Name",group);
                                    startActivity(intent);
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reports the parse failure; control then falls through to
                            // hideProgress, so the dialog closes after a failed parse as well as a
                            // good one.
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                        hideProgress();

                    }
                },new Response.ErrorListener() {

            // Volley calls this for network failures and for replies it cannot parse as a JSON
            // array; it ends by hiding the dialog, which is not cancelable and would otherwise
            // stay over the screen.
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(tag, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        "Ooops! Please Check your Network connection...", Toast.LENGTH_LONG).show();
                hideProgress();
            }
        }

        );
        // The shared queue runs the request off the main thread and posts the result back to the
        // listeners above.
        AppController.getInstance().addToRequestQueue(request);
    }

    private void showProgress() {
        // The isShowing checks let showProgress and hideProgress be called repeatedly or in either
        // order without showing or dismissing the dialog twice.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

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
        setContentView(R.layout.activity_male_hodedar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Keeps the keyboard hidden when the screen opens, even if the search box takes focus.
        getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        listView = (ListView) findViewById(R.id.displayall_malehodedar_all);
        activity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Back cannot dismiss the dialog; only the two response listeners or onDestroy close it.
        progressDialog.setCancelable(false);
        setTitle("Hodedar Members");

        loadMembers();

        // The search box is set up after loadMembers, yet before any answer is handled, since the
        // response is posted to the main thread and cannot run until onCreate returns.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/CaviarDreams.ttf");
        searchBox = (EditText) findViewById(R.id.txtsrchm3);
        searchBox.setTypeface(typeface);
        searchBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Shows only the members whose name starts with the typed text
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, deletions included; an empty box gives "", and
                // startsWith("") holds for every name, so clearing the box brings back the full
                // list.
                ArrayList<Member> mlist = new ArrayList<>();
                String searchedBox = searchBox.getText().toString().toUpperCase();
                for (int i = 0; i < members.size(); i++) {
                    if (members.get(i).getMemberName().startsWith(searchedBox)) {
                        mlist.add(members.get(i));
                    }
                }
                // A new adapter per change, built from the matching subset only.
                listView.setAdapter(new MemberAdapter(activity, mlist));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow acts like the back key and consumes the event; any other item
        // goes to the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
