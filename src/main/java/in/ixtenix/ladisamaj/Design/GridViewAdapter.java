/*
 * Feeds a grid from two parallel arrays, which it keeps as passed. getCount uses the length of
 * titles, and getView inflates grid_item only when no cell is offered for reuse, then sets the
 * icon and the title found at the same index.
 */
package in.ixtenix.ladisamaj.Design;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;

/**
 * Grid tiles from parallel arrays: tile i shows icons[i] and titles[i]. getItem gives the title,
 * because the grid screens route a tap by the tapped item's text.
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private String[] titles;
    private int[] icons;

    public GridViewAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // icons must have at least as many entries as titles, because getView reads
        // icons[position] for every position below this count.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A reused cell has both its views set again, so no earlier tile's icon or text remains.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        ((ImageView) view.findViewById(R.id.grid_image)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.grid_text)).setText(titles[position]);
        return view;
    }
}
