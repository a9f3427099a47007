/*
 * Shows a grid of labels in a RecyclerView, one layout_grid_menu_item per LabelInfo with its name
 * and a logo loaded at 100 by 100 through PicUtil. The list is held by reference, not copied, and
 * the adapter attaches no click listener.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class MenuRecycleAdapter extends RecyclerView.Adapter<MenuRecycleAdapter.ViewHolder> {

    private Context mContext;
    private List<LabelInfo> mLabelList;

    public MenuRecycleAdapter(Context context, List<LabelInfo> labelList) {
        this.mContext = context;
        this.mLabelList = labelList;
    }

    @Override
    public MenuRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_menu_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MenuRecycleAdapter.ViewHolder holder, int position) {

        LabelInfo labelInfo = mLabelList.get(position);

        //食堂名称
        holder.mTextCanteensName.setText(labelInfo.getName());
        //食堂标志
        String labelLogoUrl = labelInfo.getLogo() + String.format(mContext.getString(R.string.store_pic_format), "100", "100");


        // The logo URL is getLogo() with store_pic_format filled with "100" and "100" appended,
        // and PicUtil.loadHttpPicNoCorner loads it into the label image.
        PicUtil.loadHttpPicNoCorner(mContext, labelLogoUrl, holder.mImageLabel);

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is read on each layout pass.
        return mLabelList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_canteens_name)
        TextView mTextCanteensName;
        @BindView(R.id.image_canteens)
        ImageView mImageLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
