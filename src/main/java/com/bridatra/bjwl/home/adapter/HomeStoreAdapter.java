/*
 * Feeds a ListView of home store rows from a list of StoreListInfo, using two row layouts: entries
 * whose type is exactly "periphery" get a compact row with name, distance, logo and a goods list,
 * and all others get the full card with score, sales, minimum fee, delivery time, canteen, goods
 * grid and coupon labels. getItemViewType picks the layout, getViewTypeCount tells the ListView
 * there are two, so recycled rows are pooled per layout. getView inflates or reuses a row, keeps
 * its holder in the view tag and rewrites every field from the entry. The list is held by
 * reference, not copied.
 */
package com.bridatra.bjwl.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.periphery.adapter.PeripheryCouponAdapter;
import com.bridatra.bjwl.search.widget.FlowLayoutManager;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;

public class HomeStoreAdapter extends BaseAdapter {

    /**
     * These values are returned by getItemViewType and must stay between 0 and TYPE_ITEM_COUNT
     * minus 1, because the ListView uses them to index its per-type recycle pools.
     */
    private static final int TYPE_OTHER = 0;
    private static final int TYPE_PERIPHERY = 1;
    private static final int TYPE_ITEM_COUNT = 2;
    private Context mContext;
    /**
     * getCount and getView read this list directly, so it must not be null, and edits made to it
     * by the caller show once the adapter is notified.
     */
    private List<StoreListInfo> mStoreListInfoList;

    public HomeStoreAdapter(Context context, List<StoreListInfo> infoList) {
        this.mContext = context;
        this.mStoreListInfoList = infoList;
    }

    @Override
    public int getCount() {
        return mStoreListInfoList.size();
    }

    /**
     * TextUtils.equals accepts null, so an entry with no type counts as TYPE_OTHER; only the exact
     * string "periphery" selects the compact layout.
     */
    public int getItemViewType(int position) {
        if (!TextUtils.equals(mStoreListInfoList.get(position).getType(), "periphery")) {
            return TYPE_OTHER;
        } else {
            return TYPE_PERIPHERY;
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_ITEM_COUNT;
    }


    @Override
    public Object getItem(int position) {
        return mStoreListInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        PeripheryViewHolder peripheryViewHolder = null;

        StoreListInfo storeListInfo = mStoreListInfoList.get(position);

        String storeType = storeListInfo.getType();
        // isSurcharge and totalTime are used only by the TYPE_OTHER branch.
        boolean isSurcharge = storeListInfo.isPremiumSurcharge();
        int totalTime = storeListInfo.getTotalTime();

        int type = getItemViewType(position);
        switch (type){
            case TYPE_PERIPHERY:
                // A recycled convertView here is always a periphery row, since the ListView only
                // hands back views of the same view type, so its tag holds the PeripheryViewHolder
                // set when it was inflated.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_periphery_item, parent, false);
                    peripheryViewHolder = new PeripheryViewHolder(convertView);
                    convertView.setTag(peripheryViewHolder);
                } else {
                    peripheryViewHolder = (PeripheryViewHolder) convertView.getTag();
                }

                // The nested list is made non-clickable and disabled on every bind so it does not
                // react to taps itself.
                peripheryViewHolder.mCouponListView.setClickable(false);
                peripheryViewHolder.mCouponListView.setEnabled(false);

                //店铺名称
                peripheryViewHolder.mTextStoreName.setText(storeListInfo.getName());
                //店铺距离
                String distance = "距您"+storeListInfo.getDistance();
                peripheryViewHolder.mTextDistance.setText(distance);

                //logo
                String logoUrl = storeListInfo.getLogo() + String.format(mContext.getString(R.string.store_pic_format), "40", "40");

                // The logo URL is getLogo() followed by store_pic_format filled with "40" and
                // "40"; the regular card builds it the same way but shows a default image when the
                // logo is empty.
                PicUtil.loadStorePicByGlide(mContext, logoUrl, peripheryViewHolder.mImageStore);

                //优惠券
                List<FoodListInfo> goodsList = storeListInfo.getGoodsList();
                // An adapter is built only for a non-empty goods list; otherwise the adapter is
                // cleared so a reused row does not keep the previous store's goods.
                if (goodsList != null && goodsList.size() > 0) {
                    peripheryViewHolder.mCouponListView.setAdapter(new PeripheryCouponAdapter(mContext, goodsList));
                } else {
                    peripheryViewHolder.mCouponListView.setAdapter(null);
                }

                break;
            case TYPE_OTHER:
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_store_item_view, parent, false);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);

