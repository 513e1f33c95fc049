/*
 * Fixed text page built the same way as the sibling information screens: onCreate inflates
 * activity_lilashahji, gives fourteen text views one font from assets, sets the action bar title
 * and shows an up arrow that acts as back. No Intent extras are read and no data is stored.
 */
package in.ixtenix.ladisamaj.Design;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

public class LilashahjiActivity extends AppCompatActivity
{

    /**
     * Kept only so onCreate can set their font; each of these ids must exist in
     * activity_lilashahji, because the lookups are used directly without a null check.
     */
    TextView  appInfoTitle,meetingText,dedicatedByText,descriptionOne,diedText,descriptionTwo,aboutAppText,appInfoSubtitle,devaTitle,licenseText,motherNameLabel,fatherNameLabel,motherNameValue,fatherNameValue;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lilashahji);
        // Turns on the up arrow, whose press is handled below as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appInfoTitle = (TextView) findViewById(R.id.dev_tv_appinfo1);
        meetingText = (TextView) findViewById(R.id.meettem);
        dedicatedByText = (TextView) findViewById(R.id.dby);
        descriptionOne = (TextView)findViewById(R.id.d1);
        diedText = (TextView)findViewById(R.id.died);
        descriptionTwo = (TextView) findViewById(R.id.d2);
        aboutAppText = (TextView) findViewById(R.id.aboutapp);
        appInfoSubtitle = (TextView) findViewById(R.id.dev_tv_appinfo2);
        devaTitle = (TextView) findViewById(R.id.deva1);
        licenseText =(TextView) findViewById(R.id.lic1);
        motherNameLabel =(TextView) findViewById(R.id.mn);
        fatherNameLabel =(TextView) findViewById(R.id.fn);
        motherNameValue =(TextView) findViewById(R.id.txtmn);
        fatherNameValue =(TextView) findViewById(R.id.txtfn);

        // Loading the Typeface once and reusing it keeps the asset read to a single call;
        // createFromAsset throws if the file is missing, and the screen then does not open.
        Typeface custom = Typeface.createFromAsset(getAssets(),"fonts/CaviarDreams.ttf");
        appInfoTitle.setTypeface(custom);
        meetingText.setTypeface(custom);
        dedicatedByText.setTypeface(custom);
        descriptionOne.setTypeface(custom);
        diedText.setTypeface(custom);
        descriptionTwo.setTypeface(custom);
        aboutAppText.setTypeface(custom);
        appInfoSubtitle.setTypeface(custom);
        devaTitle.setTypeface(custom);
        licenseText.setTypeface(custom);
        motherNameLabel.setTypeface(custom);
        fatherNameLabel.setTypeface(custom);
        fatherNameValue.setTypeface(custom);
        motherNameValue.setTypeface(custom);

        // Fixed title shown instead of the activity label.
        setTitle("Swami Lilashah Maharaj Ji");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Treating up as back sends the user to whatever screen launched this page; any other item
        // is left to the default handler, which returns false when it has nothing to do.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
