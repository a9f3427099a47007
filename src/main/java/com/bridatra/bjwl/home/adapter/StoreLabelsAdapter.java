/*
 * Shows store category labels, each as a container with an icon and a name, styled by the label's
 * checked flag. A tap on the container passes the row position to the listener set through
 * setOnLabelsItemClickListener. While setScrolling(true) is in effect, newly bound rows show the
 * local ic_label_all icon instead of loading the logo through PicUtil. Item ids come from the
 * label id's hashCode.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

/*
* 店铺分类标签的Adapter
* */
public class StoreLabelsAdapter extends RecyclerView.Adapter<StoreLabelsAdapter.ViewHolder> {

    private Context mContext;
    private List<LabelInfo> mLabelList;
    private OnLabelsItemClickListener mLabelsItemClickListener;
    /**
     * Set only through setScrolling and read at bind time to skip logo loading.
     */
    private boolean isScrolling;

    public StoreLabelsAdapter(Context mContext, List<LabelInfo> mLabelList) {
        this.mContext = mContext;
        this.mLabelList = mLabelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_store_label_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LabelInfo info = mLabelList.get(position);
        if (info.isChecked()) {
            holder.mRelativeLabels.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_focus_shape));
            holder.mTextLabels.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.mRelativeLabels.setBackground(ContextCompat.getDrawable(mContext, R.drawable.label_default_shape));
            holder.mTextLabels.setTextColor(ContextCompat.getColor(mContext, R.color.store_label_color));
        }

        holder.mTextLabels.setText(info.getName());
        String logo = info.getLogo();
        // Falls back to the local icon when the logo is null or empty, or while scrolling; for
        // example, a label with logo "" or any label bound during a scroll shows ic_label_all
        // until it is rebound.
        if (TextUtils.isEmpty(logo)||isScrolling) {
            holder.mImageLabels.setImageResource(R.drawable.ic_label_all);
        }else {
            PicUtil.loadCirclePic(mContext, logo, holder.mImageLabels);
        }

        // Captures the bind-time position; nothing happens if no listener is set.
        holder.mRelativeLabels.setOnClickListener(view -> {
            if (mLabelsItemClickListener != null)
                mLabelsItemClickListener.onLabelItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mLabelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relative_labels)
        RelativeLayout mRelativeLabels;
        @BindView(R.id.image_labels)
        ImageView mImageLabels;
        @BindView(R.id.text_labels)
        TextView mTextLabels;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnLabelsItemClickListener(OnLabelsItemClickListener clickListener) {
        this.mLabelsItemClickListener = clickListener;
    }

    public interface OnLabelsItemClickListener {
        void onLabelItemClick(int position);
    }

    @Override
    public long getItemId(int position) {
        // Derives the id from the label id's hashCode, so getId must be non-null, and two
        // different ids with equal hashes give equal item ids.
        return mLabelList.get(position).getId().hashCode();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // RecyclerView throws IllegalStateException if this is called once observers are
        // registered; catching it only prints the trace and keeps the earlier setting.
        try{
            super.setHasStableIds(hasStableIds);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Does not notify, so the flag only affects rows bound after this call.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }
}