                    // The layout manager is attached only when the row is inflated, not on reuse,
                    // because the RecyclerView keeps it across rebinds.
                    FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                    viewHolder.mRecyclerCoupon.setLayoutManager(flowLayoutManager);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                int monthSale = storeListInfo.getMonthSale();
                boolean canHaggle = storeListInfo.getCanHaggle();
                boolean isOpening = storeListInfo.getOpening();
                // The score is stored in tenths: 45 becomes 4.5 and the sales line reads "评分:4.5
                // 月销:" followed by the monthly sales.
                float storeScore = storeListInfo.getScore() / 10.0f;
                // INVISIBLE rather than GONE keeps the bargain label's space in the layout for
                // every store.
                if (canHaggle) {
                    //可还价
                    viewHolder.mTextCanBargain.setVisibility(View.VISIBLE);
                } else {
                    //不可还价
                    viewHolder.mTextCanBargain.setVisibility(View.INVISIBLE);
                }

                //食堂名称
                if (TextUtils.isEmpty(storeListInfo.getCanteenName())){
                    viewHolder. homeTvCanteen.setVisibility(View.GONE);
                }else {
                    viewHolder. homeTvCanteen.setVisibility(View.VISIBLE);
                    viewHolder. homeTvCanteen.setText(""+storeListInfo.getCanteenName());
                }

                //评分,月销
                viewHolder.mTextMouthSale.setText("评分:" + storeScore + "  " + "月销:" + monthSale);
                //起送费
                viewHolder.mTextMiniFee.setText(storeListInfo.getMinFee() / 100 + "元起售");

                // A zero totalTime hides the timer block but keeps its space; otherwise minutes
                // are totalTime/60 in integer division, so 150 shows as "平均时长2分钟" and values under
                // 60 show 0.
                if (totalTime != 0) {
                    viewHolder.mLinearStoreTimer.setVisibility(View.VISIBLE);
                    viewHolder.mTextStoreTime.setText("平均时长" + (totalTime/60)+"分钟");
                    //天气
                    if (!isSurcharge) {
                        // Both branches set the icon and the text colour, so a reused row never
                        // keeps the previous store's look; a false premium surcharge flag selects
                        // the ic_evil_weather pair.
                        viewHolder.mImageWeather.setImageResource(R.drawable.ic_evil_weather);
                        viewHolder.mTextStoreTime.setTextColor(ContextCompat.getColor(mContext, R.color.evil_weather_color));
                    } else {
                        viewHolder.mTextStoreTime.setTextColor(ContextCompat.getColor(mContext, R.color.normal_weather_color));
                        viewHolder.mImageWeather.setImageResource(R.drawable.ic_normal_weather);
                    }
                } else {
                    viewHolder.mLinearStoreTimer.setVisibility(View.INVISIBLE);
                }

                String storeName = storeListInfo.getName();
                viewHolder.mTextStoreName.setText(storeName);


