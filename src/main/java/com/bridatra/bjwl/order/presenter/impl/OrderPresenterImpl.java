/*
 * Drives the order confirmation screen: it loads cart items from local storage, works out which
 * delivery methods the store may offer, builds order requests for pre-submit and final submit, and
 * passes server replies to the IOrderView. Each ApiDataFactory call carries a request-type
 * constant, and the three callback methods switch on that constant to pick a parser and a view
 * update. The food list and delivery-method list are the same list objects held by the adapters
 * handed to the view, so they are refilled in place and then announced with notifyDataSetChanged.
 * School and delivery settings travel through ApiCache: resolveSchoolConfig writes them and
 * filterDeliveryConfig reads them back. Reply parsing for lists runs on an io thread, and view
 * updates come back on the Android main thread.
 */
package com.bridatra.bjwl.order.presenter.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LogUtil;
import com.example.commonlibrary.util.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.food.bean.BigPromotionResult;
import com.bridatra.bjwl.home.bean.SchoolConfigInfo;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.adapter.OrderFoodsAdapter;
import com.bridatra.bjwl.main.bean.DeliveryConfigInfo;
import com.bridatra.bjwl.main.bean.OrderConfigInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.adapter.DeliveryWayAdapter;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.StoreDeliveryTypeBean;
import com.bridatra.bjwl.order.bean.params.FoodsParams;
import com.bridatra.bjwl.order.bean.params.OrderParamsV;
import com.bridatra.bjwl.order.presenter.OrderPresenter;
import com.bridatra.bjwl.order.view.IOrderView;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.SellerInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.take.bean.CanTakeRecordInfo;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself as the IPresenter callback to its own requests, so their replies arrive in
 * onSuccess and onFail below; view and context are inherited from BasePresenter.
 */
public class OrderPresenterImpl extends BasePresenter<IOrderView> implements OrderPresenter {

    /**
     * 订单提交请求
     */
    private final static int TEST_SUBMIT_REQUEST = -1;


    /**
     * 获取优惠券列表请求
     */
    private static final int COUPON_LIST_REQUEST = 102 ;
    /**
     * 获取到达该店时间列表请求
     */
    private static final int TIME_LIST_REQUEST = 103 ;

    /**
     * 砍价提交订单请求
     */
    private static final int  BARGAIN_SUBMIT_REQUEST= 104 ;
    /**
     * 秒杀提交订单请求
     */
    private static final int  SECKILL_SUBMIT_REQUEST= 105 ;
    /**
     * 获取就餐时段
     */
    private static final int  CANTEEN_APPOINT_REQUEST= 107 ;
    /**
     *  获取 预约有效期时间
     */
    private static final int  LIMIT_APPOINT_REQUEST= 108 ;
    /**
     *  获取 可选自提时间
     */
    private static final int  GET_TAKE_LIST_REQUEST= 109 ;
    /**
     * 获取配送时间
     */
    private static final int  GET_DELIVERY_TIME= 112 ;
    /**
     *  预提交
     */
    private static final int POST_PRE_SUBMIT_TYPE = 111;
    /**
     *   获取学校配置
     */
    private static final int  SCHOOL_CONFIG_REQUEST = 114;
    /**
     * 获取拼团店铺信息请求
     */
    private static final int SELLER_INFO_REQUEST=113;
    /**
     * Set only through setSchoolInfo; while it is empty, getDeliveryConfigByStore skips the
     * school-config refresh and filters with what ApiCache already holds.
     */
    SchoolInfo mSchoolInfo;
    /**
     * Remembered from the last getFoodArriveTimeByData call and sent back with every arrive-time
     * list, including the null lists sent on failure, so the view can tell which day the slots
     * belong to.
     */
    private boolean isTomorrow;
    /**
     * Shared with mDeliveryWayAdapter: it is cleared and refilled but never reassigned, otherwise
     * the adapter would keep showing the old list.
     */
    private List<DeliveryConfigInfo> mDeliveryConfigList = new ArrayList<>();
    private DeliveryWayAdapter mDeliveryWayAdapter;
    private OrderFoodsAdapter mOrderFoodsAdapter;
    /**
     * Shared with mOrderFoodsAdapter and handed out by getFoodsList; getFoodsFromDb replaces its
     * contents in place.
     */
    private List<FoodListInfo> mFoodList = new ArrayList<>();
    /**
     * Set to true by getFoodsFromDb when any cart item has half state 1; when true it forces
     * disType HALF_PRICE in preSubmitSubmit and in normal submitOrder.
     */
    boolean hasHalfPriceFood = false;
    private ZhugeTrackActionImpl mZhugeTrackAction;
    /**
     * Stored by getDeliveryConfigBySchool so that the seller-info reply, which arrives later, can
     * pass the same flag on to getDeliveryConfigByStore.
     */
    private boolean isSinglePlatform;


    /**
     * The adapters are built around the still-empty lists and given to the view at once, so the
     * view can bind them before any data arrives.
     */
    public OrderPresenterImpl(Context context, IOrderView view) {
        super(context, view);
        mZhugeTrackAction=new ZhugeTrackActionImpl();
        mDeliveryWayAdapter = new DeliveryWayAdapter(mDeliveryConfigList, context);
        mOrderFoodsAdapter = new OrderFoodsAdapter(context, mFoodList, false);
        view.setDeliveryWayAdapter(mDeliveryWayAdapter);
        view.setOrderFoodsAdapter(mOrderFoodsAdapter);
    }


    @Override
    public void setSchoolInfo(SchoolInfo schoolInfo) {
        // A school info that Kits.Empty.check reports as empty is ignored and the earlier value
        // stays.
        if (!Kits.Empty.check(schoolInfo)) mSchoolInfo = schoolInfo;
    }

