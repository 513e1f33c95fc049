/*
 * Sets the inherited page address and up target in the constructor, which runs before onCreate
 * reads them.
 */
package in.ixtenix.ladisamaj.Design;

/**
 * The SMS Service page of the About Sindhi grid: the support page's screen on its own URL, with
 * up returning to the grid.
 */
public class SmsWebActivity extends SupportActivity
{
    public SmsWebActivity()
    {
        pageUrl = "https://sms.community-council.example/";
        parentActivity = AboutSindhiListActivity.class;
    }
}
