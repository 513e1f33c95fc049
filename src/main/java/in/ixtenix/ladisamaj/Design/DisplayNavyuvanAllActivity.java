/*
 * Displays one member's record, read from string extras on the starting Intent, with a photo
 * loaded by Picasso and two buttons that prefill a new contact or the dialer. All the work happens
 * in onCreate, in a fixed order: inflate the layout, look up the views, apply a shared asset font,
 * fill the text from the extras, wire the buttons, and finally copy the displayed name into the
 * collapsing toolbar title. The contact and dial actions hand off to other apps and never write
 * anything themselves.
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

public class DisplayNavyuvanAllActivity extends AppCompatActivity {


    /**
     * Bound in onCreate; only the first eight text views receive extras, the rest only get the
     * custom font.
     */
    TextView nameView, contactView, addressView, groupView, occupationView, personView, cityView, categoryView, headingView, subheadingView, captionView, cityView1, cityView2, cityView3, cityView4, cityView5;
    ImageView photoView;
    Button saveButton, callButton;
    private CollapsingToolbarLayout collapsingToolbarHolder = null;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;

    /**
     * Takes its title from nameView's text, which is why onCreate calls it last, after the text
     * has been set.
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
        // Must come before the findViewById calls, or they all return null.
        setContentView(R.layout.activity_display_navyuvan_all);

        nameView = (TextView)findViewById(R.id.vw_tv_name);
        contactView = (TextView)findViewById(R.id.vw_tv_contact);
        addressView = (TextView)findViewById(R.id.vw_tv_address);
        groupView = (TextView)findViewById(R.id.vw_tv_group);
        occupationView = (TextView)findViewById(R.id.vw_tv_occupation);
        personView = (TextView)findViewById(R.id.vw_tv_person);
        cityView = (TextView)findViewById(R.id.vw_tv_city);
        categoryView = (TextView)findViewById(R.id.vw_tv_category);
        saveButton=(Button)findViewById(R.id.btnSaven1);
        callButton=(Button)findViewById(R.id.btnCalln1);
        // One Typeface instance is reused for every label and button; a wrong asset path makes
        // this call throw.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/CaviarDreams.ttf");
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        // The Toolbar becomes the action bar, so the setTitle call further down applies to it.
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

        callButton.setTypeface(typeface);
        saveButton.setTypeface(typeface);

        // Extra keys must match the sender exactly, including occupation_Name in lower case; an
        // absent key gives null, which the TextView shows as blank. Name and contact are final
        // because the anonymous listeners capture them.
        final String  memberName = getIntent().getStringExtra("Member_Name");
        String categoryName = getIntent().getStringExtra("Category_Name");
        final String  memberContact = getIntent().getStringExtra("Member_Contact");
        String  memberAddress = getIntent().getStringExtra("Member_Address");
        String  cityName = getIntent().getStringExtra("City_Name");
        String  memberPerson = getIntent().getStringExtra("Member_TotalPerson");
        String  occupationName = getIntent().getStringExtra("occupation_Name");
        String  groupName = getIntent().getStringExtra("Group_Name");
        String  member_Id = getIntent().getStringExtra("Member_ID");
        photoView = (ImageView)findViewById(R.id.image_view21);

        // Member_ID is mandatory here: the image address is the profile path plus the ID and a
        // .jpg suffix, and a null ID makes toString() throw. Picasso fetches in the background and
        // fills photoView when done.
        Picasso.with(this).load("http://www.community-directory.example/profile/"+member_Id.toString()+".jpg").into(photoView);

        nameView.setText(memberName);
        contactView.setText(memberContact);
        addressView.setText(memberAddress);
        groupView.setText(groupName);
        occupationView.setText(occupationName);
        personView.setText(memberPerson);
        cityView.setText(cityName);
        categoryView.setText(categoryName);
        setTitle(memberName);



        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_INSERT);
                // With the Contacts content type, ACTION_INSERT opens the new-contact editor with
                // name and phone filled in; the user decides whether to save.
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
                // The number is prefixed with +91, so a stored 9876543210 becomes
                // tel:+919876543210; the dialer opens with it but the user still places the call.
                intent.setData(Uri.parse("tel:+91"+memberContact));
                startActivity(intent);
            }
        });
        // Stays last so the collapsing title reads the name already set on nameView.
        setupCollapsingToolbar();
    }
}
