/*
 * Lists school buildings for selection, one name per row. Rows are recycled through a ViewHolder
 * kept in the view tag. Each getView call sets the name from the item and hides the arrow. The
 * list is set at construction and held by reference, so null data fails on the first getCount.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.school.bean.SchoolBuildingInfo;

import java.util.List;

/**
 * 描述：填写用户信息时选择学校所在楼的ListView的Adapter
 */
public class UserBuildingAdapter extends BaseAdapter {
    private Context mContext;
    private List<SchoolBuildingInfo> mBuildingList;

    public UserBuildingAdapter(Context context,List<SchoolBuildingInfo> data){
        mContext = context;
        // The list is held, not copied, so outside edits appear only after a redraw is requested.
        mBuildingList = data;
    }
    @Override
    public int getCount() {
        return mBuildingList.size();
    }

    @Override
    public Object getItem(int i) {
        return mBuildingList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and bound once; a reused row fetches its holder from its tag.
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_school_item,viewGroup,false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        SchoolBuildingInfo schoolBuildingInfo = mBuildingList.get(i);
        viewHolder.mTextBuildingName.setText(schoolBuildingInfo.getName());
        // INVISIBLE rather than GONE keeps the arrow's space, so the name stays where it would be
        // if the arrow were shown. It is set on every call, so recycled rows stay consistent.
        viewHolder.mImageArrow.setVisibility(View.INVISIBLE);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.text_school_name)
        TextView mTextBuildingName;
        @BindView(R.id.image_arrow)
        ImageView mImageArrow;

        public ViewHolder(View view) {
            // Fills both @BindView fields and throws if either id is missing from the row.
            ButterKnife.bind(this, view);
        }
    }
}
