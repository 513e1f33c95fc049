/*
 * Shows a list of Member objects as rows. getCount and getItem read the list as passed, and
 * getView fills one list_row_member layout with the member's nine strings, reusing a row when the
 * ListView offers one.
 */
package in.ixtenix.ladisamaj.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.ixtenix.ladisamaj.R;
import in.ixtenix.ladisamaj.model.Member;

import java.util.ArrayList;

/**
 * Rows of general panchayat members. Each row holds all nine values, because the lists read them back
 * from the tapped row.
 */
public class MemberAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<Member> members;

    public MemberAdapter(Activity activity, ArrayList<Member> members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Member itself, so a click listener can read any field of the tapped row from
        // the adapter.
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not member ids, so they do not follow a member when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = activity.getLayoutInflater().inflate(R.layout.list_row_member, parent, false);
        // All nine views are set on every call, so a reused row never keeps the previous member's
        // text; a null field shows as empty text.
        Member member = members.get(position);
        ((TextView) view.findViewById(R.id.lv_member_id)).setText(member.getMemberId());
        ((TextView) view.findViewById(R.id.lv_male_name)).setText(member.getMemberName());
        ((TextView) view.findViewById(R.id.lv_male_category)).setText(member.getCategoryName());
        ((TextView) view.findViewById(R.id.lv_member_contact)).setText(member.getMemberContact());
        ((TextView) view.findViewById(R.id.lv_member_address)).setText(member.getMemberAddress());
        ((TextView) view.findViewById(R.id.lv_member_city)).setText(member.getCityName());
        ((TextView) view.findViewById(R.id.lv_member_person)).setText(member.getMemberTotalPerson());
        ((TextView) view.findViewById(R.id.lv_member_occpation)).setText(member.getOccupationName());
        ((TextView) view.findViewById(R.id.lv_member_group)).setText(member.getGroupName());
        return view;
    }
}
