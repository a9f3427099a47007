/*
 * Shows a list of orders, one row per OrderInfoRecord, where a single viewType chosen by
 * setViewType decides both how each row's nested goods list is laid out and which parts of the row
 * are filled. onBindViewHolder writes the shop, state, pick-up, goods and price views, handing the
 * state label, colour and action button to checkOrderState and the goods list to the holder's own
 * OrderListGoodsAdapter. For the wait-pay type it runs one payment countdown per row, kept in a
 * SparseArray keyed by the row's time TextView; on expiry it marks the order closed and rebinds
 * that row. Goods events travel from the nested list through the holder's listener to
 * OrderGoodsOnItemMenuClickListener, which also receives the order number.
 */
package com.ralrono.favor.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlibrary.base.SimpleRecAdapter;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.OrderDownTimerUtils;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.SpanUtils;
import com.example.commonlibrary.widget.NoScrollSwipeRecyclerView;
import com.ralrono.favor.R;
import com.ralrono.favor.bean.OrderInfoRecord;
import com.ralrono.favor.bean.SelOrderGoods;
import com.ralrono.favor.global.TagUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over OrderInfoRecord rows; data, context and getRecItemClick come from SimpleRecAdapter.
 */
public class OrderListAdapter extends SimpleRecAdapter<OrderInfoRecord, OrderListAdapter.ViewHolder> {

    /**
     * Row mode compared against the TagUtils item view types. It is read both when holders are
     * built and on every bind, so it applies to the whole list at once.
     */
    private int viewType;

    /**
     * Running payment countdowns keyed by the hash code of a holder's tvOrderCreateTime. The map
     * is created only for the wait-pay type and stays null otherwise.
     */
    private SparseArray<OrderDownTimerUtils> countDownMap;

    public OrderListAdapter(Context context) {
        super(context);
    }

    /**
     * Must be called before the list creates holders, because newViewHolder hands the current
     * value to each ViewHolder constructor. Holders built earlier keep the layout manager and
     * swipe menu they were set up with.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        // Each call with the wait-pay type starts a new empty map, so timers stored in an earlier
        // map are no longer reached by cancelAllTimers.
        if (TagUtils.ITEM_VIEW_TYPE_WAIT_PAY == viewType)
            countDownMap = new SparseArray<>();
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        // Passes context and the current viewType so the holder can configure its nested goods
        // list once, at creation.
        return new ViewHolder(view, context, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_list_layout;
    }

    /**
     * Receives goods menu and goods click events from every row; while it is null those events are
     * dropped.
     */
    OrderGoodsOnItemMenuClickListener orderGoodsOnItemMenuClickListener;

    public void setOrderGoodsOnItemMenuClickListener(OrderGoodsOnItemMenuClickListener orderGoodsOnItemMenuClickListener) {
        this.orderGoodsOnItemMenuClickListener = orderGoodsOnItemMenuClickListener;
    }

