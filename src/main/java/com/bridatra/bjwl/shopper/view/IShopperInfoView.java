package com.bridatra.bjwl.shopper.view;

import com.bridatra.bjwl.shopper.adapter.ShopperDetailAdapter;

public interface IShopperInfoView {
    void onLoadError(String errorMsg);

    void setShopperDetailAdapter(ShopperDetailAdapter adapter);

    void setTotalPrice(int totalPrice, int oldPrice, int packFee);

    void setTotalCount(int totalCount);

    void setCurrentFoodCount(int count);
}
