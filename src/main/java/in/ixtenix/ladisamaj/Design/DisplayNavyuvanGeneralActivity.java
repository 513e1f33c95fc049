/*
 * Renders one member's profile from string extras on the launching Intent, loads their photo by
 * ID, and offers buttons that open a prefilled new-contact form or the dialer. The whole flow
 * lives in onCreate: inflate, find views, apply the asset font, fill the text from the extras, set
 * the listeners and finish by copying the name into the collapsing toolbar. The listeners keep the
 * name and number captured at creation and hand them to other apps without storing anything.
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

public class DisplayNavyuvanGeneralActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; only the first eight text views show extras, the others just take the
     * font.
     */
    TextView nameView, contactView, addressView, groupView, occupationView, personView, cityView, categoryView, headingView, subheadingView, captionView, cityView1, cityView2, cityView3, cityView4, cityView5;
    ImageView photoView;
    Button saveButton, callButton;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;
    /**
     * The title is whatever nameView shows when this runs, so call it only after the name has been
     * set.
     */
    private void setupCollapsingToolbar() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.android_coordinator_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_android_layout);
        collapsingToolbar.setTitle(nameView.getText().toString());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Has to precede every findViewById; without it the lookups return null and the calls on
        // the views throw.
        setContentView(R.layout.activity_display_navyuvan_general);

        nameView = (TextView)findViewById(R.id.vw_tv_name);
        contactView = (TextView)findViewById(R.id.vw_tv_contact);
        addressView = (TextView)findViewById(R.id.vw_tv_address);
        groupView = (TextView)findViewById(R.id.vw_tv_group);
        occupationView = (TextView)findViewById(R.id.vw_tv_occupation);
        personView = (TextView)findViewById(R.id.vw_tv_person);
        cityView = (TextView)findViewById(R.id.vw_tv_city);
        categoryView = (TextView)findViewById(R.id.vw_tv_category);
        saveButton=(Button)findViewById(R.id.btnSaven3);
        callButton=(Button)findViewById(R.id.btnCalln3);
        // A single Typeface reused across all labels and buttons; createFromAsset throws if this
        // file is missing from assets.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/CaviarDreams.ttf");

        toolbar=(Toolbar)findViewById(R.id.toolbar);
        // Installs the layout Toolbar as the action bar, which the later setTitle call updates.
        setSupportActionBar(toolbar);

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

        // Each key must match the sender, case included, such as occupation_Name; an absent extra
        // is null and the TextView shows nothing. Name and contact are final for capture by the
        // listeners.
        final String  memberName = getIntent().getStringExtra("Member_Name");
        String categoryName = getIntent().getStringExtra("Category_Name");
        final String  memberContact = getIntent().getStringExtra("Member_Contact");
        String  memberAddress = getIntent().getStringExtra("Member_Address");
        String  cityName = getIntent().getStringExtra("City_Name");
        String  memberPerson = getIntent().getStringExtra("Member_TotalPerson");
        String  occupationName = getIntent().getStringExtra("occupation_Name");
        String  groupName = getIntent().getStringExtra("Group_Name");
        String  member_Id = getIntent().getStringExtra("Member_ID");
        photoView = (ImageView)findViewById(R.id.image_view23);

        // Requires Member_ID: the image address is the profile path plus the ID plus .jpg, and a
        // null ID makes toString() throw before the screen shows.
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
        setTitle(memberName);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_INSERT with the Contacts type opens a new-contact editor prefilled with
                // the name and phone; saving is left to the user.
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
                // Adds +91 in front of the stored number, so 9876543210 dials as
                // tel:+919876543210; the user still has to press call.
                intent.setData(Uri.parse("tel:+91"+memberContact));
                startActivity(intent);
            }
        });
        // Runs after the text is filled in, because the collapsing title is read from nameView.
        setupCollapsingToolbar();
    }
}
