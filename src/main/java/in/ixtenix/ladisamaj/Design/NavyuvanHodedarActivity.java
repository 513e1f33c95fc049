/*
 * Shows the hodedar member list. It downloads a JSON array from the service URL, builds a Member2
 * with an upper-cased name for each entry, and lists them through MemberAdapter2. The members list
 * is shared between the response callback, which appends to it, and the search watcher, which
 * filters it by name prefix into a new adapter on each keystroke without altering it. Tapping a
 * row sends the texts displayed in that row to DisplayNavyuvanHodedarActivity as Intent extras. A
 * non-cancelable progress dialog covers the request, so onCreate creates it before starting
 * fetchMembers.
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

public class NavyuvanHodedarActivity extends AppCompatActivity {

    // Log tag
    private static String TAG = NavyuvanHodedarActivity.class
            .getSimpleName();
    /**
     * Passed to MemberAdapter2 from inside the anonymous listeners, where this would be the
     * listener rather than the activity.
     */
    Activity activity;
    // Hodedar members json url
    private String url = "https://members.example/llsp/service/navyuvan_view_hodedar.php";
    /**
     * Assigned in onCreate; before that it is null, so showProgress, which calls isShowing, must
     * wait for it.
     */
    private ProgressDialog progressDialog;
    // Hodedar member list
    ArrayList<Member2> members = new ArrayList<Member2>();
    ListView listView;
    /**
     * Supplies the filter query; the watcher takes its text instead of the CharSequence parameter,
     * which holds the same value.
     */
    EditText searchInput;

    /**
     * Retrieve hodedar members from api
     * */
    private void fetchMembers() {

        // The dialog cannot be cancelled by the user, so only hideProgress in one of the callbacks
        // below, or in onDestroy, closes it.
        showProgress();

        // A bodiless GET; Volley hands both callbacks to the main thread, so they can touch views
        // and cannot run before onCreate finishes.
        JsonArrayRequest req = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, response.toString());
                // The whole loop sits in one try, so the first missing key halts it: if the third
                // object has no Group_Name, two members remain, no adapter is set, and the list
                // view stays blank until a search shows those two.
                try {
                    // Parsing response
                    for (int i = 0; i < response.length(); i++) {

                        JSONObject obj = (JSONObject) response.get(i);

                        Member2 m = new Member2();

                        // getString throws JSONException when the key is missing and converts a
                        // number to text, so an id of 42 is kept as "42".
                        final String id = obj.getString("Member_ID");

                        String name = obj.getString("Member_Name");
                        // Upper-cased so it lines up with the upper-cased query in the search
                        // watcher.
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
                        // Appended with no clearing; fetchMembers is called once per instance,
                        // from onCreate, so the list starts out empty.
                        members.add(m);
                    }

                    // All parsed members, attached only once the loop has finished without error.
                    listView.setAdapter(new MemberAdapter2(activity, members));
                    // Installed only on a successful parse; it stays in place when the search
                    // swaps adapters.
                    listView.setOnItemClickListener(new ListView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                                long id) {

                            // Taken from the tapped row's TextViews, not from members by pos, so
                            // the extras match the displayed row even after filtering has shifted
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

                            Intent intent = new Intent(NavyuvanHodedarActivity.this, DisplayNavyuvanHodedarActivity.class);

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

                // Reached on both the success and the parse-failure path, so the dialog always
                // closes here.
                hideProgress();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {
                VolleyLog.d(TAG, "Error: " + e.getMessage());
                // All Volley failures, including no network, a timeout, an error status or a body
                // that is not a JSON array, share this message.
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
        // Does nothing if the dialog is already showing.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void hideProgress() {
        // Does nothing on a closed dialog, which lets onDestroy call it after a callback has
        // closed it.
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
        setContentView(R.layout.activity_navyuvan_hodedar);
        setTitle("Hodedar Members");

        // Enables the up arrow, handled in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Keeps the keyboard down on opening, even though the search field may take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        listView = (ListView) findViewById(R.id.displayall_navyuvanhodedar_all);
        activity = this;
        // Has to exist before fetchMembers, which shows it as its first step.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Only queues the request; its response lands after the search watcher below is set up.
        fetchMembers();


        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/CaviarDreams.ttf");
        searchInput = (EditText) findViewById(R.id.txtsrchn3);
        searchInput.setTypeface(typeface);
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // When user changed the Text
                ArrayList<Member2> tempArrayList = new ArrayList<Member2>();

                String name = searchInput.getText().toString().toUpperCase();
                for (int i = 0; i < members.size(); i++) {
                    // A prefix match: "ra" becomes "RA", so RAMESH stays and KIRAN goes; an empty
                    // box keeps every name, since any string starts with "".
                    if (members.get(i).getName().startsWith(name)) {
                        tempArrayList.add(members.get(i));
                    }
                }

                // A new adapter over the filtered copy on each change; members is never reduced,
                // so erasing characters restores entries.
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
            // The up arrow does what back does and returns true to mark the press handled; other
            // items pass to the base class.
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
