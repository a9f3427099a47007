package com.bridatra.bjwl.shopcar.view;

import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.shopcar.adapter.ShopCarFoodsAdapter;

/**
 * Implemented by the cart popup. The presenter calls these methods after its database and
 * purchase-limit queries.
 */
public interface IShopCarView {
    /**
     * 设置购物车适配器
     *
     * @param shopCarAdapter
     */
    void setShopCarAdapter(ShopCarFoodsAdapter shopCarAdapter);

    /**
     * 清空购物车结果
     *
     * @param result
     */
    void onClearCarResult(int result);

    /**
     * 设置价格个数
     *
     * @param packFee
     * @param totalPrice
     * @param oldPrice
     * @param count
     */
    void setTotalPriceAndCount(int packFee, int totalPrice, int oldPrice, int count);

    /**
     * 查询商品限购信息
     *
     * @param limitFoodQuantity
     */
    void setFoodLimitCount(LimitFoodQuantity limitFoodQuantity);
}
