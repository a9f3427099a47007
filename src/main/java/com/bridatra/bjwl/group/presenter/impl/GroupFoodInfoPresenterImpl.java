/*
 * Fetches the people who joined a group-buy for one goods id and gives them to the view twice: as
 * a full list and as an adapter. The request goes out with this presenter as the callback. On a
 * success tagged GROUP_PEOPLE_LIST_CODE with non-null data, the payload is written out as JSON and
 * parsed into GroupPeopleInfo objects on the io scheduler. On the main thread the result replaces
 * the contents of mGroupPeopleList, which feeds both the adapter and setGroupPeopleList.
 */
package com.bridatra.bjwl.group.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.group.adapter.GroupPeopleAdapter;
import com.bridatra.bjwl.group.bean.GroupPeopleInfo;
import com.bridatra.bjwl.group.presenter.GroupFoodInfoPresenter;
import com.bridatra.bjwl.group.view.IGroupFoodInfoView;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupFoodInfoPresenterImpl extends BasePresenter<IGroupFoodInfoView> implements GroupFoodInfoPresenter {

    private static final int GROUP_PEOPLE_LIST_CODE = 102;

    /**
     * Owned by this presenter and reused across replies. Each reply clears and refills it; the
     * field is never reassigned.
     */
    private List<GroupPeopleInfo> mGroupPeopleList;

    public GroupFoodInfoPresenterImpl(Context context, IGroupFoodInfoView view) {
        super(context, view);
        mGroupPeopleList = new ArrayList<>();
    }

    @Override
    public void getGroupPeopleList(String groupGoodsId) {
        ApiDataFactory.getGroupPeopleList(GROUP_PEOPLE_LIST_CODE,groupGoodsId,this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        // Null data is skipped entirely, so the view keeps whatever it last showed.
        if(data != null && code == GROUP_PEOPLE_LIST_CODE) {
            String groupPeopleJson = ApiCache.gson.toJson(data);
            resolveGroupPeople(groupPeopleJson);
        }
    }

    @Override
    public void onFail(int code, int status, String msg) {
        super.onFail(code, status, msg);
    }

    private void resolveGroupPeople(String groupPeopleJson) {
        Flowable.just(groupPeopleJson).subscribeOn(Schedulers.io()).
                flatMap(s -> {
                    // The TypeToken keeps the element type at runtime, so Gson builds
                    // GroupPeopleInfo items instead of maps. A null result becomes an empty list.
                    List<GroupPeopleInfo> groupPeopleInfoList = ApiCache.gson.fromJson(s,new TypeToken<List<GroupPeopleInfo>>(){}.getType());
                    if(groupPeopleInfoList != null) {
                        return Flowable.just(groupPeopleInfoList);
                    } else {
                        return Flowable.just(new ArrayList<GroupPeopleInfo>());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<GroupPeopleInfo>>() {
            @Override
            public void accept(List<GroupPeopleInfo> groupPeopleInfos) throws Exception {
                mGroupPeopleList.clear();
                mGroupPeopleList.addAll(groupPeopleInfos);
                // The adapter shows at most two entries. With five people, subList(0,2) gives the
                // adapter the first two, while setGroupPeopleList below still receives all five.
                // With two or fewer, the adapter gets the whole list.
                if(mGroupPeopleList.size() > 2) {
                    List<GroupPeopleInfo> showMoreGroupPeopleList = mGroupPeopleList.subList(0,2);
                    GroupPeopleAdapter groupPeopleAdapter = new GroupPeopleAdapter(context,showMoreGroupPeopleList);
                    view.setGroupPeopleAdapter(groupPeopleAdapter);
                } else {
                    GroupPeopleAdapter groupPeopleAdapter = new GroupPeopleAdapter(context,mGroupPeopleList);
                    view.setGroupPeopleAdapter(groupPeopleAdapter);
                }
                view.setGroupPeopleList(mGroupPeopleList);
            }
        });
    }
}