    /**
     * 秒杀订单提交
     *
     * @param orderParams
     */
    private void submitSeckillOrder(OrderParamsV orderParams) {
        // Seckill orders are sent with the TEST_SUBMIT_REQUEST tag, so their reply takes the
        // normal submit branch in onSuccess and onFail.
        ApiDataFactory.submitSecKillOrder(TEST_SUBMIT_REQUEST, orderParams, this);
    }

    /**
     * 拼团订单提交
     *
     * @param orderParams
     */
    private void submitGroupOrder(String shopId, OrderParamsV orderParams) {
        // The shopId argument receives the activity id passed in by submitOrder; the reply uses
        // the shared TEST_SUBMIT_REQUEST tag.
        ApiDataFactory.submitGroupOrder(TEST_SUBMIT_REQUEST, orderParams, shopId, this);
    }

    /**
     * 参团订单提交
     *
     * @param orderParams
     */
    private void submitJoinOrder(String shopId, OrderParamsV orderParams) {
        // As with group orders, shopId here is the activity id from submitOrder, and the reply
        // comes back under TEST_SUBMIT_REQUEST.
        ApiDataFactory.submitJoinGroupOrder(TEST_SUBMIT_REQUEST, orderParams, shopId, this);
    }

    /**
     * 获取砍价提交订单
     */
    @Override
    public void bargainOrderSubmit(OrderParamsV orderParams) {
        // Uses its own tag, so a successful reply goes to setBargainOrderDetailInfo instead of
        // setOrderDetailInfo.
        ApiDataFactory.bargainOrderSubmit(BARGAIN_SUBMIT_REQUEST, orderParams, this);
    }

    @Override
    public void getDeliveryConfigByStore(StoreInfo storeInfo, boolean isSinglePlatform) {
        // With no school info, filtering runs at once on cached settings; otherwise the school
        // config is fetched first through an anonymous callback, which means this reply never
        // reaches the main onSuccess switch or view.onLoadFinished.
        if (Kits.Empty.check(mSchoolInfo))
            filterDeliveryConfig(storeInfo, isSinglePlatform);
        else
            ApiDataFactory.getSchoolConfigData(SCHOOL_CONFIG_REQUEST, mSchoolInfo.getId(), new IPresenter() {
                @Override
                public void onSuccess(int requestType, Object result) {
                    // The reply arrives as a plain Object, so it is written back to JSON and
                    // re-read as a typed bean inside resolveSchoolConfig.
                    String json = ApiCache.gson.toJson(result);
                    resolveSchoolConfig(json);
                    // Must follow resolveSchoolConfig, which writes the delivery config and the
                    // school errands config into ApiCache that filterDeliveryConfig then reads.
                    filterDeliveryConfig(storeInfo, isSinglePlatform);
                }

                // A reply in String form does nothing here, so in that case no delivery list
                // reaches the view.
                @Override
                public void onSuccess(int requestType, String result) {

                }

                @Override
                public void onFail(int requestType, int errorCode, String message) {
                    // A failed school-config fetch still filters, using whatever settings ApiCache
                    // kept from earlier.
                    filterDeliveryConfig(storeInfo, isSinglePlatform);
                }
            });

    }

    /**
     * Intersects the store's own delivery types with the school's delivery configs and writes the
     * matches into mDeliveryConfigList; the first match becomes the preselected method.
     */
    private void filterDeliveryConfig(StoreInfo storeInfo, boolean isSinglePlatform) {
        // 可选的配送方式
        String deliveryType = (storeInfo.getShopDeliveryType());
        // 外卖、校园跑腿 配送方式
        String deliveryConfig = ApiCache.getInstance().getString(ApiCache.DELIVERY_TYPE_STR);
        // This key holds whatever resolveSchoolConfig stored, which can be the JSON text null; the
        // parsed config is then null and isTab_foods stays false.
        String config = ApiCache.getInstance().getString("schoolConfigInfo_config");

        // Both the school list and the store list are needed; if either is empty the view gets a
        // new empty list, while mDeliveryConfigList and its adapter keep their previous contents.
        if (!Kits.Empty.check(deliveryConfig) && !Kits.Empty.check(deliveryType)) {
            mDeliveryConfigList.clear();
            try {
                // A parse error or exception anywhere in this block ends it quietly; items added
                // before the throw stay, and the default check and view callback below still run.
                List<StoreDeliveryTypeBean> typeList = ApiCache.gson.fromJson(deliveryType, new TypeToken<ArrayList<StoreDeliveryTypeBean>>() {
                }.getType());
                List<DeliveryConfigInfo> configInfoList = ApiCache.gson.fromJson(deliveryConfig, new TypeToken<List<DeliveryConfigInfo>>() {
                }.getType());
                SchoolErrandsConfig schoolErrandsConfig = ApiCache.gson.fromJson(config, SchoolErrandsConfig.class);

                // Compared with each config's foodsConfigType, so only configs for the store's own
                // category can match.
                int category = storeInfo.getCategory(); // 外卖还是校园跑腿

                // The school switch for this category: category 1 reads getFoods, category 2 reads
                // getOutFoods, and any other category, a missing config or a throwing getter
                // leaves it false.
                boolean isTab_foods = false;
                try {
                    if (!Kits.Empty.check(schoolErrandsConfig)) {

                        if (category == 1 && schoolErrandsConfig.getFoods())
                            isTab_foods = true;
                        else if (category == 2 && schoolErrandsConfig.getOutFoods())
                            isTab_foods = true;
                    }
                } catch (Exception e) {
                    isTab_foods = false;
                }


                boolean shopSelfDelivery = storeInfo.getShopSelfDelivery();
                // Single-platform mode ignores the store's type list: only configs with code
                // "platform", the store's category, state on and isTab_foods pass. Example:
                // category 2, configs platform/type 2/on and take/type 2/on, outFoods true gives
                // just the platform entry.
                if (isSinglePlatform) {
                    if (!Kits.Empty.check(configInfoList) )
                        for (int j = 0; j < configInfoList.size(); j++) {
                            DeliveryConfigInfo deliveryConfigInfo = configInfoList.get(j);
                            String code = deliveryConfigInfo.getCode();
                            int type = deliveryConfigInfo.getFoodsConfigType();
                            //单平台外卖只添加 平台配送
                            if ("platform".equals(code) && type == category && deliveryConfigInfo.getState() && isTab_foods)
                                mDeliveryConfigList.add(deliveryConfigInfo);
                        }
                } else {
                    // Otherwise each store type with status 1 is matched against configs by code
                    // and category, so results follow the store's type order and then the config
                    // order. Example: store types platform status 1 and self status 0 with
                    // shopSelfDelivery true give the platform config even when isTab_foods is
                    // false, and self is skipped.
                    if (!Kits.Empty.check(typeList) && !Kits.Empty.check(configInfoList))
                        for (int i = 0; i < typeList.size(); i++) {
                            StoreDeliveryTypeBean typeBean = typeList.get(i);
                            String type_code = typeBean.getCode();
                            int type_state = typeBean.getStatus();
                            //配送方式开启
                            if (1 == type_state) {
                                for (int j = 0; j < configInfoList.size(); j++) {
                                    DeliveryConfigInfo deliveryConfigInfo = configInfoList.get(j);
                                    String code = deliveryConfigInfo.getCode();
                                    int type = deliveryConfigInfo.getFoodsConfigType();

                                    //外卖还是校园跑腿
                                    if (type_code.equals(code) && type == category) {
                                        //平台配送方式是商店自配送
                                        if (shopSelfDelivery && "platform".equals(type_code))
                                            mDeliveryConfigList.add(deliveryConfigInfo);
                                            //校园配置的平台配送状态
                                        else if (deliveryConfigInfo.getState() && isTab_foods)
                                            mDeliveryConfigList.add(deliveryConfigInfo);
                                    }
                                }
                            }
                        }
                }
            } catch (Exception e) {
            }
            // Entries are parsed fresh from JSON on each call, so only the first one is marked
            // checked here as the default choice.
            if (mDeliveryConfigList.size() > 0) {
                mDeliveryConfigList.get(0).setChecked(true);
            }
            view.onDeliveryConfigList(mDeliveryConfigList);
            // The list object itself was refilled in place, so the adapter needs only this notify
            // to show the new entries.
            mDeliveryWayAdapter.notifyDataSetChanged();
        } else {
            ArrayList<DeliveryConfigInfo> list = new ArrayList<>();
            view.onDeliveryConfigList(list);
        }
    }

