/*
 * Contact screen that styles its text with a font from the app's assets and turns three rows into
 * actions: opening a website, composing an email and opening the phone dialer. onCreate inflates
 * the layout before any view lookup, sets the toolbar as the action bar, configures the collapsing
 * toolbar, applies the font and finally wires the click listeners. onOptionsItemSelected handles
 * the toolbar's home button by routing it to the normal back behaviour.
 */
package in.ixtenix.ladisamaj.Design;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

public class ContactUSActivity extends AppCompatActivity {

    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;

    TextView aboutText, appInfoText, contactText1, addressText, gmailText, licenseText, contactText, webText, developerText;
    ImageView mailIcon, phoneIcon, webIcon;
    LinearLayout emailLayout, callLayout, webLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        setupCollapsingToolbar();

        aboutText = findViewById(R.id.aboutapp);
        appInfoText = findViewById(R.id.dev_tv_appinfo2);
        webText = findViewById(R.id.webby);
        contactText1 = findViewById(R.id.contcus1);
        addressText = findViewById(R.id.address);
        gmailText = findViewById(R.id.gmil);
        contactText = findViewById(R.id.contct);
        licenseText = findViewById(R.id.lic1);
        developerText = findViewById(R.id.deva1);

        webLayout = findViewById(R.id.dev_web);
        webIcon = findViewById(R.id.dev_ic_web);

        // Loaded once from the assets and then applied to each of the nine text views below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");

        this.setTitle("Contact Us");

        aboutText.setTypeface(typeface);
        appInfoText.setTypeface(typeface);
        contactText1.setTypeface(typeface);
        addressText.setTypeface(typeface);
        gmailText.setTypeface(typeface);
        contactText.setTypeface(typeface);
        licenseText.setTypeface(typeface);
        webText.setTypeface(typeface);
        developerText.setTypeface(typeface);

        mailIcon = findViewById(R.id.dev_ic_mail2);
        phoneIcon = findViewById(R.id.dev_ic_phone2);
        emailLayout = findViewById(R.id.dev_email2);
        callLayout = findViewById(R.id.dev_call2);

        webLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.community-council.example"));
                startActivity(intent);
            }
        });

        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Using the mailto scheme with ACTION_SENDTO limits the handlers to email apps.
                // The subject line includes the app name from string resources, and the chooser
                // lets the user pick the mail app.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@community-council.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Contact from " + getString(R.string.app_name));
                startActivity(Intent.createChooser(intent, "Send Email to Community Council"));
            }
        });

        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only fills the number into the dialer, and the user still has to
                // place the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+15555550100"));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts as true, so any item other than home falls through to the superclass.
        boolean callSuperClass = true;

        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home. It acts like the back key, and
            // returning true reports the event as handled.
            case android.R.id.home:
                onBackPressed();
                callSuperClass = false;
                break;
        }

        if (callSuperClass) {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void setupCollapsingToolbar() {
        coordinatorLayout = findViewById(R.id.android_coordinator_layout);

        collapsingToolbar = findViewById(R.id.collapsing_toolbar_android_layout);

        collapsingToolbar.setTitle("Community Council - Sample Town");

        // A transparent expanded title, the same as on the other screens, so the text appears only
        // in the collapsed bar.
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00FFFFFF"));
    }
}
