/*
 * Loads the current user's info and a per-school list of CanteenMarkInfo entries, and passes both
 * to an ICanteenMarkView. Each request goes through ApiDataFactory with a request code. The result
 * comes back through onSuccess or onFail with that same code, which picks the handler. Successful
 * data is turned into JSON, parsed on an io thread and delivered on the main thread. The presenter
 * owns the list behind its CanteenMarkAdapter, gives the adapter to the view in the constructor,
 * and later refills that same list.
 */
package com.bridatra.bjwl.canteen.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.canteen.adapter.CanteenMarkAdapter;
import com.bridatra.bjwl.canteen.been.CanteenMarkInfo;
import com.bridatra.bjwl.canteen.presenter.CanteenMarkPresenter;
import com.bridatra.bjwl.canteen.view.ICanteenMarkView;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CanteenMarkPresenterImpl extends BasePresenter<ICanteenMarkView> implements CanteenMarkPresenter {
    /**
     * 用户信息获取API编码
     */
    private static final int USER_INFO_CODE = 101;
    /**
     * 餐位统计列表数据
     */
    private static final int CANTEEN_MARK_CODE = 102;

    private CanteenMarkAdapter mCanteenMarkAdapter;
    private List<CanteenMarkInfo> mCanteenMarkInfoList=new ArrayList<CanteenMarkInfo>();

    /**
     * The adapter is built on mCanteenMarkInfoList itself. That list must be changed in place, as
     * resolveMarkData does with clear and addAll, and never reassigned, or the adapter would keep
     * the old list.
     */
    public CanteenMarkPresenterImpl(Context context, ICanteenMarkView canteenMarkView) {
        super(context, canteenMarkView);
        mCanteenMarkAdapter = new CanteenMarkAdapter(context, mCanteenMarkInfoList);
        canteenMarkView.setCanteenMarkAdapter(mCanteenMarkAdapter);
    }

    @Override
    public void getUserInfo() {
        ApiDataFactory.getUserInfo(USER_INFO_CODE, this);
    }

    @Override
    public void getCanteenMarkList(String school) {
        ApiDataFactory.getCanteenMarkList(CANTEEN_MARK_CODE, school, this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        // Null data is dropped without any call to the view, so neither setUserInfo nor onEmpty
        // runs in that case.
        if (data != null) {
            if (code == USER_INFO_CODE) {
                // Serializing with the shared gson and parsing the result again turns whatever
                // object the call returned into the typed class.
                resolveUserInfo(ApiCache.gson.toJson(data));
            } else if (code == CANTEEN_MARK_CODE) {
                resolveMarkData(ApiCache.gson.toJson(data));
            }
        }
    }

    @Override
    public void onFail(int code, int errorCode, String message) {
        super.onFail(code, errorCode, message);
        // Failures of both requests reach the view the same way, with only the message.
        view.onLoadFail(message);
    }

    private void resolveUserInfo(String userInfoJson) {
        Flowable.just(userInfoJson).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<UserInfo>>) s -> {
                    UserInfo userInfo = ApiCache.gson.fromJson(s, UserInfo.class);
                    if (null == userInfo) {
                        userInfo = new UserInfo();
                    }
                    return Flowable.just(userInfo);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfo -> {
                    view.setUserInfo(userInfo);
                });
    }

    private void resolveMarkData(String markDataJson) {
        Flowable.just(markDataJson).subscribeOn(Schedulers.io()).flatMap((Function<String, Flowable<List<CanteenMarkInfo>>>) s -> {
            Type listType = new TypeToken<List<CanteenMarkInfo>>() {
            }.getType();
            List<CanteenMarkInfo> canteenMarkInfos = ApiCache.gson.fromJson(s, listType);
            if (null == canteenMarkInfos) {
                // A null parse result, which Gson returns for the JSON text null, becomes an empty
                // list, so the main-thread step always gets a list.
                return Flowable.just(new ArrayList());
            }
            return Flowable.just(canteenMarkInfos);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(canteenMarkInfos -> {
            // These steps run on the main thread, so the adapter never sees the list change off
            // that thread.
            mCanteenMarkInfoList.clear();
            mCanteenMarkInfoList.addAll(canteenMarkInfos);
            mCanteenMarkAdapter.notifyDataSetChanged();
            // For example, 3 entries give onEmpty(false) and 0 entries give onEmpty(true).
            if (mCanteenMarkInfoList.size() > 0) {
                view.onEmpty(false);
            } else {
                view.onEmpty(true);
            }
        });
    }
}
