/*
 * Shows a fixed contact screen with a collapsing toolbar, one custom font and three tappable rows.
 * onCreate inflates the layout, makes the toolbar the action bar and sets the collapsing title. It
 * then applies one shared typeface to the text views and attaches a click handler to each row. One
 * row opens an email chooser, one opens the dialer with a fixed number, and one hands a
 * promotional text to any app that accepts plain text. Apart from view references nothing is
 * stored, and all behaviour sits in handlers registered once here.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

public class DeveloperActivity extends AppCompatActivity {
    Toolbar toolbar;

    /**
     * The icon views are looked up but get no listeners; taps are handled by the enclosing row
     * layouts instead.
     */
    ImageView mailIcon, phoneIcon, shareIcon;
    LinearLayout emailLayout, callLayout, shareLayout;


    TextView contactText,mailText,whatsappText,shreeText,licText,devaText,shryyText,meetText,dbyText,d1Text,d2Text,d3Text,spbyText;



    CoordinatorLayout coordinatorLayout;
    CollapsingToolbarLayout collapsingToolbar;



    /**
     * The title is a literal, so unlike the member screens this method does not depend on any view
     * being filled first. It must still run after setContentView, because both lookups search the
     * inflated layout.
     */
    private void setupCollapsingToolbar() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.android_coordinator_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_android_layout);
        String myCollapsingToolbarTitle = "Er. Alex Morgan";
        // parseColor reads #AARRGGBB, so the 00 alpha below makes the expanded title fully
        // transparent while the collapsed title keeps its own colour.
        collapsingToolbar.setTitle(myCollapsingToolbarTitle);

        // Hide Collapsing Toolbar Title
        collapsingToolbar.setExpandedTitleColor(Color.parseColor("#00FFFFFF"));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // AppCompat's setSupportActionBar throws if the theme already supplies a window action
        // bar, so this screen needs a theme without one.
        setSupportActionBar(toolbar);

        // Called right after the toolbar is installed and the layout is inflated, since it looks
        // up views in that layout.
        setupCollapsingToolbar();

        // One Typeface is built from the assets folder and reused for every text view below,
        // instead of loading the file once per view; if the font file is not under assets, this
        // call throws.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");

        meetText = (TextView)findViewById(R.id.meettem);
        dbyText = (TextView)findViewById(R.id.dby);
        d1Text = (TextView)findViewById(R.id.d1);
        d2Text = (TextView)findViewById(R.id.d2);
        d3Text = (TextView)findViewById(R.id.d3);
        contactText = (TextView)findViewById(R.id.cntcsus);
        mailText = (TextView)findViewById(R.id.mailq);
        whatsappText = (TextView)findViewById(R.id.whtsap);
        shreeText = (TextView)findViewById(R.id.shree);
        licText = (TextView)findViewById(R.id.lic);
        devaText = (TextView)findViewById(R.id.deva);
        spbyText = (TextView)findViewById(R.id.spby);
        shryyText = (TextView)findViewById(R.id.shryy);


        // Each lookup above must resolve to a view in activity_developer, or setTypeface fails on
        // a null reference.
        meetText.setTypeface(typeface);
        dbyText.setTypeface(typeface);
        d1Text.setTypeface(typeface);
        d2Text.setTypeface(typeface);
        d3Text.setTypeface(typeface);
        contactText.setTypeface(typeface);
        mailText.setTypeface(typeface);
        whatsappText.setTypeface(typeface);
        shreeText.setTypeface(typeface);
        licText.setTypeface(typeface);
        devaText.setTypeface(typeface);
        shryyText.setTypeface(typeface);
        spbyText.setTypeface(typeface);



        mailIcon = (ImageView) findViewById(R.id.dev_ic_mail);
        phoneIcon = (ImageView) findViewById(R.id.dev_ic_phone);
        shareIcon = (ImageView) findViewById(R.id.dev_ic_share);

        emailLayout = (LinearLayout) findViewById(R.id.dev_email);
        callLayout = (LinearLayout) findViewById(R.id.dev_call);
        shareLayout = (LinearLayout) findViewById(R.id.dev_share);

        // The listener sits on the row layout rather than its icon, so the whole row is the touch
        // target.
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with a mailto Uri matches only email clients, and the chooser lets the
                // user pick one on every tap.
                Intent sendemail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","developer@example.com", null));
                // The subject is built from the app_name resource, so renaming the app changes the
                // subject line.
                sendemail.putExtra(Intent.EXTRA_SUBJECT, "Contact from "+getString(R.string.app_name));
                startActivity(Intent.createChooser(sendemail, "Send Email to Alex"));

            }
        });

        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so
                // no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" +"+910000000000"));
                startActivity(intent);

            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String share = "Official app of Greenfield Community Council - Lakeside.\n\n" +
                        "You can see your all Details, Images, Music Download, Serach Member & Many More...\n\n" +
                        "Download it from Google Play Store : https://goo.gl/QQuex4";
                // This is an implicit send with no chooser wrapper, so the system decides between
                // a default app and its own picker.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, share);
                startActivity(sendIntent);


            }
        });

    }
}