    /**
     * Cancels every countdown held in the map and leaves the entries in place. It does nothing
     * when the map is null, which is the case outside wait-pay mode.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer orderDownTimerUtils =
                countDownMap.get(countDownMap.keyAt(i));
            if (orderDownTimerUtils != null) {
                orderDownTimerUtils.cancel();
            }
        }
    }

    /**
     * A holder may be recycled from another order, so each branch sets visibility explicitly for
     * the views it uses, clearing what the earlier order left there.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderInfoRecord orderInfo = data.get(position);
        //商户名称
        String shopName = CommonUtil.getString(orderInfo.getShopName());
        holder.tvShopName.setText(shopName);
        //订单状态
        int orderState = orderInfo.getOrderState();
        // Sets the state label, its colour, the pick-up block visibility and the action button
        // before the rest of the row is filled.
        checkOrderState(orderState, orderInfo.getRefundState(), holder);

        List<SelOrderGoods> selOrderGoodsList = orderInfo.getSelOrderGoodsList();
        // Only the two common-goods types switch between a single-goods card and the nested list;
        // every other type shows the nested list.
        if (TagUtils.ITEM_VIEW_TYPE_COMMON_GOODS == viewType || TagUtils.ITEM_VIEW_TYPE_COMMON_GOODS_REFUND == viewType) {
            if (!Kits.Empty.check(selOrderGoodsList)) {
                holder.llGoodsView.setVisibility(View.VISIBLE);
                // With two or more goods, the nested list is shown with a total line such as 共3件
                // for three items. With exactly one item, the single-goods card is filled instead.
                if (selOrderGoodsList.size() > 1) {
                    //大于1个商品
                    holder.llRecycleGoodsView.setVisibility(View.VISIBLE);
                    holder.clSingleGoodsView.setVisibility(View.GONE);
                    holder.tvGoodsNumAll.setVisibility(View.VISIBLE);
                    holder.tvGoodsNumAll.setText("共" + selOrderGoodsList.size() + "件");
                    holder.setGoodsData(selOrderGoodsList);
                } else {
                    holder.llRecycleGoodsView.setVisibility(View.GONE);
                    holder.clSingleGoodsView.setVisibility(View.VISIBLE);
                    SelOrderGoods selOrderGoods = selOrderGoodsList.get(0);
                    // The refund label is hidden when checkRefundState gives an empty result for
                    // this goods item.
                    String refundStateText = CommonUtil.checkRefundState(selOrderGoods.getRefundState());
                    if (Kits.Empty.check(refundStateText)) {
                        holder.tv_single_refund_state.setVisibility(View.GONE);
                    } else {
                        holder.tv_single_refund_state.setVisibility(View.VISIBLE);
                        holder.tv_single_refund_state.setText(refundStateText);
                    }
                    // Only the first picture returned by getPicUrl is loaded into the card image.
                    List<String> picUrl = CommonUtil.getPicUrl(selOrderGoods.getLogUrl());
                    PicUtil.loadStorePicByGlide(context, picUrl.get(0), holder.ivSingleGoodsImg);
                    holder.tvSingleGoodsName.setText(CommonUtil.getString(selOrderGoods.getName()));
                    holder.tvSingleGoodsSpec.setText(CommonUtil.getString(selOrderGoods.getSpec()));
                    holder.tvSingleGoodsNum.setText("共1件");
                }
            } else {
                holder.llGoodsView.setVisibility(View.GONE);
            }
            // The refund variant hides the totals, the paid amount and the action button, and
            // shows only the refund fee.
            if (TagUtils.ITEM_VIEW_TYPE_COMMON_GOODS_REFUND == viewType) {
                holder.tvTotalGoodsNum.setVisibility(View.GONE);
                holder.tvTotalGoodsPrice.setVisibility(View.GONE);
                holder.tvRealPayFee.setVisibility(View.GONE);
                holder.favorTvRefundFee.setVisibility(View.VISIBLE);
                holder.tvButton.setVisibility(View.GONE);
                //退款金额
                int refundFee = orderInfo.getRefundFee();
                SpanUtils.with(holder.favorTvRefundFee)
                        .append("退款金额：")
                        .append(DataUtil.formatPrice(refundFee))
                        .setForegroundColor(CommonUtil.getColor(R.color.color_f24848))
                        .create();
            } else {
                // For plain common goods, the goods count line stays hidden while the total price
                // and paid amount are shown.
                holder.favorTvRefundFee.setVisibility(View.GONE);
                holder.tvTotalGoodsNum.setVisibility(View.GONE);
                holder.tvTotalGoodsPrice.setVisibility(View.VISIBLE);
                holder.tvRealPayFee.setVisibility(View.VISIBLE);
            }
        } else {
            // Other types hide the single card and the count. When there are no goods they pass
            // the nested list an empty list, so goods from a recycled row are cleared.
            holder.llRecycleGoodsView.setVisibility(View.VISIBLE);
            holder.clSingleGoodsView.setVisibility(View.GONE);
            holder.tvGoodsNumAll.setVisibility(View.GONE);
            //商品
            if (!Kits.Empty.check(selOrderGoodsList)) {
                holder.setGoodsData(selOrderGoodsList);
            } else {
                holder.setGoodsData(new ArrayList<>());
            }
        }

        // The pick-up code shows the last four characters of the mobile when it is longer than
        // five. For example, 13812345678 gives 5678; a value of five characters or fewer is shown
        // whole, and an empty value clears the text.
        String mobile = orderInfo.getMobile();
        if (!Kits.Empty.check(mobile)) {
            if (mobile.length()>5){
                mobile = mobile.substring(mobile.length() - 4);
            }
            holder.tvPickUpCode.setText(mobile);
        }else {
            holder.tvPickUpCode.setText("");
        }
        //下单时间
        String createTime = CommonUtil.getString(orderInfo.getCreateTime());
        // Pick-up time is the day after the creation time, found through Kits.Date from the time
        // in milliseconds, followed by the fixed 16:00 text.
        String nextDay = Kits.Date.getNextDay(Kits.Date.getMills(createTime));
        SpanUtils.with(holder.tvPickUpTime)
                .append(nextDay)
                .append("16:00可提货")
                .setForegroundColor(CommonUtil.getColor(R.color.color_1f995b))
                .create();
        //总价
        int totalFee = orderInfo.getTotalFee();
        //商品数量
        int goodsCount = orderInfo.getGoodsCount();

        holder.tvTotalGoodsNum.setText("商品数量：" + goodsCount + "份");

        SpanUtils.with(holder.tvTotalGoodsPrice)
                .append("订单合计：")
                .append(DataUtil.formatPrice(totalFee))
                .setForegroundColor(CommonUtil.getColor(R.color.color_f24848))
                .create();

        // A countdown runs only in wait-pay mode and only while this order is unpaid (state 0).
        // countDownMap is non-null here because setViewType created it for this type.
        if (TagUtils.ITEM_VIEW_TYPE_WAIT_PAY == viewType && orderState == 0) {
            // The key is the hash code of this holder's time TextView, so a recycled holder finds
            // and cancels the timer it started for its previous order before starting a new one.
            OrderDownTimerUtils orderDownTimerUtils = countDownMap.get(holder.tvOrderCreateTime.hashCode());
            if (orderDownTimerUtils != null) {
                orderDownTimerUtils.cancel();
            }
            int endSec = orderInfo.getEndSec();
            // endSec is the number of seconds remaining. For example, 900 becomes a 900000 ms
            // countdown ticking every 1000 ms, prefixed with the remaining-payment label. Zero or
            // less shows the timed-out text instead.
            if (endSec > 0) {
                OrderDownTimerUtils timerUtils = new OrderDownTimerUtils(holder.tvOrderCreateTime, endSec * 1000, 1000L, "支付剩余：");
                timerUtils.start();
                // On expiry the record itself is set to state 6. The rebind then shows the closed
                // label and delete button, and because the state is no longer 0 it takes the else
                // branch and starts no new timer.
                timerUtils.setDownTimerFinishListener(() -> {
                    //倒计时结束回调
                    // 更新数据源中的订单状态
                    orderInfo.setOrderState(6);  // 6代表交易关闭
                    // 刷新整个列表项
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an adapter item, so the
                    // refresh is skipped.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(currentPosition);
                    }
                });

                // Storing under the same key replaces the cancelled entry, so each holder has at
                // most one timer in the map.
                countDownMap.put(holder.tvOrderCreateTime.hashCode(), timerUtils);
            } else {
                holder.tvOrderCreateTime.setText("超时未支付");
            }
            int payFee = orderInfo.getPayFee();
            SpanUtils.with(holder.tvRealPayFee)
                    .append("待付金额：")
                    .append(DataUtil.formatPrice(payFee))
                    .setForegroundColor(CommonUtil.getColor(R.color.color_f24848))
                    .create();
        } else {
            // Any row taking this branch, including a recycled wait-pay holder now showing a paid
            // order, stops a timer left on its time view so that timer cannot overwrite the
            // creation time set below.
            if (countDownMap != null) {
                OrderDownTimerUtils oldTimer = countDownMap.get(holder.tvOrderCreateTime.hashCode());
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
            }
            //实付
            int realPayFee = orderInfo.getRealPayFee();
            SpanUtils.with(holder.tvRealPayFee)
                    .append("实付金额：")
                    .append(DataUtil.formatPrice(realPayFee))
                    .setForegroundColor(CommonUtil.getColor(R.color.color_f24848))
                    .create();
            holder.tvOrderCreateTime.setText(createTime);

        }

        // The holder's listener is replaced on every bind, so nested goods events carry the order
        // number of the order now bound rather than a previous one.
        holder.setGoodsOnItemMenuClickListener(new ViewHolder.GoodsOnItemMenuClickListener() {
            @Override
            public void onGoodsMenuClick(int viewType, String goodsId) {
                if (orderGoodsOnItemMenuClickListener != null) {
                    orderGoodsOnItemMenuClickListener.onOrderGoodsMenuClick(viewType, goodsId, orderInfo.getOrderNo());
                }
            }

            @Override
            public void onGoodItemClickListener() {
                if (orderGoodsOnItemMenuClickListener != null) {
                    orderGoodsOnItemMenuClickListener.onGoodItemClickListener(orderInfo);
                }
            }
        });
        // Button clicks and whole-row clicks both go to the SimpleRecAdapter item click with the
        // bound position and record; the TagUtils tag tells them apart.
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, orderInfo, TagUtils.ITEM_TAG_ITEM_BUTTON_CLICK, holder);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, orderInfo, TagUtils.ITEM_TAG_ITEM_CLICK, holder);
                }
            }
        });
    }

    /**
     * Maps the order state code to a label, a colour, pick-up block visibility and a button type.
     * The pick-up block is shown only for states 1 to 4.
     */
    private void checkOrderState(int orderState, int refundState, ViewHolder holder) {
        String orderStateStr;
        // These defaults apply when a branch does not override them; state 3 sets no button type,
        // so it keeps the receipt button.
        int buttonType = TagUtils.VIEW_TAG_FOR_ORDER_RECEIPT;
        int color = CommonUtil.getColor(R.color.color_a0a2a0);
        if (0 == orderState) {
            holder.clPickUpInfoLayout.setVisibility(View.GONE);
            orderStateStr = "待付款";
            buttonType = TagUtils.VIEW_TAG_FOR_ORDER_PAY;
        } else if (1 == orderState) {
            holder.clPickUpInfoLayout.setVisibility(View.VISIBLE);
            color = CommonUtil.getColor(R.color.color_ffbb33);
            orderStateStr = "待发货";
            buttonType = TagUtils.VIEW_TAG_FOR_ORDER_CANCEL;
        } else if (2 == orderState) {
            holder.clPickUpInfoLayout.setVisibility(View.VISIBLE);
            color = CommonUtil.getColor(R.color.color_ffbb33);
            orderStateStr = "已发货";
            buttonType = TagUtils.VIEW_TAG_FOR_ORDER_NONE;
        } else if (3 == orderState) {
            holder.clPickUpInfoLayout.setVisibility(View.VISIBLE);
            color = CommonUtil.getColor(R.color.color_ffbb33);
            orderStateStr = "待提货";
        } else if (4 == orderState) {
            holder.clPickUpInfoLayout.setVisibility(View.VISIBLE);
            color = CommonUtil.getColor(R.color.color_a0a2a0);
            orderStateStr = "已收货";
            buttonType = TagUtils.VIEW_TAG_FOR_ORDER_NONE;
        } else if (5 == orderState) {
            holder.clPickUpInfoLayout.setVisibility(View.GONE);
            color = CommonUtil.getColor(R.color.color_a0a2a0);
            orderStateStr = "已完成";
            buttonType = TagUtils.VIEW_TAG_FOR_ORDER_delete;
        } else if (6 == orderState) {
            holder.clPickUpInfoLayout.setVisibility(View.GONE);
            color = CommonUtil.getColor(R.color.color_f24848);
            orderStateStr = "未支付,交易关闭";
            buttonType = TagUtils.VIEW_TAG_FOR_ORDER_delete;
        } else if (8 == orderState || -1 == orderState) {
            holder.clPickUpInfoLayout.setVisibility(View.GONE);
            color = CommonUtil.getColor(R.color.color_f24848);
            orderStateStr = CommonUtil.checkRefundState(refundState);
            buttonType = TagUtils.VIEW_TAG_FOR_ORDER_NONE;
        } else if (9 == orderState) {
            holder.clPickUpInfoLayout.setVisibility(View.GONE);
            color = CommonUtil.getColor(R.color.color_a0a2a0);
            orderStateStr = "已取消";
            buttonType = TagUtils.VIEW_TAG_FOR_ORDER_delete;
        } else {
            holder.clPickUpInfoLayout.setVisibility(View.GONE);
            color = CommonUtil.getColor(R.color.color_a0a2a0);
            orderStateStr = "未知";
            buttonType = TagUtils.VIEW_TAG_FOR_ORDER_NONE;
        }
        holder.tvOrderState.setTextColor(color);
        holder.tvOrderState.setText(orderStateStr);
        CommonUtil.setButtonView(buttonType, holder.tvButton);
    }


