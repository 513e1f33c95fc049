/*
 * Menu screen of four tiles for this group's member lists, built like the other category grid but
 * with its own layout, title and target activities. onCreate installs the toolbar, fills the grid
 * from the parallel titles and icons arrays through GridViewAdapter, sets up the collapsing
 * toolbar and then registers the click handler. A tap is matched by the tile's text, so the
 * captions are also the routing keys.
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

public class ListNavyvanActivity extends AppCompatActivity
{
    GridView gridView;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;
    /**
     * Parallel arrays: entry i of titles and icons make tile i, so their lengths and order must
     * agree, and each caption must equal one string checked in the click handler.
     */
    public static String[] titles = new String[]{"Hodedar Members", "Commitee Members", "General Members", "All Members"};
    public static int[] icons = new int[]{R.mipmap.ic_new_hodedarmem, R.mipmap.ic_new_commiteemem, R.mipmap.ic_new_generalmem, R.mipmap.ic_new_allmem};
    Toolbar toolbar;

    /**
     * Gives the collapsing toolbar its title; the colour's alpha of 00 makes the expanded title
     * invisible, so it shows only in the collapsed bar.
     */
    private void setupCollapsingToolbar()
    {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.android_coordinator_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_android_layout);
        collapsingToolbar.setTitle("Nav-Yuvan Mandal - Rajkot");
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00FFFFFF"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // activity_list_navyvan must provide the toolbar, grid, coordinator and collapsing toolbar
        // ids used in this class.
        setContentView(R.layout.activity_list_navyvan);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        gridView = (GridView)findViewById(R.id.grid);
        gridView.setAdapter(new GridViewAdapter(this, titles, icons));
        // Runs after setContentView because its findViewById calls need the inflated layout.
        setupCollapsingToolbar();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The item's toString is compared case-insensitively with each caption in turn; if
                // a caption in titles changes and its branch does not, that tile silently starts
                // nothing.
                if (gridView.getItemAtPosition(position).toString().equalsIgnoreCase("Hodedar Members"))
                {
                    // No extras are added, so each target knows which list to show only from its
                    // own class.
                    Intent intent =new Intent(ListNavyvanActivity.this,NavyuvanHodedarActivity.class);
                    startActivity(intent);
                }
                else if (gridView.getItemAtPosition(position).toString().equalsIgnoreCase("Commitee Members"))
                {
                    Intent intent =new Intent(ListNavyvanActivity.this,NavyuvanCommiteeActivity.class);
                    startActivity(intent);
                }
                else if (gridView.getItemAtPosition(position).toString().equalsIgnoreCase("General Members"))
                {
                    Intent intent =new Intent(ListNavyvanActivity.this,NavyuvanGeneralActivity.class);
                    startActivity(intent);
                }
                else if (gridView.getItemAtPosition(position).toString().equalsIgnoreCase("All Members"))
                {
                    Intent intent =new Intent(ListNavyvanActivity.this,NavyuvanAllActivity.class);
                    startActivity(intent);
                }

            }
        });
    }
}
