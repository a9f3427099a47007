/*
 * Shows LabelInfo entries as grid menu items in a RecyclerView. onCreateViewHolder inflates the
 * item layout, ViewHolder binds its name and image views through ButterKnife, and onBindViewHolder
 * fills them from the entry at the given position. Taps are reported by position to the listener
 * given to setMenuItemClickListener. The constructor stores the list reference as given, so it
 * must be non-null, and changes to it appear only after the adapter is notified.
 */
package com.bridatra.bjwl.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class MenuGridAdapter extends RecyclerView.Adapter<MenuGridAdapter.ViewHolder> {

    private Context mContext;
    private List<LabelInfo> mLabelList;
    private OnMenuItemClickListener mOnMenuItemClickListener;


    public MenuGridAdapter(Context context, List<LabelInfo> labelInfoList) {
        mContext = context;
        mLabelList = labelInfoList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still applies the layout's params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_grid_menu_item,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        LabelInfo labelInfo = mLabelList.get(i);
        viewHolder.mTextCanteensName.setText(labelInfo.getName());
        String icon = labelInfo.getLogo();
        // A null or empty logo falls back to a fixed default image address, so the loader always
        // gets an address.
        if(TextUtils.isEmpty(icon)){
            icon = "http://images.example/upload/slider/000/000/001/5d048508eec0d997.png";
        }
        PicUtil.loadHttpPicNoCorner(mContext,icon,viewHolder.mImageLabel);
        // The lambda captures the position from this bind and reads the listener field at click
        // time, so a listener set later still receives clicks and a null listener ignores them.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnMenuItemClickListener != null){
                mOnMenuItemClickListener.onMenuItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLabelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.text_canteens_name)
        TextView mTextCanteensName;
        @BindView(R.id.image_canteens)
        ImageView mImageLabel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMenuItemClickListener{
        /**
         * 菜单项点击监听
         * @param position
         */
        void onMenuItemClick(int position);
    }

    /**
     * 设置菜单点击监听
     * @param listener
     */
    public void setMenuItemClickListener(OnMenuItemClickListener listener){
        mOnMenuItemClickListener = listener;
    }
}