    /**
     * Holds one order row's views, bound by ButterKnife, plus a nested goods adapter that is
     * configured once per holder from the view type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.cl_pick_up_info_layout)
        ConstraintLayout clPickUpInfoLayout;
        @BindView(R.id.tv_pick_up_code)
        TextView tvPickUpCode;
        @BindView(R.id.tv_pick_up_time)
        TextView tvPickUpTime;
        @BindView(R.id.goods_recycle_view)
        NoScrollSwipeRecyclerView goodsRecycleView;
        @BindView(R.id.tv_total_goods_num)
        TextView tvTotalGoodsNum;
        @BindView(R.id.tv_total_goods_price)
        TextView tvTotalGoodsPrice;
        @BindView(R.id.tv_real_pay_fee)
        TextView tvRealPayFee;
        @BindView(R.id.tv_order_create_time)
        TextView tvOrderCreateTime;
        @BindView(R.id.tv_button)
        public TextView tvButton;

        @BindView(R.id.tv_goods_num_all)
        TextView tvGoodsNumAll;
        @BindView(R.id.tv_single_goods_num)
        TextView tvSingleGoodsNum;
        @BindView(R.id.cl_single_goods_view)
        ConstraintLayout clSingleGoodsView;
        @BindView(R.id.ll_recycle_goodsView)
        LinearLayout llRecycleGoodsView;
        @BindView(R.id.iv_single_goods_img)
        ImageView ivSingleGoodsImg;
        @BindView(R.id.tv_single_goods_name)
        TextView tvSingleGoodsName;
        @BindView(R.id.tv_single_goods_spec)
        TextView tvSingleGoodsSpec;
        @BindView(R.id.tv_single_refund_state)
        TextView tv_single_refund_state;
        @BindView(R.id.favor_tv_refund_fee)
        TextView favorTvRefundFee;
        @BindView(R.id.ll_goods_view)
        LinearLayout llGoodsView;


        /**
         * Created in the constructor and reused across binds; setGoodsData only replaces its data.
         */
        OrderListGoodsAdapter listGoodsAdapter;
        /**
         * Set by OrderListAdapter on each bind and read by the nested list's click and menu
         * callbacks.
         */
        GoodsOnItemMenuClickListener goodsOnItemMenuClickListener;

