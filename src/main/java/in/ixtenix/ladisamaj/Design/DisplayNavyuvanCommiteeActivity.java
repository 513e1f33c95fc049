/*
 * Presents a single member profile built from the string extras of the starting Intent, plus a
 * photo fetched by member ID, with buttons that prefill a new contact or the dialer. onCreate runs
 * once and in sequence: set the layout, bind and restyle the views, copy the extras into the text
 * views, attach the click handlers, then set the collapsing toolbar title from the displayed name.
 * Neither button changes stored data; each starts another app's screen with the member's name or
 * number.
 */
package in.ixtenix.ladisamaj.Design;

import com.squareup.picasso.Picasso;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

public class DisplayNavyuvanCommiteeActivity extends AppCompatActivity {

    /**
     * All set in onCreate; the heading, caption and cityView1 to cityView5 only get the font,
     * never extras.
     */
    TextView nameView, contactView, addressView, groupView, occupationView, personView, cityView, categoryView, headingView, subheadingView, captionView, cityView1, cityView2, cityView3, cityView4, cityView5;
    ImageView photoView;
    Button saveButton, callButton;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;
    Toolbar toolbar;

    /**
     * Uses nameView's current text as the title, so it must run after nameView.setText.
     */
    private void setupCollapsingToolbar() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.android_coordinator_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_android_layout);
        collapsingToolbar.setTitle(nameView.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required, since every findViewById below searches this layout and
        // returns null without it.
        setContentView(R.layout.activity_display_navyuvan_commitee);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        nameView = (TextView) findViewById(R.id.vw_tv_name);
        contactView = (TextView) findViewById(R.id.vw_tv_contact);
        addressView = (TextView) findViewById(R.id.vw_tv_address);
        groupView = (TextView) findViewById(R.id.vw_tv_group);
        occupationView = (TextView) findViewById(R.id.vw_tv_occupation);
        personView = (TextView) findViewById(R.id.vw_tv_person);
        cityView = (TextView) findViewById(R.id.vw_tv_city);
        categoryView = (TextView) findViewById(R.id.vw_tv_category);
        saveButton=(Button)findViewById(R.id.btnSaven2);
        callButton=(Button)findViewById(R.id.btnCalln2);
        // Shared by every styled label and both buttons; an asset path that is not in the package
        // makes this throw.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/CaviarDreams.ttf");

        nameView.setTypeface(typeface);
        contactView.setTypeface(typeface);
        addressView.setTypeface(typeface);
        groupView.setTypeface(typeface);
        occupationView.setTypeface(typeface);
        personView.setTypeface(typeface);
        cityView.setTypeface(typeface);
        categoryView.setTypeface(typeface);

        headingView=(TextView)findViewById(R.id.textView);
        subheadingView=(TextView)findViewById(R.id.textView6);
        captionView=(TextView)findViewById(R.id.textView4);
        cityView2=(TextView)findViewById(R.id.tv_city);
        cityView3=(TextView)findViewById(R.id.tv_city5);
        cityView4=(TextView)findViewById(R.id.tv_city2);
        cityView5=(TextView)findViewById(R.id.tv_city4);
        cityView1=(TextView)findViewById(R.id.tv_city1);

        headingView.setTypeface(typeface);
        subheadingView.setTypeface(typeface);
        captionView.setTypeface(typeface);
        cityView2.setTypeface(typeface);
        cityView3.setTypeface(typeface);
        cityView4.setTypeface(typeface);
        cityView5.setTypeface(typeface);
        cityView1.setTypeface(typeface);

        // Keys must match the sending screen exactly, including lower-case occupation_Name;
        // missing ones give null and appear as empty text. The two final values are captured by
        // the listeners.
        final String  memberName = getIntent().getStringExtra("Member_Name");
        String categoryName = getIntent().getStringExtra("Category_Name");
        final String  memberContact = getIntent().getStringExtra("Member_Contact");
        String  memberAddress = getIntent().getStringExtra("Member_Address");
        String  cityName = getIntent().getStringExtra("City_Name");
        String  memberPerson = getIntent().getStringExtra("Member_TotalPerson");
        String  occupationName = getIntent().getStringExtra("occupation_Name");
        String  groupName = getIntent().getStringExtra("Group_Name");
        String  member_Id = getIntent().getStringExtra("Member_ID");
        photoView = (ImageView)findViewById(R.id.image_view22);

        // The photo URL is the profile path, Member_ID and .jpg, so Member_ID must be present: a
        // null ID throws from toString() and onCreate stops. Loading is asynchronous.
        Picasso.with(this).load("http://www.community-directory.example/profile/"+member_Id.toString()+".jpg").into(photoView);

        nameView.setText(memberName);
        contactView.setText(memberContact);
        addressView.setText(memberAddress);
        groupView.setText(groupName);
        occupationView.setText(occupationName);
        personView.setText(memberPerson);
        cityView.setText(cityName);
        categoryView.setText(categoryName);

        callButton.setTypeface(typeface);
        saveButton.setTypeface(typeface);
        // Titles the action bar; the collapsing toolbar gets its own title from
        // setupCollapsingToolbar at the end.
        setTitle(memberName);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contacts app's new-contact editor prefilled with the member's name and
                // phone; the user saves or cancels there.
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, memberName);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, memberContact);
                startActivity(intent);
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The +91 country code is put in front of the number as given, so 9876543210
                // becomes tel:+919876543210; ACTION_DIAL only fills the dialer.
                intent.setData(Uri.parse("tel:+91"+memberContact));
                startActivity(intent);
            }
        });
        // Kept last so the collapsing title reads the name already set on nameView.
        setupCollapsingToolbar();
    }

}
