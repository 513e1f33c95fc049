/*
 * Each test gets a fresh loopback HttpServer that answers from answers by request path and records
 * each path in asked. It sends a tiny PNG for any /profile/ path and an empty array for any other
 * unknown path. The release latch can hold replies back to keep a screen loading. Tests build
 * screens with Robolectric, wait with waitFor while the main looper runs, and check the intents a
 * screen would start rather than launching them.
 */
package in.ixtenix.ladisamaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import in.ixtenix.ladisamaj.Design.DisplayMaleAllActivity;
import in.ixtenix.ladisamaj.Design.DisplayMaleCommmiteeActivity;
import in.ixtenix.ladisamaj.Design.DisplayMaleGeneralActivity;
import in.ixtenix.ladisamaj.Design.DisplayMaleHodedarActivity;
import in.ixtenix.ladisamaj.Design.DisplayNavyuvanAllActivity;
import in.ixtenix.ladisamaj.Design.DisplayNavyuvanCommiteeActivity;
import in.ixtenix.ladisamaj.Design.DisplayNavyuvanGeneralActivity;
import in.ixtenix.ladisamaj.Design.DisplayNavyuvanHodedarActivity;
import in.ixtenix.ladisamaj.Design.ListNewsDetailActivity;
import in.ixtenix.ladisamaj.Design.MaleAllActivity;
import in.ixtenix.ladisamaj.Design.MaleCommiteeActivity;
import in.ixtenix.ladisamaj.Design.MaleGeneralActivity;
import in.ixtenix.ladisamaj.Design.MaleHodedarActivity;
import in.ixtenix.ladisamaj.Design.NavyuvanAllActivity;
import in.ixtenix.ladisamaj.Design.NavyuvanCommiteeActivity;
import in.ixtenix.ladisamaj.Design.NavyuvanGeneralActivity;
import in.ixtenix.ladisamaj.Design.NavyuvanHodedarActivity;
import in.ixtenix.ladisamaj.Design.NewsListActivity;
import in.ixtenix.ladisamaj.Design.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * The member lists, search, details and news against the test's own loopback server, which the
 * council.server and http.proxyHost settings point the app at.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberDirectoryTest {

    /**
     * Both the member fixtures and the detail intents use these names, so tests compare extras by
     * looping over them.
     */
    static final String[] KEYS = {"Member_ID", "Member_Name", "Category_Name", "Member_Contact", "Member_Address", "City_Name",
            "Member_TotalPerson", "occupation_Name", "Group_Name"};

    HttpServer server;
    Map<String, String> answers = new HashMap<>();
    /**
     * Filled in arrival order, so the last entry is the path of the latest request.
     */
    List<String> asked = new ArrayList<>();
    /** The server holds its answers until this is counted down. */
    volatile CountDownLatch release = new CountDownLatch(0);

    /**
     * Builds one member object in which Member_ID is id, Member_Name is name, and every other key
     * holds the key, a space and id. For example, member("2", ...) gives "City_Name":"City_Name
     * 2". Values are not escaped, so they must contain no quote or backslash.
     */
    static String member(String id, String name) {
        StringBuilder json = new StringBuilder("{");
        for (String key : KEYS)
            json.append('"').append(key).append("\":\"").append(key.equals("Member_ID") ? id : key.equals("Member_Name") ? name : key + " " + id).append("\",");
        return json.deleteCharAt(json.length() - 1).append('}').toString();
    }

    /**
     * Two of the three names start with "Ra", and one of those with "Raj"; the filter counts in
     * the first test rely on this.
     */
    static final String MEMBERS = "[" + member("1", "Ramesh Lalwani") + "," + member("2", "Rajesh Keswani") + "," + member("3", "Mohan Bhatia") + "]";

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // With no executor set, the handler runs on the server's own thread, so a held reply also
        // delays every later request.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            try {
                // The default latch is already at 0, so the wait returns at once unless a test has
                // put a latch of 1 in its place.
                release.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body;
            if (path.startsWith("/profile/")) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // An 8 by 8 blank PNG, sent for any photo path whatever extension it asks for.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                body = png.toByteArray();
            } else {
                body = answers.getOrDefault(path, "[]").getBytes(StandardCharsets.UTF_8);
            }
            // A fixed length is sent. The smallest body here, "[]", is 2 bytes, so the 0 that
            // would switch to chunked encoding does not occur with these answers.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String port = String.valueOf(server.getAddress().getPort());
        // AppController reads this when it first builds its queue and moves every request's scheme
        // and host to this server, keeping the path, so the service paths above match.
        System.setProperty("council.server", "http://127.0.0.1:" + port);
        // Sends clients that honour the standard proxy properties, and are not rewritten through
        // council.server, to the same server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    @After
    public void stopServer() {
        // Counting down first lets a handler still held by a test's latch finish, since stop(0)
        // does not wait.
        release.countDown();
        server.stop(0);
        System.clearProperty("council.server");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Polls for up to 10 seconds. Each round advances the main looper by 50 ms, running posted
     * network replies and delayed tasks, then sleeps 20 ms of real time so network threads can
     * progress. The final assert checks once more and fails with "timed out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }


    /**
     * The adapter is set only once a reply has been parsed, so the list returned already holds its
     * rows.
     */
    static ListView listOf(Activity activity, int id) throws InterruptedException {
        ListView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    static String rowName(ListView list, int position) {
        // Builds a fresh row with no view to reuse, so it reads the adapter's current data without
        // waiting for layout.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.lv_male_name)).getText().toString();
    }

    static Intent tap(Activity activity, ListView list, int position) {
        // Clicks with that fresh row as the view and returns the next recorded intent, or null
        // when the click started nothing.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The three names come back upper-cased, and filtering ignores case: "ra" leaves 2 rows and
     * "raj" leaves 1. Row 0 of the filtered list is then the second member, so taps are resolved
     * against the filtered rows, and an empty query restores all 3.
     */
    @Test
    public void generalListShowsUpperCaseNamesFiltersByPrefixAndOpensTheTappedMember() throws Exception {
        answers.put("/llsp/service/male_view_hodedar.php", MEMBERS);
        MaleHodedarActivity activity = Robolectric.buildActivity(MaleHodedarActivity.class).setup().get();
        ListView list = listOf(activity, R.id.displayall_malehodedar_all);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("RAMESH LALWANI", rowName(list, 0));

        EditText search = activity.findViewById(R.id.txtsrchm3);
        search.setText("ra");
        assertEquals(2, list.getAdapter().getCount());
        search.setText("raj");
        assertEquals(1, list.getAdapter().getCount());
        Intent details = tap(activity, list, 0);
        assertEquals(DisplayMaleHodedarActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("RAJESH KESWANI", details.getStringExtra("Member_Name"));
        for (String key : KEYS)
            if (!key.equals("Member_Name"))
                assertEquals(key.equals("Member_ID") ? "2" : key + " 2", details.getStringExtra(key));
        search.setText("");
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void navyuvanListShowsFiltersAndOpensTheTappedMember() throws Exception {
        answers.put("/llsp/service/navyuvan_view_general.php", MEMBERS);
        NavyuvanGeneralActivity activity = Robolectric.buildActivity(NavyuvanGeneralActivity.class).setup().get();
        ListView list = listOf(activity, R.id.displayall_navyuvangeneral_all);
        assertEquals("MOHAN BHATIA", rowName(list, 2));
        ((EditText) activity.findViewById(R.id.txtsrchn2)).setText("mo");
        assertEquals(1, list.getAdapter().getCount());
        Intent details = tap(activity, list, 0);
        assertEquals(DisplayNavyuvanGeneralActivity.class.getName(), details.getComponent().getClassName());
        for (String key : KEYS)
            assertEquals(key.equals("Member_ID") ? "3" : key.equals("Member_Name") ? "MOHAN BHATIA" : key + " 3", details.getStringExtra(key));
    }

    @Test
    public void eachListAsksItsOwnPathAndOpensItsOwnDetailScreen() throws Exception {
        // Each row gives a list screen, its list view id, the service file it must request and the
        // detail screen a tap must open.
        Object[][] lists = {
                {MaleHodedarActivity.class, R.id.displayall_malehodedar_all, "male_view_hodedar", DisplayMaleHodedarActivity.class},
                {MaleCommiteeActivity.class, R.id.displayall_malecommitee_all, "male_view_commitee", DisplayMaleCommmiteeActivity.class},
                {MaleGeneralActivity.class, R.id.displayall_malegeneral_all, "male_view_general", DisplayMaleGeneralActivity.class},
                {MaleAllActivity.class, R.id.displayall_maleall_all, "male_view_allmember", DisplayMaleAllActivity.class},
                {NavyuvanHodedarActivity.class, R.id.displayall_navyuvanhodedar_all, "navyuvan_view_hodedar", DisplayNavyuvanHodedarActivity.class},
                {NavyuvanCommiteeActivity.class, R.id.displayall_navyuvancommitee_all, "navyuvan_view_commitee", DisplayNavyuvanCommiteeActivity.class},
                {NavyuvanGeneralActivity.class, R.id.displayall_navyuvangeneral_all, "navyuvan_view_general", DisplayNavyuvanGeneralActivity.class},
                {NavyuvanAllActivity.class, R.id.displayall_navyuvanall_all, "navyuvan_view_allmember", DisplayNavyuvanAllActivity.class}};
        for (Object[] row : lists) {
            String path = "/llsp/service/" + row[2] + ".php";
            // Only this row's path gets a member; any other path would answer with an empty array
            // and leave nothing to tap.
            answers.clear();
            answers.put(path, "[" + member("7", "Ravi Gidwani") + "]");
            Activity activity = Robolectric.buildActivity(((Class<?>) row[0]).asSubclass(Activity.class)).setup().get();
            ListView list = listOf(activity, (Integer) row[1]);
            assertEquals(path, asked.get(asked.size() - 1));
            assertEquals(((Class<?>) row[3]).getName(), tap(activity, list, 0).getComponent().getClassName());
        }
    }

    /**
     * Holds each screen's reply so its dialog is still up, then recreates the screen as a rotation
     * would and checks that the old screen's dialog closed when it was destroyed. It then releases
     * the reply and waits until the newest dialog closes too.
     */
    @Test
    public void rotatingAListWhileItLoadsClosesTheOldScreensDialog() throws Exception {
        Class<?>[] lists = {MaleHodedarActivity.class, MaleCommiteeActivity.class, MaleGeneralActivity.class, MaleAllActivity.class,
                NavyuvanHodedarActivity.class, NavyuvanCommiteeActivity.class, NavyuvanGeneralActivity.class, NewsListActivity.class};
        for (Class<?> screen : lists) {
            release = new CountDownLatch(1);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            controller.recreate();
            assertFalse(loading.isShowing());
            release.countDown();
            // After release, the requests of both the old and the new screen are answered; the
            // wait lasts until the newest dialog has closed.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void searchFindsAMemberByNamePrefixAndOpensTheDetails() throws Exception {
        answers.put("/llsp/service/male_view_allmember.php", MEMBERS);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = listOf(activity, R.id.displayall_maleall_all);
        ((EditText) activity.findViewById(R.id.txtsrchm)).setText("Moh");
        assertEquals(1, list.getAdapter().getCount());
        Intent details = tap(activity, list, 0);
        assertEquals(DisplayMaleAllActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("MOHAN BHATIA", details.getStringExtra("Member_Name"));
    }

    @Test
    public void detailScreenShowsTheMemberSavesDialsAndLoadsThePhoto() throws Exception {
        Intent extras = new Intent();
        for (String key : KEYS)
            extras.putExtra(key, key.equals("Member_ID") ? "5" : key.equals("Member_Contact") ? "9800000005" : key + " 5");
        DisplayMaleHodedarActivity activity = Robolectric.buildActivity(DisplayMaleHodedarActivity.class, extras).setup().get();
        assertEquals("Member_Name 5", ((TextView) activity.findViewById(R.id.vw_tv_name)).getText().toString());
        assertEquals("City_Name 5", ((TextView) activity.findViewById(R.id.vw_tv_city)).getText().toString());

        activity.findViewById(R.id.btnSavem4).performClick();
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, save.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, save.getType());
        assertEquals("Member_Name 5", save.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("9800000005", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        activity.findViewById(R.id.btnCallm4).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The detail screen puts +91 before the contact when dialling: 9800000005 becomes
        // tel:+919800000005.
        assertEquals("tel:+919800000005", call.getDataString());

        ImageView photo = activity.findViewById(R.id.image_view3);
        waitFor(() -> photo.getDrawable() != null);
        // The photo path is built from Member_ID, so id 5 asks for /profile/5.jpg.
        assertTrue(asked.contains("/profile/5.jpg"));
    }

    @Test
    public void newsListOpensTheTappedItemAndItsButtonSharesIt() throws Exception {
        answers.put("/llsp/service/news_view.php", "[{\"NewsSubName\":\"Hall opening\",\"NewsType\":\"event\",\"NewsTime\":\"Monday\",\"NewsDetails\":\"At ten\"},"
                + "{\"NewsSubName\":\"Yearly meeting\",\"NewsType\":\"meeting\",\"NewsTime\":\"Sunday\",\"NewsDetails\":\"In the hall\"}]");
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ListView list = listOf(activity, R.id.news_list);
        assertEquals("Yearly meeting", list.getAdapter().getItem(1));
        Intent detail = tap(activity, list, 1);
        assertEquals(ListNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Sunday", detail.getStringExtra("NewsTime"));

        // The intent captured from the tap builds the detail screen, so it reads the extras the
        // list set.
        ListNewsDetailActivity news = Robolectric.buildActivity(ListNewsDetailActivity.class, detail).setup().get();
        assertEquals("In the hall", ((TextView) news.findViewById(R.id.lv_nw_detail)).getText().toString());
        news.findViewById(R.id.fab).performClick();
        Intent share = shadowOf(news).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is a fixed greeting, the news type upper-cased ("meeting" becomes
        // "MEETING"), a colon, a newline and the details.
        assertEquals("Jay Jhulelal!! MEETING : \nIn the hall", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void networkErrorAndBadJsonEachToastAndCloseTheProgressDialog() throws Exception {
        // The second element has only Member_ID, so reading any other key throws JSONException.
        answers.put("/llsp/service/male_view_general.php", "[" + member("1", "Ramesh Lalwani") + ",{\"Member_ID\":\"2\"}]");
        MaleGeneralActivity bad = Robolectric.buildActivity(MaleGeneralActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertNull(((ListView) bad.findViewById(R.id.displayall_malegeneral_all)).getAdapter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With the server stopped, the next request fails to connect and reaches the error
        // listener instead of the parser.
        server.stop(0);
        ShadowToast.reset();
        Robolectric.buildActivity(NavyuvanAllActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Ooops! Please Check your Network connection...", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