        /**
         * ButterKnife.bind must run first, because goodsRecycleView is used right after it.
         */
        public ViewHolder(View view, final Context context, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
            listGoodsAdapter = new OrderListGoodsAdapter(context, viewType);
            // Wait-pay and wait-pick-up rows list goods vertically; only wait-pick-up adds a right
            // swipe menu.
            if (TagUtils.ITEM_VIEW_TYPE_WAIT_PAY == viewType || TagUtils.ITEM_VIEW_TYPE_WAIT_PICK_UP == viewType) {
                goodsRecycleView.setLayoutManager(new LinearLayoutManager(context));
                if (TagUtils.ITEM_VIEW_TYPE_WAIT_PICK_UP == viewType) {
                    goodsRecycleView.setSwipeMenuCreator(new SwipeMenuCreator() {
                        @Override
                        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                            // Each goods item gets one right-side menu item, 70dp wide and as tall
                            // as the item.
                            int width = context.getResources().getDimensionPixelSize(R.dimen.dp_70);// 创建右侧要显示的 MenuItem

                            String txt = TagUtils.ITEM_VIEW_TYPE_WAIT_PAY == viewType ? "删除" : "取消";
                            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                                    .setBackground(R.drawable.shape_right_corner_f24848_12)
                                    .setText(txt)
                                    .setTextColor(CommonUtil.getColor(R.color.whiteColor))
                                    .setWidth(width)
                                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单
                        }
                    });
                    goodsRecycleView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                        @Override
                        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                            // The menu is closed before dispatching. The adapter position indexes
                            // the nested adapter's data to find the goods id, which is passed on
                            // together with the view type.
                            menuBridge.closeMenu();
                            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                            if (listGoodsAdapter != null) {
                                SelOrderGoods selOrderGoods = listGoodsAdapter.getDataSource().get(adapterPosition);
                                if (goodsOnItemMenuClickListener != null) {
                                    goodsOnItemMenuClickListener.onGoodsMenuClick(viewType, selOrderGoods.getGoodsId());
                                }
                            }
                        }
                    });
                }
            } else {
                // All other types show goods as a five-column grid.
                goodsRecycleView.setLayoutManager(new GridLayoutManager(context, 5));
            }
            // Item taps are forwarded without the goods item; OrderListAdapter's listener attaches
            // the whole order record.
            goodsRecycleView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if (listGoodsAdapter != null) {
                        SelOrderGoods selOrderGoods = listGoodsAdapter.getDataSource().get(position);
                        if (goodsOnItemMenuClickListener != null) {
                            goodsOnItemMenuClickListener.onGoodItemClickListener();
                        }
                    }
                }
            });
            goodsRecycleView.setAdapter(listGoodsAdapter);
        }

        /**
         * Hands the list to the nested adapter; an empty list clears goods left from an earlier
         * order.
         */
        public void setGoodsData(List<SelOrderGoods> selOrderGoodsList) {
            if (listGoodsAdapter != null) {
                listGoodsAdapter.setData(selOrderGoodsList);
            }

        }

        public void setGoodsOnItemMenuClickListener(GoodsOnItemMenuClickListener goodsOnItemMenuClickListener) {
            this.goodsOnItemMenuClickListener = goodsOnItemMenuClickListener;
        }

        /**
         * Row-level callbacks fired by the holder. The adapter implements them anew on each bind
         * to add the order context.
         */
        interface GoodsOnItemMenuClickListener {
            void onGoodsMenuClick(int viewType, String goodsId);

            void onGoodItemClickListener();
        }
    }

    /**
     * Receives goods actions from order rows. orderNo is the order number of the row's
     * OrderInfoRecord.
     */
    public interface OrderGoodsOnItemMenuClickListener {
        /**
         * viewType is the list mode in which the swipe menu was used; goodsId comes from the
         * swiped goods item.
         */
        void onOrderGoodsMenuClick(int viewType, String goodsId, String orderNo);

        /**
         * Called when any goods item in a row is tapped, with that row's whole order record.
         */
        void onGoodItemClickListener(OrderInfoRecord order);
    }
}
