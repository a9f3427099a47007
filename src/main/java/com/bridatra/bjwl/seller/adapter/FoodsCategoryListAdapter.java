/*
 * Renders food categories as list rows: each name is styled by its checked state with a marker
 * view, and a count badge appears only when the category's count is positive. A ViewHolder kept in
 * the row's tag caches the three child views, which are looked up once at inflation. Each branch
 * below sets the background, text color and visibility, so a recycled row never keeps the look of
 * the item it showed before.
 */
package com.bridatra.bjwl.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;

import java.util.List;

/**
 * description：分类
 */
public class FoodsCategoryListAdapter extends BaseAdapter {
    private List<FoodClassifyInfo> mList;
    private Context mContext;

    public FoodsCategoryListAdapter(List<FoodClassifyInfo> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        FoodClassifyInfo info = mList.get(i);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_category_foods_item, parent, false);
            holder = new ViewHolder();
            // The tag is set before the fields are filled, which is fine because the tag holds the
            // same holder object that is filled just after.
            convertView.setTag(holder);
            holder.mTextCategoryName = convertView.findViewById(R.id.text_category_name);
            holder.mTextFoodCount = convertView.findViewById(R.id.text_food_count);
            holder.mViewLabel = convertView.findViewById(R.id.view_category_label);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int count = info.getCount();
        holder.mTextCategoryName.setText(info.getName());
        // A checked row gets a white background, the title color and a visible marker; an
        // unchecked row gets the default background, a muted color and a hidden marker.
        if (info.isChecked()) {
            holder.mTextCategoryName.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
            holder.mTextCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
            holder.mViewLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mTextCategoryName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.defaultBgColor));
            holder.mTextCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.text_more_color));
            holder.mViewLabel.setVisibility(View.GONE);
        }
        // For example, a count of 3 shows a badge reading "3", while 0 or a negative count hides
        // the badge entirely.
        if (count > 0) {
            holder.mTextFoodCount.setVisibility(View.VISIBLE);
            holder.mTextFoodCount.setText(String.valueOf(count));
        } else {
            holder.mTextFoodCount.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Plain holder filled by findViewById in getView rather than by annotations.
     */
    static class ViewHolder {
        TextView mTextCategoryName, mTextFoodCount;
        View mViewLabel; // 选中时显示的标识
    }

    static class ViewHolderAc {
        TextView mTextActivityInfo;
    }
}
