/*
 * Declares the callbacks a seller store screen implements so its presenter can push store details,
 * activity data, the running price with packing fee and the item count, menu categories and menu
 * items with their adapters, a position to scroll the menu to, and a login time-out notice.
 */
package com.bridatra.bjwl.seller.view;

import com.bridatra.bjwl.seller.adapter.FoodsCategoryListAdapter;
import com.bridatra.bjwl.seller.adapter.MyAdapter;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;
import com.bridatra.bjwl.seller.bean.OperationSourceInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;

import java.util.List;

public interface ISellerInfoView {
    /**
     * 设置商家信息
     * @param storeInfo
     */
    void setSellerStore(StoreInfo storeInfo);

    /**
     * 设置活动信息
     * @param activityInfo
     */
    void setActivityInfo(OperationSourceInfo activityInfo);

    /**
     * 设置总价格和打包费
     * @param price
     * @param packingFee
     */
    void setTotalPrice(int price,int packingFee);


    /**
     * Receives the total item count on its own, apart from the price and packing fee pair sent
     * through setTotalPrice.
     */
    void setTotalCount(int count);
    /**
     *  设置菜单
     */
    void setFoodsCategoryAdapter(FoodsCategoryListAdapter foodsCategoryListAdapter);


    void setFoodsData(List<FoodClassifyInfo> foodsInfoList);
    /**
     *  --- 设置菜单详情数据和适配器
     */
    void setFoodsListData(List<FoodListInfo> foodListInfos);

    void setFoodsListAdapter(MyAdapter adapter);

    /**
     * 设置 菜单 列表根据下标滚动
     * @param position
     */
    void setRecycleSmooth(int position);


    /**
     * Called when the login has timed out; what the screen then does is left to the implementing
     * class.
     */
    void onLoginTimeOut();
}
