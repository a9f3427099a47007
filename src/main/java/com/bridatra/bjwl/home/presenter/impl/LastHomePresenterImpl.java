/*
 * Drives the home screen: each request method passes a tag constant and this presenter as the
 * callback to ApiDataFactory, and onSuccess and onFail route results back by that tag. Most
 * successful payloads are turned back into JSON and parsed with Gson on an io thread into typed
 * beans, then handed to the view on the Android main thread. Both recommended-store paths share
 * one page counter and one list, which the HomeStoreAdapter holds and which is changed in place.
 * School configuration responses also write flags, fees and JSON strings into ApiCache and SpUtils
 * beside updating the view.
 */
package com.bridatra.bjwl.home.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.LogUtil;
import com.example.commonlibrary.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.home.adapter.HomeModuleAdapter;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.home.bean.HomeBannerConfigInfo;
import com.bridatra.bjwl.home.bean.HomeModuleInfo;
import com.bridatra.bjwl.home.bean.RechargeShareInfo;
import com.bridatra.bjwl.home.bean.SchoolConfigInfo;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.home.presenter.LastHomePresenter;
import com.bridatra.bjwl.home.view.ILastHomeView;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.main.bean.DeliveryConfigInfo;
import com.bridatra.bjwl.main.bean.HappyCardBean;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.main.bean.OrderConfigInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.take.bean.TakeInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

/**
 * The context and view fields used below come from BasePresenter, which receives them in the
 * constructor; this class is also the callback passed to every ApiDataFactory call.
 */
public class LastHomePresenterImpl extends BasePresenter<ILastHomeView> implements LastHomePresenter {

    /**
     * This page counter is shared by getRecommendStore and getSchoolRecommendStore and by both
     * loadMore paths. A first-page call resets it to 1, and each loadMore raises it before the
     * request is sent. Example: after a reset, two loadMore calls ask for pages 2 and 3, which are
     * items 11–20 and 21–30 at LIMIT 10. resolveStore reads the page the response carries.
     */
    private int mPage = 1;
    /**
     * Page size sent with every store request, on the first page and on each later page.
     */
    private static final int LIMIT = 10;
    /**
     * Owned here but shared by reference with mStoreAdapter, so it is final and only cleared or
     * appended to, never replaced.
     */
    private final List<StoreListInfo> mStoreListInfoList;
    private final HomeStoreAdapter mStoreAdapter;

    /**
     * Request tags; the values must stay distinct, because onSuccess and onFail choose the handler
     * by comparing the tag alone.
     */
    private static final int SCHOOL_LIST_REQUEST = 102;                     //获取学校列表
    private static final int SCHOOL_BANNER_REQUEST = 103;                   //首页banner
    private static final int SCHOOL_CONFIG_REQUEST = 104;                   //学校配置
    /**
     * Results for this tag and for NEW_SCHOOL_STORE_REQUEST go through the same resolveStore
     * handler and the same list.
     */
    private static final int SCHOOL_STORE_REQUEST = 105;                    //学校推荐店铺
    private static final int COUPON_LIST_REQUEST = 106;                     //获取优惠券列表
    private static final int COUPON_STATE_REQUEST = 107;                    //设置优惠券弹框显示状态
    private static final int MSG_COUNT_REQUEST = 108;                       //获取消息数量
    private static final int GUESS_LIKE_REQUEST = 109;                      //猜你喜欢
    private static final int TAKE_INFO_REQUEST = 111;                       //进度信息
    private static final int RECHARGE_SHARE_REQUEST = 112;                  //充值赠送
    private static final int YC_CARD_REQUEST = 113;                         //邮储优惠
    private static final int CHINA_PAY_ACTIVITY = 114;                      //支付活动
    private static final int CHINA_PAY_SHARE_REQUEST = 115;                 //支付分享数据
    private static final int FOOD_LABEL_REQUEST = 116;                      //标签列表
    private static final int SCHOOL_CANTEEN_REQUEST = 117;                  //食堂列表
    private static final int NEW_SCHOOL_STORE_REQUEST = 118;                //新首页推荐店铺列表
    private static final int SCHOOL_HAPPY_CARD_REQUEST = 119;               //快乐卡活动

