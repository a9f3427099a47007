/*
 * Feeds a ListView of orders from one list of OrderListInfoV, drawing two row kinds: a shared row
 * for FOOD, SHOP, OFFLINE and PERIPHERY orders, and a separate row for ERRANDS orders.
 * getItemViewType picks the kind from the order type. getView inflates or reuses the row, fills it
 * through a ButterKnife-bound holder, and sets the action buttons with initFoodAction,
 * initPeripheryAction or initErrandsAction before refund state overrides them. Button taps are
 * routed by comparing the button's current label with string resources, so the label chosen while
 * binding decides which listener method runs. The list is read live, so the caller owns it and
 * calls notifyDataSetChanged after changing it.
 */
package com.bridatra.bjwl.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.errands.bean.ExpressParams;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.periphery.PeripheryInfoActivity;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderFormatUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.List;
import java.util.Map;

/**
 * 两种类型
 * 1、外卖 订单
 * 2、跑腿 订单
 */
public class OrderListAdapter extends BaseAdapter {

    /**
     * Shared with the caller, not copied. Every count, lookup and click handler reads it at call
     * time, so a handler fired after the list changes gets whatever order now sits at its
     * position.
     */
    private List<OrderListInfoV> mOrderList;
    private Context mContext;

    /**
     * context serves layout inflation, string and drawable lookups, Glide loading and starting
     * store pages, so it must be able to start activities.
     */
    public OrderListAdapter(List<OrderListInfoV> orderList, Context context){
        mOrderList = orderList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular order.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the kinds getItemViewType hands the recycler: FOODS (0) and ERRANDS (1).
        // ListView only passes getView a convertView of the same kind, which is what makes the
        // holder casts below valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: type "OFFLINE" gives FOODS and "ERRANDS" gives ERRANDS. A null or any other
        // type gives -1, which getView answers with a bare, unfilled row.
        String type = mOrderList.get(position).getType();
        if (TextUtils.equals(type, "ERRANDS")){
            return ERRANDS;
        } else if (TextUtils.equals(type, "FOOD")
                ||TextUtils.equals(type, "SHOP")
                || TextUtils.equals(type, "OFFLINE")
                || TextUtils.equals(type, "PERIPHERY")){
            return FOODS;
        }
        return -1;
    }