    /**
     * 获取拼团店铺信息
     */
    @Override
    public void getDeliveryConfigBySchool(String shopId, boolean isSinglePlatform) {
        // The goods-list reply is tagged SELLER_INFO_REQUEST and ends in resolveSellerData, which
        // reads this flag when it filters delivery methods for the returned store.
        this.isSinglePlatform=isSinglePlatform;
        ApiDataFactory.getGoodList(SELLER_INFO_REQUEST,shopId,this);
    }

    /**
     * 获取当前就餐时段
     */
    @Override
    public void getCurrentCanteenAppoint(String canteenId) {
        ApiDataFactory.getCanteenAppoint(CANTEEN_APPOINT_REQUEST, canteenId, this);
    }

    /**
     * 获取 预约有效期时间
     */
    @Override
    public void getAppointLimitTime(String shopId, String orderType, String deliveryType) {
        ApiDataFactory.getAppointLimitTime(LIMIT_APPOINT_REQUEST, shopId, orderType, deliveryType, this);
    }

    /**
     * 获取 可选自提时间
     */
    @Override
    public void getCanTakeList(String canteenId, String buildingId) {
        ApiDataFactory.getCanTakeList(GET_TAKE_LIST_REQUEST, canteenId, buildingId, this);
    }

    /**
     * 诸葛事件 订单提交
     */
    @Override
    public void actionSubmit(OrderListInfoV  data) {
        // The school id and name come from ApiCache, not from mSchoolInfo, and the second tracking
        // argument is always null.
        String userSchoolId = ApiCache.getInstance().getString("userSchoolId");
        String userSchoolName = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionSubmit(data,null,userSchoolId,userSchoolName);
    }


