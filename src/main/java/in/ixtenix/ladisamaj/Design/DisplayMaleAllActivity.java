/*
 * Shows one member's profile from the extras of the launching Intent. Each extra is written into a
 * text view, and the member's photo is fetched over the network by member ID with Picasso. The
 * toolbar sits inside a collapsing layout, and its title is copied from the name view, so
 * setupCollapsingToolbar runs last, after the name has been set. Two buttons reuse the captured
 * name and contact: one opens the contacts app's insert screen filled in with them, and the other
 * opens the dialer with a prefixed number.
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

public class DisplayMaleAllActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView nameText,contactText,addressText,groupText,occupationText,personText,cityText,categoryText;
    TextView textViewOne,textViewSix,textViewFour,cityTextA,cityTextFive,cityTextTwo,cityTextFour,cityTextOne;
    Button saveButton,callButton;
    ImageView photoView;


    CoordinatorLayout coordinatorLayout;
    CollapsingToolbarLayout collapsingToolbar;


    /**
     * The title is read from nameText rather than from the Intent, so this depends on onCreate
     * having already called setText on it. Called any earlier, it would show whatever nameText
     * held before.
     */
    private void setupCollapsingToolbar() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.android_coordinator_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_android_layout);

        // Set your Title for collapsing toolbar here
        String myCollapsingToolbarTitle = nameText.getText().toString();
        collapsingToolbar.setTitle(myCollapsingToolbarTitle);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout; a missing one gives a null view and
        // the first setTypeface or setText on it fails.
        setContentView(R.layout.activity_display_male_all);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        nameText = (TextView) findViewById(R.id.vw_tv_name);
        contactText = (TextView) findViewById(R.id.vw_tv_contact);
        addressText = (TextView) findViewById(R.id.vw_tv_address);
        groupText = (TextView) findViewById(R.id.vw_tv_group);
        occupationText = (TextView) findViewById(R.id.vw_tv_occupation);
        personText = (TextView) findViewById(R.id.vw_tv_person);
        cityText = (TextView) findViewById(R.id.vw_tv_city);
        categoryText = (TextView) findViewById(R.id.vw_tv_category);
        // The button ids carry this layout's m1 suffix, while the sibling profile screens use m2
        // and m3.
        saveButton = (Button) findViewById(R.id.btnSavem1);
        callButton = (Button) findViewById(R.id.btnCallm1);

        // One typeface is created from assets and shared by every label and button, so the font
        // file is read once per screen.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");

        nameText.setTypeface(typeface);
        contactText.setTypeface(typeface);
        addressText.setTypeface(typeface);
        groupText.setTypeface(typeface);
        occupationText.setTypeface(typeface);
        personText.setTypeface(typeface);
        cityText.setTypeface(typeface);
        categoryText.setTypeface(typeface);

        // These views are only restyled and never filled; their text comes from the layout.
        textViewOne = (TextView)findViewById(R.id.textView);
        textViewSix = (TextView)findViewById(R.id.textView6);
        textViewFour = (TextView)findViewById(R.id.textView4);
        cityTextA = (TextView)findViewById(R.id.tv_city);
        cityTextFive = (TextView)findViewById(R.id.tv_city5);
        cityTextTwo = (TextView)findViewById(R.id.tv_city2);
        cityTextFour = (TextView)findViewById(R.id.tv_city4);
        cityTextOne = (TextView)findViewById(R.id.tv_city1);

        textViewOne.setTypeface(typeface);
        textViewSix.setTypeface(typeface);
        textViewFour.setTypeface(typeface);
        cityTextA.setTypeface(typeface);
        cityTextFive.setTypeface(typeface);
        cityTextTwo.setTypeface(typeface);
        cityTextFour.setTypeface(typeface);
        cityTextOne.setTypeface(typeface);
        callButton.setTypeface(typeface);
        saveButton.setTypeface(typeface);


        // Values are read by exact key, so the sender must use the same spelling, including the
        // lowercase occupation_Name; a key that is absent yields null.
        Intent intent = getIntent();
        // Name and contact are final so the anonymous click listeners below can capture them.
        final String memberName = intent.getStringExtra("Member_Name");
        String categoryName = intent.getStringExtra("Category_Name");
        final String memberContact = intent.getStringExtra("Member_Contact");
        String memberAddress = intent.getStringExtra("Member_Address");
        String cityName = intent.getStringExtra("City_Name");
        String memberTotalPerson = intent.getStringExtra("Member_TotalPerson");
        String occupationName = intent.getStringExtra("occupation_Name");
        String groupName = intent.getStringExtra("Group_Name");
        final String memberID = intent.getStringExtra("Member_ID");

        photoView = (ImageView) findViewById(R.id.image_view1);
        // Picasso downloads and decodes off the main thread and sets the image when it is ready.
        // For example, a member ID of "42" requests 42.jpg under the profile path.
        Picasso.with(DisplayMaleAllActivity.this).load("http://www.community.example/profile/"+memberID.toString()+".jpg").into(photoView);

        nameText.setText(memberName);
        contactText.setText(memberContact);
        addressText.setText(memberAddress);
        groupText.setText(groupName);
        occupationText.setText(occupationName);
        personText.setText(memberTotalPerson);
        cityText.setText(cityName);
        categoryText.setText(categoryName);

        // This sets the activity title; the collapsing toolbar's own title is set separately by
        // setupCollapsingToolbar at the end.
        setTitle(memberName);


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_INSERT with the contacts MIME type opens the new-contact editor with name
                // and phone filled in; nothing is saved until the user confirms in that app.
                Intent i = new Intent(Intent.ACTION_INSERT);
                i.setType(ContactsContract.Contacts.CONTENT_TYPE);

                //adding a contact name
                i.putExtra(ContactsContract.Intents.Insert.NAME,memberName);
                i.putExtra(ContactsContract.Intents.Insert.PHONE,memberContact);

                startActivity(i);

            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The fixed +91 prefix is joined directly to the stored digits, so a contact of
                // "9876543210" dials "tel:+919876543210"; stored numbers are therefore treated as
                // having no prefix of their own.
                intent.setData(Uri.parse("tel:" +"+91"+memberContact));
                startActivity(intent);

            }
        });

        // This comes last because the title is read from nameText, which was filled above.
        setupCollapsingToolbar();
    }
}
