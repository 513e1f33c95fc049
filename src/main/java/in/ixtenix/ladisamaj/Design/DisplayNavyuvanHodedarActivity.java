/*
 * Shows one member's profile from strings passed in the launching Intent, loads that member's
 * photo by id with Picasso, and offers two actions on the same data. onCreate binds the views,
 * gives every label and button one asset font, fills the text fields and the title, then wires the
 * two buttons. The save button hands the name and number to the system's contact insert screen,
 * and the call button opens the dialer with the number filled in. Neither button saves a contact
 * or places a call by itself; the user finishes both in the system screen.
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

public class DisplayNavyuvanHodedarActivity extends AppCompatActivity
{
    /**
     * Value views filled in onCreate, one for each Intent extra except the member id, which is
     * used only to build the photo address.
     */
    TextView nameText;
    TextView contactText;
    TextView addressText;
    TextView groupText;
    TextView occupationText;
    TextView totalPersonText;
    TextView cityText;
    TextView categoryText;
    ImageView photoView;
    Button saveButton,callButton;
    /**
     * Captions from the layout; onCreate only sets their font and never changes their text.
     */
    TextView infoTextOne,infoTextSix,infoTextFour,cityLabel,cityLabelOne,cityLabelFive,cityLabelTwo,cityLabelFour;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_navyuvan_hodedar);
        nameText = (TextView) findViewById(R.id.vw_tv_name);
        contactText = (TextView) findViewById(R.id.vw_tv_contact);
        addressText = (TextView) findViewById(R.id.vw_tv_address);
        groupText = (TextView) findViewById(R.id.vw_tv_group);
        occupationText = (TextView) findViewById(R.id.vw_tv_occupation);
        totalPersonText = (TextView) findViewById(R.id.vw_tv_person);
        cityText = (TextView) findViewById(R.id.vw_tv_city);
        categoryText = (TextView) findViewById(R.id.vw_tv_category);
        saveButton = (Button)findViewById(R.id.btnSaven4);
        callButton = (Button)findViewById(R.id.btnCalln4);

        // A single Typeface built from the app's assets is shared by every view below;
        // createFromAsset throws when the font file is absent from assets, so the screen would not
        // open.
        Typeface custom = Typeface.createFromAsset(getAssets(),"fonts/CaviarDreams.ttf");
        nameText.setTypeface(custom);
        contactText.setTypeface(custom);
        addressText.setTypeface(custom);
        groupText.setTypeface(custom);
        occupationText.setTypeface(custom);
        totalPersonText.setTypeface(custom);
        cityText.setTypeface(custom);
        categoryText.setTypeface(custom);
        infoTextOne = (TextView) findViewById(R.id.textView);
        infoTextSix = (TextView) findViewById(R.id.textView6);
        infoTextFour = (TextView) findViewById(R.id.textView4);
        cityLabel = (TextView) findViewById(R.id.tv_city);
        cityLabelFive = (TextView) findViewById(R.id.tv_city5);
        cityLabelTwo = (TextView) findViewById(R.id.tv_city2);
        cityLabelFour = (TextView) findViewById(R.id.tv_city4);
        cityLabelOne = (TextView) findViewById(R.id.tv_city1);
        infoTextOne.setTypeface(custom);
        infoTextSix.setTypeface(custom);
        infoTextFour.setTypeface(custom);
        cityLabel.setTypeface(custom);
        cityLabelFive.setTypeface(custom);
        cityLabelTwo.setTypeface(custom);
        cityLabelFour.setTypeface(custom);
        cityLabelOne.setTypeface(custom);
        callButton.setTypeface(custom);
        saveButton.setTypeface(custom);
        // name and contact are final because the two click listeners capture them; an extra the
        // sender did not put comes back null, and setText(null) leaves that view empty.
        final String name = getIntent().getStringExtra("Member_Name");
        String category = getIntent().getStringExtra("Category_Name");
        final String contact = getIntent().getStringExtra("Member_Contact");
        String address = getIntent().getStringExtra("Member_Address");
        String city = getIntent().getStringExtra("City_Name");
        String totalPerson = getIntent().getStringExtra("Member_TotalPerson");
        String occupation = getIntent().getStringExtra("occupation_Name");
        String group = getIntent().getStringExtra("Group_Name");
        String memid = getIntent().getStringExtra("Member_ID");
        photoView = (ImageView) findViewById(R.id.image_view24);
        // Picasso fetches the image off the main thread and sets it on photoView when it arrives;
        // the file name is the member id plus .jpg, so id 42 asks for 42.jpg under the profile
        // path.
        Picasso.with(this)
                .load("http://www.community.example/profile/"+memid.toString()+".jpg")
                .into(photoView);
        nameText.setText(name);
        contactText.setText(contact);
        addressText.setText(address);
        groupText.setText(group);
        occupationText.setText(occupation);
        totalPersonText.setText(totalPerson);
        cityText.setText(city);
        categoryText.setText(category);
        setTitle(name);
        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // ACTION_INSERT with the contacts content type opens the new-contact form
                // prefilled with this name and number; the user still confirms the save there.
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact);
                startActivity(intent);
            }
        });
        callButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // ACTION_DIAL only fills in the dialer, so no call permission is involved; the
                // fixed +91 goes before the stored number, so 9876543210 becomes
                // tel:+919876543210, and a number stored with that prefix already would carry it
                // twice.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+91" +contact));
                startActivity(intent);
            }
        });

    }
}