    /**
     * The row kinds. Their values form the range 0 to getViewTypeCount() minus 1 that the recycler
     * indexes by.
     */
    private static final int FOODS = 0;
    private static final int ERRANDS = 1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 出错时返回已取得的视图
        View view = convertView;
        // Any exception while binding is printed and swallowed, and the row is returned as far as
        // it got. Examples are bad JSON in goods, an empty goods array at get(0), or a view
        // missing from the layout.
        try {
            int viewType = getItemViewType(position);
            // The order is fetched once here. The click handlers fetch it again at tap time
            // instead of using this local.
            OrderListInfoV orderListInfoV = mOrderList.get(position);
            // One holder serves four order types. Each type branch below resets both content
            // blocks, because a recycled row keeps whatever the previous order left in it.
            if (viewType == FOODS) {
                FoodViewHolder holder;
                // New rows are inflated with attachToRoot false so the ListView can add them
                // itself. The holder is kept as the view tag so a reused row skips the id lookups.
                if (convertView == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_list_item, parent, false);
                    holder = new FoodViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (FoodViewHolder) convertView.getTag();
                }

                // Stores the position on each action button under its own id key. The click
                // lambdas below capture position directly rather than reading these tags.
                holder.mTextActionStart.setTag(R.id.text_action_start, position);
                holder.mTextActionEnd.setTag(R.id.text_action_end, position);

                // A null delivery type becomes "" so that the equality checks and
                // initFoodTypeDeliveryView below see a plain non-match.
                String deliverType = "";
                if (orderListInfoV.getDelivery_type() != null){
                    deliverType = orderListInfoV.getDelivery_type();
                }

                // 标记：GROUPED 统一都按支付成功处理。
                String state = orderListInfoV.getState();
                if (TextUtils.equals(state, "GROUPED")){
                    // Everything after this sees PAID, so a grouped order gets PAID's state label
                    // and, in initFoodAction, the order-again button.
                    state = "PAID";
                }

                // 时间、价格、订单类型、店铺、订单状态
                String time = orderListInfoV.getCreated_time();
                // short_no is appended to the type description as "(#n)" further down.
                int short_no = orderListInfoV.getShort_no();

                String type = orderListInfoV.getType();
                boolean isCommented = orderListInfoV.getCommented();
                // 是否正在退款
                boolean isRefund = false;
                // Any non-empty refund_state counts as refunding, REFUND_FAIL included. The state
                // label later treats REFUND_FAIL apart, but the buttons still switch to
                // order-again.
                if (!Kits.Empty.check(orderListInfoV.getRefund_state())) {
                    isRefund = true;
                }

                // Parsed once and used for both the store name line and the OFFLINE store label.
                Map<String, String> storeTelAndName = OrderFormatUtil.getStoreTelAndName(orderListInfoV.getStore_msg());

                holder.mTextStoreName.setText(storeTelAndName.get("storeName"));
                holder.mTextCreateTime.setText(time);
                // Food-style rows print the price as "¥ " with a space. The OFFLINE block and
                // errands rows omit the space.
                holder.mTextPrice.setText(String.format("¥ %s", DataUtil.formatPrice(orderListInfoV.getPay_fee())));

                // The payment countdown shows only for unpaid (CREATED) orders of any type except
                // OFFLINE. Every path sets its visibility, so a recycled row never keeps a stale
                // countdown.
                if (!TextUtils.equals(type, "OFFLINE")){
                    if (TextUtils.equals(state, "CREATED")) {
                        holder.textPayEndTime.setVisibility(View.VISIBLE);
                        // expire_time goes through DataUtil.formatSecond and is shown after the
                        // remaining-payment-time prefix.
                        holder.textPayEndTime.setText("剩余支付时间:" + DataUtil.formatSecond(orderListInfoV.getExpire_time()));
                    } else {
                        holder.textPayEndTime.setVisibility(View.GONE);
                    }
                } else {
                    holder.textPayEndTime.setVisibility(View.GONE);
                }

                // FOOD and SHOP differ only in the label icon. Both show the first goods item's
                // picture and name, plus the item count.
                if (TextUtils.equals(type, "FOOD")) {
                    holder.mLinearFoodInfo.setVisibility(View.VISIBLE);
                    holder.mLinearOffLine.setVisibility(View.GONE);

                    changeViewDrawable(holder.mTextStoreName, ContextCompat.getDrawable(mContext, R.drawable.ic_order_food_label),
                            ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right));

                    // goods holds a JSON array. Only the first element is shown, and the count is
                    // the array length: three items read "等3件" next to the first item's name.
                    List<OrderFoodListInfo> orderFoodListInfos = ApiCache.gson.fromJson(orderListInfoV.getGoods(), new TypeToken<List<OrderFoodListInfo>>() {}.getType());
                    OrderFoodListInfo orderFoodListInfo = orderFoodListInfos.get(0);
                    // The picture URL gets the R.string.store_pic_format suffix, filled with "132"
                    // and "110", before Glide loads it.
                    String foodPic = orderFoodListInfo.getFoodPic() + String.format(mContext.getString(R.string.store_pic_format), "132", "110");
                    PicUtil.loadStorePicByGlide(mContext, foodPic, holder.mImageStore);
                    holder.mTextGoodsName.setText(orderFoodListInfo.getFoodName());
                    holder.mTextFoodCount.setText("等" + orderFoodListInfos.size() + "件");

                    // Button setup comes first so that the refund check below can override it.
                    initFoodAction(holder, state, isCommented);

                    // A refunding order hides the start button and turns the end button into
                    // order-again, whatever initFoodAction chose.
                    if (isRefund) {
                        holder.mTextActionStart.setVisibility(View.GONE);
                        holder.mTextActionEnd.setVisibility(View.VISIBLE);
                        holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));
                    }

                } else if (TextUtils.equals(type, "SHOP")) {
                    holder.mLinearFoodInfo.setVisibility(View.VISIBLE);
                    holder.mLinearOffLine.setVisibility(View.GONE);

                    changeViewDrawable(holder.mTextStoreName, ContextCompat.getDrawable(mContext, R.drawable.ic_order_shop_label),
                            ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right));

                    List<OrderFoodListInfo> orderFoodListInfos = ApiCache.gson.fromJson(orderListInfoV.getGoods(), new TypeToken<List<OrderFoodListInfo>>() {}.getType());
                    OrderFoodListInfo orderFoodListInfo = orderFoodListInfos.get(0);
                    String foodPic = orderFoodListInfo.getFoodPic() + String.format(mContext.getString(R.string.store_pic_format), "132", "110");
                    PicUtil.loadStorePicByGlide(mContext, foodPic, holder.mImageStore);
                    holder.mTextGoodsName.setText(orderFoodListInfo.getFoodName());
                    holder.mTextFoodCount.setText("等" + orderFoodListInfos.size() + "件");
                    initFoodAction(holder, state, isCommented);

                    if (isRefund) {
                        holder.mTextActionStart.setVisibility(View.GONE);
                        holder.mTextActionEnd.setVisibility(View.VISIBLE);
                        holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));
                    }

                } else if (TextUtils.equals(type, "PERIPHERY")) {
                    holder.mLinearFoodInfo.setVisibility(View.VISIBLE);
                    holder.mLinearOffLine.setVisibility(View.GONE);

                    changeViewDrawable(holder.mTextStoreName, ContextCompat.getDrawable(mContext, R.drawable.ic_order_periphery_label),
                            ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right));

                    // Unlike FOOD and SHOP, the picture here is the store logo, the goods line
                    // uses getName instead of getFoodName, and the buttons come from
                    // initPeripheryAction.
                    String storePic = orderListInfoV.getStore_logo() + String.format(mContext.getString(R.string.store_pic_format), "132", "110");
                    PicUtil.loadStorePicByGlide(mContext, storePic, holder.mImageStore);

                    List<OrderFoodListInfo> orderFoodListInfos = ApiCache.gson.fromJson(orderListInfoV.getGoods(), new TypeToken<List<OrderFoodListInfo>>() {}.getType());
                    OrderFoodListInfo orderFoodListInfo = orderFoodListInfos.get(0);
                    holder.mTextGoodsName.setText(orderFoodListInfo.getName());
                    holder.mTextFoodCount.setText("等" + orderFoodListInfos.size() + "件");
                    initPeripheryAction(holder, state, isCommented);

                    if (isRefund) {
                        holder.mTextActionStart.setVisibility(View.GONE);
                        holder.mTextActionEnd.setVisibility(View.VISIBLE);
                        holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));
                    }

                } else if (TextUtils.equals(type, "OFFLINE")) {/*根据type进行变化*/
                    // OFFLINE rows swap the goods block for the off-line block, which shows the
                    // fee and store name. The state label is set here because the later state
                    // logic does not cover OFFLINE.
                    holder.mLinearFoodInfo.setVisibility(View.GONE);
                    holder.mLinearOffLine.setVisibility(View.VISIBLE);

                    holder.mTextOffLineTotalFee.setText("¥" + DataUtil.formatPrice(orderListInfoV.getPay_fee()));
                    holder.mTextOffLineStore.setText(storeTelAndName.get("storeName"));
                    holder.mTextState.setText(ApiCache.getInstance().getOrderState(state));

                    // Only a left icon is set, so any arrow from a recycled row is removed. Bounds
                    // are set by hand because setCompoundDrawables draws each drawable at its own
                    // bounds.
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_order_off_line_label);
                    drawable.setBounds(0, 0,
                            drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    holder.mTextStoreName.setCompoundDrawables(drawable, null, null, null);

                    if (TextUtils.equals(state, "CLOSE_END")) {/*未完成的不处理，只有已完成*/
                        holder.mTextActionStart.setVisibility(View.GONE);
                        holder.mTextActionEnd.setVisibility(View.VISIBLE);

                        // For a closed order the end button offers a comment until one exists,
                        // then delete. The start button stays gone.
                        if (!orderListInfoV.getCommented()) {
                            holder.mTextActionEnd.setText(mContext.getString(R.string.text_to_commend));
                        } else {
                            holder.mTextActionEnd.setText(mContext.getString(R.string.text_delete));
                        }
                    } else {
                        // For any state other than CLOSE_END, INVISIBLE hides both buttons but
                        // keeps their space in the layout.
                        holder.mTextActionStart.setVisibility(View.INVISIBLE);
                        holder.mTextActionEnd.setVisibility(View.INVISIBLE);
                    }
                }

                // Example: SHOP with PLATFORM delivery, dis_type GROUP and short_no 12 gives
                // "商超-配送-拼团(#12)". OFFLINE with an empty delivery type and no dis_type gives just
                // "(#12)".
                String typeDesc = initFoodTypeDeliveryView(type, deliverType, orderListInfoV.getDis_type());

                holder.mTextAppointTime.setText(typeDesc + "(#" + short_no + ")");

                // The state label for FOOD and SHOP: a refund state wins over the order state,
                // unless it is REFUND_FAIL, in which case the order state shows again.
                if (TextUtils.equals(type, "SHOP") || TextUtils.equals(type, "FOOD")) {
                    if (isRefund) {
                        // 正在退款
                        if (!TextUtils.equals("REFUND_FAIL", orderListInfoV.getRefund_state())) {
                            holder.mTextState.setText(ApiCache.getInstance().getOrderState(orderListInfoV.getRefund_state()));
                        } else {
                            holder.mTextState.setText(ApiCache.getInstance().getOrderState(state));
                        }
                    } else {
                        if (TextUtils.equals(state, "BEE_CONFIRMED") &&  TextUtils.equals(deliverType, "SHOP_SELF_DELIVERY")){
                            // 商家自配送：待配送
                            holder.mTextState.setText("待配送");
                        } else {
                            holder.mTextState.setText(ApiCache.getInstance().getOrderState(state));
                        }
                    }

                    // This runs after the label above and overrides it, refund label included. For
                    // any delivery type other than PLATFORM, TAKE and SHOP_SELF_DELIVERY (SELF,
                    // CANTEEN or an empty one, for example), STORE_CONFIRMED reads as waiting for
                    // pickup.
                    if (!TextUtils.equals(deliverType, "PLATFORM") && !TextUtils.equals(deliverType, "TAKE")
                            && !TextUtils.equals(deliverType, "SHOP_SELF_DELIVERY")) {
                        if (TextUtils.equals(state, "STORE_CONFIRMED")) {
                            // 其它配送方式在商家确认后显示等待取餐
                            holder.mTextState.setText("等待取餐中");
                        }
                    }

                } else if (TextUtils.equals(type, "PERIPHERY")) {
                    // PERIPHERY uses its own lookup, getPeripheryState, unless a refund state is
                    // present. REFUND_FAIL is not treated apart here.
                    if (isRefund) {
                        holder.mTextState.setText(ApiCache.getInstance().getOrderState(orderListInfoV.getRefund_state()));
                    } else {
                        holder.mTextState.setText(ApiCache.getInstance().getPeripheryState(state));
                    }
                    orderListInfoV.getRefund_state();
                }

                // Listeners are replaced on every bind, so the captured position matches the order
                // this row now shows. The action depends on the button's current text: the start
                // button can pay, invite to a group, comment or order again. Any other label does
                // nothing.
                holder.mTextActionStart.setOnClickListener(v -> {
                    String actionText = holder.mTextActionStart.getText().toString();

                    if (TextUtils.equals(actionText, mContext.getString(R.string.text_to_pay))) {
                        // Each action is forwarded only when NoFastClickUtils.isNoFastClick()
                        // returns true.
                        if (NoFastClickUtils.isNoFastClick()) {
                            mOrderActionListener.actionToOrderItemPay(mOrderList.get(position));
                        }
                    } else if (TextUtils.equals(actionText, mContext.getString(R.string.to_invitation_group))){
                        if (NoFastClickUtils.isNoFastClick()) {
                            mOrderActionListener.actionToGroup(mOrderList.get(position));
                        }
                    } else if (TextUtils.equals(actionText, mContext.getString(R.string.text_to_commend))) {
                        if (NoFastClickUtils.isNoFastClick()) {
                            mOrderActionListener.actionToCommend(mOrderList.get(position));
                        }
                    } else if (TextUtils.equals(actionText, mContext.getString(R.string.text_order_again))) {
                        if (NoFastClickUtils.isNoFastClick()) {
                            mOrderActionListener.actionToOrderAgain(mOrderList.get(position));
                        }
                    }
                });
                // The end button handles the same labels plus cancel, which initFoodAction and
                // initPeripheryAction put on it for CREATED orders.
                holder.mTextActionEnd.setOnClickListener(v -> {
                    String actionText = holder.mTextActionEnd.getText().toString();

                    if (TextUtils.equals(actionText, mContext.getString(R.string.text_to_pay))) {
                        if (NoFastClickUtils.isNoFastClick()) {
                            mOrderActionListener.actionToOrderItemPay(mOrderList.get(position));
                        }
                    } else if (TextUtils.equals(actionText, mContext.getString(R.string.to_invitation_group))){
                        if (NoFastClickUtils.isNoFastClick()) {
                            mOrderActionListener.actionToGroup(mOrderList.get(position));
                        }
                    } else if (TextUtils.equals(actionText, mContext.getString(R.string.text_to_commend))) {
                        if (NoFastClickUtils.isNoFastClick()) {
                            mOrderActionListener.actionToCommend(mOrderList.get(position));
                        }
                    } else if (TextUtils.equals(actionText, mContext.getString(R.string.text_order_again))) {
                        if (NoFastClickUtils.isNoFastClick()) {
                            mOrderActionListener.actionToOrderAgain(mOrderList.get(position));
                        }
                    } else if (TextUtils.equals(actionText, mContext.getString(R.string.text_order_cancel))) {
                        if (NoFastClickUtils.isNoFastClick()) {
                            mOrderActionListener.actionCancelOrder(mOrderList.get(position));
                        }
                    }
                });

                // A tap on the store name opens the page for the order's type, reading the order
                // afresh at tap time. OFFLINE and other types do nothing.
                holder.mTextStoreName.setOnClickListener(v -> {
                    OrderListInfoV orderInfo = mOrderList.get(position);
                    String store = orderInfo.getStore();
                    String orderType = orderInfo.getType();

                    if (TextUtils.equals(orderType, "FOOD")) {
                        Intent intent = new Intent(mContext, SellerInfoActivity.class);
                        intent.putExtra("store", store);
                        // isOrderAgain is false, so this opens as plain store browsing, not as a
                        // reorder.
                        intent.putExtra("isOrderAgain", false);
                        mContext.startActivity(intent);
                    } else if (TextUtils.equals(orderType, "SHOP")) {
                        Intent intent = new Intent(mContext, ShopperActivity.class);
                        intent.putExtra("school", orderInfo.getSchool());
                        mContext.startActivity(intent);
                    } else if (TextUtils.equals(orderType, "PERIPHERY")) {
                        Intent intent = new Intent(mContext, PeripheryInfoActivity.class);
                        intent.putExtra("store", orderInfo.getStore());
                        mContext.startActivity(intent);
                    }
                });

                return view;
            } else if (viewType == ERRANDS) {
                // The same inflate-or-reuse pattern as the food row, using the errands layout. The
                // cast holds because ListView recycles only within one view type.
                ErrandsViewHolder holder;
                if (convertView != null) {
                    view = convertView;
                    holder = (ErrandsViewHolder) convertView.getTag();
                } else {
                    view = LayoutInflater.from(mContext).inflate(R.layout.layout_errands_list_item, parent, false);
                    holder = new ErrandsViewHolder(view);
                    view.setTag(holder);
                }

                // As in the food row, the position is stored under each button's id key, while the
                // handlers use the captured position.
                holder.mTextActionFirst.setTag(R.id.text_action_first, position);
                holder.mTextActionSecond.setTag(R.id.text_action_second, position);

                String errandsType = orderListInfoV.getErrands_type();
                String createTime = orderListInfoV.getCreated_time();
                String state = orderListInfoV.getState();
                String address = orderListInfoV.getAddress();
                // OrderFormatUtil splits the address and place strings into maps. The keys read
                // below must be ones those helpers fill; a missing key makes the text read "null".
                Map<String, String> userTelAndName = OrderFormatUtil.getUserTelAndName(address);

                String place = orderListInfoV.getPlace();
                Map<String, String> placeTelAndName = OrderFormatUtil.getPlaceTelAndName(place);

                // errands_type decides which block is shown, express or other, and how goods and
                // the two addresses fill it.
                if (TextUtils.equals(errandsType, "buy")) {
                    holder.mLinearErrandsExpress.setVisibility(View.GONE);
                    holder.mLinearErrandsOther.setVisibility(View.VISIBLE);
                    holder.mTextOrderType.setText(mContext.getResources().getString(R.string.errands_buy));

                    // A buy order without a place shows a nearby-purchase placeholder, and the
                    // second line says the rider buys within 3 km.
                    if (TextUtils.isEmpty(place)){
                        holder.mTextStartAddress.setText("就近购买");
                        holder.mTextStartName.setText("骑手在3公里范围内帮你购买");
                    } else {
                        holder.mTextStartAddress.setText(place);
                        holder.mTextStartName.setText("");
                    }

                    // For buy, send and fetch, goods is shown as raw text. Only express parses it
                    // as JSON.
                    holder.mTextGoodsDesc.setText(orderListInfoV.getGoods());
                    holder.mTextEndName.setText(userTelAndName.get("userName") + "," + userTelAndName.get("userTel"));
                    holder.mTextEndAddress.setText(userTelAndName.get("userAddress"));

                } else if (TextUtils.equals(errandsType, "express")) {
                    holder.mLinearErrandsExpress.setVisibility(View.VISIBLE);
                    holder.mLinearErrandsOther.setVisibility(View.GONE);
                    holder.mTextOrderType.setText(mContext.getResources().getString(R.string.errands_express));
                    String goods = orderListInfoV.getGoods();
                    // Example: two parcels, the first named "A", read "A等2件", while one parcel
                    // shows just its name. A null parse skips the line, and an empty array throws
                    // at get(0) and ends in the catch.
                    List<ExpressParams> expressParams = ApiCache.gson.fromJson(goods, new TypeToken<List<ExpressParams>>() {}.getType());
                    if (expressParams != null) {
                        ExpressParams firstExpress = expressParams.get(0);
                        if (expressParams.size() > 1) {
                            holder.mTextGoodsDesc.setText(firstExpress.getName() + "等" + expressParams.size() + "件");
                        } else {
                            holder.mTextGoodsDesc.setText(firstExpress.getName());
                        }
                    }

                    // Express orders show the user only in the express block. The start and end
                    // texts of the other block are hidden along with it.
                    holder.mTextExpressName.setText(userTelAndName.get("userName") + "," + userTelAndName.get("userTel"));
                    holder.mTextExpressAddress.setText(userTelAndName.get("userAddress"));

                } else if (TextUtils.equals(errandsType, "send")) {
                    holder.mLinearErrandsExpress.setVisibility(View.GONE);
                    holder.mLinearErrandsOther.setVisibility(View.VISIBLE);
                    holder.mTextOrderType.setText(mContext.getResources().getString(R.string.errands_send));
                    // Send and fetch fill the same fields from the place and address maps. They
                    // differ only in the type label.
                    holder.mTextStartAddress.setText(placeTelAndName.get("placeAddress"));
                    holder.mTextStartName.setText(placeTelAndName.get("placeName") + " " + placeTelAndName.get("placeTel"));
                    holder.mTextEndName.setText(userTelAndName.get("userName") + "," + userTelAndName.get("userTel"));
                    holder.mTextEndAddress.setText(userTelAndName.get("userAddress"));
                    holder.mTextGoodsDesc.setText(orderListInfoV.getGoods());
                } else if (TextUtils.equals(errandsType, "fetch")) {
                    holder.mLinearErrandsExpress.setVisibility(View.GONE);
                    holder.mLinearErrandsOther.setVisibility(View.VISIBLE);
                    holder.mTextOrderType.setText(mContext.getResources().getString(R.string.errands_fetch));
                    holder.mTextStartAddress.setText(placeTelAndName.get("placeAddress"));
                    holder.mTextStartName.setText(placeTelAndName.get("placeName") + " " + placeTelAndName.get("placeTel"));
                    holder.mTextEndName.setText(userTelAndName.get("userName") + "," + userTelAndName.get("userTel"));
                    holder.mTextEndAddress.setText(userTelAndName.get("userAddress"));
                    holder.mTextGoodsDesc.setText(orderListInfoV.getGoods());
                }

                holder.mTextCreateTime.setText(createTime);
                holder.mTextTotalFee.setText("¥" + DataUtil.formatPrice(orderListInfoV.getPay_fee()));
                // Errand states go through getErrandOrderState, not the food or periphery lookups.
                holder.mTextStateDesc.setText(ApiCache.getInstance().getErrandOrderState(state));

                // The buttons are set from the state first. Then any non-empty refund state hides
                // both, overriding initErrandsAction.
                initErrandsAction(holder, state, orderListInfoV.getCommented());

                if (!Kits.Empty.check(orderListInfoV.getRefund_state())){
                    holder.mTextActionFirst.setVisibility(View.GONE);
                    holder.mTextActionSecond.setVisibility(View.GONE);
                }

                // Errands taps are routed by label as in the food row, but without the fast-click
                // gate. Cancel calls toRefundErrandsOrder with refund type 1.
                holder.mTextActionFirst.setOnClickListener(v -> {
                    String actionFirst = holder.mTextActionFirst.getText().toString();

                    if (TextUtils.equals(actionFirst, mContext.getResources().getString(R.string.text_to_pay))) {
                        mErrandsOrderActionListener.onErrandsOrderItemPay(mOrderList.get(position));
                    } else if (TextUtils.equals(actionFirst, mContext.getString(R.string.text_order_again))) {
                        mErrandsOrderActionListener.toErrandsOrderAgain(mOrderList.get(position));
                    } else if (TextUtils.equals(actionFirst, mContext.getString(R.string.text_add_tips))) {
                        mErrandsOrderActionListener.addTips(mOrderList.get(position));
                    } else if (TextUtils.equals(actionFirst, mContext.getString(R.string.text_order_cancel))) {
                        mErrandsOrderActionListener.toRefundErrandsOrder(1, mOrderList.get(position));
                    } else if (TextUtils.equals(actionFirst, mContext.getString(R.string.text_to_commend))) {
                        mErrandsOrderActionListener.toErrandsCommend(mOrderList.get(position));
                    }
                });
                // The second button handles the same five labels, though initErrandsAction only
                // ever puts cancel on it.
                holder.mTextActionSecond.setOnClickListener(v -> {
                    String actionSecond = holder.mTextActionSecond.getText().toString();

                    if (TextUtils.equals(actionSecond, mContext.getResources().getString(R.string.text_to_pay))) {
                        mErrandsOrderActionListener.onErrandsOrderItemPay(mOrderList.get(position));
                    } else if (TextUtils.equals(actionSecond, mContext.getString(R.string.text_order_again))) {
                        mErrandsOrderActionListener.toErrandsOrderAgain(mOrderList.get(position));
                    } else if (TextUtils.equals(actionSecond, mContext.getString(R.string.text_add_tips))) {
                        mErrandsOrderActionListener.addTips(mOrderList.get(position));
                    } else if (TextUtils.equals(actionSecond, mContext.getString(R.string.text_order_cancel))) {
                        mErrandsOrderActionListener.toRefundErrandsOrder(1, mOrderList.get(position));
                    } else if (TextUtils.equals(actionSecond, mContext.getString(R.string.text_to_commend))) {
                        mErrandsOrderActionListener.toErrandsCommend(mOrderList.get(position));
                    }
                });

                return view;
            } else {
                // A row with an unrecognised order type is inflated fresh and left unfilled. It is
                // not reused, because its type is outside the recycler's range.
                return LayoutInflater.from(mContext).inflate(R.layout.layout_order_list_item, parent, false);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    /**
     * This must be set before any food-style action button is tapped, because the handlers call it
     * directly.
     */
    private OrderActionListener mOrderActionListener;
    public void setOrderActionListener(OrderActionListener listener) {
        mOrderActionListener = listener;
    }

    /**
     * Each callback receives the OrderListInfoV that sits at the tapped position when the tap
     * happens.
     */
    public interface OrderActionListener {
        // 支付
        void actionToOrderItemPay(OrderListInfoV orderInfo);
        // 邀请下单拼团
        void actionToGroup(OrderListInfoV orderInfo);
        // 去评价
        void actionToCommend(OrderListInfoV orderInfo);
        // 再来一单
        void actionToOrderAgain(OrderListInfoV orderInfo);
        // 取消订单
        void actionCancelOrder(OrderListInfoV orderInfo);
    }

    /**
     * This must be set before any errands action button is tapped, because the errands handlers
     * call it directly.
     */
    private ErrandsOrderActionListener mErrandsOrderActionListener;
    public void setErrandsOrderActionListener(ErrandsOrderActionListener listener) {
        mErrandsOrderActionListener = listener;
    }

    public interface ErrandsOrderActionListener {
        // 支付
        void onErrandsOrderItemPay(OrderListInfoV orderInfo);
        // 再来一单
        void toErrandsOrderAgain(OrderListInfoV orderInfo);

        void addTips(OrderListInfoV orderInfo);

        /**
         * refundType is 1 on both errands cancel paths in this adapter.
         */
        void toRefundErrandsOrder(int refundType, OrderListInfoV orderListInfoV);

        // 去评论
        void toErrandsCommend(OrderListInfoV orderListInfoV);
    }

    /**
     * Sets the label, look and visibility of both food-row buttons from the order state, and the
     * click handlers then act on those labels. getView may afterwards override this for refunding
     * orders.
     */
    private void initFoodAction(FoodViewHolder holder, String state, boolean isCommented) {
        // CREATED: pay on the left in the filled pay style, with the text turned white; cancel on
        // the right.
        if (TextUtils.equals(state, "CREATED")){
            // 左边去支付
            // 右边取消订单
            holder.mTextActionStart.setText(mContext.getString(R.string.text_to_pay));
            holder.mTextActionStart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_pay_selector));
            holder.mTextActionStart.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            holder.mTextActionStart.setVisibility(View.VISIBLE);

            holder.mTextActionEnd.setVisibility(View.VISIBLE);
            holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_cancel));
        } else if (TextUtils.equals(state, "PAID") || TextUtils.equals(state, "PAID_WAIT")){
            // 左边隐藏
            // 右边再来一单
            holder.mTextActionStart.setVisibility(View.INVISIBLE);

            holder.mTextActionEnd.setVisibility(View.VISIBLE);
            holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));
        } else if (TextUtils.equals(state, "GROUPING")) {
            holder.mTextActionStart.setVisibility(View.INVISIBLE);
            holder.mTextActionEnd.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(state, "BEE_CONFIRMED") || TextUtils.equals(state, "DELIVERY")
                || TextUtils.equals(state, "STORE_CONFIRMED") || TextUtils.equals(state, "REASSIGN")){
            // 左边隐藏
            // 右边再来一单
            holder.mTextActionStart.setVisibility(View.INVISIBLE);
            holder.mTextActionEnd.setVisibility(View.VISIBLE);
            holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));
        } else if (TextUtils.equals(state, "FINISH")) {
            // 左边隐藏
            // 右边再来一单
            holder.mTextActionStart.setVisibility(View.INVISIBLE);
            holder.mTextActionEnd.setVisibility(View.VISIBLE);
            holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));
        } else if (TextUtils.equals(state, "CLOSE_END")) {
            // 关闭订单
            if (!isCommented){
                holder.mTextActionStart.setVisibility(View.VISIBLE);
                holder.mTextActionStart.setText(mContext.getString(R.string.text_to_commend));
                holder.mTextActionStart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.refund_fee_selector));
                holder.mTextActionStart.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
            } else {
                holder.mTextActionStart.setVisibility(View.INVISIBLE);
            }
            holder.mTextActionEnd.setVisibility(View.VISIBLE);
            holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));
        }
    }

    /**
     * Periphery orders use fewer states: CREATED pays or cancels, CLOSE_END may offer a comment,
     * and any other state, FINISH included, shows only order again. Because of the final else,
     * every state sets the visibility of both buttons.
     */
    private void initPeripheryAction(FoodViewHolder holder, String state, boolean isCommented) {
        if (TextUtils.equals(state, "CREATED")){
            holder.mTextActionStart.setText(mContext.getString(R.string.text_to_pay));
            holder.mTextActionStart.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_pay_selector));
            holder.mTextActionStart.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            holder.mTextActionStart.setVisibility(View.VISIBLE);

            holder.mTextActionEnd.setVisibility(View.VISIBLE);
            holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_cancel));

        } else if (TextUtils.equals(state, "FINISH")) {
            holder.mTextActionStart.setVisibility(View.INVISIBLE);
            holder.mTextActionEnd.setVisibility(View.VISIBLE);
            holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));
        } else if (TextUtils.equals(state, "CLOSE_END")) {
            // Unlike initFoodAction, the comment label here keeps whatever background and text
            // colour the button already had.
            if (!isCommented) {
                holder.mTextActionStart.setVisibility(View.VISIBLE);
                holder.mTextActionStart.setText(mContext.getString(R.string.text_to_commend));
            } else {
                holder.mTextActionStart.setVisibility(View.INVISIBLE);
            }
            holder.mTextActionEnd.setVisibility(View.VISIBLE);
            holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));

        } else {
            holder.mTextActionStart.setVisibility(View.INVISIBLE);
            holder.mTextActionEnd.setVisibility(View.VISIBLE);
            holder.mTextActionEnd.setText(mContext.getString(R.string.text_order_again));
        }
    }

    /**
     * Errand buttons by state: CREATED pays or cancels, PAID and PAID_WAIT offer a tip,
     * in-delivery states show nothing, FINISH keeps only the first button's space, and CLOSE_END
     * offers a comment until one exists. Only CREATED sets the second button visible.
     */
    private void initErrandsAction(ErrandsViewHolder holder, String state, boolean commented) {
        if (TextUtils.equals(state, "CREATED")){
            // 支付和取消订单
            holder.mTextActionFirst.setVisibility(View.VISIBLE);
            holder.mTextActionFirst.setText(mContext.getString(R.string.text_to_pay));
            holder.mTextActionFirst.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_pay_selector));
            holder.mTextActionFirst.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            holder.mTextActionSecond.setVisibility(View.VISIBLE);
            holder.mTextActionSecond.setText(mContext.getString(R.string.text_order_cancel));
        } else if (TextUtils.equals(state, "PAID") || TextUtils.equals(state, "PAID_WAIT")){
            // 加小费
            holder.mTextActionFirst.setVisibility(View.VISIBLE);
            holder.mTextActionFirst.setText(mContext.getString(R.string.text_add_tips));
            holder.mTextActionSecond.setVisibility(View.GONE);

            // Restyles the first button, which a recycled CREATED row may have left in the pay
            // style.
            holder.mTextActionFirst.setBackground(ContextCompat.getDrawable(mContext, R.drawable.refund_fee_selector));
            holder.mTextActionFirst.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
        } else if (TextUtils.equals(state, "BEE_CONFIRMED") || TextUtils.equals(state, "DELIVERY")){
            // 配送中不显示操作
            holder.mTextActionFirst.setVisibility(View.GONE);
            holder.mTextActionSecond.setVisibility(View.GONE);
        } else if (TextUtils.equals(state, "FINISH")) {
            // INVISIBLE rather than GONE keeps the first button's space after a finished errand.
            holder.mTextActionFirst.setVisibility(View.INVISIBLE);
            holder.mTextActionSecond.setVisibility(View.GONE);
        } else if (TextUtils.equals(state, "CLOSE_END")) {
            // 关闭订单
            if (!commented){
                holder.mTextActionFirst.setText(mContext.getString(R.string.text_to_commend));
                holder.mTextActionFirst.setVisibility(View.VISIBLE);
                holder.mTextActionFirst.setBackground(ContextCompat.getDrawable(mContext, R.drawable.refund_fee_selector));
                holder.mTextActionFirst.setTextColor(ContextCompat.getColor(mContext, R.color.home_store_title_color));
            } else {
                holder.mTextActionFirst.setVisibility(View.INVISIBLE);
            }
            holder.mTextActionSecond.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for the errands row. Its fields are package-visible so the ViewBinding class can
     * assign them, and ButterKnife.bind fills them all in the constructor.
     */
    static class ErrandsViewHolder {
        @BindView(R.id.text_order_type)
        TextView mTextOrderType;
        @BindView(R.id.text_state_desc)
        TextView mTextStateDesc;

        @BindView(R.id.text_start_address)
        TextView mTextStartAddress;
        @BindView(R.id.text_start_name)
        TextView mTextStartName;

        @BindView(R.id.text_end_address)
        TextView mTextEndAddress;
        @BindView(R.id.text_end_name)
        TextView mTextEndName;
        @BindView(R.id.text_create_time)
        TextView mTextCreateTime;
        @BindView(R.id.text_action_first)
        TextView mTextActionFirst;
        @BindView(R.id.text_action_second)
        TextView mTextActionSecond;
        @BindView(R.id.text_goods_desc)
        TextView mTextGoodsDesc;
        @BindView(R.id.text_total_fee)
        TextView mTextTotalFee;

        @BindView(R.id.linear_errands_express)
        LinearLayout mLinearErrandsExpress;
        @BindView(R.id.linear_errands_other)
        LinearLayout mLinearErrandsOther;
        @BindView(R.id.text_express_address)
        TextView mTextExpressAddress;
        @BindView(R.id.text_express_name)
        TextView mTextExpressName;

        public ErrandsViewHolder(View view) {
            // Binding runs once per inflated row, and reuse then goes through the view tag.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder shared by FOOD, SHOP, OFFLINE and PERIPHERY rows. Both the food block and the
     * off-line block live in it, and getView toggles them per type.
     */
    static class FoodViewHolder {
        @BindView(R.id.text_store_name)
        TextView mTextStoreName;
        @BindView(R.id.text_create_time)
        TextView mTextCreateTime;
        @BindView(R.id.text_total_price)
        TextView mTextPrice;
        @BindView(R.id.text_order_state)
        TextView mTextState;
        @BindView(R.id.image_store)
        ImageView mImageStore;
        /**
         * Bound to text_short_no. getView writes the type description and short number into it.
         */
        @BindView(R.id.text_short_no)
        TextView mTextAppointTime;
        @BindView(R.id.text_action_start)
        TextView mTextActionStart;
        @BindView(R.id.text_action_end)
        TextView mTextActionEnd;
        @BindView(R.id.text_goods_name)
        TextView mTextGoodsName;
        @BindView(R.id.text_food_count)
        TextView mTextFoodCount;
        @BindView(R.id.text_off_line_total_fee)
        TextView mTextOffLineTotalFee;
        @BindView(R.id.text_off_line_store)
        TextView mTextOffLineStore;

        @BindView(R.id.text_pay_end_time)
        TextView textPayEndTime;

        @BindView(R.id.linear_food_info)
        LinearLayout mLinearFoodInfo;
        @BindView(R.id.linear_off_line)
        LinearLayout mLinearOffLine;

        public FoodViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the row's order description from up to three parts joined by "-": order type,
     * delivery type and discount type. A part whose code is unknown or null is left out. Example:
     * FOOD, SELF and null build "外卖-自提-", and the trailing dash is cut to give "外卖-自提"; with KILL
     * the result is "外卖-自提-秒杀".
     */
    private String initFoodTypeDeliveryView(String orderType, String deliveryType, String disType) {
        String type = "", delivery = "";
        StringBuilder builder = new StringBuilder();

        if (TextUtils.equals(orderType, "SHOP")) {
            type = "商超";
        } else if (TextUtils.equals(orderType, "FOOD")) {
            type = "外卖";
        } else if (TextUtils.equals(orderType, "PERIPHERY")) {
            type = "周边";
        }

        if (TextUtils.equals(deliveryType, "PLATFORM")) {
            delivery = "配送";
        } else if (TextUtils.equals(deliveryType, "SHOP_SELF_DELIVERY")) {
            delivery = "商家自配送";
        } else if (TextUtils.equals(deliveryType, "TAKE")) {
            delivery = "捎饭";
        } else if (TextUtils.equals(deliveryType, "SELF")) {
            delivery = "自提";
        } else if (TextUtils.equals(deliveryType, "CANTEEN")) {
            delivery = "堂食";
        }

        // dis_type
        String disTypeDesc = "";
        if (TextUtils.equals(disType, "GROUP")) {
            disTypeDesc = "拼团";
        } else if (TextUtils.equals(disType, "KILL")) {
            disTypeDesc = "秒杀";
        } else if (TextUtils.equals(disType, "HAGGLE")) {
            disTypeDesc = "砍价";
        } else if (TextUtils.equals(disType, "BIG_PROMOTION")) {
            disTypeDesc = "满减优惠";
        }

        if (!TextUtils.isEmpty(type)){
            builder.append(type);
            builder.append("-");
        }
        if (!TextUtils.isEmpty(delivery)){
            builder.append(delivery);
            builder.append("-");
        }
        // The last part adds no dash of its own. When it is missing, the dash left by an earlier
        // part is removed; when all three are missing, the builder is empty and nothing is cut.
        if (!TextUtils.isEmpty(disTypeDesc)){
            builder.append(disTypeDesc);
        } else if (builder.length() > 0) {
            // 去掉末尾的 "-"
            builder.replace(builder.length() - 1, builder.length(), "");
        }

        return builder.toString();
    }

    /**
     * Sets the left label icon and the right arrow on the store name, sizing each to its minimum
     * size because setCompoundDrawables uses the drawables' own bounds. If either drawable is
     * null, nothing changes and the view keeps its previous icons.
     */
    private void changeViewDrawable(TextView textView, Drawable leftDrawable, Drawable rightDrawable) {
        if (leftDrawable != null && rightDrawable != null){
            leftDrawable.setBounds(0, 0,
                    leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
            rightDrawable.setBounds(0, 0,
                    rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            textView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        }
    }
}
