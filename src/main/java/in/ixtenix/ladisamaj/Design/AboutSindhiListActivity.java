/*
 * Shows a grid of six topic tiles under a collapsing toolbar and opens a separate screen for
 * whichever tile is tapped. onCreate inflates the layout, installs the toolbar as the action bar,
 * passes the static title and icon arrays to the grid through GridViewAdapter, and then sets up
 * the collapsing toolbar. The click listener picks the destination by comparing the tapped item's
 * text with fixed titles, so the strings in the array and in the listener must stay identical.
 */
package in.ixtenix.ladisamaj.Design;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import in.ixtenix.ladisamaj.R;

public class AboutSindhiListActivity extends AppCompatActivity {

    Toolbar toolbar;

    GridView gridView;

    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;

    /**
     * Titles and icons are listed in the same order and handed to the adapter together. Adding a
     * tile means adding to both arrays and adding a matching branch in the click listener.
     */
    public static String[] itemTitles;
    public static int[] itemIcons;

    static {
        itemTitles = new String[]{"History", "Lilashah Ji", "Jhulelal Ji", "Music", "Images", "SMS Service"};
        itemIcons = new int[]{R.mipmap.ic_new_history, R.mipmap.ic_new_swami, R.mipmap.ic_new_jhulelal, R.mipmap.ic_new_music, R.mipmap.ic_new_image, R.mipmap.ic_new_email};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_sindhi_list);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        gridView = findViewById(R.id.grid);

        gridView.setAdapter(new GridViewAdapter(this, itemTitles, itemIcons));

        setupCollapsingToolbar();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Matching ignores case. If an item's text matches none of the branches, the click
                // does nothing.
                if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("History")) {
                    Intent intent = new Intent(AboutSindhiListActivity.this, HistorysindhActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("Lilashah Ji")) {
                    Intent intent = new Intent(AboutSindhiListActivity.this, LilashahjiActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("Jhulelal Ji")) {
                    Intent intent = new Intent(AboutSindhiListActivity.this, JhulelajiActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("Music")) {
                    Intent intent = new Intent(AboutSindhiListActivity.this, MusicActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("Images")) {
                    Intent intent = new Intent(AboutSindhiListActivity.this, ImagesActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("SMS Service")) {
                    Intent intent = new Intent(AboutSindhiListActivity.this, SmsWebActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Called from onCreate after setContentView, because these lookups need the inflated layout.
     */
    private void setupCollapsingToolbar() {
        coordinatorLayout = findViewById(R.id.android_coordinator_layout);

        collapsingToolbar = findViewById(R.id.collapsing_toolbar_android_layout);

        collapsingToolbar.setTitle("About Sindhi");

        // Alpha 00 makes the expanded title fully transparent, so the title text only becomes
        // visible once the bar collapses.
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00FFFFFF"));
    }

}
