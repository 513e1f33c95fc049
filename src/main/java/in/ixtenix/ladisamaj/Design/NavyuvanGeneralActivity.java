/*
 * Shows the general member list. A JSON array from the service URL becomes Member2 objects with
 * upper-cased names, which MemberAdapter2 renders in a ListView. The response callback fills the
 * members list, and the search watcher reads that list on each keystroke to show a filtered copy
 * by name prefix, without changing the list itself. A row tap forwards the texts displayed in that
 * row to DisplayNavyuvanGeneralActivity as Intent extras. A non-cancelable progress dialog spans
 * the request, and onCreate has to create it before fetchMembers runs.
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

public class NavyuvanGeneralActivity extends AppCompatActivity {

    // Log tag
    private static String TAG = NavyuvanGeneralActivity.class
            .getSimpleName();
    /**
     * Lets the anonymous listeners pass the activity to MemberAdapter2; inside them this would
     * refer to the listener instead.
     */
    Activity activity;
    // General members json url
    private String url = "https://members.example/llsp/service/navyuvan_view_general.php";
    /**
     * Null until onCreate builds it, so showProgress, which calls isShowing, cannot run before
     * that.
     */
    private ProgressDialog progressDialog;
    // General member list
    ArrayList<Member2> members = new ArrayList<Member2>();
    ListView listView;
    /**
     * Holds the query; the watcher reads its text rather than the CharSequence argument, which
     * carries the same text.
     */
    EditText searchInput;

    /**
     * Retrieve general members from api
     * */
    private void fetchMembers() {

        // The dialog is not cancelable, so only hideProgress in one of the two callbacks below, or
        // in onDestroy, can close it.
        showProgress();

        // A GET with no body; Volley runs both callbacks on the main thread, so they may update
        // views, and neither can run before onCreate returns.
        JsonArrayRequest req = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, response.toString());
                // The try wraps the whole loop, so a missing key ends parsing early: if the third
                // object lacks Group_Name, two members are kept, no adapter is attached and the
                // list view shows nothing until a search displays those two.
                try {
                    // Parsing response
                    for (int i = 0; i < response.length(); i++) {

                        JSONObject obj = (JSONObject) response.get(i);

                        Member2 m = new Member2();

                        // getString throws JSONException for an absent key and returns a number's
                        // text, so an id of 42 becomes "42".
                        final String id = obj.getString("Member_ID");

                        String name = obj.getString("Member_Name");
                        // Upper-cased here to match the upper-cased query in the search watcher.
                        name=name.toUpperCase();

                        final String category = obj.getString("Category_Name");

                        final String contact = obj.getString("Member_Contact");

                        final String address = obj.getString("Member_Address");

                        final String city = obj.getString("City_Name");

                        final String person = obj.getString("Member_TotalPerson");

                        final String occ = obj.getString("occupation_Name");

                        final String group = obj.getString("Group_Name");

                        m.setId(id);
                        m.setName(name);
                        m.setCategory(category);
                        m.setContact(contact);
                        m.setAddress(address);
                        m.setCity(city);
                        m.setTotalPerson(person);
                        m.setOccupation(occ);
                        m.setGroup(group);
                        // Added without clearing first; fetchMembers runs once per instance, from
                        // onCreate, so the list begins empty.
                        members.add(m);
                    }

                    // The complete list, attached only once every entry has parsed.
                    listView.setAdapter(new MemberAdapter2(activity, members));
                    // Attached only on a successful parse, and it remains on the list view when
                    // the search replaces the adapter.
                    listView.setOnItemClickListener(new ListView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                                long id) {

                            // Read from the tapped row's TextViews rather than members by pos, so
                            // the extras follow the row as drawn even when filtering has moved
                            // positions.
                            String Member_ID = ((TextView) arg1.findViewById(R.id.lv_member_id))
                                    .getText().toString();

                            String Member_Name = ((TextView) arg1.findViewById(R.id.lv_male_name))
                                    .getText().toString();

                            String Category_Name = ((TextView) arg1.findViewById(R.id.lv_male_category))
                                    .getText().toString();

                            String Member_Contact = ((TextView) arg1.findViewById(R.id.lv_member_contact))
                                    .getText().toString();

                            String Member_Address = ((TextView) arg1.findViewById(R.id.lv_member_address))
                                    .getText().toString();

                            String City_Name = ((TextView) arg1.findViewById(R.id.lv_member_city))
                                    .getText().toString();

                            String Member_TotalPerson = ((TextView) arg1.findViewById(R.id.lv_member_person))
                                    .getText().toString();

                            String occupation_Name = ((TextView) arg1.findViewById(R.id.lv_member_occpation))
                                    .getText().toString();

                            String Group_Name = ((TextView) arg1.findViewById(R.id.lv_member_group))
                                    .getText().toString();

                            Intent intent = new Intent(NavyuvanGeneralActivity.this, DisplayNavyuvanGeneralActivity.class);

                            intent.putExtra("Member_ID", Member_ID);
                            intent.putExtra("Member_Name", Member_Name);
                            intent.putExtra("Category_Name", Category_Name);
                            intent.putExtra("Member_Contact", Member_Contact);
                            intent.putExtra("Member_Address", Member_Address);
                            intent.putExtra("City_Name", City_Name);
                            intent.putExtra("Member_TotalPerson", Member_TotalPerson);
                            intent.putExtra("occupation_Name", occupation_Name);
                            intent.putExtra("Group_Name", Group_Name);
                            startActivity(intent);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

                // Runs after both the parsed and the failed path, closing the dialog either way.
                hideProgress();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {
                VolleyLog.d(TAG, "Error: " + e.getMessage());
                // Every Volley failure, whether no network, a timeout, an error status or a body
                // that is not a JSON array, shows this one message.
                Toast.makeText(getApplicationContext(),
                        "Ooops! Please Check your Network connection...",
                        Toast.LENGTH_LONG).show();
                hideProgress();
            }
        });

        // add request to request queue
        AppController.getInstance().addToRequestQueue(req);
    }

    private void showProgress() {
        // Skips show when the dialog is already up.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void hideProgress() {
        // Skips dismiss on a closed dialog, so onDestroy may call this after a callback already
        // has.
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
        setContentView(R.layout.activity_navyuvan_general);

        // The up arrow's press comes back through onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("General Members");


        // Keeps the keyboard hidden on entry even though the search field can gain focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        listView = (ListView) findViewById(R.id.displayall_navyuvangeneral_all);
        activity = this;
        // Must exist before fetchMembers, which shows it first.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Queues the request and returns; the response arrives after the search watcher below is
        // attached.
        fetchMembers();


        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/CaviarDreams.ttf");
        searchInput = (EditText) findViewById(R.id.txtsrchn2);
        searchInput.setTypeface(typeface);
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // When user changed the Text
                ArrayList<Member2> tempArrayList = new ArrayList<Member2>();

                String name = searchInput.getText().toString().toUpperCase();
                for (int i = 0; i < members.size(); i++) {
                    // A prefix test: "ra" becomes "RA", keeping RAMESH and dropping KIRAN; an
                    // empty box keeps all names, since every string starts with "".
                    if (members.get(i).getName().startsWith(name)) {
                        tempArrayList.add(members.get(i));
                    }
                }

                // Builds a fresh adapter over the filtered copy per keystroke; members stays
                // whole, so removing characters brings entries back.
                listView.setAdapter(new MemberAdapter2(activity, tempArrayList));
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected;

        switch (item.getItemId()) {
            // The up arrow behaves like back and returns true to mark the press consumed; other
            // items are left to the base class.
            case android.R.id.home:

                onBackPressed();
                onOptionsItemSelected= true;
                break;

            default:
                onOptionsItemSelected= super.onOptionsItemSelected(item);
        }

        return onOptionsItemSelected;
    }

}