    /**
     * Builds the store list and its adapter together, so the adapter's data is the very list that
     * resolveStore later fills.
     */
    public LastHomePresenterImpl(Context context, ILastHomeView view) {
        super(context, view);
        mStoreListInfoList = new ArrayList<>();
        mStoreAdapter = new HomeStoreAdapter(context,mStoreListInfoList);
        // The view gets the adapter here, before any store request can return, so later
        // notifyDataSetChanged calls reach a list the view already shows.
        view.setHomeStoreAdapter(mStoreAdapter);
    }

    @Override
    public void getSchoolList() {
        // Fire-and-forget; the list comes back through onSuccess under SCHOOL_LIST_REQUEST and
        // reaches the view through resolveSchoolData.
        ApiDataFactory.getSchoolList(SCHOOL_LIST_REQUEST,this);
    }

    @Override
    public void getBannerBySchool(String schoolId) {
        ApiDataFactory.getBannerBySchool(SCHOOL_BANNER_REQUEST,schoolId,this);
    }

    @Override
    public void getSchoolConfigData(String schoolId) {
        ApiDataFactory.getSchoolConfigData(SCHOOL_CONFIG_REQUEST,schoolId,this);
    }

    @Override
    public void getHappyCard(String schoolId) {
        ApiDataFactory.getHappyCard(SCHOOL_HAPPY_CARD_REQUEST,schoolId,this);
    }

    @Override
    public void getRecommendStore(String schoolId, double latitude, double longitude) {
        // A first-page call resets the shared counter, so the next loadMore asks for page 2.
        mPage = 1;
        // The literal 1 is sent rather than mPage, so the request matches the reset counter.
        ApiDataFactory.getRecommendStore(SCHOOL_STORE_REQUEST,schoolId,latitude,longitude,1,LIMIT,this);
    }

    @Override
    public void loadMoreRecommendStore(String schoolId, double latitude, double longitude) {
        // Raised before the request; if it fails, onFail lowers it again, so a retry asks for the
        // same page instead of skipping one.
        mPage+=1;
        ApiDataFactory.getRecommendStore(SCHOOL_STORE_REQUEST,schoolId,latitude,longitude,mPage,LIMIT,this);
    }

    @Override
    public void getSchoolRecommendStore(String schoolId, String sort, String canteen,String label, int category) {
        // Resets the same counter as getRecommendStore, so switching filters starts paging again
        // from 1 on whichever path was called last.
        mPage = 1;
        ApiDataFactory.getSchoolRecommendStore(NEW_SCHOOL_STORE_REQUEST,schoolId,sort,canteen,label,category,1,LIMIT,this);
    }

    @Override
    public void loadMoreRecommendStore(String schoolId, String sort, String canteen,String label, int category) {
        // Example: after getSchoolRecommendStore, this sends page 2, and if that fails onFail puts
        // mPage back to 1, so the next call sends 2 again.
        mPage+=1;
        ApiDataFactory.getSchoolRecommendStore(NEW_SCHOOL_STORE_REQUEST,schoolId,sort,canteen,label,category,mPage,LIMIT,this);
    }

    @Override
    public void getMyCouponList(String state, String schoolId, String storeId, Integer money) {
        // money is a boxed Integer and is handed on as is, so callers may pass null.
        ApiDataFactory.getOrderCouponList(COUPON_LIST_REQUEST,state,schoolId,storeId,money,this);
    }

    @Override
    public void setCouponShowed(String couponId) {
        ApiDataFactory.setCouponShowed(COUPON_STATE_REQUEST,couponId,this);
    }

    @Override
    public void getMsgCount(String clientType) {
        ApiDataFactory.getMsgCount(MSG_COUNT_REQUEST,clientType,this);
    }

    @Override
    public void initModuleData() {
        // The module grid is built locally from fixed name and id pairs, not from a request; the
        // display order differs from the numeric order of the ids.
        List<HomeModuleInfo> list = new ArrayList<>();
        list.add(new HomeModuleInfo("美食", 1));
        list.add(new HomeModuleInfo("捎饭", 2));
        list.add(new HomeModuleInfo("优选", 3));
        list.add(new HomeModuleInfo("运动", 8));
        list.add(new HomeModuleInfo("跳蚤", 7));
        list.add(new HomeModuleInfo("跑腿", 4));
        list.add(new HomeModuleInfo("骑行", 6));
        list.add(new HomeModuleInfo("周边", 5));
        // A new adapter is made on each call, so calling this again replaces the view's module
        // adapter rather than refreshing it.
        HomeModuleAdapter adapter = new HomeModuleAdapter(context,list);
        view.setHomeModuleAdapter(adapter);
    }

