/*
 * Shows one member's details passed in through the launching Intent's string extras, and lets the
 * user save that member as a phone contact or open the dialer with their number. onCreate does
 * everything in order: it inflates the layout, binds the views, applies one font from assets,
 * copies the extras into the text views, starts a background photo load, wires both buttons and
 * then titles the collapsing toolbar. The button listeners use the name and number captured when
 * the screen was created.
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

public class DisplayMaleHodedarActivity extends AppCompatActivity {


    /**
     * Filled only in onCreate; the heading, caption and numbered city labels get the custom font
     * but no text from the extras.
     */
    TextView nameView, contactView, addressView, groupView, occupationView, personView, cityView, categoryView, headingView, subheadingView, captionView, cityView1, cityView2, cityView3, cityView4, cityView5;
    Toolbar toolbar;
    ImageView photoView;
    Button saveButton, callButton;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;

    /**
     * Reads the title back from nameView, so it shows the member's name only when called after
     * nameView.setText.
     */
    private void setupCollapsingToolbar() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.android_coordinator_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_android_layout);
        collapsingToolbar.setTitle(nameView.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, otherwise every lookup returns null and
        // the setTypeface calls below throw.
        setContentView(R.layout.activity_display_male_hodedar);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        nameView = (TextView)findViewById(R.id.vw_tv_name);
        contactView = (TextView)findViewById(R.id.vw_tv_contact);
        addressView = (TextView)findViewById(R.id.vw_tv_address);
        groupView = (TextView)findViewById(R.id.vw_tv_group);
        occupationView = (TextView)findViewById(R.id.vw_tv_occupation);
        personView = (TextView)findViewById(R.id.vw_tv_person);
        cityView = (TextView)findViewById(R.id.vw_tv_city);
        categoryView = (TextView)findViewById(R.id.vw_tv_category);
        saveButton=(Button)findViewById(R.id.btnSavem4);
        callButton=(Button)findViewById(R.id.btnCallm4);



        // Created once and shared by every styled view; createFromAsset throws if the font file is
        // not in assets.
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

        callButton.setTypeface(typeface);
        saveButton.setTypeface(typeface);

        // Keys are case-sensitive and must match the sender, including lower-case occupation_Name;
        // a missing key yields null and shows as empty text. Name and contact are final so the
        // listeners below can capture them.
        final String  memberName = getIntent().getStringExtra("Member_Name");
        String categoryName = getIntent().getStringExtra("Category_Name");
        final String  memberContact = getIntent().getStringExtra("Member_Contact");
        String  memberAddress = getIntent().getStringExtra("Member_Address");
        String  cityName = getIntent().getStringExtra("City_Name");
        String  memberPerson = getIntent().getStringExtra("Member_TotalPerson");
        String  occupationName = getIntent().getStringExtra("occupation_Name");
        String  groupName = getIntent().getStringExtra("Group_Name");
        String  member_Id = getIntent().getStringExtra("Member_ID");
        photoView = (ImageView)findViewById(R.id.image_view3);

        // The photo address is built from Member_ID, so that extra is required: if it is absent,
        // toString() on null throws and the screen does not open.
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
                // Opens the contacts app's new-contact editor prefilled with name and phone;
                // nothing is stored until the user confirms there.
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
                // Prepends the +91 country code to the stored number, so 9876543210 dials as
                // tel:+919876543210; ACTION_DIAL only fills in the dialer and needs no call
                // permission.
                intent.setData(Uri.parse("tel:+91"+memberContact));
                startActivity(intent);
            }
        });
        // Must stay after nameView.setText, because the toolbar title is copied from nameView's
        // current text.
        setupCollapsingToolbar();
    }

}
