/*
 * Supplies one row per ExpressInfo, labelled with getCnShortName and styled by its checked flag.
 * getView inflates the row layout only when no recycled view is given, and otherwise reuses the
 * ViewHolder kept in the view's tag. The checked flag drives both the text view's selected state
 * and its text colour, so the list entries themselves carry the selection. Whatever changes a flag
 * must then have the list redrawn. The list is held by reference and read on every call.
 */
package com.bridatra.bjwl.errands.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.errands.bean.ExpressInfo;

import java.util.List;

public class ExpressTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<ExpressInfo> mExpressList;

    public ExpressTypeAdapter(Context context, List<ExpressInfo> expressList) {
        mContext = context;
        mExpressList = expressList;
    }

    @Override
    public int getCount() {
        return mExpressList.size();
    }

    @Override
    public Object getItem(int position) {
        return mExpressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_express_type_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExpressInfo expressInfo = mExpressList.get(position);
        holder.mTextContent.setText(expressInfo.getCnShortName());
        // Each branch sets both the selected state and the colour. Recycled rows would otherwise
        // keep the previous item's look, for example white text from a checked item showing on an
        // unchecked one.
        if (expressInfo.getChecked()) {
            holder.mTextContent.setSelected(true);
            holder.mTextContent.setTextColor(ContextCompat.getColor(mContext, R.color.whiteColor));
        } else {
            holder.mTextContent.setSelected(false);
            holder.mTextContent.setTextColor(ContextCompat.getColor(mContext, R.color.mainTextColor));
        }
        return convertView;
    }

    /**
     * Builds a white background with rounded corners and a 1-pixel outline in the given colour,
     * then assigns it to the text view. GradientDrawable takes the 35f radius and the stroke width
     * in pixels, so the corner size does not scale with screen density.
     */
    private void initDrawable(TextView textView, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(35f);
        gradientDrawable.setStroke(1, color);
        gradientDrawable.setColor(ContextCompat.getColor(mContext, android.R.color.white));
        textView.setBackground(gradientDrawable);
    }

    static
    class ViewHolder {
        @BindView(R.id.text_content)
        TextView mTextContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