    @Override
    public void guessLikeStore(String schoolId) {
        ApiDataFactory.guessLikeStore(GUESS_LIKE_REQUEST,schoolId,this);
    }

    @Override
    public void getTakeProcessInfo(String selectedSchoolId) {
        ApiDataFactory.getTakeProcessInfo(TAKE_INFO_REQUEST,selectedSchoolId,this);
    }

    @Override
    public void getRechargeShareDialog(String schoolId) {
        ApiDataFactory.getRechargeShareDialog(RECHARGE_SHARE_REQUEST,schoolId,this);
    }

    @Override
    public void getBankPromotionBySchoolId(String schoolId) {
        ApiDataFactory.getBankPromotionBySchoolId(YC_CARD_REQUEST,schoolId,this);
    }

    @Override
    public void getChinaPayAcInfo(String schoolId) {
        ApiDataFactory.getChinaPayAcInfo(CHINA_PAY_ACTIVITY,schoolId,this);
    }

    @Override
    public void getChinaPayShareData() {
        ApiDataFactory.getChinaPayShareData(CHINA_PAY_SHARE_REQUEST,this);
    }

    @Override
    public void getCanteenList(String schoolId, int category) {
        ApiDataFactory.getCanteenList(SCHOOL_CANTEEN_REQUEST,schoolId,category,this);
    }

    @Override
    public void getLabelList(String schoolId) {
        ApiDataFactory.getLabelList(FOOD_LABEL_REQUEST,schoolId,this);
    }

    @Override
    public void onSuccess(int tag, Object data) {
        super.onSuccess(tag, data);
        // Each resolver receives the payload turned back into JSON, so it can parse it again with
        // the concrete bean or list type.
        if(data != null){
            if(tag == SCHOOL_LIST_REQUEST){
                resolveSchoolData(ApiCache.gson.toJson(data));
            }else if(tag == SCHOOL_BANNER_REQUEST){
                resolveBanner(ApiCache.gson.toJson(data));
            }else if(tag == SCHOOL_CONFIG_REQUEST){
                resolveSchoolConfig(ApiCache.gson.toJson(data));
            }else if(tag == NEW_SCHOOL_STORE_REQUEST || tag == SCHOOL_STORE_REQUEST){
                resolveStore(ApiCache.gson.toJson(data));
            }else if(tag == COUPON_LIST_REQUEST){
                resolveCoupons(ApiCache.gson.toJson(data));
            }else if(tag == MSG_COUNT_REQUEST){
                // This branch expects the payload to be a Double; intValue drops any fraction, so
                // 3.0 becomes a count of 3.
                Double msgCount = (Double) data;
                view.setMsgCount(msgCount.intValue());
            }else if(tag == GUESS_LIKE_REQUEST){
                resolveGuessLikeStore(ApiCache.gson.toJson(data));
            }else if(tag == TAKE_INFO_REQUEST){
                resolveTakeInfo(ApiCache.gson.toJson(data));
            }else if(tag == RECHARGE_SHARE_REQUEST){
                resolveRechargeShareData(ApiCache.gson.toJson(data));
            }else if(tag == YC_CARD_REQUEST){
                resolveYcCardData(ApiCache.gson.toJson(data));
            }else if(tag == SCHOOL_HAPPY_CARD_REQUEST){
                resolveHappyCard(ApiCache.gson.toJson(data));
            }else if(tag == CHINA_PAY_ACTIVITY){
                resolveChinaPayAcInfo(ApiCache.gson.toJson(data));
            }else if(tag == CHINA_PAY_SHARE_REQUEST){
                // An empty string reports 0; any other text is parsed as a whole number, so "12"
                // gives 12.
                String shareMoney = data.toString();
                if(!TextUtils.isEmpty(shareMoney)){
                    int num = Integer.parseInt(shareMoney);
                    view.setChinaPayShareData(num);
                }else{
                    view.setChinaPayShareData(0);
                }
            }else if(tag == FOOD_LABEL_REQUEST){
                resolveLabel(ApiCache.gson.toJson(data));
            }else if(tag == SCHOOL_CANTEEN_REQUEST){
                resolveCanteen(ApiCache.gson.toJson(data));
            }
        }else{
            // A null payload reaches the view only for these three tags, which get an empty state;
            // null results for other tags are silently ignored.
            if(tag == GUESS_LIKE_REQUEST){
                view.setGuessLikeStore(null);
            }else if(tag == FOOD_LABEL_REQUEST){
                view.setLabelList(null);
            }else if(tag == SCHOOL_CONFIG_REQUEST){
                view.setSchoolErrandsConfig(null,false);
            }
        }
    }

