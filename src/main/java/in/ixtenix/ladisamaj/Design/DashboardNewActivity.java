/*
 * Main menu with a grid of eight tiles under a collapsing toolbar, each tile opening another
 * screen, plus a floating button that shares a promotional text. onCreate inflates the layout,
 * makes the toolbar the action bar, passes the static title and icon arrays to GridViewAdapter and
 * sets up the collapsing toolbar. It then looks up the button and attaches both listeners. The
 * back key is intercepted: instead of leaving, it asks for confirmation in a dialog and finishes
 * the activity only on "Yes".
 */
package in.ixtenix.ladisamaj.Design;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import in.ixtenix.ladisamaj.R;

public class DashboardNewActivity extends AppCompatActivity {

    Toolbar toolbar;

    GridView gridView;

    FloatingActionButton floatingActionButton;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;

    /**
     * Listed in the same order and passed together to the adapter. Both arrays and the click
     * branches below must be edited together when a tile is added or renamed.
     */
    public static String[] itemTitles;
    public static int[] itemIcons;

    static {
        itemTitles = new String[]{"General", "Nav-Yuvan Mandal", "Search", "News", "About Sindhi", "Support", "Contact US", "Developer"};
        itemIcons = new int[]{R.mipmap.ic_new_general, R.mipmap.ic_new_navyuvan, R.mipmap.ic_new_search, R.mipmap.ic_new_news,
                R.mipmap.ic_news_sindhi, R.mipmap.ic_news_ad, R.mipmap.ic_new_contact, R.mipmap.ic_new_developer};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_new);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);


        gridView = findViewById(R.id.grid);

        gridView.setAdapter(new GridViewAdapter(this, itemTitles, itemIcons));

        setupCollapsingToolbar();

        floatingActionButton = findViewById(R.id.fab12);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The destination is chosen by a case-insensitive comparison with the tile text
                // rather than by position. Reordering the arrays keeps each tile's target as long
                // as the text still matches, but renaming a title without updating its branch
                // makes that tile do nothing.
                if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("General")) {
                    Intent intent = new Intent(DashboardNewActivity.this, ListMaleCategoryActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("Nav-Yuvan Mandal")) {
                    Intent intent = new Intent(DashboardNewActivity.this, ListNavyvanActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("Search")) {
                    Intent intent = new Intent(DashboardNewActivity.this, SearchActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("News")) {
                    Intent intent = new Intent(DashboardNewActivity.this, NewsListActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("About Sindhi")) {
                    Intent intent = new Intent(DashboardNewActivity.this, AboutSindhiListActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("Support")) {
                    Intent intent = new Intent(DashboardNewActivity.this, SupportActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("Contact US")) {
                    Intent intent = new Intent(DashboardNewActivity.this, ContactUSActivity.class);
                    startActivity(intent);
                } else if (gridView.getItemAtPosition(i).toString().equalsIgnoreCase("Developer")) {
                    Intent intent = new Intent(DashboardNewActivity.this, DeveloperActivity.class);
                    startActivity(intent);
                }
            }
        });


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain and only EXTRA_TEXT offers the message to any app
                // that accepts plain text. The intent is started directly, without
                // Intent.createChooser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Official app of Community Council - Sample Town.\n\nYou can see your all Details, Images, Music Download, Serach Member & Many More...\n\nDownload it from Google Play Store : https://download.example/app");

                startActivity(intent);
            }
        });

    }

    private void setupCollapsingToolbar() {
        coordinatorLayout = findViewById(R.id.android_coordinator_layout);

        collapsingToolbar = findViewById(R.id.collapsing_toolbar_android_layout);

        collapsingToolbar.setTitle("Community Council - Sample Town");

        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00FFFFFF"));
    }

    /**
     * Replaces the default back behaviour. super.onBackPressed is never called, so the only way to
     * leave through back is to confirm the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // setCancelable(false) stops the back key or an outside touch from dismissing the dialog,
        // so the user must pick a button. "No" has a null listener, so it just closes the dialog
        // and the activity stays open.
        alertDialogBuilder.setTitle("Closing Application").setIcon(R.mipmap.ic_logo)
                .setMessage("Are you sure you want to exit?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).setNegativeButton("No", null).show();
    }
}
