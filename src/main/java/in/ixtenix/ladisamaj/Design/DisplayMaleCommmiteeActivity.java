/*
 * Shows a member profile from Intent extras in the same way as the other member screens, but
 * without a toolbar or collapsing header. The layout is inflated and filled, one custom font is
 * applied, the photo is loaded by member ID through Picasso, and the window title is set to the
 * name. The save and call buttons reuse the name and contact captured from the Intent to open the
 * new-contact editor or the dialer.
 */
package in.ixtenix.ladisamaj.Design;

import com.squareup.picasso.Picasso;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

public class DisplayMaleCommmiteeActivity extends AppCompatActivity {

    TextView nameText,contactText,addressText,groupText,occupationText,personText,cityText,categoryText;
    TextView textViewOne,textViewSix,textViewFour,cityTextA,cityTextFive,cityTextTwo,cityTextFour,cityTextOne;
    Button saveButton,callButton;
    ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in the committee layout; the buttons here use the m2
        // suffix rather than m1 or m3.
        setContentView(R.layout.activity_display_male_commmitee);

        nameText = (TextView) findViewById(R.id.vw_tv_name);
        contactText = (TextView) findViewById(R.id.vw_tv_contact);
        addressText = (TextView) findViewById(R.id.vw_tv_address);
        groupText = (TextView) findViewById(R.id.vw_tv_group);
        occupationText = (TextView) findViewById(R.id.vw_tv_occupation);
        personText = (TextView) findViewById(R.id.vw_tv_person);
        cityText = (TextView) findViewById(R.id.vw_tv_city);
        categoryText = (TextView) findViewById(R.id.vw_tv_category);
        saveButton = (Button) findViewById(R.id.btnSavem2);
        callButton = (Button) findViewById(R.id.btnCallm2);

        // A single typeface from assets is shared by all labels and both buttons; if the font file
        // is missing, this throws before any view is styled.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");

        nameText.setTypeface(typeface);
        contactText.setTypeface(typeface);
        addressText.setTypeface(typeface);
        groupText.setTypeface(typeface);
        occupationText.setTypeface(typeface);
        personText.setTypeface(typeface);
        cityText.setTypeface(typeface);
        categoryText.setTypeface(typeface);

        // These label views are only restyled; their text stays as the layout defines it.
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


        // Keys must match the sender exactly, including the lowercase occupation_Name; a key that
        // is absent reads as null.
        Intent intent = getIntent();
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
        // The photo loads asynchronously into image_view1, and the path is formed from the member
        // ID plus a .jpg suffix, so ID "7" requests 7.jpg.
        Picasso.with(DisplayMaleCommmiteeActivity.this).load("http://www.community.example/profile/"+memberID.toString()+".jpg").into(photoView);

        nameText.setText(memberName);
        contactText.setText(memberContact);
        addressText.setText(memberAddress);
        groupText.setText(groupName);
        occupationText.setText(occupationName);
        personText.setText(memberTotalPerson);
        cityText.setText(cityName);
        categoryText.setText(categoryName);

        // Without a collapsing toolbar, this call is the only way the name reaches the window
        // title.
        setTitle(memberName);


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contacts app's new-contact editor with name and phone filled in; the
                // user still has to confirm the save.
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
                // The fixed +91 is prepended to the stored digits, so "9876543210" becomes
                // "tel:+919876543210". The dialer is only filled in, so no call is placed without
                // the user.
                intent.setData(Uri.parse("tel:" +"+91"+memberContact));
                startActivity(intent);

            }
        });

    }
}