    /**
     * 组装商品参数并提交订单
     *
     * @param orderType     订单类型
     * @param activityId    活动id
     * @param activityType  活动类型 KILL、GROUP、JOIN，其他为普通订单
     * @param actId         商品的活动id
     * @param submitType    提交方式 normalOrder 或 bargainOrder
     * @param isCheck       限时抢购  否则 普通
     * @param address       地址
     * @param couponInfo    优惠券
     * @param deliveryFee   配送费
     * @param deliveryType  配送方式
     * @param packingFee    打包费
     * @param payFee        支付金额
     * @param schoolId      学校id
     * @param totalFee      商品总额
     * @param userId        用户id
     * @param shopId        店铺id
     * @param mFoodData     商品
     * @param remark        备注
     * @param appointTime   到达时间要求
     * @param takeRecordId  自提记录id
     * @param disType       优惠类型
     */
    @Override
    public void createOrderParams(String orderType, String activityId, String activityType,
                                  String actId, String submitType, boolean isCheck,
                                  AddressInfo address, CouponInfo couponInfo, int deliveryFee,
                                  String deliveryType, int packingFee, int payFee,
                                  String schoolId, int totalFee, String userId, String shopId,
                                  List<FoodListInfo> mFoodData, String remark, String appointTime,
                                  String takeRecordId, int bigPromotionFree,
                                  int bigPromotionMerchantFree, int bigPromotionPlatformFree,
                                  String bigPromotionContents, String disType) {

        // Converts each cart item into a request line; items are not filtered, so an empty list
        // sends an order with no lines.
        List<FoodsParams> foodsParamsList = new ArrayList<>();
        for (FoodListInfo foodListData : mFoodData) {
            FoodsParams foodsParams = new FoodsParams();
            // Flash-sale checkout takes the item's amount, other orders its cart count.
            if (isCheck) foodsParams.setCount(foodListData.getAmount());
            else foodsParams.setCount(foodListData.getCount());
            foodsParams.setId(foodListData.getId());
            foodsParams.setName(foodListData.getName());
            foodsParams.setPackFee(foodListData.getPackFee());
            foodsParams.setSelected_attr(foodListData.getAttr());
            foodsParams.setSelected_attr2(foodListData.getAttr2());
            foodsParams.setGoodsType(foodListData.getGoodsType());
            // The same activity id is put on every line of the order.
            foodsParams.setActId(actId);
            foodsParams.setHalfPrice(foodListData.getDbHalfState());
            String standards=foodListData.getDbStandards();
            // Standards may hold several ids joined by commas. Example: "12,15" gives ["12","15"],
            // "7" gives ["7"], and "12," gives ["12"] because split drops trailing empty parts.
            if (standards !=null && !TextUtils.isEmpty(standards)){
                //设置规格 可能是多个逗号分开
                List<String> standardsList=new ArrayList<>();
                if (standards.contains(",")){
                    List<String> list = Arrays.asList(standards.split(","));
                    standardsList.addAll(list);
                }else standardsList.add(standards);
                foodsParams.setStandardsIdList(standardsList);
            }
            foodsParamsList.add(foodsParams);
        }
        // totalFee sent to the server includes packing and delivery fees. For example, 1500 + 200 +
        // 100 gives 1800. deliveryType must be non-null and is upper-cased to match "PLATFORM",
        // "SELF" and the others.
        createTestOrder(orderType, activityId, activityType, submitType, payFee,
                totalFee + packingFee + deliveryFee, address, foodsParamsList, shopId, schoolId, couponInfo
                , deliveryType.toUpperCase(), remark, appointTime,takeRecordId,bigPromotionFree,
                bigPromotionMerchantFree,bigPromotionPlatformFree,bigPromotionContents,disType);
    }



    /**
     * 获取配送时间
     *
     * @param shopId       店铺id
     * @param buildingId   楼栋id
     * @param deliveryType 配送方式
     */
    @Override
    public void getDeliveryTime(String shopId, String buildingId, String deliveryType) {
        // Only an exact "PLATFORM" match fetches a time; any other delivery type sends nothing and
        // the view's arrive time is left as it was.
        if (TextUtils.equals(deliveryType,"PLATFORM"))
            ApiDataFactory.deliveryTime(GET_DELIVERY_TIME, shopId, buildingId, this);
    }

    /**
     * Builds a preview request for promotion pricing; unlike the submit path, address parts are
     * null-guarded, every line uses its cart count, and no activity id is set.
     */
    @Override
    public void preSubmitSubmit(String orderType, String schoolId, int cutPrice, int allPrice,
                                String deliveryType, String shopId, AddressInfo address,
                                String appointTime, String remark, String takeRecordId,
                                CouponInfo couponInfo, List<FoodListInfo> mFoodList) {
        OrderParamsV orderParams = new OrderParamsV();
        orderParams.setPlatform("ANDROID");
        orderParams.setType(orderType);
        // The user id is read from the stored auth info at call time, not from the arguments.
        orderParams.setUser(UserAuthInfo.Companion.getUserAuthInfo().getXUserId());
        orderParams.setSchool(schoolId);
        // cutPrice and allPrice are sent unchanged; nothing adds packing or delivery fees here,
        // unlike createOrderParams.
        orderParams.setPayFee(cutPrice);
        orderParams.setTotalFee(allPrice);
        // With no address, neither the address text nor the building id is set.
        if (address != null) {
            if (TextUtils.equals(deliveryType, "PLATFORM") || TextUtils.equals(deliveryType, "TAKE") || TextUtils.equals(deliveryType, "SHOP_SELF_DELIVERY")) {
                // Door-to-door types send "name,tel,building address". Example: name A, tel 123,
                // building B3, address 201 gives "A,123,B3 201".
                orderParams.setAddress(DataUtil.getNotNullString(address.getName()) + "," + DataUtil.getNotNullString(address.getTel())
                        + "," + DataUtil.getNotNullString(address.getBuilding()) + " " + DataUtil.getNotNullString(address.getAddress())
                );

            } else if (TextUtils.equals(deliveryType, "SELF")) {
                // Self pickup sends only "name,tel", the same text as any other delivery type
                // below.
                orderParams.setAddress(DataUtil.getNotNullString(address.getName()) + ","
                        + DataUtil.getNotNullString(address.getTel())
                );
            } else {
                orderParams.setAddress(DataUtil.getNotNullString(address.getName()) + "," + DataUtil.getNotNullString(address.getTel()));
            }
            orderParams.setBuilding(DataUtil.getNotNullString(address.getBuildingId()));
        }

        orderParams.setDeliveryType(deliveryType);
        // Without a coupon disType is cleared to null, so the request carries no discount type
        // unless half-price food is present.
        if (couponInfo != null) {
            orderParams.setCoupon(couponInfo.getId());
            orderParams.setDisType("COUPON");
        } else {
            orderParams.setDisType(null);
        }
        // appointed is true only for a non-empty time; otherwise appointTime is left unset.
        if (appointTime != null && !TextUtils.isEmpty(appointTime)) {
            orderParams.setAppointed(true);
            orderParams.setAppointTime(appointTime);
        } else orderParams.setAppointed(false);

        // Half-price food replaces COUPON as the discount type, while the coupon id set above is
        // still sent.
        if (hasHalfPriceFood) orderParams.setDisType("HALF_PRICE");
        orderParams.setRemark(remark);
        orderParams.setTakeRecordId(takeRecordId);
        List<FoodsParams> foodsParamsList = new ArrayList<>();
        for (FoodListInfo foodListData : mFoodList) {
            FoodsParams foodsParams = new FoodsParams();
            foodsParams.setCount(foodListData.getCount());
            foodsParams.setId(foodListData.getId());
            foodsParams.setName(foodListData.getName());
            foodsParams.setPackFee(foodListData.getPackFee());
            foodsParams.setSelected_attr(foodListData.getAttr());
            foodsParams.setSelected_attr2(foodListData.getAttr2());
            foodsParams.setGoodsType(foodListData.getGoodsType());
            foodsParams.setActId(null);
            foodsParams.setHalfPrice(foodListData.getDbHalfState());
            String standards = foodListData.getDbStandards();
            if (standards != null && !TextUtils.isEmpty(standards)) {
                //设置规格 可能是多个逗号分开
                List<String> standardsList = new ArrayList<>();
                if (standards.contains(",")) {
                    List<String> list = Arrays.asList(standards.split(","));
                    standardsList.addAll(list);
                } else standardsList.add(standards);
                foodsParams.setStandardsIdList(standardsList);
            }
            // attrs receives the same standards list as the line, or null when the item has none.
            foodsParams.setAttrs(foodsParams.getStandardsIdList());
            foodsParamsList.add(foodsParams);
        }
        // The order detail is a single-entry map from shop id to its lines, so one request covers
        // one shop.
        Map<String, List<FoodsParams>> map = new HashMap(1);
        map.put(shopId, foodsParamsList);
        orderParams.setOrderDetailForm(map);
        LogUtil.e("111", new Gson().toJson(orderParams));
        // The reply is handled by resolvePreSubmit; a failure calls setPreSubmitFail on the view.
        ApiDataFactory.preSubmit(POST_PRE_SUBMIT_TYPE, orderParams, this);
    }


