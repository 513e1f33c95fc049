/*
 * Shows a member profile from the launching Intent's extras under a collapsing toolbar. It is
 * built like the other member screens but uses its own layout, photo view and button ids. onCreate
 * fills each text view from a string extra, applies one shared font, starts an asynchronous
 * Picasso photo load keyed by member ID, and wires save-contact and dial buttons to the captured
 * name and number. setupCollapsingToolbar is called last, because it copies the title from the
 * name view after that view has been filled.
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

public class DisplayMaleGeneralActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView nameText,contactText,addressText,groupText,occupationText,personText,cityText,categoryText;
    TextView textViewOne,textViewSix,textViewFour,cityTextA,cityTextFive,cityTextTwo,cityTextFour,cityTextOne;
    Button saveButton,callButton;
    ImageView photoView;
    CoordinatorLayout coordinatorLayout;
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * The title is taken from nameText, so this must run after nameText has received the member's
     * name; called any earlier, it would show the view's previous text.
     */
    private void setupCollapsingToolbar() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.android_coordinator_layout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_android_layout);
        String myCollapsingToolbarTitle = nameText.getText().toString();
        collapsingToolbar.setTitle(myCollapsingToolbarTitle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The general layout must provide the toolbar, the collapsing layout and every id used
        // below, including image_view2 and the m3 buttons.
        setContentView(R.layout.activity_display_male_general);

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
        // The m3 suffix distinguishes these buttons from the m1 and m2 buttons of the sibling
        // profile screens.
        saveButton = (Button) findViewById(R.id.btnSavem3);
        callButton = (Button) findViewById(R.id.btnCallm3);

        // One typeface is created from assets and reused for every view, so the font file is read
        // once per screen.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");

        nameText.setTypeface(typeface);
        contactText.setTypeface(typeface);
        addressText.setTypeface(typeface);
        groupText.setTypeface(typeface);
        occupationText.setTypeface(typeface);
        personText.setTypeface(typeface);
        cityText.setTypeface(typeface);
        categoryText.setTypeface(typeface);

        // These label views get the custom font but keep their layout-defined text.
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


        // Extras are read by exact key, including the lowercase occupation_Name, and a key the
        // sender left out comes back as null.
        Intent intent = getIntent();
        // Name and contact are final so the anonymous listeners below can capture them.
        final String memberName = intent.getStringExtra("Member_Name");
        String categoryName = intent.getStringExtra("Category_Name");
        final String memberContact = intent.getStringExtra("Member_Contact");
        String memberAddress = intent.getStringExtra("Member_Address");
        String cityName = intent.getStringExtra("City_Name");
        String memberTotalPerson = intent.getStringExtra("Member_TotalPerson");
        String occupationName = intent.getStringExtra("occupation_Name");
        String groupName = intent.getStringExtra("Group_Name");
        final String memberID = intent.getStringExtra("Member_ID");

        // This screen loads its photo into image_view2, unlike the image_view1 used by the other
        // profile screens.
        photoView = (ImageView) findViewById(R.id.image_view2);
        Picasso.with(DisplayMaleGeneralActivity.this).load("http://www.community.example/profile/"+memberID.toString()+".jpg").into(photoView);

        nameText.setText(memberName);
        contactText.setText(memberContact);

        addressText.setText(memberAddress);
        groupText.setText(groupName);
        occupationText.setText(occupationName);
        personText.setText(memberTotalPerson);
        cityText.setText(cityName);
        categoryText.setText(categoryName);

        // This sets the activity title; the collapsing toolbar gets its own copy of the name in
        // setupCollapsingToolbar.
        setTitle(memberName);


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The insert intent with the contacts MIME type opens a filled-in new-contact
                // editor, and nothing is stored until the user saves there.
                Intent i = new Intent(Intent.ACTION_INSERT);
                i.setType(ContactsContract.Contacts.CONTENT_TYPE);
                i.putExtra(ContactsContract.Intents.Insert.NAME,memberName);
                i.putExtra(ContactsContract.Intents.Insert.PHONE,memberContact);

                startActivity(i);

            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Joining the fixed +91 to the stored digits turns "9876543210" into
                // "tel:+919876543210", which only fills in the dialer.
                intent.setData(Uri.parse("tel:" +"+91"+memberContact));
                startActivity(intent);

            }
        });
        // This runs after nameText.setText above, so the collapsing title shows the member's name.
        setupCollapsingToolbar();
    }
}
