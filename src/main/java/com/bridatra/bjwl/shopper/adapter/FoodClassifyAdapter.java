/*
 * Feeds a BaseAdapter-driven list with food classify rows built from ShopperFoodClassifyInfo
 * items. getView inflates a row only when no recycled view is offered, keeps the bound views in a
 * ViewHolder stored as the row's tag, and then styles the row from the item's checked flag. The
 * list is kept by reference, so the caller's edits to it show once the host list refreshes.
 */
package com.bridatra.bjwl.shopper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.shopper.bean.ShopperFoodClassifyInfo;

import java.util.List;

public class FoodClassifyAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShopperFoodClassifyInfo> mClassifyList;

    public FoodClassifyAdapter(Context context, List<ShopperFoodClassifyInfo> classifyList) {
        this.mContext = context;
        this.mClassifyList = classifyList;
    }

    @Override
    public int getCount() {
        return mClassifyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mClassifyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id does not follow its item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, so only new rows are inflated
        // and bound; this avoids repeated view lookups while scrolling.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_food_classify_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShopperFoodClassifyInfo item = mClassifyList.get(position);
        viewHolder.mTextClassifyName.setText(item.getName());
        // Each branch sets both the text colour and the image, because a recycled row may still
        // show the previous item's checked styling.
        if (item.isChecked()) {
            viewHolder.mTextClassifyName.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
            viewHolder.mImageState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_classify_focus));
        } else {
            viewHolder.mImageState.setImageDrawable(null);
            viewHolder.mTextClassifyName.setTextColor(ContextCompat.getColor(mContext, R.color.texHintColor));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_classify_name)
        TextView mTextClassifyName;
        @BindView(R.id.image_state)
        ImageView mImageState;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
