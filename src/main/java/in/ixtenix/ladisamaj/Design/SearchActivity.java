/*
 * Reuses MaleAllActivity's screen, list request and name filter unchanged, replacing only the
 * title after the parent's onCreate has set it.
 */
package in.ixtenix.ladisamaj.Design;

import android.os.Bundle;

/**
 * The Search tile: the list of all members with its name search, under its own title.
 */
public class SearchActivity extends MaleAllActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Search Member");
    }
}
