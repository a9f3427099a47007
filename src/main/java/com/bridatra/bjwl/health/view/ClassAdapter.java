/*
 * Feeds a list of ClassInfo items to a ListView, one row per item, showing the item's name and
 * marking checked items with a highlight text colour and a check icon. Rows are recycled: getView
 * inflates layout_class_item only when no old row is passed in, and keeps the ViewHolder in the
 * row's tag so later calls reuse the found views. The adapter holds the caller's list, so callers
 * change the checked flags in place and then call notifyDataSetChanged to redraw.
 */
package com.bridatra.bjwl.health.view;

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
import com.bridatra.bjwl.health.bean.ClassInfo;

import java.util.List;

/**
 * Function: 班级适配器
 */
public class ClassAdapter extends BaseAdapter {

    private Context mContext;
    private List<ClassInfo> mClassInfoList;

    public ClassAdapter(Context context,List<ClassInfo> list){
        this.mContext = context;
        this.mClassInfoList =  list;
    }

    @Override
    public int getCount() {
        return mClassInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mClassInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_class_item,viewGroup,false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag();
        }
        ClassInfo info = mClassInfoList.get(i);
        if (info.isChecked()){
            viewHolder.mTextName.setTextColor(ContextCompat.getColor(mContext,R.color.home_store_title_color));
            viewHolder.mImageState.setImageResource(R.drawable.ic_school_check);
        }else {
            viewHolder.mTextName.setTextColor(ContextCompat.getColor(mContext,R.color.text_search_hint_color));
            // Resource 0 clears the icon; without it a recycled row that was checked before would
            // keep its check mark.
            viewHolder.mImageState.setImageResource(0);
        }
        viewHolder.mTextName.setText(info.getName());
        return view;
    }

    static class ViewHolder{
        @BindView(R.id.text_name)
        TextView mTextName;
        @BindView(R.id.image_state)
        ImageView mImageState;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
