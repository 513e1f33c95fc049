/*
 * Loads a JSON array of members from a web service into a searchable list and opens a detail
 * screen for the tapped row. onCreate prepares the progress dialog and then calls loadMembers,
 * which shows it and queues a Volley request on the shared AppController queue. onResponse maps
 * each JSON object to a Member2, appends it to members and sets a MemberAdapter2. Both response
 * listeners end by hiding the dialog. Typing in the search box rebuilds the adapter from members
 * on every change, and a row tap copies that row's displayed texts into extras for
 * DisplayNavyuvanAllActivity.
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
import in.ixtenix.ladisamaj.adapter.MemberAdapter2;
import in.ixtenix.ladisamaj.model.Member2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavyuvanAllActivity extends AppCompatActivity {
    private static String tag = MaleCommiteeActivity.class.getSimpleName();
    /**
     * Created in onCreate ahead of loadMembers, since showProgress reads isShowing on it;
     * showProgress, hideProgress and onDestroy share it.
     */
    private ProgressDialog progressDialog;
    /**
     * Full parsed list with upper-cased names; the search only reads it and filters into a new
     * list each time, so it keeps every member.
     */
    ArrayList<Member2> members = new ArrayList<>();
    ListView listView;
    /**
     * Assigned this in onCreate so the anonymous listeners can give MemberAdapter2 a context.
     */
    Activity activity;
    EditText searchBox;
    /**
     * With only a URL and listeners, JsonArrayRequest sends a GET and expects a JSON array back.
     */
    private String serviceUrl = "https://members.example/llsp/service/navyuvan_view_allmember.php";

    /**
     * Queues the request and returns; the list is filled later in onResponse, which Volley
     * delivers on the main thread, so views may be changed there.
     */
    private void loadMembers() {
        showProgress();
        JsonArrayRequest request = new JsonArrayRequest(serviceUrl,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        Log.d(tag, response.toString());
                        try {
                            // Every element must be an object holding all nine keys, since
                            // getString throws JSONException on a missing one; that jumps past the
                            // remaining items and the adapter setup, leaving the list empty though
                            // earlier members were already added.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject person = (JSONObject) response.get(i);
                                Member2 member = new Member2();
                                String m_id = person.getString("Member_ID");
                                // Names are upper-cased so the prefix search ignores case: typed
                                // "ko" becomes "KO" and matches a stored "KOMAL".
                                String m_name = person.getString("Member_Name").toUpperCase();
                                String m_category = person.getString("Category_Name");
                                String m_contact = person.getString("Member_Contact");
                                String m_address = person.getString("Member_Address");
                                String m_city = person.getString("City_Name");
                                String m_totalperson = person.getString("Member_TotalPerson");
                                String m_occupation = person.getString("occupation_Name");
                                String m_group = person.getString("Group_Name");

                                member.setId(m_id);
                                member.setName(m_name);
                                member.setCategory(m_category);
                                member.setContact(m_contact);
                                member.setAddress(m_address);
                                member.setCity(m_city);
                                member.setTotalPerson(m_totalperson);
                                member.setOccupation(m_occupation);
                                member.setGroup(m_group);
                                members.add(member);
                            }
                            // Runs once after the full array is parsed, so every row appears
                            // together.
                            listView.setAdapter(new MemberAdapter2(activity, members));
                            // Opens the detail screen with the values shown in the tapped row
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // Reads the tapped row's views instead of members at position,
                                    // so the member shown on screen is sent even after filtering
                                    // has renumbered the rows.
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
                                    // Every extra reuses the JSON key its value was parsed from.
                                    Intent intent = new Intent(NavyuvanAllActivity.this,DisplayNavyuvanAllActivity.class);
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
                            // Shows the parse error; control then reaches hideProgress, so the
                            // dialog closes whether parsing succeeded or not.
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                        hideProgress();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(tag, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        "Ooops! Please Check your Network connection...", Toast.LENGTH_LONG).show();
                hideProgress();
            }
        }
        );
        // The shared queue runs the request off the main thread and posts the result back to these
        // listeners.
        AppController.getInstance().addToRequestQueue(request);
    }

    private void showProgress() {
        // Both helpers check isShowing first, so repeated or out-of-order calls neither show nor
        // dismiss the dialog twice.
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
        setContentView(R.layout.activity_navyuvan_all);
        setTitle("All Members");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        listView = (ListView) findViewById(R.id.displayall_navyuvanall_all);
        activity = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Back cannot dismiss the dialog; only the two listeners or onDestroy close it.
        progressDialog.setCancelable(false);


        loadMembers();

        // Setting up the search box after loadMembers still precedes any response, as the reply is
        // posted to the main thread and cannot run until onCreate returns.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/CaviarDreams.ttf");
        searchBox = (EditText) findViewById(R.id.txtsrchn);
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
                // Runs on every edit, deletions included; an empty box gives "", which every name
                // starts with, so clearing the box restores the whole list.
                ArrayList<Member2> mlist = new ArrayList<>();
                String searchedBox = searchBox.getText().toString().toUpperCase();
                for (int i = 0; i < members.size(); i++) {
                    if (members.get(i).getName().startsWith(searchedBox)) {
                        mlist.add(members.get(i));
                    }
                }
                // Each change gets a new adapter holding only the matching members.
                listView.setAdapter(new MemberAdapter2(activity, mlist));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back key and consumes the event; every other item is
        // passed to the superclass.
        boolean result = true ;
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
