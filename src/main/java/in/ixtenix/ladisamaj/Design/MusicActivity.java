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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

/**
 * Shows a remote music page in a WebView. A progress dialog covers page loads, and a bundled page
 * replaces failed ones.
 */
public class MusicActivity extends AppCompatActivity {
    private WebView webView;
    TextView loadingText;
    private ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and leaves the screen only when there
        // is none, or when the fallback page is shown: the page before it is the one that failed,
        // and going back to it would only fail again and bring the fallback page back.
        if (webView.canGoBack() && !"file:///android_res/raw/single.html".equals(webView.getUrl())) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = (WebView) this.findViewById(R.id.webView11);
        webView.setWebViewClient(new UrlOverrideWebViewClient());
        loadingText = (TextView) findViewById(R.id.txtsts);
        setTitle("Download Music");

        // Shown before loadUrl so it covers the first load. It is made cancelable below so the
        // user can close it during slow loads.
        progressDialog = ProgressDialog.show(this, "", "Please wait, Songs are Loading...", true);

        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);
        settings.setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.loadUrl("https://www.sabsindhi.com/database/Music");
        progressDialog.setCancelable(true);
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");
        loadingText.setTypeface(myfont);

        // Shows the progress while a page loads and falls back to a local page on errors
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
                loadingText.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // onPageStarted runs for every navigation, so the same dialog is reopened each
                // time. onPageFinished closes it again.
                progressDialog.show();
                loadingText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Swaps the failed page for a bundled page from res/raw. That load also passes
                // through onPageStarted and onPageFinished, so the dialog opens and then closes.
                webView.loadUrl("file:///android_res/raw/single.html");
                Snackbar.make(view, "Please Check Your Network Connection...", Snackbar.LENGTH_LONG).setAction("Action", null).show();
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menusupport, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // CLEAR_TOP brings an existing AboutSindhiListActivity forward and finishes the
                // activities above it instead of stacking a new copy.
                Intent resultIntent = new Intent(this, AboutSindhiListActivity.class);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(resultIntent);
                break;
            case R.id.action_reload:
                // The cache is cleared before reload so the page is fetched again rather than
                // served from cache. On the fallback page, going back to the page that failed
                // fetches that page again, where a reload would only reload the bundled file.
                webView.clearCache(true);
                if ("file:///android_res/raw/single.html".equals(webView.getUrl()))
                    webView.goBack();
                else
                    webView.reload();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    // When the screen goes mid-load (a rotation), the dialog is closed so that its window does not
    // leak, and the WebView is released so that no late page callback reaches the dead screen.
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        webView.destroy();
        super.onDestroy();
    }

    private class UrlOverrideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