    private void resolveHappyCard(String json){
        // Parses on an io thread and delivers on the main thread; a null parse result becomes an
        // empty HappyCardBean, so the view receives null only from onFail.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<HappyCardBean>>() {
                    @Override
                    public Publisher<HappyCardBean> apply(String json) throws Exception {
                        HappyCardBean happyCardBean = ApiCache.gson.fromJson(json,HappyCardBean.class);
                        if(happyCardBean == null){
                            happyCardBean = new HappyCardBean();
                        }
                        return Flowable.just(happyCardBean);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HappyCardBean>() {
                    @Override
                    public void accept(HappyCardBean happyCardBean) throws Exception {
                        view.setHappyCardBean(happyCardBean);
                    }
                });
    }

    @Override
    public void onFail(int tag, int code, String msg) {
        super.onFail(tag, code, msg);
        // Only these tags reset their view state to empty; every failure still ends in
        // view.loadError below.
        if(tag == SCHOOL_HAPPY_CARD_REQUEST){
            view.setHappyCardBean(null);
        }else if(tag == FOOD_LABEL_REQUEST){
            view.setLabelList(null);
        }else if(tag == SCHOOL_CONFIG_REQUEST){
            view.setSchoolErrandsConfig(null,false);
        }else if((tag == SCHOOL_STORE_REQUEST || tag == NEW_SCHOOL_STORE_REQUEST) && mPage > 1){
            mPage -= 1;
        }
        // Runs for every failed tag, including the store, happy card and config cases above.
        view.loadError(msg);
    }

    private void resolveCanteen(String json){
        // A null parse result becomes an empty list, so setCanteenList always gets a non-null list
        // on success.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<List<CanteensInfo>>>() {
                    @Override
                    public Publisher<List<CanteensInfo>> apply(String json) throws Exception {
                        Type listType = new TypeToken<List<CanteensInfo>>(){}.getType();
                        List<CanteensInfo> list = ApiCache.gson.fromJson(json,listType);
                        if(list == null){
                            list = new ArrayList<>();
                        }
                        return Flowable.just(list);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CanteensInfo>>() {
                    @Override
                    public void accept(List<CanteensInfo> canteensInfos) throws Exception {
                        view.setCanteenList(canteensInfos);
                    }
                });
    }

    private void resolveLabel(String json){
        // Same pattern as resolveCanteen: a null parse becomes an empty list, while null is sent
        // to setLabelList only from a null payload or onFail.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<List<LabelInfo>>>() {
                    @Override
                    public Publisher<List<LabelInfo>> apply(String json) throws Exception {
                        Type listType = new TypeToken<List<LabelInfo>>(){}.getType();
                        List<LabelInfo> list = ApiCache.gson.fromJson(json,listType);
                        if(list == null){
                            list = new ArrayList<>();
                        }
                        return Flowable.just(list);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LabelInfo>>() {
                    @Override
                    public void accept(List<LabelInfo> labelInfos) throws Exception {
                        view.setLabelList(labelInfos);
                    }
                });
    }

