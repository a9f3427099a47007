/*
 * Shows one refund's detail, opened through launch with a refund id. initData asks the presenter
 * for the refund, and setRefundInfoResult fills the refund fields and chains a second request for
 * the shop using the saved location. setShopList or setEmptyShopData then fills the shop section.
 * The store record is shared with the call and map click handlers, which do nothing useful until
 * it arrives. Long goods lists start collapsed to two rows, with a "more" button that expands
 * them.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LibMapBottomDialog;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.SpUtils;
import com.example.commonlibrary.util.SpanUtils;
import com.example.commonlibrary.widget.NoScrollSwipeRecyclerView;
import com.ralrono.favor.R;
import com.ralrono.favor.adapter.OrderInfoGoodsAdapter;
import com.ralrono.favor.bean.RefundInfoResult;
import com.ralrono.favor.bean.SelOrderGoods;
import com.ralrono.favor.bean.StoreRecord;
import com.ralrono.favor.main.present.PresentRefundDetail;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class RefundDetailActivity extends XActivity<PresentRefundDetail> {


    @BindView(R.id.favor_detail_shop_logo)
    ImageView favorDetailShopLogo;
    @BindView(R.id.favor_detail_shop_name)
    TextView favorDetailShopName;
    @BindView(R.id.favor_detail_shop_address)
    TextView favorDetailShopAddress;
    @BindView(R.id.favor_detail_goods_recy)
    NoScrollSwipeRecyclerView favorDetailGoodsRecy;
    @BindView(R.id.favor_detail_goods_more)
    TextView favorDetailGoodsMore;
    @BindView(R.id.favor_refund_info_refund_fee)
    TextView favorRefundInfoRefundFee;
    @BindView(R.id.favor_refund_info_refund_reason)
    TextView favorRefundInfoRefundReason;
    @BindView(R.id.favor_refund_info_order_no)
    TextView favorRefundInfoOrderNo;
    @BindView(R.id.favor_refund_info_apply_date)
    TextView favorRefundInfoApplyDate;
    @BindView(R.id.favor_refund_info_refund_date)
    TextView favorRefundInfoRefundDate;
    @BindView(R.id.favor_toolbar_tv_title)
    TextView topTvTitleMiddle;
    @BindView(R.id.favor_detail_shop_desc)
    TextView favorDetailShopDesc;
    @BindView(R.id.favor_refund_info_refund_state)
    TextView favorRefundInfoRefundState;

    OrderInfoGoodsAdapter orderInfoGoodsAdapter;
    /**
     * Null until setShopList runs; the call and map handlers check it before use.
     */
    StoreRecord storeRecord;

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvTitleMiddle.setText("退款详情");
        // Read from the "refund_id" extra that launch puts.
        String refundId = getIntent().getStringExtra("refund_id");
        // Sets the adapter up before the request, so setRefundInfoResult has an adapter to fill.
        initRecy();
        getP().refundInfoById(context,refundId);
    }

    private void initRecy() {
        favorDetailGoodsRecy.setNestedScrollingEnabled(false);
        favorDetailGoodsRecy.setLayoutManager(new LinearLayoutManager(context));
        if(null==orderInfoGoodsAdapter)  {
            orderInfoGoodsAdapter =new OrderInfoGoodsAdapter(context);
            // Puts the shared goods adapter into its refund display mode.
            orderInfoGoodsAdapter.setIsRefundView(true);
        }

        favorDetailGoodsRecy.setAdapter(orderInfoGoodsAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_refund_detail;
    }

    @Override
    public PresentRefundDetail newP() {
        return new PresentRefundDetail();
    }

    public static void launch(Activity activity,String refundId){
        Router.newIntent(activity)
                .to(RefundDetailActivity.class)
                .putString("refund_id",refundId)
                .launch();
    }

    @OnClick({R.id.favor_toolbar_iv_back, R.id.favor_detail_shop_call, R.id.favor_detail_shop_address_map,R.id.favor_detail_goods_more,R.id.favor_refund_info_copy_order_no})
    public void onViewClick(View view){
        if (view.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        }else if (view.getId() == R.id.favor_detail_shop_call) {
            // Needs both the store record and a non-empty phone; otherwise, for example before the
            // shop has loaded, it only shows a toast.
            if (!Kits.Empty.check(storeRecord)&&!Kits.Empty.check(storeRecord.getPhone())){
                CommonUtil.actionCall("联系团长",storeRecord.getPhone(),context);
            }else {
                Toasty.normal(context,"暂无团长电话").show();
            }
        }else if (view.getId() == R.id.favor_detail_shop_address_map) {
            guideOnMap();
        }else if (view.getId() == R.id.favor_detail_goods_more) {
            // -1 is the same count used when there are two or fewer goods, so it lifts the two-row
            // cap; the button is then hidden for good.
            orderInfoGoodsAdapter.setItemCount(-1);
            favorDetailGoodsMore.setVisibility(View.GONE);
        }else if (view.getId() == R.id.favor_refund_info_copy_order_no) {
            //复制订单号：暂无操作
        }

    }

    public void guideOnMap() {
        if (null != storeRecord) {
            String shopLocation = storeRecord.getLocation();
            // With no store or an empty location the tap does nothing.
            if (null != shopLocation && !TextUtils.isEmpty(shopLocation)) {
                LibMapBottomDialog bottomDialog = new LibMapBottomDialog(this, shopLocation, storeRecord.getShopName());
                bottomDialog.show();
            }
        }
    }

    public void setRefundInfoResult(RefundInfoResult result) {

        String shopId = CommonUtil.getString(result.getShopId());
        // Shop details load only after the refund arrives, because the shop id comes from this
        // result.
        getP().selectById(context,shopId, SpUtils.getLocationLatitude(), SpUtils.getLocationLongitude());

        String stateShow = CommonUtil.checkRefundState(result.getRefundState());
        // The state line is hidden when the mapped text is empty.
        if (!Kits.Empty.check(stateShow)){
            favorRefundInfoRefundState.setVisibility(View.VISIBLE);
            favorRefundInfoRefundState.setText(stateShow);
        }else {
            favorRefundInfoRefundState.setVisibility(View.GONE);
        }

        List<SelOrderGoods> selOrderGoodsList = result.getSelOrderGoodsList();
        // A null or empty goods list leaves the adapter as it was. Example: 5 goods show 2 rows
        // and the more button; 2 goods show both rows and hide it.
        if (!Kits.Empty.check(selOrderGoodsList)){
            if (null!=orderInfoGoodsAdapter){
                orderInfoGoodsAdapter.setData(selOrderGoodsList);
                if (selOrderGoodsList.size()>2){
                    orderInfoGoodsAdapter.setItemCount(2);
                    favorDetailGoodsMore.setVisibility(View.VISIBLE);
                }else {
                    orderInfoGoodsAdapter.setItemCount(-1);
                    favorDetailGoodsMore.setVisibility(View.GONE);
                }
            }
        }

        int refundFee = result.getRefundFee();
        String refundReason = CommonUtil.getString(result.getRefundReason());
        String orderNo = CommonUtil.getString(result.getShortNo());
        String applyTime = CommonUtil.getString(result.getCreateTime());
        String completeTime =CommonUtil.getString(result.getCompleteTime());

        // Shows the fee behind a smaller 10-unit currency sign, with the amount formatted by
        // DataUtil.formatPrice.
        SpanUtils.with(favorRefundInfoRefundFee)
                .append("¥").setFontSize(10, true)
                .append(DataUtil.formatPrice(refundFee))
                .create();
        favorRefundInfoRefundReason.setText(refundReason);
        favorRefundInfoOrderNo.setText(orderNo);
        favorRefundInfoApplyDate.setText(applyTime);
        favorRefundInfoRefundDate.setText(completeTime);

    }

    /**
     * Placeholder text for when the shop lookup gives nothing; storeRecord is left unchanged, so
     * call and map stay inert.
     */
    public void setEmptyShopData() {
        favorDetailShopName.setText("暂未获取");
        favorDetailShopAddress.setText("暂未获取");
        favorDetailShopDesc.setText("暂未获取");
    }

    public void setShopList(StoreRecord storeRecord) {
        // Kept for the call and map handlers.
        this.storeRecord = storeRecord;
        String shopAddress = CommonUtil.getString(storeRecord.getAddress());
        String shopLogo = CommonUtil.getString(storeRecord.getLogo());
        String shopDistance = CommonUtil.getString(storeRecord.getDistance());
        String shopName = CommonUtil.getString(storeRecord.getShopName());

        favorDetailShopName.setText(shopName);
        favorDetailShopDesc.setText("距您"+shopDistance);
        favorDetailShopAddress.setText(shopAddress);
        // Loads the logo with rounded corners of radius 16.
        PicUtil.loadCornersPicByGlide(context,shopLogo,favorDetailShopLogo,16);
    }
}