    /**
     * @param orderType       订单类型
     * @param activityId      活动id
     * @param activityType    活动类型 KILL、GROUP、JOIN
     * @param submitType      提交方式 normalOrder 或 bargainOrder
     * @param payFee          支付金额
     * @param totalFee        打包费加商品总合 加上 配送费
     * @param address         地址
     * @param foodsParamsList 商品
     * @param shopId          商店ID
     * @param schoolId        学校id
     * @param couponInfo      优惠券
     * @param deliveryType    配送方式
     * @param remark          备注
     * @param appointTime     到达时间要求
     * @param disType         优惠类型
     */
    private void createTestOrder(String orderType, String activityId, String activityType,
                                 String submitType, int payFee, int totalFee, AddressInfo address,
                                 List<FoodsParams> foodsParamsList, String shopId,
                                 String schoolId, CouponInfo couponInfo, String deliveryType,
                                 String remark, String appointTime, String takeRecordId,int bigPromotionFree,
                                 int bigPromotionMerchantFree, int bigPromotionPlatformFree,
                                 String bigPromotionContents,String disType) {
        // address must not be null: its building id and name are read with no check.
        OrderParamsV orderParams = new OrderParamsV();
        orderParams.setPlatform("ANDROID");
        orderParams.setType(orderType);
        orderParams.setUser(UserAuthInfo.Companion.getUserAuthInfo().getXUserId());
        orderParams.setPayFee(payFee);
        orderParams.setTotalFee(totalFee);
        orderParams.setRemark(remark);
        orderParams.setBuilding(address.getBuildingId());
        orderParams.setDeliveryType(deliveryType);
        orderParams.setBigPromotionFree(bigPromotionFree);
        orderParams.setBigPromotionMerchantFree(bigPromotionMerchantFree);
        orderParams.setBigPromotionPlatformFree(bigPromotionPlatformFree);
        orderParams.setBigPromotionContents(bigPromotionContents);
        // The delivery type is saved to ApiCache before sending, so it stays there even if the
        // submit fails.
        ApiCache.getInstance().putString("deliveryType", deliveryType);
        orderParams.setTakeRecordId(takeRecordId);
        if (TextUtils.equals(deliveryType, "PLATFORM") || TextUtils.equals(deliveryType, "TAKE") || TextUtils.equals(deliveryType, "SHOP_SELF_DELIVERY")) {
            // Parts are joined directly here, so a null name, tel or building shows up as the text
            // "null" in the address.
            orderParams.setAddress(address.getName() + "," + address.getTel() + "," + address.getBuilding() + " " + address.getAddress());
        } else if (TextUtils.equals(deliveryType, "SELF")) {
            orderParams.setAddress(address.getName() + "," + address.getTel());
        } else {
            orderParams.setAddress(address.getName() + "," + address.getTel());
        }
        // Discount type precedence: COUPON from a coupon, then any non-null disType argument, then
        // submitOrder or the bargain branch may replace it again. Example: coupon, disType null
        // and activity GROUP end as "GROUP".
        if (couponInfo != null) {
            orderParams.setCoupon(couponInfo.getId());
            orderParams.setDisType("COUPON");
        }
        if (disType !=null) orderParams.setDisType(disType);

        orderParams.setSchool(schoolId);


        if (appointTime != null && !TextUtils.isEmpty(appointTime)) {
            orderParams.setAppointed(true);
            orderParams.setAppointTime(appointTime);
        } else orderParams.setAppointed(false);
        // Copies each line's standards list into attrs, as preSubmitSubmit does.
        for (FoodsParams foodsParams : foodsParamsList) {
            foodsParams.setAttrs(foodsParams.getStandardsIdList());
        }

        Map<String, List<FoodsParams>> map = new HashMap(1);
        map.put(shopId, foodsParamsList);

        orderParams.setOrderDetailForm(map);

        // Any submitType other than these two sends nothing, and no callback runs.
        if (TextUtils.equals(submitType, "normalOrder")) //普通提交
            submitOrder(activityId, activityType, orderParams);
        else if (TextUtils.equals(submitType, "bargainOrder"))//砍价提交
        {
            // Bargain orders always carry HAGGLE, replacing any coupon or disType set above.
            orderParams.setDisType("HAGGLE");
            bargainOrderSubmit(orderParams);
        }
    }

