package com.bridatra.bjwl.order.presenter;

import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.order.bean.AddressInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.order.bean.params.OrderParamsV;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;

import java.util.List;

/**
 * Checkout steps. createOrderParams takes many adjacent int and String parameters, and the
 * compiler cannot catch swapped arguments, so callers must match the declared order exactly.
 * getMyCouponList takes a boxed Integer for totalFee where the other methods use int.
 */
public interface OrderPresenter {

    void setSchoolInfo(SchoolInfo schoolInfo);
    /**
     * 获得制定商家的可选配送方式
     * @param storeInfo 商家信息
     */
    void getDeliveryConfigByStore(StoreInfo storeInfo, boolean isSinglePlatform);
    /**
     * Counterpart of getDeliveryConfigByStore keyed by a shop id string instead of a StoreInfo.
     */
    void getDeliveryConfigBySchool(String shopId, boolean isSinglePlatform);

    /**
     *  获得预计送达的时间,打包费等附加费用.
     * @param shopId 商家id
     */
    void getFoodArriveTimeByData(String shopId,String orderType,String deliveryType,boolean isTomorrow);

    /**
     * 初始化打包费用等 但不计入总费用
     */
    int initFoodExtraFee();

    /** 获得购物车产品的数据列表,  使用getter获得*/
    List<FoodListInfo> getFoodsList();

    /**
     * 获得我的优惠券列表
     */
    void getMyCouponList(String state,String schoolId,String shopId,Integer totalFee);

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
     * @param foods         商品
     * @param remark        备注
     * @param appointTime   到达时间要求
     * @param takeRecordId  自提记录id
     * @param disType       优惠类型
     */
    void createOrderParams(String orderType, String activityId, String activityType,
                           String actId, String submitType, boolean isCheck,
                           AddressInfo address, CouponInfo couponInfo, int deliveryFee,
                           String deliveryType, int packingFee, int payFee,
                           String schoolId, int totalFee, String userId, String shopId,
                           List<FoodListInfo> foods, String remark, String appointTime,
                           String takeRecordId, int bigPromotionFree,
                           int bigPromotionMerchantFree, int bigPromotionPlatformFree,
                           String bigPromotionContents, String disType);

    /**
     * 提交订单的方法
     *
     * @param params 订单信息
     */
    void submitOrder(String activityId, String activityType, OrderParamsV params);

    /**
     * Unlike submitOrder, this takes only the params object, with no activity id or type.
     */
    void bargainOrderSubmit(OrderParamsV params);

    void getFoodsFromDb(String sellerId);

    boolean getHasHalfPriceFood();

    /**
     * The many String arguments are positional.
     */
    void preSubmitSubmit(String orderType, String schoolId, int payFee, int totalFee, String deliveryType,
                         String shopId, AddressInfo address, String appointTime, String remark, String takeRecordId,
                         CouponInfo couponInfo, List<FoodListInfo> foodsList);

    void actionSubmit(OrderListInfoV orderInfo);

    void clearShopCar();

    void getAppointLimitTime(String shopId, String orderType, String deliveryType);

    void getDeliveryTime(String shopId, String buildingId, String deliveryType);

    void getCurrentCanteenAppoint(String canteenId);

    void getCanTakeList(String canteenId, String buildingId);
}
