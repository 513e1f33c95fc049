/*
 * Drives the launcher dashboard under Robolectric in one sequence. It taps the eight grid tiles in
 * order, presses the share button, then backs out twice to check the exit dialog. Started
 * activities are only recorded, and getNextStartedActivity returns their intents oldest first.
 */
package in.ixtenix.ladisamaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import in.ixtenix.ladisamaj.Design.AboutSindhiListActivity;
import in.ixtenix.ladisamaj.Design.ContactUSActivity;
import in.ixtenix.ladisamaj.Design.DashboardNewActivity;
import in.ixtenix.ladisamaj.Design.DeveloperActivity;
import in.ixtenix.ladisamaj.Design.ListMaleCategoryActivity;
import in.ixtenix.ladisamaj.Design.ListNavyvanActivity;
import in.ixtenix.ladisamaj.Design.NewsListActivity;
import in.ixtenix.ladisamaj.Design.SearchActivity;
import in.ixtenix.ladisamaj.Design.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void tilesOpenTheirScreensShareSendsTheMessageAndOnlyYesExits() {
        DashboardNewActivity dashboard = Robolectric.buildActivity(DashboardNewActivity.class).setup().get();
        GridView grid = dashboard.findViewById(R.id.grid);
        Class<?>[] screens = {ListMaleCategoryActivity.class, ListNavyvanActivity.class, SearchActivity.class, NewsListActivity.class,
                AboutSindhiListActivity.class, SupportActivity.class, ContactUSActivity.class, DeveloperActivity.class};
        // The tile count must equal the length of the expected list, so a tile added without its
        // class here makes the test fail.
        assertEquals(screens.length, grid.getCount());
        for (int i = 0; i < screens.length; i++) {
            // No view is passed, so the grid's click listener must decide by position or item,
            // never by the tapped view.
            grid.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }

        dashboard.findViewById(R.id.fab12).performClick();
        Intent share = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the opening of the shared text is fixed; anything after it may change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Official app of Community Council - Sample Town."));

        dashboard.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Back on the dialog leaves it showing, so only its buttons can close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the button click posted before the finishing state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
    }
}
