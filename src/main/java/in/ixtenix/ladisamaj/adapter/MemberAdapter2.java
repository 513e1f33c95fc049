/*
 * Binds Member2 objects to rows the same way MemberAdapter binds Member, using the same
 * list_row_member layout, so both member types fill the same nine view ids in the same order.
 */
package in.ixtenix.ladisamaj.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;
import in.ixtenix.ladisamaj.model.Member2;

import java.util.ArrayList;

/**
 * Rows of Nav-Yuvan Mandal members. Each row holds all nine values, because the lists read them back
 * from the tapped row.
 */
public class MemberAdapter2 extends BaseAdapter {

    private Activity activity;
    private ArrayList<Member2> members;

    public MemberAdapter2(Activity activity, ArrayList<Member2> members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Member2 itself, so the list's click listener can read the tapped member's
        // fields.
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the list behind the adapter changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Passing parent with false takes its layout parameters without attaching the row; the
        // ListView attaches it.
        if (view == null)
            view = activity.getLayoutInflater().inflate(R.layout.list_row_member, parent, false);
        // Each view is set on every call, so a reused row never shows an earlier member's values;
        // null fields show as empty text.
        Member2 member = members.get(position);
        ((TextView) view.findViewById(R.id.lv_member_id)).setText(member.getId());
        ((TextView) view.findViewById(R.id.lv_male_name)).setText(member.getName());
        ((TextView) view.findViewById(R.id.lv_male_category)).setText(member.getCategory());
        ((TextView) view.findViewById(R.id.lv_member_contact)).setText(member.getContact());
        ((TextView) view.findViewById(R.id.lv_member_address)).setText(member.getAddress());
        ((TextView) view.findViewById(R.id.lv_member_city)).setText(member.getCity());
        ((TextView) view.findViewById(R.id.lv_member_person)).setText(member.getTotalPerson());
        ((TextView) view.findViewById(R.id.lv_member_occpation)).setText(member.getOccupation());
        ((TextView) view.findViewById(R.id.lv_member_group)).setText(member.getGroup());
        return view;
    }
}
