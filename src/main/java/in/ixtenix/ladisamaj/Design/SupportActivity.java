/*
 * Shows a web page whose address and up target come from the pageUrl and parentActivity fields,
 * which subclasses assign in their constructors before onCreate reads them. The WebViewClient
 * shows the progress dialog and status text as each page starts and hides them when it finishes.
 * It replaces any failed load with the bundled fallback page, which leaves the failed page in
 * history for back and reload to use. onDestroy releases the same dialog and WebView.
 */
package in.ixtenix.ladisamaj.Design;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

/**
 * Shows the council's support page in a WebView, with a progress dialog during each page load and
 * the bundled fallback page on errors. Up returns to parentActivity.
 */
public class SupportActivity extends AppCompatActivity
{
    /**
     * Field initializers run before a subclass constructor body, so a subclass's assignment
     * overrides these defaults.
     */
    String pageUrl = "https://support.community-council.example/";
    Class<?> parentActivity = DashboardNewActivity.class;

    public WebView webView;
    TextView loadingStatusText;
    ProgressDialog progressDialog;

    // From the fallback page, back leaves: the page before it is the one that failed.
    @Override
    public void onBackPressed()
    {
        // With no history left, back leaves the screen instead of moving within the WebView.
        if (webView.canGoBack() && !"file:///android_res/raw/single.html".equals(webView.getUrl()))
        {
            webView.goBack();
        }
        else
        {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = (WebView) findViewById(R.id.webView_support);
        loadingStatusText = (TextView) findViewById(R.id.txtsts);
        // Shown before the first load so the screen is covered at once. It is made cancelable
        // below, so back can hide it while the page keeps loading.
        progressDialog = ProgressDialog.show(this,"","Please wait, Page is Loading...",true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(pageUrl);
        progressDialog.setCancelable(true);
        loadingStatusText.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/CaviarDreams.ttf"));
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
                loadingStatusText.setVisibility(View.GONE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // Every page start shows the one dialog again, including the fallback page and
                // each link followed inside the view.
                progressDialog.show();
                loadingStatusText.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // Loading the fallback starts a new page, so onPageStarted shows the dialog again
                // and onPageFinished closes it.
                webView.loadUrl("file:///android_res/raw/single.html");
                Snackbar.make(view, "Please Check Your Network Connection...", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menusupport, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // With CLEAR_TOP, if parentActivity is already in the task, the activities above
                // it are finished, this one included.
                Intent intent=new Intent(this,parentActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            case R.id.action_reload:
                // On the fallback page, going back to the page that failed fetches it again.
                webView.clearCache(true);
                if ("file:///android_res/raw/single.html".equals(webView.getUrl()))
                    webView.goBack();
                else
                    webView.reload();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // Closes the dialog and releases the WebView when the screen goes mid-load (a rotation).
    @Override
    protected void onDestroy()
    {
        progressDialog.dismiss();
        webView.destroy();
        super.onDestroy();
    }
}
