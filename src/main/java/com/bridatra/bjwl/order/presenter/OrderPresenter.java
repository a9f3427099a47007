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
 * getMyCouponList takes a boxed Integer for isTakeout where the other methods use boolean.
 */
public interface OrderPresenter {

    void setSchoolInfo(SchoolInfo schoolInfo);
    /**
     * 获得制定商家的可选配送方式
     * @param storeId   商家信息
     */
    void getDeliveryConfigByStore(StoreInfo storeId, boolean isTakeout);
    /**
     * School-level counterpart of getDeliveryConfigByStore, keyed by a school id string instead of
     * a StoreInfo.
     */
    void getDeliveryConfigBySchool(String schoolId, boolean isTakeout);

    /**
     *  获得预计送达的时间,打包费等附加费用.
     * @param storeId 商家id
     */
    void getFoodArriveTimeByData(String storeId,String schoolId,String sellerId,boolean isTakeout);

    /**
     * 初始化打包费用等 但不计入总费用
     */
    int initFoodExtraFee();

    /** 获得购物车产品的数据列表,  使用getter获得*/
    List<FoodListInfo> getFoodsList();

    /**
     * 获得我的优惠券列表
     */
    void getMyCouponList(String schoolId,String userId,String sellerId,Integer isTakeout);

    /**
     *
     * @param userId         用户ID
     * @param isDelivery     是否配送
     * @param address        收货地址
     * @param coupon         优惠券
     * @param payType        支付类型 0 为自选 1 为支付宝 2为微信支付
     * @param mobile         电话
     * @param deliveryType   配送方式 0 标准配送  1为次日配送(0 为普通送餐 1 为次日配送)
     * @param personNum      用餐人数
     * @param appointmentTime 预约时间
     * @param type           配送类型 0为配送 1为自取 2为桌上点餐
     * @param num            桌号
     * @param name           就餐人姓名
     * @param foods          制定食品的列表
     */
    void createOrderParams(String schoolId, String storeId, String userId, String remark,
                           String deliveryId, boolean isDelivery, AddressInfo address, CouponInfo coupon,
                           int payType, String mobile, int deliveryType, int personNum, String appointmentTime,
                           int type, String num, String name, List<FoodListInfo> foods,
                           String invoiceHead,// 发票抬头
                           String deviceId, // 设备id
                           String tempUserId, // 如果是游客的情况
                           int appleNum, //苹果的数量
                           int appleUsed, //是否能够使用苹果餐盒 和订单的type保持一致(0为自用 1为给商家)
                           int hasApple, //1是苹果是满赠品 0苹果是随机赠品
                           String posNumber, // 就餐编号 如果是店内的话
                           String snNumber   //sn 号 如果是店内的话
    );

    /**
     * 提交订单的方法
     *
     * @param params 订单信息
     */
    void submitOrder(String paramsMD, String paramsJson, OrderParamsV params);

    /**
     * Unlike submitOrder, this takes only the params object, with no separate MD or JSON strings.
     */
    void bargainOrderSubmit(OrderParamsV params);

    void getFoodsFromDb(String sellerId);

    boolean getHasHalfPriceFood();

    /**
     * deliveryPrice is an int, and the many String arguments are positional.
     */
    void preSubmitSubmit(String storeId, String deliveryId, int payType, int deliveryPrice, String remark,
                         String userId, AddressInfo addressInfo, String arriveTime, String num, String name,
                         CouponInfo couponInfo, List<FoodListInfo> foodsList);

    void actionSubmit(OrderListInfoV orderInfo);

    void clearShopCar();

    /**
     * hasApple is a String here, whereas createOrderParams takes it as an int.
     */
    void getAppointLimitTime(String appointTime, String hasApple, String store);

    void getDeliveryTime(String schoolId, String sellerId, String deliveryId);

    void getCurrentCanteenAppoint(String schoolId);

    void getCanTakeList(String schoolId, String storeId);
}
