/*
 * Declares what the store food screen's presenter must do: load seller info and shop config by
 * store ID, keep cart items in a local database through insert, delete and query calls, and
 * refresh the whole food list or one item. It also fetches reservation times and store coupons.
 */
package com.bridatra.bjwl.shopper.presenter;

import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.shopper.adapter.ShopClassifyAdapter;

import java.util.List;

public interface ShopperFoodPresenter {
    //获取商家信息
    void getSellerInfoData(String storeId, boolean isOrderAgain);

    //获取店铺配置
    void getShopperConfigData(String storeId);

    //设置购物车所有商品
    void setOrderFoodMaps(List<OrderFoodListInfo> orderFoodListInfoList);

    //刷新adapter
    void refreshFoodsList();

    //刷新指定商品的item
    void refreshFoodsItem(FoodListInfo foodListInfo);

    ShopClassifyAdapter getShopClassifyAdapter();

    //插入购物车
    void insertFoodsToDb(FoodListInfo foodListInfo);

    //删除购物车
    void deleteFoodsFromDb(String foodId, String standId);

    //查询购物车商品
    void getShopCarFoodsFromDb();

    //下架商品
    List<FoodListInfo> getDownLineFoodList();

    //获取商品预约时间
    void getFoodAppointTime(String storeId, String type);

    //获取优惠券
    void getStoreCouponList(String storeId);

    //查询优惠券
    void assignCouponList(String storeId);

    //处理优惠券
    void actionCoupon(String couponName);

    void actionDishes();

}