    /**
     * 订单提交 适用于普通提交 或者 秒杀、拼团、参团
     *
     * @param activityType 活动类型 KILL、GROUP、JOIN
     * @param orderParams  订单信息
     */
    @Override
    public void submitOrder(String activityId, String activityType, OrderParamsV orderParams) {
        // Exact, case-sensitive matches on the activity type; any other value, null included,
        // takes the normal order branch.
        if (TextUtils.equals(activityType, "KILL")) {
            orderParams.setDisType(activityType);//秒杀
            submitSeckillOrder(orderParams);
        }
        else if (TextUtils.equals(activityType, "GROUP")) {
            orderParams.setDisType(activityType);//拼团
            submitGroupOrder(activityId,orderParams);
        }
        else if (TextUtils.equals(activityType, "JOIN")) {
            // Joining a group sends disType GROUP but uses the join endpoint, again with the
            // activity id in the shop-id slot.
            orderParams.setDisType("GROUP");//参团
            submitJoinOrder(activityId,orderParams);
        }

        else {//普通订单
            // Half-price food overrides whatever discount type was set before, including COUPON.
            if (hasHalfPriceFood) orderParams.setDisType("HALF_PRICE");
            ApiDataFactory.submitOrder(TEST_SUBMIT_REQUEST, orderParams, this);
        }
    }


    /**
     * Runs the base handler first, ends the view's loading state for every tag, then picks a
     * parser by tag; results are re-serialized to JSON and read into typed beans.
     */
    @Override
    public void onSuccess(int requestType, Object result) {
        super.onSuccess(requestType, result);
        view.onLoadFinished();
        switch (requestType) {
            // All seckill, group, join and normal submits land here because they share this tag;
            // the view gets the order and the submit is tracked.
            case TEST_SUBMIT_REQUEST:
                String s = ApiCache.gson.toJson(result);
                OrderListInfoV orderListInfoV = ApiCache.gson.fromJson(s, OrderListInfoV.class);
                view.setOrderDetailInfo(orderListInfoV);
                actionSubmit(orderListInfoV);
                break;

            case SECKILL_SUBMIT_REQUEST:
                String  seckillJson= ApiCache.gson.toJson(result);
                OrderListInfoV seckillOrderListInfoV = ApiCache.gson.fromJson(seckillJson, OrderListInfoV.class);
                view.setOrderDetailInfo(seckillOrderListInfoV);
                actionSubmit(seckillOrderListInfoV);
                break;
            case BARGAIN_SUBMIT_REQUEST: //砍价
                String bargainJson = ApiCache.gson.toJson(result);
                OrderListInfoV bargainOrderSubmitBean = ApiCache.gson.fromJson(bargainJson, OrderListInfoV.class);
                view.setBargainOrderDetailInfo(bargainOrderSubmitBean);
                actionSubmit(bargainOrderSubmitBean);
                break;
            // A null coupon result leaves the view's coupon data unchanged.
            case COUPON_LIST_REQUEST:
                if (result != null) {
                    String  json= ApiCache.gson.toJson(result);
                    resolveCoupon(json);
                }
                break;
            case POST_PRE_SUBMIT_TYPE:
                String prejson = ApiCache.gson.toJson(result);
                resolvePreSubmit(prejson);
                break;
            // Falls through: the arrive-time list and the appointment-limit list share one parser,
            // and a null result sends a null list with the remembered isTomorrow flag.
            case TIME_LIST_REQUEST://时间
                //获取到达该店时间列表请求
            case LIMIT_APPOINT_REQUEST://预约时间
                if ( result != null) {
                    String json = ApiCache.gson.toJson(result);
                    resolveData(json);
                } else view.setArriveTimeList(null, isTomorrow);
                break;
            // The reply is read as a Double number of minutes, for example 25.0 becomes 25; any
            // other type makes the cast throw, and 0 is used.
            case GET_DELIVERY_TIME: {
                // 配送时间
                int preParationTime = 0;
                try {
                    preParationTime = ((Double) result).intValue();
                } catch (Exception e) {

                }
                formatDataTime(preParationTime);
            }
            break;
            case GET_TAKE_LIST_REQUEST:///可选自提时间
                // A null result becomes the JSON text null, which resolveTakeRecord turns into an
                // empty list.
                resolveTakeRecord(ApiCache.gson.toJson(result));
                break;
            case CANTEEN_APPOINT_REQUEST: //当前就餐时间段
                // No null check here; resolveCanteenAppoint replaces a null parse with an empty
                // ArriveTimeInfo.
                String json = ApiCache.gson.toJson(result);
                resolveCanteenAppoint(json);
                break;
            case SELLER_INFO_REQUEST:
                //商店信息
                if (result != null) {
                    String json_sellerInfo = ApiCache.gson.toJson(result);
                    resolveSellerData(json_sellerInfo);
                }
                break;
        }

    }

