/*
 * Shows one order's detail screen. initData reads the order number from the intent, covers the
 * page with a skeleton and asks the presenter for the order. setOrderData then fills the page,
 * requests the pickup store, and turns the order state into a status text and one action button
 * whose tag holds an action code. onViewClick reads that tag to pay, cancel, confirm pickup or
 * delete, so it relies on orderInfo already being set. An unpaid order runs a countdown that
 * reloads the order when it ends; the countdown is cancelled on reload and on destroy.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.example.commonlibrary.base.RecyclerItemCallback;
import com.example.commonlibrary.global.TagUtils;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LibMapBottomDialog;
import com.example.commonlibrary.util.OrderDownTimerUtils;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.SpUtils;
import com.example.commonlibrary.util.SpanUtils;
import com.example.commonlibrary.widget.NoScrollSwipeRecyclerView;
import com.example.commonlibrary.widget.NotationDialog;
import com.ralrono.favor.R;
import com.ralrono.favor.adapter.OrderInfoGoodsAdapter;
import com.ralrono.favor.bean.OrderInfoRecord;
import com.ralrono.favor.bean.SelOrderGoods;
import com.ralrono.favor.bean.StoreRecord;
import com.ralrono.favor.main.present.PresentFavorOrderInfo;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * @Description: 用户订单详情
 */

public class FavorOrderInfoActivity extends XActivity<PresentFavorOrderInfo> {

    @BindView(R.id.favor_toolbar_tv_title)TextView topTvTitleMiddle;//页面title
    @BindView(R.id.favor_order_info_root_view)
    NestedScrollView favorOrderInfoRootView;

    @BindView(R.id.favor_detail_order_state)TextView favorDetailOrderState;//订单状态
    @BindView(R.id.favor_detail_order_pick_date)TextView favorDetailOrderPickDate;//取货日期
    @BindView(R.id.favor_detail_order_button)TextView favorDetailOrderButton;//订单联系按钮组

    @BindView(R.id.favor_detail_shop_logo)ImageView favorDetailShopLogo;//门店Logo
    @BindView(R.id.favor_detail_shop_name)TextView favorDetailShopName;//门店名称
    @BindView(R.id.favor_detail_shop_desc)TextView favorDetailShopDesc;//门店描述
    @BindView(R.id.favor_detail_shop_address)TextView favorDetailShopAddress;//门店地址
    @BindView(R.id.favor_detail_shop_call)TextView favorDetailShopCall;//门店联系团长
    @BindView(R.id.favor_detail_shop_address_map)TextView favorDetailShopAddressMap;//门店地图导航

    @BindView(R.id.favor_detail_goods_recy)NoScrollSwipeRecyclerView favorDetailGoodsRecy;//产品列表
    @BindView(R.id.favor_detail_goods_more)TextView favorDetailGoodsMore;//商品更多按钮

    @BindView(R.id.favor_detail_order_total_fee)TextView favorDetailOrderTotalFee;//订单总价
    @BindView(R.id.favor_detail_order_discount_fee)TextView favorDetailOrderDiscountFee;//订单折扣
    @BindView(R.id.favor_detail_order_real_fee)TextView favorDetailOrderRealFee;//订单实付价
    @BindView(R.id.favor_detail_order_no)TextView favorDetailOrderNo;//订单编号
    @BindView(R.id.favor_detail_order_create_date)TextView favorDetailOrderCreateDate;//创建时间
    @BindView(R.id.favor_detail_order_pay_type)TextView favorDetailOrderPayType;//支付方式
    @BindView(R.id.favor_detail_order_receiver)TextView favorDetailOrderReceiver;//收货人

