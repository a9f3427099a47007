/*
 * View contract for the home screen: receives banner configuration and both adapters, and is told
 * when a list load ends or the session expires.
 */
package com.bridatra.bjwl.home.view;

import com.bridatra.bjwl.home.adapter.StoreListAdapter;
import com.bridatra.bjwl.main.adapter.MenuGridAdapter;
import com.bridatra.bjwl.main.bean.BannerConfigInfo;

public interface IHomeView  {
    void setBannerConfigInfo(BannerConfigInfo bannerConfigInfo);

    void loadFinished();

    void setAdapter(StoreListAdapter adapter);

    void setMenuGridAdapter(MenuGridAdapter menuGridAdapter);

    void onLoginTimeOut();
}
