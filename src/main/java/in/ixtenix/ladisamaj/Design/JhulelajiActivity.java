/*
 * Static information screen with the same structure as the other text-only pages: it inflates its
 * own layout, applies one asset font to fourteen text views, sets a fixed title and maps the up
 * arrow to back. It takes no Intent data and keeps no state beyond the view handles.
 */
package in.ixtenix.ladisamaj.Design;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

public class JhulelajiActivity extends AppCompatActivity
{

    /**
     * View handles used only for styling; each id must be present in activity_jhulelaji, since the
     * lookups feed setTypeface with no null check.
     */
    TextView  appInfoTitle,meetingText,dedicatedByText,descriptionOne,diedText,descriptionTwo,aboutAppText,appInfoSubtitle,devaTitle,licenseText,motherNameLabel,fatherNameLabel,motherNameValue,fatherNameValue;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jhulelaji);
        // Enables the up arrow, which onOptionsItemSelected turns into a back press.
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

        // The font is created once here and handed to every view; a missing asset file makes
        // createFromAsset throw and the screen fail to open.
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

        // A fixed title replaces the activity label in the action bar.
        setTitle("Lord Jhulelal Ji");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up press is routed to onBackPressed, returning to the caller rather than to a
        // declared parent; other items fall through to the default, which returns false for
        // unknown items.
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
