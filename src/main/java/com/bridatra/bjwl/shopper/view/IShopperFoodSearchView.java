package com.bridatra.bjwl.shopper.view;

import com.bridatra.bjwl.search.adapter.StoreSearchHistoryAdapter;

public interface IShopperFoodSearchView {
    void setHistoryAdapter(StoreSearchHistoryAdapter adapter);

    void setHotAdapter(StoreSearchHistoryAdapter adapter);

    void onEmptyData(boolean isVisible);
}
