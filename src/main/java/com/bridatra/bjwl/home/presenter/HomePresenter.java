/*
 * Home screen presenter contract: loads banner configuration and a paged store list per school and
 * label, and handles list clicks.
 */
package com.bridatra.bjwl.home.presenter;

import android.widget.AdapterView;

public interface HomePresenter extends AdapterView.OnItemClickListener {

    void getHomeBannerConfig(String school);

    void getRecommendList(String school,String labelId);

    void refresh(String school,String labelId);

    void loadMore(String school,String labelId);
}