    /**
     * 解析学校配置 判断是否支持预约和零食自提
     *
     * @param result
     */
    private void resolveSchoolConfig(String result) {
        // The whole body sits in one try, so an exception stops the remaining cache writes quietly
        // and keeps those already made.
        try {
            SchoolConfigInfo schoolConfigInfo = ApiCache.gson.fromJson(result, SchoolConfigInfo.class);
            List<DeliveryConfigInfo> delivery_config = schoolConfigInfo.getDelivery_config();
            OrderConfigInfo order_config = schoolConfigInfo.getOrder_config();
            if (order_config != null) {
                String order_appoint_invalid = order_config.getOrder_appoint_invalid();
                // A non-numeric value is skipped, so delivery config, pay types and fees are still
                // stored.
                if (order_appoint_invalid != null && !TextUtils.isEmpty(order_appoint_invalid))
                    try {
                        ApiCache.getInstance().putInt("appointInvalid", Integer.parseInt(order_appoint_invalid));
                    } catch (NumberFormatException e) {
                        LogUtil.e("ceshi", e.getMessage());
                    }
            }
            //配送方式
            if (delivery_config != null) {
                if (delivery_config.size() > 0) {
                    boolean isShowDialog = false;
                    boolean isSupportTake = false;
                    for (DeliveryConfigInfo t : delivery_config) {
                        // The code is compared with lowercase "take"; the first take entry whose
                        // foodsConfigType is 1 decides both flags and ends the loop.
                        if (TextUtils.equals(t.getCode(), "TAKE".toLowerCase())) {
                            if (t.getFoodsConfigType() == 1) {
                                isSupportTake = true;
                                try {
                                    isShowDialog = t.getShowTip();
                                } catch (Exception e) {
                                    LogUtil.e("ceshi",e.getMessage());
                                }
                                break;
                            }
                        }
                    }
                    // Written only when a delivery list came back; a null list leaves the cached
                    // flags and delivery string as they were.
                    ApiCache.getInstance().putBoolean("isShowTakeDialog", isShowDialog);
                    ApiCache.getInstance().putBoolean("isSupportTake", isSupportTake);
                    ApiCache.getInstance().putString(ApiCache.DELIVERY_TYPE_STR, ApiCache.gson.toJson(delivery_config));
                } else {
                    ApiCache.getInstance().putBoolean("isSupportTake", false);
                    ApiCache.getInstance().putBoolean("isShowTakeDialog", false);
                    // An empty list stores an empty string in place of the JSON, which
                    // filterDeliveryConfig then reads as no school delivery configs.
                    ApiCache.getInstance().putString(ApiCache.DELIVERY_TYPE_STR, "");
                }
            }

            List<String> pay_types = schoolConfigInfo.getPay_types();
            if (pay_types != null) {
                // Pay types are cached only when present; otherwise the earlier value stays.
                ApiCache.getInstance().putString("payArray", ApiCache.gson.toJson(pay_types));
            }

            SchoolErrandsConfig config = schoolConfigInfo.getConfig();
            // A null config is stored as the JSON text "null", and the fee keys keep their old
            // values.
            String s = ApiCache.gson.toJson(config);
            ApiCache.getInstance().putString("schoolConfigInfo_config", s);
            if (config != null) {
                ApiCache.getInstance().putInt("addDeliveryFee", config.getAddDeliveryFee());
                ApiCache.getInstance().putInt("expressFee", config.getExpressFee());
                ApiCache.getInstance().putInt("limitAmount", config.getLimitAmount());
            }

            // The default shop background image from the school config is stored through SpUtils,
            // passed through CommonUtil.getString.
            SpUtils.putSchoolDefaultBgImage(CommonUtil.getString(schoolConfigInfo.getDefaultShopBgImage()));
        } catch (Exception e) {
        }
    }

    /**
     * 秒杀和拼团获取商店详细信息
     */
    private void resolveSellerData(String json) {
        // Empty JSON, including the empty string onFail passes for a failed seller request, shows
        // a toast and stops.
        if (Kits.Empty.check(json)) {
            Toasty.normal(context, "获取店铺信息失败").show();
            return;
        }
        SellerInfo sellerInfo =ApiCache.gson.fromJson(json,SellerInfo.class);
        if (!Kits.Empty.check(sellerInfo)) {
            StoreInfo shop = sellerInfo.getShop();
            if (!Kits.Empty.check(shop)) {
                // May start a school-config request of its own, so the view gets the store info
                // before the delivery list arrives.
                getDeliveryConfigByStore(shop,isSinglePlatform);
                view.setGroupOrSkillStoreInfo(shop);

            }
        }
    }

    /**
     * minute is the preparation time from the delivery-time reply, or 0 when it could not be read.
     */
    private void formatDataTime(int minute) {
        //格式化时间 "11:00"
        String dataStr = CommonUtil.getHmAfterMinute(minute);
        view.setArriveTime(dataStr);
    }

