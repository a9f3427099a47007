/*
 * Feeds a list of GroupFoodInfo items into a ListView and renders each as a group-buy row. getView
 * reuses recycled rows through a ViewHolder kept in the view tag, then fills the name, group size,
 * sale and struck-through old price, image, action button and sold progress. Taps on the action
 * button go to an optional GroupActionListener, but only for rows with stock left. The list is
 * held by reference, and getCount and getItem read it directly.
 */
package com.bridatra.bjwl.group.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class GroupListFoodAdapter extends BaseAdapter {
    private Context mContext;
    private List<GroupFoodInfo> mGroupFoodList;
    /**
     * May stay null, in which case action taps do nothing.
     */
    private GroupActionListener mGroupActionListener;

    public GroupListFoodAdapter(Context context, List<GroupFoodInfo> groupFoodInfoList) {
        this.mContext = context;
        this.mGroupFoodList = groupFoodInfoList;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return mGroupFoodList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroupFoodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position serves as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated only when none is recycled, and its holder is stored in the tag so
        // later reuse skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_group_list_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GroupFoodInfo groupFoodInfo = mGroupFoodList.get(position);

        holder.mTextFoodName.setText(groupFoodInfo.getGoodsName());
        // Builds the text from the group scale plus a fixed suffix; for example, a scale of 3
        // gives "3人团".
        holder.mTextGroupCount.setText(groupFoodInfo.getGroupScale()+"人团");
        holder.mTextSellPrice.setText("¥"+ DataUtil.formatPrice(groupFoodInfo.getRatePrice()));
        holder.mTextOldPrice.setText("¥"+ DataUtil.formatPrice(groupFoodInfo.getGoodsPrice()));
        // Strike-through is added to the paint's existing flags on the old price.
        holder.mTextOldPrice.getPaint().setFlags(holder.mTextOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The image URL is the goods picture plus the store_pic_format string filled with "100"
        // and "100".
        String picUrl = groupFoodInfo.getGoodsPic()+(String.format(mContext.getString(R.string.store_pic_format),"100","100"));

        // Reads back the text set a few lines above, so this must stay after that setText.
        // AbsoluteSizeSpan(34) resizes only index 0, the "¥", to 34 pixels.
        SpannableString spannableString = new SpannableString(holder.mTextSellPrice.getText().toString());
        spannableString.setSpan(new AbsoluteSizeSpan(34),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTextSellPrice.setText(spannableString);

        PicUtil.loadFoodPicByGlide(mContext,picUrl,holder.mImageFood);

        // A positive lastNum shows the active button; zero or less shows the sold-out style and
        // text.
        if(groupFoodInfo.getLastNum() > 0){
            holder.mTextGroupAction.setBackground(ContextCompat.getDrawable(mContext,R.drawable.activity_action_bg));
            holder.mTextGroupAction.setText("去拼单");
            holder.mTextGroupAction.setClickable(true);

        }else{
            holder.mTextGroupAction.setBackground(ContextCompat.getDrawable(mContext,R.drawable.over_seckill_bg));
            holder.mTextGroupAction.setText("已抢光");
            holder.mTextGroupAction.setClickable(false);
        }

        // A new listener is set on every bind, capturing this row's item, so a recycled row never
        // reports a stale item. The lastNum check here is what keeps sold-out rows from reaching
        // the listener.
        holder.mTextGroupAction.setOnClickListener(view -> {
            if (mGroupActionListener!=null && groupFoodInfo.getLastNum() > 0) {
                mGroupActionListener.groupAction(groupFoodInfo);
            }
        });

        // Sold count is total minus remaining. For example, goodsNum 50 and lastNum 12 give 38, so
        // the bar shows 38 of 50 and the text shows 38.
        int completeCount = groupFoodInfo.getGoodsNum() - groupFoodInfo.getLastNum();

        holder.mProgressBar.setMax(groupFoodInfo.getGoodsNum());
        holder.mProgressBar.setProgress(completeCount);
        holder.mTextCompleteCount.setText("已抢"+completeCount+"份");
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.text_food_name)
        TextView mTextFoodName;
        @BindView(R.id.text_group_people_count)
        TextView mTextGroupCount;
        @BindView(R.id.text_sell_price)
        TextView mTextSellPrice;
        @BindView(R.id.text_old_price)
        TextView mTextOldPrice;
        @BindView(R.id.text_group_action)
        TextView mTextGroupAction;
        @BindView(R.id.seckill_progress)
        ProgressBar mProgressBar;
        @BindView(R.id.image_food)
        ImageView mImageFood;
        @BindView(R.id.text_complete_count)
        TextView mTextCompleteCount;

        /**
         * Binding happens once per inflated row, and the holder then lives in the row's tag.
         */
        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }

    }

    public interface GroupActionListener {
        void groupAction(GroupFoodInfo groupFoodInfo);
    }

    /**
     * Can be set at any time, because each click reads the current listener.
     */
    public void setGroupActionListener(GroupActionListener listener){
        this.mGroupActionListener=listener;
    }

}
