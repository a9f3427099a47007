/*
 * Shows an order-confirmation screen for the goods passed in through the intent, lets the user
 * pick a self-pickup point, and sends an order request through the presenter. initData fills the
 * goods list and totals, pre-fills the contact fields from the stored account, and asks the
 * presenter for the default pickup point. setDefaultData takes that result and either fills the
 * shop fields or opens a bottom sheet that leads to the picker. The shop fields and isShopUsable
 * are state shared with checkData, which reads them when the pay button is pressed. A FavorEvent
 * tagged EVENT_CHOOSE_SHOP on the bus makes the screen request the default pickup point again.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.example.commonlibrary.bean.UserAuthInfo;
import com.example.commonlibrary.bean.UserInfo;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.adapter.OrderSubmitGoodsAdapter;
import com.ralrono.favor.bean.DefaultStoreResult;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.bean.SelGoodsIdForm;
import com.ralrono.favor.bean.StoreRecord;
import com.ralrono.favor.bean.SubmitOrderRequest;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentSubmitOrder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @class desc  确认订单
 */
public class FavorSubmitOrderActivity extends XActivity<PresentSubmitOrder> {


    @BindView(R2.id.include2)
    ConstraintLayout clToolbarParents;
    @BindView(R2.id.favor_toolbar_tv_title)
    TextView favorToolbarTvTitle;
    @BindView(R2.id.iv_pick_logo)
    ImageView ivPickLogo;
    @BindView(R2.id.tv_pick_name)
    TextView tvPickName;
    @BindView(R2.id.tv_pick_desc)
    TextView tvPickDesc;
    @BindView(R2.id.tv_consignee_name)
    EditText tvConsigneeName;
    @BindView(R2.id.et_consignee_phone)
    EditText etConsigneePhone;
    @BindView(R2.id.recycler_goods_info)
    RecyclerView recyclerGoodsInfo;
    @BindView(R2.id.tv_goods_total)
    TextView tvGoodsTotal;
    @BindView(R2.id.tv_order_tota_pricel)
    TextView tvOrderTotaPricel;
    @BindView(R2.id.tv_confirm_pay)
    TextView tvConfirmPay;
    OrderSubmitGoodsAdapter orderSubmitGoodsAdapter;
    /**
     * School and shop fields are set by setDefaultData, cleared to empty strings by
     * setNoShopData(true), and copied into the order request by checkData.
     */
    String schoolName;
    String schoolId;
    String shopName;
    String shopId;
    String shopAddress;
    //收货地址
    String receiveAddress;
    /**
     * Filled from the stored account in initData; userMobile and userName are overwritten again
     * from the consignee fields in checkData.
     */
    String userId;
    String userMobile;
    String userName;
    String shareId;
    String shareName;
    /**
     * True only after setDefaultData found a shop that is both listed and open. It starts false,
     * so checkData blocks submission until such a result arrives.
     */
    boolean isShopUsable;
    /**
     * Stays null when the intent carries no goods list, and checkData then reports the goods info
     * as wrong.
     */
    List<SelGoodsIdForm> selGoodsIdForms;

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_submit_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        favorToolbarTvTitle.setText(CommonUtil.getString(R.string.confirm_order));
        // The adapter must exist before getGoodsData hands it the list, so initRecycle has to run
        // first.
        initRecycle();
        getGoodsData();
        // If either the auth info or its user is empty, userId stays null and checkData later asks
        // the user to log in.
        UserAuthInfo userAuthInfo = CommonUtil.getUserAuthInfo();
        if (!Kits.Empty.check(userAuthInfo)) {
            UserInfo userInfo = userAuthInfo.getUserInfo();
            if (!Kits.Empty.check(userInfo)) {
                userId = userInfo.getId();
                userMobile = CommonUtil.getString(userInfo.getPhone());
                userName = CommonUtil.getString(userInfo.getNickname());
                tvConsigneeName.setText(userName);
                etConsigneePhone.setText(userMobile);
            }
        }
        // The shop fields stay empty until setDefaultData runs with the reply.
        getP().defShop(context);
    }

    private void getGoodsData() {
        // Reads the list that launch stored under "data". With a missing or empty list nothing is
        // shown and selGoodsIdForms stays null.
        ArrayList<Record> list = getIntent().getParcelableArrayListExtra("data");
        if (!Kits.Empty.check(list)) {
            orderSubmitGoodsAdapter.setData(list);
            // totals[1] is shown as the item count and totals[0] as the price passed to
            // DataUtil.formatPrice.
            int[] totals = orderSubmitGoodsAdapter.getCheckedAllPrice();
            // Each style call applies to the text appended just before it, so only the "¥" (size
            // 10) and the amount (size 20) are coloured. Example: with totals[1] = 3 the label
            // reads "共计3件，小计：¥" followed by DataUtil.formatPrice(totals[0]).
            SpanUtils.with(tvGoodsTotal)
                    .append("共计")
                    .append(totals[1] + "")
                    .append("件，小计：")
                    .append("¥")
                    .setFontSize(10, true)
                    .setForegroundColor(CommonUtil.getColor(R.color.color_f24848))
                    .append(DataUtil.formatPrice(totals[0]))
                    .setFontSize(20, true)
                    .setForegroundColor(CommonUtil.getColor(R.color.color_f24848))
                    .create();

            // The bottom-bar total shows the same price, with a small currency sign and default
            // styling on the amount.
            SpanUtils.with(tvOrderTotaPricel)
                    .append("¥")
                    .setFontSize(10, true)
                    .append(DataUtil.formatPrice(totals[0]))
                    .create();
            // Captured once here; checkData sends this list unchanged.
            selGoodsIdForms = orderSubmitGoodsAdapter.getGoodsList();
        }
    }

    private void initRecycle() {
        recyclerGoodsInfo.setNestedScrollingEnabled(false);
        recyclerGoodsInfo.setLayoutManager(new LinearLayoutManager(context));
        // An adapter that already exists is kept if initRecycle runs again.
        if (null == orderSubmitGoodsAdapter) {
            orderSubmitGoodsAdapter = new OrderSubmitGoodsAdapter(context);
        }
        recyclerGoodsInfo.setAdapter(orderSubmitGoodsAdapter);
    }

    @Override
    public PresentSubmitOrder newP() {
        return new PresentSubmitOrder();
    }

    public static void launch(Activity activity, ArrayList<Record> list) {
        // The key "data" must match the one getGoodsData reads.
        Router.newIntent(activity)
                .to(FavorSubmitOrderActivity.class)
                .putParcelableArrayList("data", list)
                .launch();
    }

    /**
     * These ids must match the click sources wired in FavorSubmitOrderActivity_ViewBinding, which
     * forwards clicks on them here.
     */
    @OnClick({R2.id.favor_toolbar_iv_back, R2.id.tv_confirm_pay, R2.id.favor_cv_pick})
    public void onViewClick(View view) {

        if (view.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_confirm_pay) {
            checkData();
        } else if (view.getId() == R.id.favor_cv_pick) {
            // Opens the picker; this screen changes only when an EVENT_CHOOSE_SHOP event arrives
            // and the default point is fetched again.
            FavorPickStoreActivity.launch(context);
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast: login, goods,
     * shop fields, shop usability, then contact fields. Only when all pass is a request built and
     * passed to the presenter.
     */
    private void checkData() {
        //校验用户信息
        if (Kits.Empty.check(userId)) {
            Toasty.normal(context, "请登录").show();
            return;
        }
        //校验商品信息
        if (Kits.Empty.check(selGoodsIdForms)) {
            Toasty.normal(context, "商品信息有误,请退出重新结算").show();
            return;
        }
        //校验自提点
        if (Kits.Empty.check(shopId) || Kits.Empty.check(shopName) || Kits.Empty.check(shopAddress)) {
            Toasty.normal(context, "请选择自提点").show();
            return;
        }

        if (!isShopUsable) {
            Toasty.normal(context, "自提点已下架或已休息.请重新选择自提点").show();
            return;
        }

        // The contact values are read from the consignee fields, which initData fills with the
        // account's phone and nickname.
        userMobile = etConsigneePhone.getText().toString().trim();
        userName = tvConsigneeName.getText().toString().trim();
        if (Kits.Empty.check(userMobile) || Kits.Empty.check(userName)) {
            Toasty.normal(context, "请选择自提点").show();
            return;
        }
        // receiveAddress holds the same string as shopAddress whenever setDefaultData set them.
        SubmitOrderRequest request = new SubmitOrderRequest();
        request.setUserId(userId);
        request.setUserMobile(userMobile);
        request.setUserName(userName);
        request.setShopId(shopId);
        request.setShopName(shopName);
        request.setShopAddress(shopAddress);
        request.setReceiveAddress(receiveAddress);
        request.setSelGoodsIdFormList(selGoodsIdForms);
        request.setSchoolId(schoolId);
        request.setSchoolName(schoolName);
        // Share fields are only set when they are non-empty; otherwise the request's own values
        // are left untouched.
        if (!Kits.Empty.check(shareId)) {
            request.setShareId(shareId);
        }
        if (!Kits.Empty.check(shareName)) {
            request.setShareName(shareName);
        }

        getP().orderSubmit(context, request);
    }

    /**
     * With no shop info, every shop field is cleared and the no-shop sheet opens. Otherwise the
     * fields are filled and isShopUsable is set true. A delisted point (downUp 0) or a resting one
     * (open 0) then sets it back to false, shows a toast and opens the sheet without clearing
     * anything, so the old shop stays visible but submission is blocked. A point that is both
     * delisted and resting gets only the delisted toast.
     */
    public void setDefaultData(DefaultStoreResult result) {
        //默认自提点0下架 1上架
        int downUp = result.getDownUp();
        //商品销售数量
        result.getSellNum();
        StoreRecord shopInfo = result.getShopInfo();
        if (Kits.Empty.check(shopInfo)) {
            setNoShopData(true);
        } else {
            isShopUsable = true;
            //0 休息、1 营业
            int open = shopInfo.isOpen();
            //图片地址
            String logo = CommonUtil.getString(shopInfo.getLogo());
            PicUtil.loadPicLeftConner(context, logo, ivPickLogo, 12.0F);
            //所属学校
            schoolName = CommonUtil.getString(shopInfo.getSchoolName());
            //自提点名称
            shopName = CommonUtil.getString(shopInfo.getShopName());
            tvPickName.setText(shopName);
            //自提点地址
            receiveAddress = shopAddress = CommonUtil.getString(shopInfo.getAddress());
            //所属学校id
            schoolId = CommonUtil.getString(shopInfo.getSchoolId());
            // Not wrapped by CommonUtil.getString like the other fields, so a missing id stays
            // null, and checkData treats that as empty.
            shopId = shopInfo.getId();
            tvPickDesc.setText(shopAddress);
            if (downUp == 0) {
                isShopUsable = false;
                //默认自提点已下架
                Toasty.normal(context, "默认自提点已下架,请重新选择自提点").show();
                setNoShopData(false);
            } else {
                //0 休息、1 营业
                if (open == 0) {
                    isShopUsable = false;
                    //默认自提点已休息
                    Toasty.normal(context, "默认自提点已休息,请重新选择自提点").show();
                    setNoShopData(false);
                }
            }

        }

    }

    /**
     * 设置无默认自提点
     */
    public void setNoShopData(boolean resetData) {
        // resetData true empties every shop field and restores the default logo, so checkData
        // fails its pickup-point check. false keeps the current values. The sheet is shown in both
        // cases.
        if (resetData) {
            ivPickLogo.setImageDrawable(CommonUtil.getDrawable(R.drawable.ic_default_foods));
            schoolName = "";
            schoolId = "";
            shopName = "";
            shopId = "";
            shopAddress = "";
            receiveAddress = "";
            tvPickDesc.setText(shopAddress);
            tvPickName.setText(shopName);
        }

        // A new sheet is built on every call. Its button dismisses the sheet and opens the picker.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.dialog_no_shop_layout);
        TextView dialogTvButton = bottomSheetDialog.findViewById(R.id.dialog_tv_button);
        dialogTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                FavorPickStoreActivity.launch(context);
            }
        });
        bottomSheetDialog.show();

    }

    /**
     * @return true 注册事件总线
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void bindEvent() {
        // Only EVENT_CHOOSE_SHOP is acted on. It fetches the default point again, and the reply
        // goes through setDefaultData like the first load.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<FavorEvent>() {
            @Override
            public void onEvent(FavorEvent event) {
                if (TagUtils.EVENT_CHOOSE_SHOP == event.getTag()) {
                    //重新获取默认自提点
                    getP().defShop(context);
                }
            }
        });
    }
}
