/*
 * Drives a paged list of group-buy goods for one school. The constructor builds one adapter over
 * mGroupFoodList and gives it to the view once, so later pages only change that list and call
 * notifyDataSetChanged. getGroupFoodList and refreshGroupFoodList request page 1, and
 * loadMoreGroupFoodList requests the next page, each asking for LIMIT items. Replies are unwrapped
 * from a ListResponseModel into GroupFoodInfo items off the main thread. On the main thread, page
 * 1 replaces the list and later pages are appended, then the empty state is updated.
 */
package com.bridatra.bjwl.group.presenter.impl;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.group.adapter.GroupListFoodAdapter;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.group.presenter.GroupFoodListPresenter;
import com.bridatra.bjwl.group.view.IGroupFoodListView;
import com.bridatra.bjwl.network.ApiDataFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupFoodListPresenterImpl extends BasePresenter<IGroupFoodListView> implements GroupFoodListPresenter {

    private static final int GROUP_FOOD_LIST_CODE = 101;
    /**
     * Page size sent with every request.
     */
    private static final int LIMIT = 8;
    /**
     * One-based page of the latest request. It is shared by the load methods, onFail and
     * resolveGroupFoodData, which uses it to choose between replacing and appending.
     */
    private int mPage = 1;
    private List<GroupFoodInfo> mGroupFoodList;
    private GroupListFoodAdapter mGroupListFoodAdapter;

    public GroupFoodListPresenterImpl(Context context, IGroupFoodListView view) {
        super(context, view);
        mGroupFoodList = new ArrayList<>();
        // The adapter is given this exact list instance, so mGroupFoodList must be changed in
        // place and never reassigned.
        mGroupListFoodAdapter = new GroupListFoodAdapter(context,mGroupFoodList);
        view.setGroupFoodAdapter(mGroupListFoodAdapter);
    }

    @Override
    public void getGroupFoodList(String school) {
        mPage = 1;
         ApiDataFactory.getGroupFoodList(GROUP_FOOD_LIST_CODE,school,mPage,LIMIT,this);
    }

    @Override
    public void refreshGroupFoodList(String school) {
        mPage = 1;
        ApiDataFactory.getGroupFoodList(GROUP_FOOD_LIST_CODE,school,mPage,LIMIT,this);
    }

    @Override
    public void loadMoreGroupFoodList(String school) {
        // Raised before the request is sent; onFail lowers it again if that page fails.
        mPage ++;
        ApiDataFactory.getGroupFoodList(GROUP_FOOD_LIST_CODE,school,mPage,LIMIT,this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        // Called before any parsing and for every success code, so the loading indicator stops
        // even when data is null.
        view.loadFinished();
        if(data != null && code == GROUP_FOOD_LIST_CODE) {
            String foodListJson = ApiCache.gson.toJson(data);
            resolveGroupFoodData(foodListJson);
        }
    }

    @Override
    public void onFail(int code, int status, String msg) {
        super.onFail(code, status, msg);
        // Undoes the raise from loadMoreGroupFoodList so the next load asks for the same page
        // again. A failed page 3 leaves mPage at 2, and the next load-more requests 3 again. Page
        // 1 is never lowered.
        if(code == GROUP_FOOD_LIST_CODE && mPage > 1) {
            mPage --;
        }
        view.loadFinished();
    }

    private void resolveGroupFoodData(String data) {
        Flowable.just(data).subscribeOn(Schedulers.io()).flatMap(s -> {
           // The io chain has three steps: parse the wrapper, write its records back out as JSON,
           // then parse that JSON into typed GroupFoodInfo items, with a null result becoming an
           // empty list.
           ListResponseModel listResponseModel = ApiCache.gson.fromJson(s,ListResponseModel.class);
           return Flowable.just(listResponseModel);
        }).flatMap(listResponseModel -> {
            String json = ApiCache.gson.toJson(listResponseModel.getRecords());
            return Flowable.just(json);
        }).flatMap(s -> {
            List<GroupFoodInfo> groupFoodInfoList = ApiCache.gson.fromJson(s,new TypeToken<List<GroupFoodInfo>>(){}.getType());
            if(groupFoodInfoList != null) {
                return Flowable.just(groupFoodInfoList);
            } else {
                return Flowable.just(new ArrayList<GroupFoodInfo>());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(groupFoodInfoList -> {
            // mPage still holds the page of the latest request, so a page-1 reply replaces the
            // list and a later page is appended.
            if(mPage == 1) {
                mGroupFoodList.clear();
                mGroupFoodList.addAll(groupFoodInfoList);
            }else {
                if(groupFoodInfoList.size() > 0){
                    mGroupFoodList.addAll(groupFoodInfoList);
                }else {
                    // An empty later page leaves the list unchanged and shows a toast instead.
                    Toasty.custom(context, context.getString(R.string.data_empty_more),
                            null, ContextCompat.getColor(context,R.color.order_no_color), 0, false, true).show();
                }
            }
            // The empty state follows the whole accumulated list, not just the page that was
            // received.
            if(mGroupFoodList.size()  > 0) {
                view.onEmptyData(false);
            } else {
                view.onEmptyData(true);
            }
            mGroupListFoodAdapter.notifyDataSetChanged();
        });
    }
}