                //logo
                String storeLogo = storeListInfo.getLogo();
                // With no logo the image drawable is cleared and a default picture set as the
                // background, so the previous store's logo is removed from a reused row.
                if (storeLogo != null && !TextUtils.isEmpty(storeLogo)) {
                    storeLogo = storeLogo + String.format(mContext.getString(R.string.store_pic_format), "40", "40");

                    PicUtil.loadStorePicByGlide(mContext, storeLogo, viewHolder.mImageStoreLogo);
                } else {
                    viewHolder.mImageStoreLogo.setImageDrawable(null);
                    viewHolder.mImageStoreLogo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_home_store_default));
                }


                viewHolder.mFoodGridView.setClickable(false);
                viewHolder.mFoodGridView.setEnabled(false);
                viewHolder.mRecyclerCoupon.setClickable(false);
                viewHolder.mRecyclerCoupon.setEnabled(false);

                //几个商品
                List<FoodListInfo> foodList = storeListInfo.getGoodsList();
                // A fresh FoodGridAdapter replaces the grid's adapter on every bind, taking
                // getGoodsList() as returned.
                FoodGridAdapter adapter = new FoodGridAdapter(mContext, foodList);
                viewHolder.mFoodGridView.setAdapter(adapter);

                //显示优惠券
                List<CouponInfo> couponInfos = storeListInfo.getCouponList();
                // A null or empty coupon list hides the RecyclerView with GONE; its previous
                // adapter stays attached but is not shown.
                if (couponInfos != null && couponInfos.size() > 0) {
                    viewHolder.mRecyclerCoupon.setVisibility(View.VISIBLE);
                    HomeCouponLabelAdapter couponAdapter = new HomeCouponLabelAdapter(couponInfos, mContext);
                    viewHolder.mRecyclerCoupon.setAdapter(couponAdapter);
                } else {
                    viewHolder.mRecyclerCoupon.setVisibility(View.GONE);
                }

                // The closed-state label is shown only when the store is not open; INVISIBLE keeps
                // its space when the store is open.
                if (isOpening) {
                    viewHolder.mTextStoreState.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.mTextStoreState.setVisibility(View.VISIBLE);
                }

                break;
            default:
        }

        // getItemViewType returns only 0 or 1, so one of the two cases always runs and convertView
        // is non-null here.
        return convertView;
    }


    /**
     * Holder for the full store card; ButterKnife.bind fills the annotated fields through
     * HomeStoreAdapter$ViewHolder_ViewBinding, and getView keeps it in the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.image_store_logo)
        ImageView mImageStoreLogo; //店铺logo图标
        @BindView(R.id.text_store_name)
        TextView mTextStoreName;   //店铺名称
        @BindView(R.id.text_store_sale)
        TextView mTextMouthSale;   //店铺月销售数量
        @BindView(R.id.text_mini_fee)
        TextView mTextMiniFee;    //店铺起步价
        @BindView(R.id.text_can_bargain)
        TextView mTextCanBargain;  //店铺是否还价
        @BindView(R.id.recycle_coupon)
        RecyclerView mRecyclerCoupon;  //优惠券
        @BindView(R.id.text_store_state)
        TextView mTextStoreState;   //店铺营业状态
        @BindView(R.id.food_grid_view)
        GridViewForScrollView mFoodGridView;  //几个商品图标
        @BindView(R.id.image_weather)
        ImageView mImageWeather;   //日照天气
        @BindView(R.id.text_store_time)
        TextView mTextStoreTime;  //送货时长
        @BindView(R.id.linear_store_timer)
        LinearLayout mLinearStoreTimer;  //送货时间

        @BindView(R.id.home_tv_canteen)
        TextView homeTvCanteen;  //所属食堂
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for the compact periphery row, filled through
     * HomeStoreAdapter$PeripheryViewHolder_ViewBinding; it shares the text_store_name ID with the
     * other layout, and each holder binds only its own inflated view.
     */
    static class PeripheryViewHolder {
        @BindView(R.id.image_store)
        ImageView mImageStore;
        @BindView(R.id.text_store_name)
        TextView mTextStoreName; //店铺名称
        @BindView(R.id.text_distance)
        TextView mTextDistance;  //距离
        @BindView(R.id.list_coupon_view)
        NoScrollListView mCouponListView; //优惠券列表

        public PeripheryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
