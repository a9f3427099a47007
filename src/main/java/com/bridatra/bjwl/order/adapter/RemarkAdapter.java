/*
 * Adapts a list of strings for an AdapterView, showing each string as a centered TextView. The
 * adapter keeps the given list itself and reads it on every call, so list changes appear once the
 * view is refreshed.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The preset remark phrases of the remark screen, one tappable text each.
 */
public class RemarkAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mRemarkList;

    public RemarkAdapter(Context context, List<String> remarkList) {
        this.mContext = context;
        this.mRemarkList = remarkList;
    }

    @Override
    public int getCount() {
        return mRemarkList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRemarkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is already a TextView; otherwise a new one is made.
        // Gravity, padding and text are set on every call, so a recycled view never keeps another
        // row's state.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        // These values are raw pixels, not dp, so the gaps look smaller on denser screens.
        textView.setPadding(8, 16, 8, 16);
        textView.setText(mRemarkList.get(position));
        return textView;
    }
}
