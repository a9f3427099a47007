/*
 * Turns TakeFoodRecord entries into rows showing the owner's avatar and name, creation time,
 * canteen, building, order count, a state label and an optional nested list of per-user orders.
 * getView recycles rows through a ViewHolder in the view's tag and sets every field and listener
 * again on each call, so no row keeps data from an earlier record. The state string chooses the
 * label colour and the action button's text and enabled state. A press passes the button text and
 * the record to the listener given to setTakeAdapterActionListener. Tapping a nested order opens
 * TakeOrderInfoActivity.
 */
package com.bridatra.bjwl.take.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.take.TakeOrderInfoActivity;
import com.bridatra.bjwl.take.bean.TakeFoodRecord;
import com.bridatra.bjwl.take.bean.TakeOrderRecordInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

/**
 * 外卖记录列表
 */
public class TakeRecordHistoryAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as given, not copied, so rows reflect whatever it holds when
     * getView runs.
     */
    private List<TakeFoodRecord> mTakeFoodRecordList;

    private Context mContext;
    /**
     * Optional; while it is null, presses on the action button do nothing.
     */
    private TakeAdapterActionListener mTakeAdapterActionListener;

    public TakeRecordHistoryAdapter(List<TakeFoodRecord> recordList,Context context) {
        mTakeFoodRecordList = recordList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mTakeFoodRecordList.size();
    }

    @Override
    public Object getItem(int i) {
        return mTakeFoodRecordList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_meal_mine_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TakeFoodRecord record = mTakeFoodRecordList.get(i);
        String avatar = record.getAvatar();
        // Clearing the image when there is no avatar keeps a recycled row from showing another
        // user's picture.
        if (avatar != null && !TextUtils.isEmpty(avatar)) {
            PicUtil.loadCirclePic(mContext,avatar,holder.mImageUser);
        } else {
            holder.mImageUser.setImageDrawable(null);
        }
        holder.mTextUserName.setText(record.getName());
        holder.mTextCreateTime.setText(record.getCreateTime());
        holder.mTextCanteenAddress.setText(record.getCanteenName());
        holder.mTextUserAddress.setText(record.getBuildingName());
        holder.mTextUserCount.setText(record.getNowAmount() + "人已下单");
        String state = record.getState();
        // The raw state is mapped to display text through the ApiCache singleton. The raw value is
        // still used below to choose the colours and the action.
        holder.mTextState.setText(ApiCache.getInstance().getTakeOrderState(state));

        String appointTime = record.getAppointTime();
        if (appointTime != null) {
            // The part after the space is kept, then everything from the last colon on is cut. If
            // that part is 12:30:00, lastIndexOf(':') is 5 and substring(0, 5) gives 12:30, shown
            // as 预计12:30前送达.
            if (appointTime.contains(" ")) {
                String[] split = appointTime.split(" ");
                appointTime = split[1];
            }
            holder.mTextAppointTime.setText("预计" + appointTime.substring(0, appointTime.lastIndexOf(":")) + "前送达");
        } else {
            // A null time clears the text, so a recycled row does not keep an old time.
            holder.mTextAppointTime.setText("");
        }

        List<TakeOrderRecordInfo> detailedList = record.getDetailedList();
        // With nested orders, the list starts expanded and the toggle shows the collapse text and
        // up arrow. Without them, both the list and its toggle bar are hidden.
        if (detailedList.size() > 0) {
            // A new adapter is built on each bind and receives the mode string mine and this
            // record's state along with the orders.
            TakeUserRecordAdapter adapter = new TakeUserRecordAdapter(mContext,detailedList,"mine",state);
            holder.mUserRecordListView.setAdapter(adapter);
            holder.mRelativeActionArrow.setVisibility(View.VISIBLE);
            holder.mUserRecordListView.setVisibility(View.VISIBLE);
            holder.mTextActionArrow.setText(mContext.getString(R.string.text_shrink));
            holder.mTextActionArrow.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.drawable.ic_record_arrow_up),null);
        } else {
            holder.mRelativeActionArrow.setVisibility(View.GONE);
            holder.mUserRecordListView.setVisibility(View.GONE);
        }
        // Each branch sets text, enabled, clickable, background and state colour together, so a
        // recycled row never keeps settings from another state. FINISH and any other state get a
        // gray, disabled button, while WAIT_TAKE, DELIVERY and CREATE get an enabled button with
        // the primary background.
        if(TextUtils.equals(state, "FINISH")) {
            holder.mTextAction.setText("已送达");
            holder.mTextAction.setEnabled(false);
            holder.mTextAction.setClickable(false);
            holder.mTextAction.setBackground(ContextCompat.getDrawable(mContext,R.drawable.gray_bg_shape));
            holder.mTextState.setTextColor(ContextCompat.getColor(mContext,R.color.text_more_color));
        } else if (TextUtils.equals("WAIT_TAKE",state)) {
            holder.mTextAction.setText(mContext.getString(R.string.text_take_food));
            holder.mTextAction.setEnabled(true);
            holder.mTextAction.setClickable(true);
            holder.mTextAction.setBackground(ContextCompat.getDrawable(mContext,R.drawable.btn_finish_meal_bg));
            holder.mTextState.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        } else if (TextUtils.equals("DELIVERY",state)) {
            holder.mTextAction.setText("送达");
            holder.mTextAction.setEnabled(true);
            holder.mTextAction.setClickable(true);
            holder.mTextAction.setBackground(ContextCompat.getDrawable(mContext,R.drawable.btn_finish_meal_bg));
            holder.mTextState.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        } else if (TextUtils.equals("CREATE",state)) {
            holder.mTextAction.setText("结束");
            holder.mTextAction.setEnabled(true);
            holder.mTextAction.setClickable(true);
            holder.mTextState.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            holder.mTextAction.setBackground(ContextCompat.getDrawable(mContext,R.drawable.btn_finish_meal_bg));
        } else {
            holder.mTextAction.setText("");
            holder.mTextAction.setEnabled(false);
            holder.mTextAction.setClickable(false);
            holder.mTextAction.setBackground(ContextCompat.getDrawable(mContext,R.drawable.gray_bg_shape));
            holder.mTextState.setTextColor(ContextCompat.getColor(mContext,R.color.text_more_color));
        }

        // The tapped order is read from the nested adapter, and its order number and income are
        // passed as extras to TakeOrderInfoActivity.
        holder.mUserRecordListView.setOnItemClickListener(((adapterView, itemView, position, id) -> {
            TakeOrderRecordInfo item = (TakeOrderRecordInfo) adapterView.getAdapter().getItem(position);
            String orderNo = item.getOrderNo();
            Intent intent = new Intent(mContext, TakeOrderInfoActivity.class);
            intent.putExtra("orderNo",orderNo);
            intent.putExtra("income",item.getIncome());
            mContext.startActivity(intent);
        }));

        // Toggles the nested list. isShown is true only when the list and all its ancestors are
        // visible, so it is read after the visibility change to pick the label. Shown gets the
        // shrink text with the up arrow, and hidden gets the expand text with the down arrow.
        holder.mRelativeActionArrow.setOnClickListener((view) -> {
            holder.mUserRecordListView.setVisibility(holder.mUserRecordListView.isShown() ? View.GONE : View.VISIBLE);
            if (holder.mUserRecordListView.isShown()) {
                holder.mTextActionArrow.setText(mContext.getString(R.string.text_shrink));
                holder.mTextActionArrow.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.drawable.ic_record_arrow_up),null);
            } else {
                holder.mTextActionArrow.setText(mContext.getString(R.string.text_expand));
                holder.mTextActionArrow.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.drawable.ic_record_arrow_down),null);
            }
        });
        // The listener is replaced on every bind, so record always refers to this row's current
        // item. The button's text serves as the action type, so the listener tells actions apart
        // by the label set in the state branch, for example 送达 for DELIVERY.
        holder.mTextAction.setOnClickListener((view) -> {
            if (mTakeAdapterActionListener != null) {
                mTakeAdapterActionListener.onTakeAction(holder.mTextAction.getText().toString(),record);
            }

        });
        return convertView;
    }

    /**
     * Can be set before or after rows exist, because the click lambdas read the field at click
     * time.
     */
    public void setTakeAdapterActionListener(TakeAdapterActionListener listener) {
        this.mTakeAdapterActionListener = listener;
    }

    /**
     * Receives presses on the action button, with the button's label and the row's record.
     */
    public interface TakeAdapterActionListener {
        void onTakeAction(String actionType, TakeFoodRecord record);
    }
    /**
     * Row views filled by the constructor's bind call through the matching binding class and kept
     * in the row's tag for reuse.
     */
    static class ViewHolder{
        @BindView(R.id.image_user)
        ImageView mImageUser;
        @BindView(R.id.text_user_name)
        TextView mTextUserName;
        @BindView(R.id.text_appoint_time)
        TextView mTextAppointTime;
        @BindView(R.id.text_create_time)
        TextView mTextCreateTime;
        @BindView(R.id.text_state)
        TextView mTextState;
        @BindView(R.id.text_canteen_address)
        TextView mTextCanteenAddress;
        @BindView(R.id.text_user_address)
        TextView mTextUserAddress;
        @BindView(R.id.text_count_user)
        TextView mTextUserCount;
        @BindView(R.id.text_action)
        TextView mTextAction;
        @BindView(R.id.list_record_user)
        ListView mUserRecordListView;
        @BindView(R.id.relative_action_arrow)
        RelativeLayout mRelativeActionArrow;
        @BindView(R.id.text_action_arrow)
        TextView mTextActionArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
