/*
 * Feeds a list view with take-order records, one row per record. getView inflates one of two row
 * layouts, chosen by the order type given at construction. It binds a ViewHolder to the row and
 * caches it as the row's tag, so recycled rows skip the lookups. Each row is then filled from its
 * record. Store and user details are split out by OrderFormatUtil maps, and the state label is
 * looked up through ApiCache.
 */
package com.bridatra.bjwl.take.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.take.bean.TakeOrderRecordInfo;
import com.bridatra.bjwl.util.OrderFormatUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;
import java.util.Map;

public class TakeUserRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list reference is kept, not a copy, so the caller's changes show up once
     * notifyDataSetChanged runs.
     */
    private List<TakeOrderRecordInfo> mOrderRecordList;
    /**
     * Equal to "ing" selects the user item layout; any other value, including null, selects the
     * list item layout. Both layouts need all seven ids, or binding throws.
     */
    private String mOrderType;
    /**
     * Equal to "DELIVERY" shows the user's address in the address field; otherwise it shows the
     * store name after a fixed label.
     */
    private String mTakeState;

    public TakeUserRecordAdapter(Context context, List<TakeOrderRecordInfo> orderRecordList, String takeType, String takeState) {
        mContext = context;
        mOrderRecordList = orderRecordList;
        mOrderType = takeType;
        mTakeState = takeState;
    }

    @Override
    public int getCount() {
        return mOrderRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is chosen only when a row is first inflated. Recycled rows match it because
        // mOrderType does not change after construction.
        if (convertView == null) {
            if (TextUtils.equals(mOrderType, "ing")) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_meal_user_item, parent, false);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_meal_mine_list_item, parent, false);
            }

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TakeOrderRecordInfo info = mOrderRecordList.get(position);
        // Example: short number 12 renders as "#12".
        holder.mTextShortNo.setText("#" + info.getShortNo());
        // Name, then amount inside fixed text: goods "Rice" with amount 3 renders as "Rice 等3份".
        holder.mTextFoodName.setText(info.getGoodsName() + " 等" + info.getGoodsAmount() + "份");

        // Both maps are parsed for every row, although the store map is read only in the
        // non-DELIVERY branch.
        Map<String, String> storeNameMap = OrderFormatUtil.getStoreTelAndName(info.getShopName());
        Map<String, String> userNameMap = OrderFormatUtil.getUserTelAndName(info.getAddress());

        if (TextUtils.equals(mTakeState, "DELIVERY")) {
            holder.mTextAddress.setText(userNameMap.get("userAddress"));
        } else {
            holder.mTextAddress.setText("档口：" + storeNameMap.get("storeName"));
        }

        // The user name always comes from the address map, whatever the take state is.
        holder.mTextUserName.setText(userNameMap.get("userName"));
        String avatarPath = info.getAvatar();
        if (avatarPath != null && !TextUtils.isEmpty(avatarPath)) {
            PicUtil.loadCirclePic(mContext, avatarPath, holder.mImageUser);
        } else {
            // Clearing the image stops a recycled row from keeping the previous record's avatar.
            holder.mImageUser.setImageDrawable(null);
        }
        holder.mTextCreateTime.setText("下单时间：" + info.getOrderTime());
        String orderState = info.getOrderState();
        if (orderState != null) {
            // The raw state code is mapped to display text through ApiCache.
            holder.mTextState.setText(ApiCache.getInstance().getOrderState(orderState));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text_short_no)
        TextView mTextShortNo;
        @BindView(R.id.text_food_name)
        TextView mTextFoodName;
        @BindView(R.id.text_address)
        TextView mTextAddress;
        @BindView(R.id.text_user_name)
        TextView mTextUserName;
        @BindView(R.id.text_create_time)
        TextView mTextCreateTime;
        @BindView(R.id.image_user)
        ImageView mImageUser;
        @BindView(R.id.text_state)
        TextView mTextState;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
