package com.bridatra.bjwl.shopper.view;

import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.seller.adapter.CouponTypeAdapter;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.shopper.adapter.ShopClassifyAdapter;
import com.bridatra.bjwl.shopper.adapter.ShopFoodAdapter;
import com.bridatra.bjwl.shopper.bean.ShopperConfigInfo;

import java.util.List;

public interface IShopperFoodView {
    void setShopperConfigInfo(ShopperConfigInfo shopperConfigInfo);

    void setShopClassifyAdapter(ShopClassifyAdapter classifyAdapter);

    void setFoodsListAdapter(ShopFoodAdapter foodListAdapter);

    void setFoodsListData(List<FoodListInfo> foodListData);

    void setTotalPrice(int sellPrice, int oldPrice, int packingFee);

    void setTotalCount(int total);

    void onLoginTimeOut();

    void onLoadFinished();

    void onOrderAgainResult();

    void setArriveTimeList(List<ArriveTimeInfo> arriveTimeInfoList);

    void onAssignCouponResult(boolean isSuccess, String msg);

    void setCouponTypeAdapter(CouponTypeAdapter couponTypeAdapter);

    void setCouponListData(List<CouponInfo> couponInfoList);

    void loadError(String error);
}