    /**
     * Created once in initRecy and reused. setOrderData fills it and caps it at two rows, and the
     * more button lifts that cap.
     */
    OrderInfoGoodsAdapter orderInfoGoodsAdapter;
    /**
     * Taken from the "order_no" extra. The countdown's finish listener and refreshOrder use it to
     * reload the same order.
     */
    String orderId;
    /**
     * The latest order passed to setOrderData. The order button's click branches read its number,
     * fees and end time.
     */
    OrderInfoRecord orderInfo;
    /**
     * Set only by setShopList and null until then, which is why guideOnMap and the call branch
     * check it first.
     */
    StoreRecord storeRecord;
    ViewSkeletonScreen skeletonScreen;
    /**
     * Replaced on each startTimer call. setOrderData and onDestroy cancel it so an old countdown
     * cannot keep ticking or reloading.
     */
    OrderDownTimerUtils orderDownTimerUtils;//待支付倒计时

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvTitleMiddle.setText("订单详情");
        initRecy();
        skeletonScreen = Skeleton.bind(favorOrderInfoRootView)
                .load(R.layout.layout_orderinfo_skeleton)
                .show();
        orderId = getIntent().getStringExtra("order_no");
        getP().getOrderDetail(context,orderId);
    }

    /**
     * Hides the skeleton overlay bound in initData and does nothing if none was bound.
     */
    public void hintSkeleton(){
        if(skeletonScreen!=null){
            skeletonScreen.hide();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_order_info;
    }

    @Override
    public PresentFavorOrderInfo newP() {
        return new PresentFavorOrderInfo();
    }

    /**
     * Opens this screen with the order number under the "order_no" key that initData reads back.
     */
    public static void launch(Activity activity,String order_no){
        Router.newIntent(activity)
                .to(FavorOrderInfoActivity.class)
                .putString("order_no",order_no)
                .launch();
    }

    /**
     * Nested scrolling is off so the list moves with the outer NestedScrollView. Tapping a goods
     * row opens its refund detail only when that row has a non-empty refund id.
     */
    private void initRecy() {
        favorDetailGoodsRecy.setNestedScrollingEnabled(false);
        favorDetailGoodsRecy.setLayoutManager(new LinearLayoutManager(context));
        if(orderInfoGoodsAdapter==null){
            orderInfoGoodsAdapter = new OrderInfoGoodsAdapter(context);
            orderInfoGoodsAdapter.setRecItemClick(new RecyclerItemCallback<SelOrderGoods, OrderInfoGoodsAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, SelOrderGoods model, int tag, OrderInfoGoodsAdapter.ViewHolder holder) {
                    String refundId = CommonUtil.getString(model.getRefundId());
                    if(!Kits.Empty.check(refundId)){
                        //到退款详情
                        RefundDetailActivity.launch(context,refundId);
                    }
                }
            });
        }
        favorDetailGoodsRecy.setAdapter(orderInfoGoodsAdapter);
    }

    @OnClick({R.id.favor_toolbar_iv_back,
            R.id.favor_detail_goods_more,R.id.favor_detail_shop_address_map,R.id.favor_detail_shop_call,
            R.id.favor_detail_order_button})
    public void onViewClick(View view) {
        if (view.getId() == R.id.favor_toolbar_iv_back) {
            finish();
            //更多商品展示
        } else if(view.getId() == R.id.favor_detail_goods_more){
            // Lifts the two-row cap from setOrderData by passing -1, the same value setOrderData
            // uses when there are two or fewer goods.
            orderInfoGoodsAdapter.setItemCount(-1);
            favorDetailGoodsMore.setVisibility(View.GONE);
            //地址地图导航
        } else if(view.getId() == R.id.favor_detail_shop_address_map){
            guideOnMap();
            //联系门店
        } else if(view.getId() == R.id.favor_detail_shop_call){
            // A call is placed only when a store has loaded and it has a phone number; otherwise a
            // toast says no phone is available.
            if(!Kits.Empty.check(storeRecord)&&!Kits.Empty.check(storeRecord.getPhone())){
                CommonUtil.actionCall("联系团长",storeRecord.getPhone(),context);
            }else{
                Toasty.normal(context,"暂无团长电话").show();
            }
            //订单联系组
        } else if(view.getId() == R.id.favor_detail_order_button){
            // checkOrderState puts this action code on the button through
            // CommonUtil.setButtonView, and setOrderData reads it back the same way.
            int code= (int) view.getTag();
            // Codes: 0 pay, 1 cancel, 2 confirm pickup, 3 delete, 4 no server action. Code 0 reads
            // orderInfo, which setOrderData fills.
            if(code==TagUtils.VIEW_TAG_FOR_ORDER_PAY){
                //待支付
                FavorPayActivity.launch(context,orderInfo.getPayFee(),orderInfo.getOrderNo(),orderInfo.getEndSec());
                //取消订单
            }else if(TagUtils.VIEW_TAG_FOR_ORDER_CANCEL==code){
                // Cancel and delete share one confirm dialog. The boolean picks the presenter
                // call, and the goods id is passed empty.
                actionDeleteOrder(false,orderInfo.getOrderNo(),"");
                //确认提货
            }else if(TagUtils.VIEW_TAG_FOR_ORDER_RECEIPT==code){
                actionConfirmPickUp(orderInfo.getOrderNo());
                //删除订单
            }else if(TagUtils.VIEW_TAG_FOR_ORDER_delete==code){
                actionDeleteOrder(true,orderInfo.getOrderNo(),"");
            }else if(TagUtils.VIEW_TAG_FOR_ORDER_NONE==code){
                Toasty.normal(context,"啥也不干").show();
            }
        }
    }

    /**
     * Opens the map choice dialog only when the store and a non-empty location string are present;
     * otherwise the tap does nothing.
     */
    public void guideOnMap() {
        if (storeRecord != null) {
            String shopLocation = storeRecord.getLocation();
            if (shopLocation != null && !TextUtils.isEmpty(shopLocation)) {
               new LibMapBottomDialog(this,shopLocation,storeRecord.getShopName()).show();
            }
        }
    }

    /**
     * The steps run in order: stop the old timer, store the order, request the store, set the
     * status and button, then fill the pickup line, goods, fees and order fields.
     */
    public void setOrderData(OrderInfoRecord orderInfo) {
        hintSkeleton();
        // A reloaded order stops the previous countdown; startTimer below starts one again if it is still unpaid.
        if(orderDownTimerUtils!=null){
            orderDownTimerUtils.cancel();
        }
        this.orderInfo = orderInfo;
        String shopId = CommonUtil.getString(orderInfo.getShopId());
        // The store is fetched on its own by shop id and the saved latitude and longitude, so the
        // store card fills in at a later step than the order fields.
        getP().selectById(context,shopId,SpUtils.getLocationLatitude(),SpUtils.getLocationLongitude());
        //状态码
        int orderState = orderInfo.getOrderState();
        // This must run before the button tag is read below, because it sets the tag this method
        // branches on.
        checkOrderState(orderState,orderInfo.getRefundState());
        String createDate = CommonUtil.getString(orderInfo.getCreateTime());
        favorDetailOrderCreateDate.setText(createDate);
        //按钮控制和倒计时
        int button = (int) favorDetailOrderButton.getTag();
        if(button==TagUtils.VIEW_TAG_FOR_ORDER_PAY){
            startTimer(favorDetailOrderPickDate,orderInfo.getEndSec());
            //待发货&&待提货
        }else if(TagUtils.VIEW_TAG_FOR_ORDER_CANCEL==button||TagUtils.VIEW_TAG_FOR_ORDER_RECEIPT==button){
            // Pickup is the day after creation. An order created on day D shows day D+1 followed
            // by the green "16:00可提货" text.
            String nextDay = Kits.Date.getNextDay(Kits.Date.getMills(createDate));
            SpanUtils.with(favorDetailOrderPickDate)
                    .append(nextDay)
                    .append("16:00可提货")
                    .setForegroundColor(CommonUtil.getColor(R.color.color_1f995b))
                    .create();
        }else if(TagUtils.VIEW_TAG_FOR_ORDER_delete==button){
            // Of the states that give the delete button (5, 6 and 9), only 6, the timed-out unpaid
            // order, gets the timeout text.
            if(6==orderState){
                favorDetailOrderPickDate.setText("超时未支付");
            }else {
                favorDetailOrderPickDate.setText("欢迎下次光临");
            }
        }else if(TagUtils.VIEW_TAG_FOR_ORDER_NONE==button){
            favorDetailOrderPickDate.setText("欢迎下次光临");
        }

        // More than two goods start collapsed: five items show two rows plus the more button. An
        // empty list leaves the adapter as it was.
        List<SelOrderGoods> goodsList = orderInfo.getSelOrderGoodsList();
        if(!Kits.Empty.check(goodsList)){
            if(orderInfoGoodsAdapter!=null) {
                orderInfoGoodsAdapter.setData(goodsList);
                if(goodsList.size()>2) {
                    orderInfoGoodsAdapter.setItemCount(2);
                    favorDetailGoodsMore.setVisibility(View.VISIBLE);
                }else {
                    orderInfoGoodsAdapter.setItemCount(-1);
                    favorDetailGoodsMore.setVisibility(View.GONE);
                }
            }
        }

        int realFee,totalFee;
        String payType = "";
        // An unpaid order (state 0) shows the amount due and "未支付". Other states show the paid
        // amount, and only WECHAT, ALIPAY and CHINAPAY are mapped to labels; any other code is
        // shown as it is.
        if(orderState==0){
            realFee = orderInfo.getPayFee();
            payType = "未支付";
        }else {
            realFee = orderInfo.getRealPayFee();
            payType = CommonUtil.getString(orderInfo.getPayType());
            if(payType.equals("WECHAT")){
                payType = "微信支付";
            }else if(payType.equals("ALIPAY")){
                payType = "支付宝支付";
            }else if(payType.equals("CHINAPAY")){
                payType = "云闪付支付";
            }
        }
        totalFee = orderInfo.getTotalFee();
        favorDetailOrderPayType.setText(payType);

        // The int fees go through DataUtil.formatPrice behind a smaller "¥". The discount line
        // always shows a formatted zero.
        SpanUtils.with(favorDetailOrderTotalFee)
                .append("¥")
                .setFontSize(10,true)
                .append(DataUtil.formatPrice(totalFee))
                .create();

        SpanUtils.with(favorDetailOrderDiscountFee)
                .append("¥")
                .setFontSize(10,true)
                .append(DataUtil.formatPrice(0.0F))
                .create();

        SpanUtils.with(favorDetailOrderRealFee)
                .append("¥")
                .setFontSize(10,true)
                .append(DataUtil.formatPrice(realFee))
                .create();
        // The short number is what the page shows; the click actions use getOrderNo instead.
        String orderNo = CommonUtil.getString(orderInfo.getShortNo());
        favorDetailOrderNo.setText(orderNo);
        String userName = CommonUtil.getString(orderInfo.getUserName());
        favorDetailOrderReceiver.setText(userName);

    }

    /**
     * The time is in seconds and is turned into milliseconds with one-second ticks, so 900 becomes
     * 900000 ms. When it ends the same order is fetched again, and the next setOrderData picks the
     * button for its new state.
     */
    private void startTimer(TextView timerView,int time) {
        orderDownTimerUtils = new OrderDownTimerUtils(
                timerView, time * 1000, 1000L,"剩余支付时间");
        orderDownTimerUtils.start();
        //倒计时结束后刷新订单
        orderDownTimerUtils.setDownTimerFinishListener(() -> getP().getOrderDetail(context,orderId));
    }

    @Override
    protected void onDestroy() {
        if(orderDownTimerUtils!=null){
            orderDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    /**
     * Maps each state to a status text and a button code. A state with no branch, such as 7, gets
     * empty text and the no-action code. State 8 takes its text from the refund state through
     * CommonUtil.checkRefundState.
     */
    private void checkOrderState(int state,int refundState) {
        String status = "";
        int orderButton = TagUtils.VIEW_TAG_FOR_ORDER_NONE;
        //待付款
        if(state==0){
            status = "待付款";
            orderButton = TagUtils.VIEW_TAG_FOR_ORDER_PAY;
            //待发货
        }else if(1==state){
            status = "待发货";
            orderButton = TagUtils.VIEW_TAG_FOR_ORDER_CANCEL;
            //已发货
        }else if(2==state){
            status = "已发货";
            orderButton = TagUtils.VIEW_TAG_FOR_ORDER_NONE;
            //待提货
        }else if(3==state){
            status = "待提货";
            orderButton = TagUtils.VIEW_TAG_FOR_ORDER_RECEIPT;
            //已收货
        }else if(4==state){
            status = "已收货";
            orderButton = TagUtils.VIEW_TAG_FOR_ORDER_NONE;
            //已完成
        }else if(5==state){
            status = "已完成";
            orderButton = TagUtils.VIEW_TAG_FOR_ORDER_delete;
            //超时未付款
        }else if(6==state){
            status = "未支付,交易关闭";
            orderButton = TagUtils.VIEW_TAG_FOR_ORDER_delete;
            //申请退款
        }else if(8==state){
            status = CommonUtil.checkRefundState(refundState);
            orderButton = TagUtils.VIEW_TAG_FOR_ORDER_NONE;
            //已取消
        }else if(9==state){
            status = "已取消";
            orderButton = TagUtils.VIEW_TAG_FOR_ORDER_delete;
        }
        favorDetailOrderState.setText(status);
        CommonUtil.setButtonView(orderButton,favorDetailOrderButton);
    }

    /**
     * Keeps the record for the call and map handlers, then fills the store card: "距您" before the
     * distance text, and the logo loaded with rounded corners of 16.
     */
    public void setShopList(StoreRecord record) {
        storeRecord = record;
        String address = CommonUtil.getString(record.getAddress());
        String logoUrl = CommonUtil.getString(record.getLogo());
        String distance = CommonUtil.getString(record.getDistance());
        String shopName = CommonUtil.getString(record.getShopName());
        favorDetailShopName.setText(shopName);
        favorDetailShopDesc.setText("距您"+distance);
        favorDetailShopAddress.setText(address);
        PicUtil.loadCornersPicByGlide(context,logoUrl,favorDetailShopLogo,16);
    }

    /**
     * Only shows placeholder text. storeRecord is left as it was, so the call and map handlers
     * still see the earlier store, or none.
     */
    public void setEmptyShopData(){
        favorDetailShopName.setText("暂未获取");
        favorDetailShopAddress.setText("暂未获取");
        favorDetailShopDesc.setText("暂未获取");
    }

    //删除订单/取消订单
    private void actionDeleteOrder(boolean delete,String orderNo,String goodsId) {
        NotationDialog notationDialog = new NotationDialog(context,
                new NotationDialog.DialogClickListener() {
                    @Override
                    public void actionConfirm() {
                        if(delete){
                            getP().orderDeleted(context,orderNo,goodsId);
                        }else {
                            getP().orderCancel(context,orderNo,goodsId);
                        }
                    }

                    @Override
                    public void actionCancel() {
                    }
                });
        // The message depends on the mode and comes from string resources, as do the yes and no
        // labels.
        notationDialog.initViews((delete?CommonUtil.getString(R.string.text_delete_order_notation):CommonUtil.getString(R.string.text_cancel_order_notation)),getString(R.string.text_yes),getString(R.string.text_no));
        notationDialog.show();
    }

    //确认提货dialog
    private void actionConfirmPickUp(String order_no) {
        NotationDialog notationDialog = new NotationDialog(context,
                new NotationDialog.DialogClickListener() {
                    @Override
                    public void actionConfirm() {
                        // Only the confirm choice sends the pickup confirmation to the presenter;
                        // the cancel callback does nothing here.
                        getP().complateOrder(context,order_no);
                    }

                    @Override
                    public void actionCancel() {
                    }
                });
        notationDialog.initViews("确认提货吗?",getString(R.string.text_yes),getString(R.string.text_no));
        notationDialog.show();
    }

    /**
     * Repeats the initData request for the same order number.
     */
    public void refreshOrder() {
        getP().getOrderDetail(context,orderId);
    }
}
