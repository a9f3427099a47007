/*
 * Shows the user's group-buy orders, one row per GroupFoodInfo. Each row has a name, the group
 * size, sale and struck-through original prices, a thumbnail, a progress bar of units taken, and a
 * state label chosen from the order status. Rows are recycled through a ViewHolder that
 * ButterKnife fills and that is kept in the view's tag. The invitation and group-info buttons pass
 * the row's item to a single GroupOrderActionListener with action codes 3 and 2.
 */
package com.bridatra.bjwl.group.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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

public class MyGroupListAdapter extends BaseAdapter {
    private Context mContext;
    private List<GroupFoodInfo> mGroupFoodList;
    /**
     * Optional and checked at click time, so clicks made before it is set are ignored.
     */
    private GroupOrderActionListener mGroupOrderActionListener;

    public MyGroupListAdapter(Context mContext, List<GroupFoodInfo> list) {
        this.mContext = mContext;
        this.mGroupFoodList = list;
    }

    @Override
    public int getCount() {
        return mGroupFoodList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroupFoodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // A new row is inflated and bound once, and its holder is stored as the tag; a recycled
        // convertView reuses that holder. Every field below must therefore be set on each call, or
        // the previous item's values would remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_my_group_list_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // The click lambdas below capture this item, and because they are reassigned on every
        // call, a recycled row's buttons act on the item it now shows.
        GroupFoodInfo groupFood = mGroupFoodList.get(position);
        mViewHolder.mTextFoodName.setText(groupFood.getGoodsName());
        mViewHolder.mTextGroupCount.setText(groupFood.getGroupScale() + "人团");
        mViewHolder.mTextSellPrice.setText("¥" + DataUtil.formatPrice(groupFood.getRatePrice()));
        mViewHolder.mTextOldPrice.setText("¥" + DataUtil.formatPrice(groupFood.getGoodsPrice()));
        // The sale price text is read back and rebuilt as a span so that only its first character,
        // the ¥ sign, is drawn at an absolute size of 34 pixels.
        SpannableString priceStr = new SpannableString(mViewHolder.mTextSellPrice.getText().toString());
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(34);
        priceStr.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewHolder.mTextSellPrice.setText(priceStr);
        // Strike-through is added to the paint's existing flags on the old price.
        mViewHolder.mTextOldPrice.getPaint().setFlags(mViewHolder.mTextOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The thumbnail address is the goods picture followed by the store_pic_format string
        // filled in with "100" and "100".
        String goodsPic = groupFood.getGoodsPic() + String.format(mContext.getString(R.string.store_pic_format), "100", "100");
        PicUtil.loadFoodPicByGlide(mContext, goodsPic, mViewHolder.mImageFood);

        // Units taken are total goods minus the remaining count. With 50 goods and 12 left, the
        // bar has max 50 and progress 38, and the text reads 已抢38份.
        int completeNum = groupFood.getGoodsNum() - groupFood.getLastNum();
        mViewHolder.mProgressBar.setMax(groupFood.getGoodsNum());
        mViewHolder.mProgressBar.setProgress(completeNum);
        mViewHolder.mTextCompleteCount.setText("已抢" + completeNum + "份");
        String status = groupFood.getStatus();
        // Only WAITING shows the invitation button. DISMISS and SUCCESS hide it and set their own
        // label and color. Any other status, including null, gets an empty label with the button
        // hidden.
        if (TextUtils.equals("WAITING", status)) {
            mViewHolder.mTextGroupState.setText("正在拼");
            mViewHolder.mTextGroupState.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_price_color));
            mViewHolder.mTextInvitationAction.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("DISMISS", status)) {
            mViewHolder.mTextGroupState.setText("未成团");
            mViewHolder.mTextInvitationAction.setVisibility(View.GONE);
            mViewHolder.mTextGroupState.setTextColor(ContextCompat.getColor(mContext, R.color.home_food_default_color));
        } else if (TextUtils.equals("SUCCESS", status)) {
            mViewHolder.mTextGroupState.setText("已成团");
            mViewHolder.mTextInvitationAction.setVisibility(View.GONE);
            mViewHolder.mTextGroupState.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
        } else {
            mViewHolder.mTextGroupState.setText("");
            mViewHolder.mTextInvitationAction.setVisibility(View.GONE);
        }

        // action 3: invite others to the group
        mViewHolder.mTextInvitationAction.setOnClickListener((v) -> {
            if (mGroupOrderActionListener != null) {
                mGroupOrderActionListener.groupOrderAction(3, groupFood);
            }
        });
        mViewHolder.mTextOrderInfoAction.setOnClickListener((v) -> {

        });
        // action 2: show group info
        mViewHolder.mTextGroupInfoAction.setOnClickListener((v) -> {
            if (mGroupOrderActionListener != null) {
                mGroupOrderActionListener.groupOrderAction(2, groupFood);
            }
        });
        return convertView;
    }

    /**
     * Replaces any earlier listener; this one listener serves every row.
     */
    public void setGroupOrderActionListener(GroupOrderActionListener groupOrderActionListener) {
        this.mGroupOrderActionListener = groupOrderActionListener;
    }

    public interface GroupOrderActionListener {
        /**
         * In this adapter action is 3 for the invitation button and 2 for the group-info button.
         */
        void groupOrderAction(int action, GroupFoodInfo groupFoodInfo);
    }


    /**
     * Holds one row's views so that binding runs only when a row is first inflated, not on every
     * getView call.
     */
    static class ViewHolder {
        @BindView(R.id.text_food_name)
        TextView mTextFoodName;
        @BindView(R.id.text_group_people_count)
        TextView mTextGroupCount;
        @BindView(R.id.text_sell_price)
        TextView mTextSellPrice;
        @BindView(R.id.text_old_price)
        TextView mTextOldPrice;
        @BindView(R.id.seckill_progress)
        ProgressBar mProgressBar;
        @BindView(R.id.image_food)
        ImageView mImageFood;
        @BindView(R.id.text_complete_count)
        TextView mTextCompleteCount;
        @BindView(R.id.text_group_state)
        TextView mTextGroupState;
        @BindView(R.id.text_to_invitation_action)
        TextView mTextInvitationAction;
        @BindView(R.id.text_order_info_action)
        TextView mTextOrderInfoAction;
        @BindView(R.id.text_group_info_action)
        TextView mTextGroupInfoAction;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
