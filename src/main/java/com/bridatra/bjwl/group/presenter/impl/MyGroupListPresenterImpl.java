/*
 * Drives a paged list of a user's own group-buys. One MyGroupListAdapter is built over
 * mGroupFoodList and given to the view in the constructor, and every reply changes that same list.
 * getMyGroupList and refreshMyGroupList reset to page 1, while loadMoreMyGroupList moves to the
 * next page. A success tagged GROUP_LIST_CODE is unwrapped from a ListResponseModel into
 * GroupFoodInfo items on the io scheduler. It is then replaced into or appended to the list on the
 * main thread, and the adapter is refreshed.
 */
package com.bridatra.bjwl.group.presenter.impl;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.group.adapter.MyGroupListAdapter;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.group.presenter.MyGroupListPresenter;
import com.bridatra.bjwl.group.view.IMyGroupView;
import com.bridatra.bjwl.network.ApiDataFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyGroupListPresenterImpl extends BasePresenter<IMyGroupView> implements MyGroupListPresenter{

    private static final int GROUP_LIST_CODE = 101;
    /**
     * Number of items requested per page.
     */
    private static final int LIMIT = 8;
    /**
     * One-based page of the latest request. It is read by onFail to roll back and by
     * resolveGroupFoodData to choose between replacing and appending.
     */
    private int mPage = 1;
    private List<GroupFoodInfo> mGroupFoodList;
    private MyGroupListAdapter mGroupListAdapter;

    public MyGroupListPresenterImpl(Context context, IMyGroupView view) {
        super(context, view);
        mGroupFoodList = new ArrayList<>();
        // The adapter holds this list instance, so later updates must clear or add to it rather
        // than assign a new list.
        mGroupListAdapter = new MyGroupListAdapter(context,mGroupFoodList);
        view.setMyGroupListAdapter(mGroupListAdapter);
    }

    @Override
    public void getMyGroupList(String user) {
        mPage = 1;
        ApiDataFactory.getMyGroupList(GROUP_LIST_CODE,user,mPage,LIMIT,this);
    }

    @Override
    public void refreshMyGroupList(String user) {
        mPage = 1;
        ApiDataFactory.getMyGroupList(GROUP_LIST_CODE,user,mPage,LIMIT,this);
    }

    @Override
    public void loadMoreMyGroupList(String user) {
        // Raised before the request is sent; onFail lowers it again if that page fails.
        mPage ++;
        ApiDataFactory.getMyGroupList(GROUP_LIST_CODE,user,mPage,LIMIT,this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        // Runs for every success before the code check, so the loading state always ends.
        view.loadFinished();
        if (code == GROUP_LIST_CODE) {
            String foodListJson = ApiCache.gson.toJson(data);
            resolveGroupFoodData(foodListJson);
        }
    }

    @Override
    public void onFail(int code, int status, String msg) {
        super.onFail(code, status, msg);
        // Rolls back a failed load-more so it can be retried: with mPage at 4 after a failure, it
        // drops to 3 and the next load-more asks for 4 again. A failed first page stays at 1.
        if(code == GROUP_LIST_CODE && mPage > 1) {
            mPage --;
        }
        view.loadFinished();
    }

    private void resolveGroupFoodData(String data) {
        Flowable.just(data).subscribeOn(Schedulers.io()).flatMap(s -> {
            // The records field of the wrapper is untyped, so it is written out as JSON again and
            // parsed in the next step with a TypeToken for GroupFoodInfo.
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
            // A page-1 reply, from either the first load or a refresh, replaces the list; any
            // later page is appended.
            if(mPage == 1) {
                mGroupFoodList.clear();
                mGroupFoodList.addAll(groupFoodInfoList);
            }else {
                if(groupFoodInfoList.size() > 0){
                    mGroupFoodList.addAll(groupFoodInfoList);
                }else {
                    // An empty later page adds nothing and tells the user through a toast that
                    // there is no more data.
                    Toasty.custom(context, context.getString(R.string.data_empty_more),
                            null, ContextCompat.getColor(context,R.color.order_no_color), 0, false, true).show();
                }
            }
            // Decided from the total accumulated list, so an empty later page does not switch to
            // the empty state.
            if(mGroupFoodList.size() > 0) {
                view.onEmptyData(false);
            } else {
                view.onEmptyData(true);
            }
            mGroupListAdapter.notifyDataSetChanged();
        });
    }
}
