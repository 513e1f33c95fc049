/*
 * Shows one news item whose subject, type, time and body arrive as Intent extras, and lets the
 * user send it as plain text. onCreate installs the toolbar with an up arrow, fills the text views
 * from the extras, gives all six views one asset font and wires the floating button to an
 * ACTION_SEND intent. The up arrow is handled in onOptionsItemSelected as an ordinary back press.
 */
package in.ixtenix.ladisamaj.Design;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

public class ListNewsDetailActivity extends AppCompatActivity
{
    /**
     * The annotation names API 17, the level at which View.setTextAlignment, called below, was
     * added.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_news_detail);
        Toolbar ntoolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(ntoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView title = (TextView) findViewById(R.id.lv_nw_name);
        TextView type = (TextView) findViewById(R.id.lv_nw_type);
        TextView time = (TextView) findViewById(R.id.lv_nw_time);
        TextView details = (TextView) findViewById(R.id.lv_nw_detail);
        // dedicated and contact are fixed captions from the layout; they only receive the font.
        TextView dedicated = (TextView) findViewById(R.id.dby);
        TextView contact = (TextView) findViewById(R.id.cntcsus1);
        details.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        // NewsSubName fills both the action bar title and the title view.
        setTitle(getIntent().getStringExtra("NewsSubName"));
        title.setText(getIntent().getStringExtra("NewsSubName"));
        type.setText(getIntent().getStringExtra("NewsType"));
        time.setText(getIntent().getStringExtra("NewsTime"));
        details.setText(getIntent().getStringExtra("NewsDetails"));
        Typeface custom = Typeface.createFromAsset(getAssets(),"fonts/CaviarDreams.ttf");
        title.setTypeface(custom);
        type.setTypeface(custom);
        time.setTypeface(custom);
        dedicated.setTypeface(custom);
        contact.setTypeface(custom);
        details.setTypeface(custom);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The shared text is built from the Intent when the button is tapped: a greeting,
                // NewsType in upper case, a colon and a line break, then the body; type meeting
                // with details Hall opens at 5 gives Jay Jhulelal!! MEETING : then Hall opens at 5
                // on the next line.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Jay Jhulelal!! "
                        +getIntent().getStringExtra("NewsType").toUpperCase()
                        +" : \n"+getIntent().getStringExtra("NewsDetails"));
                startActivity(sendIntent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up behaves like back, returning to the screen that opened this item; other items go to
        // the default handler, which returns false for items it does not know.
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
