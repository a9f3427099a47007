/*
 * Adapter for a ListView of canteen names that highlights the entry marked checked. getView
 * inflates a row only when no recycled view is passed in and stores its ViewHolder as the view's
 * tag for reuse. Each bind restyles the name from isChecked and sends taps on the name to the
 * OnCanteensClickListener with the row position. Changing which canteen is checked is left to the
 * listener's owner.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.bean.CanteensInfo;

import java.util.List;

public class CanteensAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is held by reference, so its edits show up the next time getView runs.
     */
    private List<CanteensInfo> mCanteensList;
    /**
     * setCanteensClickListener has to be called before the user can tap, because onClick uses this
     * field directly.
     */
    private OnCanteensClickListener mCanteensClickListener;

    public CanteensAdapter(Context context, List<CanteensInfo> canteensInfoList) {
        mContext = context;
        mCanteensList = canteensInfoList;
    }

    @Override
    public int getCount() {
        return mCanteensList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCanteensList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift whenever the list order changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means nothing can be reused: inflate the row and keep its holder as
        // the tag; otherwise take the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_canteen_item_view,
                    viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CanteensInfo canteensInfo = mCanteensList.get(position);
        viewHolder.mTextCanteenName.setText(canteensInfo.getName());
        // Both branches set the background and the colour, because a recycled row would otherwise
        // keep the style of the item it last showed.
        if (canteensInfo.isChecked()) {
            viewHolder.mTextCanteenName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.canteem_item_bg_focus));
            viewHolder.mTextCanteenName.setTextColor(ContextCompat.getColor(mContext, R.color.main_theme_color));
        } else {
            viewHolder.mTextCanteenName.setBackground(ContextCompat.getDrawable(mContext, R.drawable.canteem_item_bg_default));
            viewHolder.mTextCanteenName.setTextColor(ContextCompat.getColor(mContext, R.color.texHintColor));
        }

        // A new listener is set on every bind so it captures this row's position and replaces the
        // one left from the recycled row; only the name view is clickable.
        viewHolder.mTextCanteenName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCanteensClickListener.onCanteensItemClick(position);
            }
        });

        return convertView;
    }

    public void setCanteensClickListener(OnCanteensClickListener canteensClickListener) {
        mCanteensClickListener = canteensClickListener;
    }

    public interface OnCanteensClickListener {
        void onCanteensItemClick(int position);
    }

    static class ViewHolder {
        @BindView(R.id.text_canteen_name)
        TextView mTextCanteenName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
