/*
 * Loads one group-buy record and reports share actions for a screen behind IGroupBuyInfoView.
 * getGroupDetail sends the request and passes this presenter as the callback. A success tagged
 * GROUP_INFO_CODE is turned back into JSON and parsed into a GroupInfo on the io scheduler, then
 * handed to the view on the main thread. actionShare reads two cached user values and forwards
 * them to the tracker created in the constructor.
 */
package com.bridatra.bjwl.group.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.group.bean.GroupInfo;
import com.bridatra.bjwl.group.presenter.GroupBuyInfoPresenter;
import com.bridatra.bjwl.group.view.IGroupBuyInfoView;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class GroupBuyInfoPresenterImpl extends BasePresenter<IGroupBuyInfoView> implements GroupBuyInfoPresenter {

    /**
     * Tags the detail request so onSuccess can tell its reply apart from replies with other codes.
     */
    private static final int GROUP_INFO_CODE = 101;
    private ZhugeTrackActionImpl mZhugeTrackAction;

    public GroupBuyInfoPresenterImpl(Context context, IGroupBuyInfoView view) {
        super(context, view);
        mZhugeTrackAction = new ZhugeTrackActionImpl();
    }

    @Override
    public void getGroupDetail(String groupRecordId) {
        ApiDataFactory.getGroupDetail(GROUP_INFO_CODE, groupRecordId, this);
    }

    @Override
    public void actionShare(String title) {
        // Both values are read from ApiCache under fixed keys and passed to the tracker as they
        // are, with no check for missing values.
        String senderID = ApiCache.getInstance().getString("userSchoolId");
        String shareSourceID = ApiCache.getInstance().getString("userSchoolName");
        mZhugeTrackAction.actionShare(title,senderID,shareSourceID);
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        if (code == GROUP_INFO_CODE) {
            // data arrives as a plain Object, so it is written out as JSON and parsed again into
            // the typed bean. A null data becomes the JSON text "null", which Gson parses back to
            // null, so the fallback in resolveGroupInfo covers it.
            String json = ApiCache.gson.toJson(data);
            resolveGroupInfo(json);
        }
    }

    @Override
    public void onFail(int code, int status, String msg) {
        super.onFail(code, status, msg);
    }

    private void resolveGroupInfo(String groupJson) {
        Flowable.just(groupJson).subscribeOn(Schedulers.io()).flatMap(new Function<String, Publisher<GroupInfo>>() {
            @Override
            public Publisher<GroupInfo> apply(String s) throws Exception {
                // Parsing runs on the io scheduler; a null result is replaced by an empty
                // GroupInfo, so the view always receives an object.
                GroupInfo groupInfo = ApiCache.gson.fromJson(s, GroupInfo.class);
                if (groupInfo != null) {
                    return Flowable.just(groupInfo);
                }
                return Flowable.just(new GroupInfo());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GroupInfo>() {
            @Override
            public void accept(GroupInfo groupInfo) throws Exception {
                // Runs on the main thread because of the observeOn above, so the view can be
                // touched here.
                view.setGroupInfo(groupInfo);
            }
        });
    }
}
