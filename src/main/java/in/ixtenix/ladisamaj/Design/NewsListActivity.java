/*
 * Fetches a JSON array of news through the shared Volley queue as soon as the screen is created.
 * Each element becomes a row title plus a detail intent that carries its four fields, and a tapped
 * row starts the intent at the same position. One non-cancelable progress dialog covers the
 * request: loadNews shows it, either listener closes it, and onDestroy closes it if the screen
 * goes first. A failure ends in a toast, with no adapter set.
 */
package in.ixtenix.ladisamaj.Design;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import in.ixtenix.ladisamaj.R;
import in.ixtenix.ladisamaj.Utility.AppController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the news returned by serviceUrl by title, and opens ListNewsDetailActivity for a tapped
 * row.
 */
public class NewsListActivity extends AppCompatActivity {
    private static String TAG = NewsListActivity.class.getSimpleName();

    /**
     * AppController replaces the scheme and host of this address when council.server is set, so
     * only the /llsp/service/news_view.php path reaches that server.
     */
    private String serviceUrl = "https://members.example/llsp/service/news_view.php";

    private ProgressDialog progressDialog;

    ListView listView;

    /**
     * One detail intent per row, in the order of the list.
     */
    ArrayList<Intent> newsIntents = new ArrayList<>();

    private void loadNews() {

        showProgress();

        // Volley runs both listeners on the main thread once the reply or error arrives, which is
        // why they can touch the list and the dialog directly.
        JsonArrayRequest arrayRequest = new JsonArrayRequest(serviceUrl, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                Log.d(TAG, response.toString());

                try {
                    ArrayList<String> titles = new ArrayList<>();
                    // A missing key in any element throws JSONException, and no list is shown.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject news = (JSONObject) response.get(i);
                        Intent intent = new Intent(NewsListActivity.this, ListNewsDetailActivity.class);
                        intent.putExtra("NewsSubName", news.getString("NewsSubName"));
                        intent.putExtra("NewsType", news.getString("NewsType"));
                        intent.putExtra("NewsTime", news.getString("NewsTime"));
                        intent.putExtra("NewsDetails", news.getString("NewsDetails"));
                        // The row text is the same NewsSubName value as the intent's extra, so a
                        // row and the detail screen it opens agree.
                        titles.add(news.getString("NewsSubName"));
                        // Titles and intents are added in the same pass, so row i of the adapter
                        // and entry i of newsIntents describe the same element.
                        newsIntents.add(intent);
                    }

                    listView.setAdapter(new ArrayAdapter<>(NewsListActivity.this, android.R.layout.simple_list_item_1, titles));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            startActivity(newsIntents.get(position));
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

                // Reached after both a parsed list and a JSONException, so the dialog closes in
                // either case.
                hideProgress();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        "Ooops! Please Check your Network connection...", Toast.LENGTH_LONG).show();
                hideProgress();
            }
        });

        AppController.getInstance().addToRequestQueue(arrayRequest);
    }

    private void showProgress() {
        // The isShowing checks let show and hide be called twice or in any order with no further
        // effect.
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
        setContentView(R.layout.activity_news_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("News");

        listView = (ListView) findViewById(R.id.news_list);

        // Built before loadNews, because showProgress uses it straight away.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so back cannot hide it; only a listener or onDestroy closes it.
        progressDialog.setCancelable(false);

        loadNews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up acts as back, returning to whichever screen opened this one rather than to a
                // fixed parent.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