    @Override
    public void getDefaultSchool(String schoolJson){
        // Parses a school given by the caller rather than from a request; the view gets an empty
        // SchoolInfo instead of null when parsing yields null.
        Flowable.just(schoolJson).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<SchoolInfo>>() {
                    @Override
                    public Publisher<SchoolInfo> apply(String s) throws Exception {
                        SchoolInfo info = ApiCache.gson.fromJson(s,SchoolInfo.class);
                        if(info == null){
                            info = new SchoolInfo();
                        }
                        return Flowable.just(info);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchoolInfo>() {
                    @Override
                    public void accept(SchoolInfo schoolInfo) throws Exception {
                        view.setDefaultSchool(schoolInfo);
                    }
                });
    }


    private void resolveSchoolData(String json){
        // A null parse gives the view an empty list, never null.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<List<SchoolInfo>>>() {
                    @Override
                    public Publisher<List<SchoolInfo>> apply(String s) throws Exception {
                        Type listType = new TypeToken<List<SchoolInfo>>(){}.getType();
                        List<SchoolInfo> list = ApiCache.gson.fromJson(s,listType);
                        if(list!=null){
                            return Flowable.just(list);
                        }
                        return Flowable.just(new ArrayList<>());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SchoolInfo>>() {
                    @Override
                    public void accept(List<SchoolInfo> list) throws Exception {
                        view.setSchoolList(list);
                    }
                });
    }

    private void resolveBanner(String json){
        // A missing banner config becomes an empty HomeBannerConfigInfo, so the view always gets
        // an object on success.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<HomeBannerConfigInfo>>() {
                    @Override
                    public Publisher<HomeBannerConfigInfo> apply(String s) throws Exception {

                        HomeBannerConfigInfo bannerConfigInfo = ApiCache.gson.fromJson(s, HomeBannerConfigInfo.class);
                        if(bannerConfigInfo!=null){
                            return Flowable.just(bannerConfigInfo);
                        }
                        return Flowable.just(new HomeBannerConfigInfo());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeBannerConfigInfo>() {
                    @Override
                    public void accept(HomeBannerConfigInfo homeBannerConfigInfo) throws Exception {
                        view.setHomeBannerConfigInfo(homeBannerConfigInfo);
                    }
                });
    }

    private void resolveSchoolConfig(String json){
        // A null parse becomes an empty SchoolConfigInfo, so every getter below runs on an object,
        // not on null.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<SchoolConfigInfo>>() {
                    @Override
                    public Publisher<SchoolConfigInfo> apply(String s) throws Exception {
                        SchoolConfigInfo configInfo = ApiCache.gson.fromJson(s,SchoolConfigInfo.class);
                        if(configInfo!=null){
                            return Flowable.just(configInfo);
                        }
                        return Flowable.just(new SchoolConfigInfo());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchoolConfigInfo>() {
                    @Override
                    public void accept(SchoolConfigInfo schoolConfigInfo) throws Exception {

                        // Delivery and order settings are read first; their cache writes happen
                        // before the view is told about the errands config.
                        List<DeliveryConfigInfo> deliveryConfig = schoolConfigInfo.getDelivery_config();
                        OrderConfigInfo order_config = schoolConfigInfo.getOrder_config();
                        if(order_config != null){
                            String order_appoint_invalid = order_config.getOrder_appoint_invalid();
                            if(order_appoint_invalid != null){
                                if(!TextUtils.isEmpty(order_appoint_invalid)){
                                    // Stored only when the value is present and not empty; a value
                                    // that is not a whole number makes parseInt throw inside the
                                    // subscriber.
                                    ApiCache.getInstance().putInt("appointInvalid",Integer.parseInt(order_appoint_invalid));
                                }
                            }
                        }
                        // Both flags start false, so a list with no matching entry caches take as
                        // unsupported and the dialog as hidden.
                        boolean isTake = false;
                        boolean isShowDialog = false;
                        if(deliveryConfig != null){
                            int size = deliveryConfig.size();
                            if(size > 0){
                                // Scans for the first entry whose code is "take" and whose foods
                                // config type is 1; later matches are never examined.
                                for (DeliveryConfigInfo configInfo : deliveryConfig) {
                                    String typeCode = configInfo.getCode();
                                    // take delivery is supported only when its foods config type is 1
                                    if(TextUtils.equals(typeCode, "TAKE".toLowerCase()) && configInfo.getFoodsConfigType() == 1){
                                        isTake = true;
                                        // If reading the tip flag fails, the error is logged and
                                        // isShowDialog stays false while isTake remains true.
                                        try {
                                            isShowDialog = configInfo.getShowTip();
                                        }catch (Exception e){
                                            LogUtil.e("ceshi",e.getMessage());
                                        }
                                        break;
                                    }
                                }
                                // Example: entries "self" then "take" with type 1 and tip true
                                // cache isShowTakeDialog true, isSupportTake true and the whole
                                // list as JSON.
                                ApiCache.getInstance().putBoolean("isShowTakeDialog",isShowDialog);
                                ApiCache.getInstance().putBoolean("isSupportTake",isTake);
                                ApiCache.getInstance().putString(ApiCache.DELIVERY_TYPE_STR,ApiCache.gson.toJson(deliveryConfig));
                            }else{
                                ApiCache.getInstance().putBoolean("isShowTakeDialog",false);
                                ApiCache.getInstance().putBoolean("isSupportTake",isTake);
                                ApiCache.getInstance().putString(ApiCache.DELIVERY_TYPE_STR,"");
                            }
                        }
                        // Pay types are cached as a JSON array only when present; a null list
                        // leaves the previous cached value.
                        List<String> pay_types = schoolConfigInfo.getPay_types();
                        if(pay_types != null){
                            ApiCache.getInstance().putString("payArray",ApiCache.gson.toJson(pay_types));
                        }
                        SchoolErrandsConfig errandsConfig = schoolConfigInfo.getConfig();
                        // The view is told even when errandsConfig is null; direct_state goes
                        // along with it.
                        view.setSchoolErrandsConfig(errandsConfig,schoolConfigInfo.getDirect_state());
                        // Gson writes the text null for a null config, so this key is overwritten
                        // with that text rather than left alone.
                        ApiCache.getInstance().putString("schoolConfigInfo_config",ApiCache.gson.toJson(errandsConfig));
                        // The fee values are cached only when errandsConfig is present.
                        if(errandsConfig != null){
                            ApiCache.getInstance().putInt("addDeliveryFee",errandsConfig.getAddDeliveryFee());
                            ApiCache.getInstance().putInt("expressFee",errandsConfig.getExpressFee());
                            ApiCache.getInstance().putInt("limitAmount",errandsConfig.getLimitAmount());
                        }
                        // Written on every config success; CommonUtil.getString prepares the image
                        // value before SpUtils stores it.
                        SpUtils.putSchoolDefaultBgImage(CommonUtil.getString(schoolConfigInfo.getDefaultShopBgImage()));
                    }
                });
    }

    private void resolveGuessLikeStore(String json){

        // Success always yields a list, empty when parsing gives null; setGuessLikeStore gets null
        // only from a null payload in onSuccess.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<List<StoreListInfo>>>() {
                    @Override
                    public Publisher<List<StoreListInfo>> apply(String s) throws Exception {

                        Type listType = new TypeToken<List<StoreListInfo>>(){}.getType();
                        List<StoreListInfo> storeListInfos = ApiCache.gson.fromJson(s,listType);
                        if(storeListInfos == null){
                            storeListInfos = new ArrayList<>();
                        }
                        return Flowable.just(storeListInfos);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StoreListInfo>>() {
                    @Override
                    public void accept(List<StoreListInfo> storeListInfos) throws Exception {
                        view.setGuessLikeStore(storeListInfos);
                    }
                });
    }

    private void resolveTakeInfo(String json){
        // A null parse becomes an empty TakeInfo, so setTakeInfo never receives null from this
        // path.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<TakeInfo>>() {
                    @Override
                    public Publisher<TakeInfo> apply(String s) throws Exception {
                        TakeInfo takeInfo = ApiCache.gson.fromJson(s,TakeInfo.class);
                        if(takeInfo == null){
                            takeInfo = new TakeInfo();
                        }
                        return Flowable.just(takeInfo);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TakeInfo>() {
                    @Override
                    public void accept(TakeInfo takeInfo) throws Exception {
                        view.setTakeInfo(takeInfo);
                    }
                });
    }

    private void resolveStore(String json){
        // The page is read synchronously on the calling thread before the chain starts, so the
        // subscriber can decide between replace and append; the JSON is parsed again on the io
        // thread for the records.
        int page = ApiCache.gson.fromJson(json,ListResponseModel.class).getCurrent();
        // Any error in the chain ends in the error consumer, which only calls loadMoreFinished, so
        // the list and mPage stay as they were.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<ListResponseModel>>() {
                    @Override
                    public Publisher<ListResponseModel> apply(String s) throws Exception {
                        return Flowable.just(
                                ApiCache.gson.fromJson(s,ListResponseModel.class));
                    }
                })
                .flatMap(new Function<ListResponseModel, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(ListResponseModel listResponseModel) throws Exception {
                        // The records are turned back into JSON so the next step can parse them
                        // with the StoreListInfo type token into a typed list.
                        return Flowable.just(ApiCache.gson.toJson(listResponseModel.getRecords()));
                    }
                }).flatMap(new Function<String, Publisher<List<StoreListInfo>>>() {
            @Override
            public Publisher<List<StoreListInfo>> apply(String s) throws Exception {
                Type listType = new TypeToken<List<StoreListInfo>>(){}.getType();
                List<StoreListInfo> storeListInfoList = ApiCache.gson.fromJson(s,listType);
                if(storeListInfoList!=null){
                    return Flowable.just(storeListInfoList);
                }
                return Flowable.just(new ArrayList<>());
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<StoreListInfo>>() {
                    @Override
                    public void accept(List<StoreListInfo> storeListInfos) throws Exception {
                        // Both paging paths share mStoreListInfoList; the page comes from the
                        // response. A first page replaces the list and a later page appends to it.
                        // The adapter holds this same list, so the list is changed in place and
                        // then notified, never reassigned.
                        if(storeListInfos.size()>0){
                            // Example: a page-1 response with 10 stores replaces the list with
                            // those 10; page 2 with 10 more grows it to 20.
                            if(page==1){
                                mStoreListInfoList.clear();
                                mStoreListInfoList.addAll(storeListInfos);
                            }else{
                                mStoreListInfoList.addAll(storeListInfos);
                            }
                            if (mStoreAdapter != null){
                                mStoreAdapter.notifyDataSetChanged();
                            }
                            if(page != 1){
                                view.loadMoreFinished();
                            }
                        }else{
                            // An empty first page clears the list so the screen shows no stores;
                            // noMoreData is not called for it.
                            if(page==1){
                                mStoreListInfoList.clear();
                                if (mStoreAdapter != null){
                                    mStoreAdapter.notifyDataSetChanged();
                                }
                            }else{
                                // An empty later page means paging is exhausted; mPage is not
                                // lowered here, so another loadMore asks for the page after it.
                                view.noMoreData(true);
                                if(page != 1){
                                    view.loadMoreFinished();
                                }
                            }
                        }
                    }
                }, throwable -> view.loadMoreFinished());
    }

    private void resolveCoupons(String json){
        // Coupons follow the same pattern: null becomes an empty list before setCouponList is
        // called.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Publisher<List<CouponInfo>>>) s -> {
                    Type listType = new TypeToken<List<CouponInfo>>(){}.getType();
                    List<CouponInfo> couponInfos = ApiCache.gson.fromJson(s,listType);
                    if(couponInfos == null){
                        couponInfos = new ArrayList<>();
                    }
                    return Flowable.just(couponInfos);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CouponInfo>>() {
                    @Override
                    public void accept(List<CouponInfo> couponInfos) throws Exception {
                        view.setCouponList(couponInfos);
                    }
                });
    }

    private void resolveRechargeShareData(String json){
        // The parsed RechargeShareInfo is passed through with no null fallback, unlike the other
        // single-object resolvers.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<RechargeShareInfo>>() {
                    @Override
                    public Publisher<RechargeShareInfo> apply(String s) throws Exception {
                        return Flowable.just(ApiCache.gson.fromJson(s,RechargeShareInfo.class));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RechargeShareInfo>() {
                    @Override
                    public void accept(RechargeShareInfo rechargeShareInfo) throws Exception {
                        view.setRechargeShareInfo(rechargeShareInfo);
                    }
                });
    }

    private void resolveYcCardData(String json){
        // The payload is read as an untyped map, so the fields below are fetched by key and cast.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<Map>>() {
                    @Override
                    public Publisher<Map> apply(String s) throws Exception {
                        return Flowable.just(ApiCache.gson.fromJson(s,Map.class));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {

                        // showTip goes to the view, while enabled is cached under
                        // isShowPostalDesc; the two flags serve different purposes.
                        Boolean showTip = (Boolean) map.get("showTip");
                        Boolean enabled = (Boolean) map.get("enabled");
                        ApiCache.getInstance().putBoolean("isShowPostalDesc",enabled);
                        view.setYcCardResult(showTip);
                    }
                });
    }

    private void resolveChinaPayAcInfo(String json){
        // Parsed as an untyped map, like resolveYcCardData, with fields read by key.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<Map>>() {
                    @Override
                    public Publisher<Map> apply(String s) throws Exception {
                        return Flowable.just(ApiCache.gson.fromJson(s,Map.class));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map map) throws Exception {
                        // The view gets id, enabled and showTip together; enabled is also cached
                        // under isShowChinaDesc before the view call.
                        Boolean showTip = (Boolean) map.get("showTip");
                        Boolean enabled = (Boolean) map.get("enabled");
                        String id = (String)map.get("id");
                        ApiCache.getInstance().putBoolean("isShowChinaDesc",enabled);
                        view.setChinaPayResult(id,enabled,showTip);
                    }
                });
    }

}
