/*
 * Robolectric tests that build each screen through its full lifecycle, drive it with item clicks,
 * menu items and WebViewClient callbacks, and check the intents it starts and the state it leaves
 * behind. Each test builds fresh activities, so the shadow's queue of started intents holds only
 * what that test's clicks produced. The web page test loops over four screens that share one
 * contract: a WebView, a status view, a progress dialog, and reload and home menu items. chosen
 * unwraps a chooser intent so the mail checks can read the inner send-to intent.
 */
package in.ixtenix.ladisamaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import in.ixtenix.ladisamaj.Design.AboutSindhiListActivity;
import in.ixtenix.ladisamaj.Design.ContactUSActivity;
import in.ixtenix.ladisamaj.Design.DashboardNewActivity;
import in.ixtenix.ladisamaj.Design.DeveloperActivity;
import in.ixtenix.ladisamaj.Design.HistorysindhActivity;
import in.ixtenix.ladisamaj.Design.ImagesActivity;
import in.ixtenix.ladisamaj.Design.JhulelajiActivity;
import in.ixtenix.ladisamaj.Design.LilashahjiActivity;
import in.ixtenix.ladisamaj.Design.MusicActivity;
import in.ixtenix.ladisamaj.Design.SmsWebActivity;
import in.ixtenix.ladisamaj.Design.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * About Sindhi, the web pages, Support, Contact Us and Developer screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * The grid's position order must match the screens array, and each getNextStartedActivity call
     * takes one intent off the queue, so every check sees only the intent from the click just
     * made.
     */
    @Test
    public void aboutSindhiTilesOpenTheirScreens() {
        AboutSindhiListActivity about = Robolectric.buildActivity(AboutSindhiListActivity.class).setup().get();
        GridView grid = about.findViewById(R.id.grid);
        Class<?>[] screens = {HistorysindhActivity.class, LilashahjiActivity.class, JhulelajiActivity.class, MusicActivity.class,
                ImagesActivity.class, SmsWebActivity.class};
        // Checking the tile count first keeps a missing or extra tile from shifting which screen
        // each position is compared against.
        assertEquals(screens.length, grid.getCount());
        for (int i = 0; i < screens.length; i++) {
            // The view argument is null, so the activity's item listener must pick the screen from
            // the position or id alone.
            grid.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void infoScreensShowTheirTextInTheBundledFontAndUpGoesBack() {
        Object[][] screens = {{HistorysindhActivity.class, "History of Sindhi"}, {LilashahjiActivity.class, "Swami Lilashah Maharaj Ji"},
                {JhulelajiActivity.class, "Lord Jhulelal Ji"}};
        for (Object[] screen : screens) {
            // asSubclass turns the untyped class from the row into an Activity class that
            // buildActivity accepts; a row naming a non-activity would throw ClassCastException
            // here.
            Activity info = Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup().get();
            assertEquals(screen[1], info.getTitle().toString());
            TextView heading = info.findViewById(R.id.dev_tv_appinfo1);
            assertFalse(heading.getText().toString().isEmpty());
            // This only proves that some non-default typeface was applied, not which one.
            assertNotEquals(Typeface.DEFAULT, heading.getTypeface());
            // On these screens, home just finishes the activity; the web pages instead start their
            // parent screen with CLEAR_TOP.
            shadowOf(info).clickMenuItem(android.R.id.home);
            assertTrue(info.isFinishing());
        }
    }

    @Test
    public void webPagesLoadTheirUrlShowProgressFallBackOnErrorReloadNavigateAndCloseTheDialogWhenDestroyed() {
        // Each row holds the activity class, its WebView id, the URL it must load on creation, and
        // the screen that the home button must start.
        Object[][] pages = {
                {MusicActivity.class, R.id.webView11, "https://www.sabsindhi.com/database/Music", AboutSindhiListActivity.class},
                {ImagesActivity.class, R.id.webView1, "https://images.example/gallery", AboutSindhiListActivity.class},
                {SmsWebActivity.class, R.id.webView_support, "https://sms.community-council.example/", AboutSindhiListActivity.class},
                {SupportActivity.class, R.id.webView_support, "https://support.community-council.example/", DashboardNewActivity.class}};
        for (Object[] page : pages) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(((Class<?>) page[0]).asSubclass(Activity.class)).setup();
            Activity activity = controller.get();
            WebView webView = activity.findViewById((Integer) page[1]);
            ShadowWebView web = shadowOf(webView);
            // setup() runs the lifecycle through onResume, so the first load must already have
            // happened by then.
            assertEquals(page[2], web.getLastLoadedUrl());
            View status = activity.findViewById(R.id.txtsts);
            WebViewClient client = web.getWebViewClient();

            // Finishing first puts the dialog and status view into their hidden state, so the
            // start callback that follows is seen switching both back on.
            client.onPageFinished(webView, (String) page[2]);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.GONE, status.getVisibility());
            client.onPageStarted(webView, (String) page[2], null);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.VISIBLE, status.getVisibility());

            client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", (String) page[2]);
            // Idling the main looper lets any work posted by the error handler run before the
            // fallback URL and the snackbar text are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("file:///android_res/raw/single.html", web.getLastLoadedUrl());
            TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
            assertEquals("Please Check Your Network Connection...", snackbar.getText().toString());

            // The WebView's history holds the page that failed, then the fallback page.
            web.pushEntryToHistory((String) page[2]);
            web.pushEntryToHistory("file:///android_res/raw/single.html");
            // With the fallback page current, reload clears the cache and steps back to the failed
            // page rather than calling reload, which is why the reload count stays 0.
            shadowOf(activity).clickMenuItem(R.id.action_reload);
            assertTrue(web.wasClearCacheCalled());
            assertEquals(page[2], webView.getUrl());
            assertEquals(0, web.getReloadInvocations());
            // Now that the real page is current, reload calls WebView.reload, so the count rises
            // to exactly 1.
            shadowOf(activity).clickMenuItem(R.id.action_reload);
            assertEquals(1, web.getReloadInvocations());

            shadowOf(activity).clickMenuItem(android.R.id.home);
            Intent up = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) page[3]).getName(), up.getComponent().getClassName());
            // Testing the flag bit with a mask allows other flags to be set alongside CLEAR_TOP.
            assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

            web.pushEntryToHistory((String) page[2] + "next");
            // Back steps through the WebView's history while there is history to go back to, and
            // leaves the activity running.
            activity.onBackPressed();
            assertEquals(page[2], webView.getUrl());
            assertFalse(activity.isFinishing());
            web.pushEntryToHistory("file:///android_res/raw/single.html");
            // With the fallback page on top, back finishes the activity instead of navigating to
            // the page before it.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());

            // Starting a load reopens the progress dialog, so destroying the activity is seen
            // closing it and destroying the WebView.
            client.onPageStarted(webView, (String) page[2], null);
            controller.destroy();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(web.wasDestroyCalled());
        }
    }

    @Test
    public void contactUsRowsOpenTheSiteAMailChooserAndTheDialer() {
        ContactUSActivity contact = Robolectric.buildActivity(ContactUSActivity.class).setup().get();
        contact.findViewById(R.id.dev_web).performClick();
        Intent web = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.community-council.example", web.getDataString());

        contact.findViewById(R.id.dev_email2).performClick();
        // The mail row must go through a chooser, and chosen checks that before the address and
        // subject are read.
        Intent mail = chosen(contact);
        // For a mailto URI, the scheme-specific part is the bare address.
        assertEquals("contact@community-council.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Contact from Community Council", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        contact.findViewById(R.id.dev_call2).performClick();
        assertEquals("tel:+15555550100", shadowOf(contact).getNextStartedActivity().getDataString());
    }

    @Test
    public void developerRowsSendMailDialAndShare() {
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        developer.findViewById(R.id.dev_email).performClick();
        Intent mail = chosen(developer);
        assertEquals("developer@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("Contact from Community Council", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        developer.findViewById(R.id.dev_call).performClick();
        assertEquals("tel:+910000000000", shadowOf(developer).getNextStartedActivity().getDataString());

        developer.findViewById(R.id.dev_share).performClick();
        Intent share = shadowOf(developer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the opening sentence is fixed, so any text that follows it in the share message can
        // change without failing this test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Official app of Greenfield Community Council - Lakeside."));
    }

    /**
     * Takes the next started intent, requires it to be a chooser whose wrapped intent is
     * ACTION_SENDTO, and returns that wrapped intent; a missing extra makes mail null, and the
     * getAction call on it then fails with a NullPointerException.
     */
    static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        return mail;
    }
}
