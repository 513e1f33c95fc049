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
 * Shows a remote image gallery in a WebView, with a progress dialog during each page load and a
 * bundled fallback page on errors.
 */
public class  ImagesActivity extends AppCompatActivity
{

    public WebView webView;
    TextView loadingStatusText;
    ProgressDialog progressDialog;
    /**
     * Back walks the WebView's own history first and only leaves the activity once there is no
     * earlier page, or when the fallback page is shown: the page before it is the one that failed,
     * and going back to it would only fail again and bring the fallback page back.
     */
    @Override
    public void onBackPressed()
    {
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
        setContentView(R.layout.activity_images);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebViewClient(new SameWindowWebViewClient());
        loadingStatusText = (TextView) findViewById(R.id.txtsts);
        // The dialog is created already showing. The client below shows it again on every page
        // start and dismisses it on every finish.
        progressDialog = ProgressDialog.show(ImagesActivity.this,"","Please wait, Images are Loading...",true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("https://images.example/gallery");
        // Making the dialog cancelable lets the back key dismiss it if a load never finishes.
        progressDialog.setCancelable(true);
        Typeface custom = Typeface.createFromAsset(getAssets(),"fonts/CaviarDreams.ttf");
        loadingStatusText.setTypeface(custom);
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
                progressDialog.show();
                loadingStatusText.setVisibility(View.VISIBLE);

            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                // On a load failure, a local file bundled with the app replaces the page, so the
                // user sees that page instead of the WebView's own error screen.
                webView.loadUrl("file:///android_res/raw/single.html");
                Snackbar.make(view, "Please Check Your Network Connection...", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }
    // Keeps followed links inside this WebView instead of an external browser.
    private class SameWindowWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            return true;
        }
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
                // CLEAR_TOP finishes the activities above an existing AboutSindhiListActivity
                // instead of stacking another copy on top of them.
                Intent intent=new Intent(this,AboutSindhiListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            case R.id.action_reload:
            {
                // Clearing the cache, disk files included, makes the reload fetch the gallery
                // again from the network. On the fallback page, going back to the page that failed
                // fetches that page again, where a reload would only reload the bundled file.
                webView.clearCache(true);
                if ("file:///android_res/raw/single.html".equals(webView.getUrl()))
                    webView.goBack();
                else
                    webView.reload();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // When the screen goes mid-load (a rotation), the dialog is closed so that its window does not
    // leak, and the WebView is released so that no late page callback reaches the dead screen.
    @Override
    protected void onDestroy()
    {
        progressDialog.dismiss();
        webView.destroy();
        super.onDestroy();
    }

}
