/*
 * Presenter for the main view that forwards navigation and version events to a
 * ZhugeTrackActionImpl created in the constructor; the navigation event also carries the user's
 * school id and name read from ApiCache.
 */
package com.bridatra.bjwl.main.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.main.presenter.MainPresenter;
import com.bridatra.bjwl.main.view.IMainView;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

public class MainPresenterImpl extends BasePresenter<IMainView> implements MainPresenter {

    private ZhugeTrackActionImpl mZhugeTrackAction;

    public MainPresenterImpl(Context context, IMainView view) {
        super(context, view);
        mZhugeTrackAction = new ZhugeTrackActionImpl();
    }

    /**
     * Adds nothing beyond BasePresenter's handling.
     */
    @Override
    public void onSuccess(int tag, Object data) {
        super.onSuccess(tag, data);
    }

    @Override
    public void onFail(int tag, int errorCode, String msg) {
        super.onFail(tag, errorCode, msg);
    }

    @Override
    public void actionNavigation(String index) {
        // Both values are read at call time, so the event carries whatever the cache holds then.
        String id =
                ApiCache.getInstance().getString("userSchoolId");
        String name = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionNavigation(index, id, name);
    }

    @Override
    public void actionVersion(String version) {
        mZhugeTrackAction.actionVersion(version);
    }
}