    @SuppressLint("CheckResult")
    private void resolvePreSubmit(String json) {
        LogUtil.e("s", json);
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    BigPromotionResult result = ApiCache.gson.fromJson(s, BigPromotionResult.class);
                    if (result == null) {
                        result = new BigPromotionResult();
                    }
                    return Flowable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.setBigPromotionResult(result);
                });
    }

    /**
     * For the String form, only the two arrive-time requests react, with a null list; other tags
     * just end loading.
     */
    @Override
    public void onSuccess(int requestType, String s) {
        super.onSuccess(requestType, s);
        view.onLoadFinished();
        if (requestType == TIME_LIST_REQUEST || requestType == LIMIT_APPOINT_REQUEST)
            view.setArriveTimeList(null, isTomorrow);
    }


    /**
     * Every failure ends loading and reports the message, after a tag-specific step: submits
     * re-enable the click view and the time list gets null. LIMIT_APPOINT_REQUEST has no extra
     * step.
     */
    @Override
    public void onFail(int requestType, int errorCode, String s) {
        super.onFail(requestType, errorCode, s);
        view.onLoadFinished();
        if (requestType == TEST_SUBMIT_REQUEST||requestType == SECKILL_SUBMIT_REQUEST||requestType== BARGAIN_SUBMIT_REQUEST)
            view.setClickViewEnable();
        else if (requestType == TIME_LIST_REQUEST)
            view.setArriveTimeList(null, isTomorrow);
        else if (requestType == GET_DELIVERY_TIME) view.setArriveTime("");
        else if (requestType == POST_PRE_SUBMIT_TYPE) view.setPreSubmitFail();
        else if (requestType == SELLER_INFO_REQUEST) resolveSellerData("");
        view.onLoadError(s);

    }

    /**
     * Returns the live list, so callers see later reloads and any change they make reaches the
     * adapter's data.
     */
    @Override
    public List<FoodListInfo> getFoodsList() {
        return mFoodList;
    }

    /**
     * Parsing runs on an io thread; a null parse becomes an empty list, so the view always gets a
     * list here, paired with the remembered isTomorrow.
     */
    @SuppressLint("CheckResult")
    private void resolveData(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    List<ArriveTimeInfo> arriveTimeList = ApiCache.gson.fromJson(s, new TypeToken<List<ArriveTimeInfo>>() {
                    }.getType());
                    if (arriveTimeList == null) arriveTimeList = new ArrayList<>();
                    return Flowable.just(arriveTimeList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arriveTimeList ->
                        view.setArriveTimeList(arriveTimeList, isTomorrow));


    }

    /**
     * Reads the cart for the shop on an io thread, then on the main thread replaces mFoodList's
     * contents, refreshes the adapter and reports the packing fee.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getFoodsFromDb(String shopId) {
        Flowable.just(shopId)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    List<FoodListInfo> foodListForCar = ShopCarDataManager.getFoodListForCar(s);
                    return Flowable.just(foodListForCar);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(foodListForCar -> {
                    mFoodList.clear();
                    mFoodList.addAll(foodListForCar);
                    mOrderFoodsAdapter.notifyDataSetChanged();
                    int packFeeSum = 0;
                    if (mFoodList.size() > 0) {
                        //打包费总合
                        for (int i = 0; i < mFoodList.size(); i++) {
                            // Once any item has half state 1 the flag stays true for this
                            // presenter.
                            if (mFoodList.get(i).getDbHalfState() == 1) hasHalfPriceFood = true;
                            // Packing fee is per unit times count. Example: items with packFee 50
                            // and count 2, and packFee 100 and count 1, give 200.
                            packFeeSum += mFoodList.get(i).getPackFee() * mFoodList.get(i).getCount();
                        }
                    }
                    view.setPackingFee(packFeeSum);
                });
    }

    @Override
    public boolean getHasHalfPriceFood() {
        return hasHalfPriceFood;
    }

    @SuppressLint("CheckResult")
    @Override
    public void clearShopCar() {
        // Runs the cart clear on an io thread; the returned count is ignored.
        Flowable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    int i = ShopCarDataManager.clearShopCar();
                    return Flowable.just(i);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                });
    }

    /**
     * 获取优惠券列表
     *
     * @param state 优惠券状态
     */
    @Override
    public void getMyCouponList(String state, String schoolId, String shopId, Integer totalFee) {
        // The reply is handled by resolveCoupon; a failure only ends loading and reports the
        // message.
        ApiDataFactory.getOrderCouponList(COUPON_LIST_REQUEST, state, schoolId, shopId, totalFee, this);
    }

    /**
     * 获取到达该店时间列表
     *
     * @param shopId 店铺id
     */
    @Override
    public void getFoodArriveTimeByData(String shopId, String orderType, String deliveryType, boolean isTomorrow) {
        // Adding one to the day relies on Calendar's lenient rollover, so the 31st of a month
        // becomes the 1st of the next month before formatting.
        Calendar instance = Calendar.getInstance();
        this.isTomorrow = isTomorrow;
        if (isTomorrow) {
            int date = instance.get(Calendar.DATE);
            instance.set(Calendar.DATE, date + 1);
        }
        long timeInMillis = instance.getTimeInMillis();
        String ymd = Kits.Date.getYmd(timeInMillis);
        ApiDataFactory.getFoodAppointTimeList(TIME_LIST_REQUEST, shopId, orderType, deliveryType, ymd, this);

    }

    @SuppressLint("CheckResult")
    private void resolveTakeRecord(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    // Parsed on an io thread; a null parse becomes an empty list before reaching
                    // the view.
                    List<CanTakeRecordInfo> canTakeRecordList = ApiCache.gson.fromJson(s, new TypeToken<List<CanTakeRecordInfo>>() {
                    }.getType());
                    if (canTakeRecordList == null) canTakeRecordList = new ArrayList<>();
                    return Flowable.just(canTakeRecordList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(canTakeRecordList ->
                        view.setCanTakeRecord(canTakeRecordList));
    }

    @SuppressLint("CheckResult")
    private void resolveCoupon(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    // A null parse becomes an empty list, so setCouponData always receives a list.
                    List<CouponInfo> couponList = ApiCache.gson.fromJson(s, new TypeToken<List<CouponInfo>>() {
                    }.getType());
                    if (couponList == null) couponList = new ArrayList<>();
                    return Flowable.just(couponList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(couponList -> view.setCouponData(couponList));
    }

    /**
     * Counts units, not money: the sum of cart counts for items whose surcharge switch is on.
     * Example: one such item with count 2 and one without, count 3, give 2.
     */
    @Override
    public int initFoodExtraFee() {
        int count = 0;
        if (mFoodList.size() > 0) {
            for (FoodListInfo t : mFoodList) {
                if (t.getSurchargeEnSwitch()) count += t.getCount();
            }
        }
        return count;

    }

    /**
     * 获取当前就餐时段
     */
    @SuppressLint("CheckResult")
    private void resolveCanteenAppoint(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    // A null parse becomes an empty ArriveTimeInfo, so setCurrentCanteenAppoint
                    // never receives null.
                    ArriveTimeInfo arriveTimeInfo = ApiCache.gson.fromJson(s, ArriveTimeInfo.class);
                    if (arriveTimeInfo == null) arriveTimeInfo = new ArriveTimeInfo();
                    return Flowable.just(arriveTimeInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arriveTimeInfo -> view.setCurrentCanteenAppoint(arriveTimeInfo));
    }
}
