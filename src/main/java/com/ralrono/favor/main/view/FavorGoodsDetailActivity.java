/*
 * Shows the detail page for one goods item. initData sets up the banner and image list, then asks
 * the presenter for the item and, for a logged-in user, the cart count. Public methods apply
 * results to the screen: setGoodsData fills prices, countdown, pictures and text; setCarNumData
 * sets the cart badge; setAddCarNumData decides whether to add one more to the cart. setGoodsData
 * stores the item in model, which the share, buy-now and add-to-cart clicks read, so those clicks
 * do nothing or only toast until it is set.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.bean.UserAuthInfo;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.SpanUtils;
import com.example.commonlibrary.widget.CountDownView;
import com.example.commonlibrary.widget.ShareBottomDialog;
import com.ralrono.favor.R;
import com.ralrono.favor.adapter.FavorBannerAdapter;
import com.ralrono.favor.adapter.GoodsDetailImgAdapter;
import com.ralrono.favor.bean.BannerData;
import com.ralrono.favor.bean.GoodsDetailResult;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentGoodsDetail;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * getP() returns the PresentGoodsDetail made by newP, and each request to the presenter goes
 * through it.
 */
public class FavorGoodsDetailActivity extends XActivity<PresentGoodsDetail> {
    @BindView(R.id.favor_goods_detail_banner)
    Banner favorGoodsDetailBanner;
    //商品金额
    @BindView(R.id.favor_goods_detail_sell_price)
    TextView favorGoodsDetailSellPrice;

    /**
     * Original price, struck through in initData and shown only when the selling price differs
     * from the normal price.
     */
    @BindView(R.id.favor_goods_detail_olde_price)
    TextView favorGoodsDetailOldePrice;
    //商品限购数量
    @BindView(R.id.favor_goods_detail_limit)
    TextView favorGoodsDetailLimit;
    //商品名称
    @BindView(R.id.favor_goods_detail_goods_name)
    TextView favorGoodsDetailGoodsName;
    //商品已购数量
    @BindView(R.id.favor_goods_detail_sales)
    TextView favorGoodsDetailSales;

    /**
     * Holds the origin, production date, shelf life and description lines built in setGoodsData.
     */
    @BindView(R.id.tv_goods_detail_goods_desc)
    TextView tvGoodsDetailGoodsDesc;
    @BindView(R.id.favor_goods_detail_recycle)
    RecyclerView favorGoodsDetailRecycle;

    /**
     * Cart count badge, hidden when the count text is exactly "0".
     */
    @BindView(R.id.favor_detail_car_num)
    TextView favorDetailCarNum;
    /**
     * The countdown, textView15 and the constraintLayout3 background all switch together on
     * whether endSec is above 0.
     */
    @BindView(R.id.countdown_timer_hour)
    CountDownView countdownTimerHour;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout constraintLayout3;
    @BindView(R.id.textView15)
    TextView textView15;
    /**
     * Stays null until setGoodsData runs; share, buy-now and add-to-cart check it before use.
     */
    Record model = null;
    FavorBannerAdapter favorBannerAdapter;
    GoodsDetailImgAdapter goodsDetailImgAdapter;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Adapters are created before the request so setGoodsData always has a banner adapter and
        // image adapter to fill.
        initBanner();
        initRecycle();

        // Key "goods_id" matches the one launch writes, so the page expects to be opened through
        // launch.
        String goodsId=getIntent().getStringExtra("goods_id");
        getP().getGoodsDetail(context,goodsId);
        // Runs after the detail request is issued; the two requests are independent.
        getCountNum();
        // OR-ing the flag adds strike-through while keeping the paint's existing flags such as
        // anti-aliasing.
        favorGoodsDetailOldePrice.getPaint().setFlags(favorGoodsDetailOldePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        StatusNavigationUtils.setStatusBarNoFill(context);
    }

    /**
     * Cart count is requested only when auth info and its user id are both non-empty; otherwise
     * the badge keeps its layout state.
     */
    public void getCountNum(){
        UserAuthInfo userAuthInfo= CommonUtil.getUserAuthInfo();
        if (Kits.Empty.check(userAuthInfo)||Kits.Empty.check(userAuthInfo.getXUserId())){
            return;
        }
        getP().countNum(userAuthInfo.getXUserId());
    }

    private void initRecycle() {
        favorGoodsDetailRecycle.setNestedScrollingEnabled(false);
        favorGoodsDetailRecycle.setLayoutManager(new LinearLayoutManager(context));
        // Reuses an existing adapter so a second call keeps the images already set.
        if (goodsDetailImgAdapter == null) {
            goodsDetailImgAdapter = new GoodsDetailImgAdapter(context);
        }
        favorGoodsDetailRecycle.setAdapter(goodsDetailImgAdapter);
    }


    private void initBanner() {
        // 初始化轮播图
        favorBannerAdapter = new FavorBannerAdapter(null
                , context);
        favorGoodsDetailBanner.setAdapter(favorBannerAdapter, false);
        // Each slide stays 5000 ms before auto-looping to the next.
        favorGoodsDetailBanner.setLoopTime(5000);
        favorGoodsDetailBanner.isAutoLoop(true);
        favorGoodsDetailBanner.setIndicator(new CircleIndicator(context));
        favorGoodsDetailBanner.setIndicatorSelectedColorRes(R.color.home_store_title_color);
        favorGoodsDetailBanner.setIndicatorNormalColorRes(R.color.defaultBgColor);
        favorGoodsDetailBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        favorGoodsDetailBanner.setIndicatorSpace(BannerUtils.dp2px(8));
        favorGoodsDetailBanner.setIndicatorWidth(20, 20);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public PresentGoodsDetail newP() {
        return new PresentGoodsDetail();
    }

    /**
     * Only entry that stores the goods id under the key initData reads.
     */
    public static void launch(Activity activity,String goodsId) {
        Router.newIntent(activity).putString("goods_id",goodsId)
                .to(FavorGoodsDetailActivity.class)
                .launch();
    }

    /**
     * One handler serves six buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.fevor_goods_detail_back, R.id.favor_goods_detail_share,
            R.id.favor_goods_detail_go_home, R.id.favor_goods_detail_go_shop_car,
            R.id.favor_goos_detail_buy_soon,R.id.favor_goods_detail_add_shop_car})
    public void onViewClick(View view) {
        if (view.getId() == R.id.fevor_goods_detail_back) {
            finish();
        } else if (view.getId() == R.id.favor_goods_detail_share) {
            // Sharing needs model for name, picture and id, so it is ignored until loaded; without
            // auth info the user is routed to the login screen instead.
            if (Kits.Empty.check(model)) {
               return;
            }
            if (!Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
                showShareDialog();
            } else {
                ARouter.getInstance().build("/bjwl/login/LoginActivity").navigation();
            }
        } else if (view.getId() == R.id.favor_goods_detail_go_home) {
            // Going home and going to the cart both open FavorMainActivity; only the FavorEvent
            // tag posted first differs.
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_JUMP_HOME));
            FavorMainActivity.launch(context);
        } else if (view.getId() == R.id.favor_goods_detail_go_shop_car) {
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_JUMP_SHOP_CAR));
            FavorMainActivity.launch(context);
        } else if (view.getId()==R.id.favor_goos_detail_buy_soon){
            if (Kits.Empty.check(model)){
                Toasty.normal(context,"该商品数据异常,请稍后重试").show();
            }else {
                // Buy-now always orders one unit, and this sets cartNum on the shared model
                // itself. Example: stock 1 gives stockLeft 0, which passes the check.
                model.setCartNum(1);
                if (checkBeanRepertory(model)) {
                    ArrayList<Record>records=new ArrayList<>();
                    records.add(model);
                    // Order submission receives a one-item list holding model, then this page
                    // closes.
                    FavorSubmitOrderActivity.launch(context,records);
                    finish();
                }
            }
        }else if (view.getId()==R.id.favor_goods_detail_add_shop_car){
            if (Kits.Empty.check(model)){
              return;
            }
            // 1 为上架状态
            if (model.getStatus()==1){
                // Only items with status 1 ask for the current cart quantity, which then feeds
                // setAddCarNumData.
                getP().getCarNum(model.getId());
            }else {
                Toasty.normal(context,"该商品已失效").show();
            }
        }
    }


    private void showShareDialog() {
        // Only choice index 1 shares to WeChat; other indices close without sharing.
        new ShareBottomDialog(context, 1, index -> {
            if (1 == index) {
                // Uses the first picture from logUrl as the share image, or an empty string when
                // there is none.
                List<String> picUrl = CommonUtil.getPicUrl(model.getLogUrl());
                String imgUrl = "";
                if (!Kits.Empty.check(picUrl)) {
                    imgUrl = picUrl.get(0);
                }
                shareWeChatAction(model.getName(),imgUrl,model.getId());
            }
        }).show();
    }

    private void shareWeChatAction(String goodName, String imgPath, String goodSId) {
        // Reached only after the share click found auth info non-empty.
        String channelCode = CommonUtil.getUserAuthInfo().getXUserId();

        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(goodName);
        //微信用到的字段
        shareParams.setWxUserName("WX_MINI_PROGRAM_ID");
        // Mini-program path carries the sharer's id as channelCode and the goods id, so the opened
        // page knows both.
        shareParams.setWxPath("/packagesBusinessSuper/pages/goodDetail/goodDetail?channelCode=" + channelCode + "&goodsId=" + goodSId);
        shareParams.setText(goodName);
        // Image and URL are set only when a picture exists; without one the share has just title
        // and text.
        if (!Kits.Empty.check(imgPath)) {
            shareParams.setImageUrl(imgPath);
            shareParams.setUrl(imgPath);
        }
        // 小程序分享
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(0);
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.share(shareParams);
    }
    /*----------------------------------------------商品数量-------------------------------------------------------*/

    public void setCarNumData(String num) {
        // Any text other than "0", including an empty string, leaves the badge visible.
        favorDetailCarNum.setText(num);
        if ("0".equals(num)) {
            favorDetailCarNum.setVisibility(View.GONE);
        } else {
            favorDetailCarNum.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Returns true only when status is 1, stock is above 0, stock covers cartNum, and cartNum is
     * within a positive limit. A limit of 0 means no limit. Example: stock 3, cart 1 gives stockLeft
     * 2, which passes. Stock 3, cart 4 fails with a toast. Every refusal shows its own toast.
     */
    private boolean checkBeanRepertory(Record addFavorCarBean) {
        // Starts true; each refusal branch sets it false after its toast, so at most one toast
        // appears per call.
        boolean isAdd = true;
        int cartNum = addFavorCarBean.getCartNum();
        int stockLeft = 0;
        int stockNum = addFavorCarBean.getStockNum();
        int limitNum = addFavorCarBean.getLimitNum();
        int status = addFavorCarBean.getStatus();
        if (status==1){
            // 商品数量是否足够
            if (stockNum > 0) {
                stockLeft = stockNum - cartNum;
                 // 判断库存
                if (stockLeft < 0) {
                    Toasty.normal(context, addFavorCarBean.getName() + "库存不足,最多只能购买" + stockNum+ "份").show();
                    isAdd = false;
                    // 判断限购
                } else if (limitNum > 0 && cartNum > limitNum) {
                    Toasty.normal(context,addFavorCarBean.getName()+"最多可购买"+limitNum+"份").show();
                    isAdd =false;
                }
            } else {
                Toasty.normal(context, addFavorCarBean.getName() + "库存为" + stockNum + "份,请稍后购买").show();
                isAdd = false;
            }
        }else {
            Toasty.normal(context, "该商品已失效").show();
            isAdd=false;
        }
        return isAdd;
    }
    /*----------------------------------------------商品数量-------------------------------------------------------*/


    public void setGoodsData(GoodsDetailResult detailResult) {
        // 剩余秒数大于0时显示倒计时
        int endSec = detailResult.getEndSec();
        // Shows the countdown only for a positive remaining time; the timer starts from endSec
        // seconds.
        if (endSec > 0) {
            textView15.setVisibility(View.VISIBLE);
            countdownTimerHour.setVisibility(View.VISIBLE);
            constraintLayout3.setBackground(CommonUtil.getDrawable(R.drawable.favor_bg_goods_detail_price_timmer));

            // 有抢购属性
            countdownTimerHour.initTime(endSec);
            countdownTimerHour.start();
            countdownTimerHour.setOnTimeCompleteListener(() -> {
            });
        } else {
            constraintLayout3.setBackground(CommonUtil.getDrawable(R.drawable.favor_bg_goods_detail_price));
            textView15.setVisibility(View.GONE);
            countdownTimerHour.setVisibility(View.GONE);
        }
        Record detailData = detailResult.getInfo();
        // From here model is set, which enables share, buy-now and add-to-cart.
        model = detailData;
        String logUrl = CommonUtil.getString(detailData.getLogUrl());
        List<String> picUrl = CommonUtil.getPicUrl(logUrl);
        // Banner is refreshed and started only with at least one picture; otherwise it stays
        // empty.
        if (!Kits.Empty.check(picUrl)) {
            List<BannerData> bannerData = new ArrayList<>();
            for (int i = 0; i < picUrl.size(); i++) {
                bannerData.add(new BannerData(picUrl.get(i)));
            }
            favorBannerAdapter.refreshBannerAdapter(bannerData);
            favorGoodsDetailBanner.start();
        }
        //商品展示图
        String displayUrl = CommonUtil.getString(detailData.getDisplayUrl());
        List<String> displayPicUrl = CommonUtil.getPicUrl(displayUrl);
        // Detail images are set only when displayUrl yields pictures, so an empty result leaves
        // the list as it was.
        if (!Kits.Empty.check(displayPicUrl)) {
            //刷新适配器
            goodsDetailImgAdapter.setData(displayPicUrl);
        }

        // Price types 1 to 4 pick one price field; any other value leaves sellPrice 0, which is
        // then shown as the price.
        int priceType = detailData.getPriceType();
        int sellPrice = 0;
        if (1 == priceType) {
            // 正常价
            sellPrice = detailData.getNormalPrice();
        } else if (2 == priceType) {
            //特价
            sellPrice = detailData.getActPrice();
        } else if (3 == priceType) {
            // 销价
            sellPrice = detailData.getSellPrice();
        } else if (4 == priceType) {
            // 促销
            sellPrice = detailData.getPromotionPrice();
        }
        // Writes a small yen sign followed by the formatted selling price into one span.
        SpanUtils.with(favorGoodsDetailSellPrice)
                .append("¥")
                .setFontSize(10, true)
                .append(DataUtil.formatPrice(sellPrice))
                .create();
        // 原价
        int normalPrice = detailData.getNormalPrice();
        // 最终价格与原价不一对,显示原价
        if (sellPrice != normalPrice) {
            favorGoodsDetailOldePrice.setVisibility(View.VISIBLE);
            SpanUtils.with(favorGoodsDetailOldePrice)
                    .append("¥")
                    .setFontSize(6, true)
                    .append(DataUtil.formatPrice(normalPrice))
                    .create();
        } else {
            // 正常显示原价,隐藏原价
            favorGoodsDetailOldePrice.setVisibility(View.GONE);
        }
        // 限购不为0时显示出来  否则隐藏
        int limitNum = detailData.getLimitNum();
        // A limit of 0 or below hides the label and clears its text.
        if (limitNum > 0) {
            favorGoodsDetailLimit.setVisibility(View.VISIBLE);
            favorGoodsDetailLimit.setText(CommonUtil.getString("限" + limitNum + "份"));
        } else {
            favorGoodsDetailLimit.setVisibility(View.GONE);
            favorGoodsDetailLimit.setText(CommonUtil.getString(""));
        }
        String goodsName = CommonUtil.getString(detailData.getName());
        String spec = CommonUtil.getString(detailData.getSpec());
        // Name and spec are joined with no separator.
        favorGoodsDetailGoodsName.setText(goodsName + spec);

        favorGoodsDetailSales.setText("今日已售" + detailData.getSellNum() + "份");

        String productAddress = CommonUtil.getString(detailData.getProductAddress());
        String productDate = CommonUtil.getString(detailData.getProductDate());
        String qualityTime = CommonUtil.getString(detailData.getQualityTime());
        String display = CommonUtil.getString(detailData.getDisplay());
        // Each non-empty part adds a label, its value and a newline; the description comes last
        // and has no newline.
        StringBuilder stringBuilder = new StringBuilder();
        if (!Kits.Empty.check(productAddress)) {
            stringBuilder.append("产地：");
            stringBuilder.append(productAddress);
            stringBuilder.append("\n");
        }
        if (!Kits.Empty.check(productDate)) {
            stringBuilder.append("生产日期：");
            stringBuilder.append(productDate);
            stringBuilder.append("\n");
        }
        if (!Kits.Empty.check(qualityTime)) {
            stringBuilder.append("保质期：");
            stringBuilder.append(qualityTime);
            stringBuilder.append("\n");
        }
        if (!Kits.Empty.check(display)) {
            stringBuilder.append("商品描述：");
            stringBuilder.append(display);
        }
        // When all four parts are empty the text view keeps whatever it already showed.
        if (!Kits.Empty.check(stringBuilder.toString())) {
            tvGoodsDetailGoodsDesc.setText(stringBuilder.toString());
        }
    }


    /**
     * cartNum is the quantity already in the cart. Adding is refused once it reaches a
     * positive limit. Example: limit 2, cart 2 gives a toast. Otherwise the new quantity sent is
     * cart + 1. Example: stock 5, cart 3 gives stockLeft 2 and sends 4.
     */
    public void setAddCarNumData(int cartNum) {
        // 判断库存
        int stockNum = model.getStockNum();
        // 库存-购物车数量
        int stockLeft = stockNum - cartNum;
        // Empty string when the id is missing, as sent to addShopCar.
        String goodsId = CommonUtil.getString(model.getId());
        // 判断限购
        int limitNum = model.getLimitNum();
        // 如果限购数不为0, 有限购,不添加
        if (limitNum > 0 && cartNum >= limitNum) {//满足不添加购物车
            Toasty.normal(context, "每个用户最多购买" + limitNum + "份").show();
            return;
        }
        // 判断库存
        if (stockNum > 0) {
            // Refuses when the cart already holds all stock. Example: stock 2, cart 2 gives
            // stockLeft 0 and a toast.
            if (stockLeft <= 0) {
                Toasty.normal(context, "库存还剩余" + stockNum + "份").show();
            } else {
                getP().addShopCar(context,cartNum + 1, goodsId);
            }
        } else {
            Toasty.normal(context, "库存为" + stockNum + "份,请稍后购买").show();
        }
    }
}
