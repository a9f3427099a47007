/*
 * Loads the history message list page by page into an in-memory list shown by a MsgAdapter, and
 * marks messages read. The load methods set the page number and send a request tagged
 * MSG_LIST_REQUEST, passing themselves as callback, and onSuccess and onFail tell replies apart by
 * that code. List replies are parsed on an IO thread and then merged on the main thread: page 1
 * replaces the list, later pages append, and the view is told when loading ends, whether the list
 * is empty and when no more data comes.
 */
package com.bridatra.bjwl.msg.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.msg.adapter.MsgAdapter;
import com.bridatra.bjwl.msg.bean.MsgInfo;
import com.bridatra.bjwl.msg.presenter.HistoryMsgPresenter;
import com.bridatra.bjwl.msg.view.IHistoryMsgView;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史消息列表presenter
 */

public class HistoryMsgPresenterImpl extends BasePresenter<IHistoryMsgView> implements HistoryMsgPresenter {
    private MsgAdapter mHistoryMsgAdapter;
    private List<MsgInfo> mMsgInfoList;
    private int mPage;
    private static final int LIMIT = 10;

    private static final int MSG_LIST_REQUEST = 101;
    private static final int MSG_READ_REQUEST = 102;

    public HistoryMsgPresenterImpl(Context context, IHistoryMsgView view) {
        super(context, view);
        mPage = LIMIT;
        mMsgInfoList = new ArrayList<>();
        // The adapter is built once and handed to the view; later data goes into mMsgInfoList in
        // place and is followed by notifyDataSetChanged.
        mHistoryMsgAdapter = new MsgAdapter(context, mMsgInfoList);
        view.setHistoryMsgAdapter(mHistoryMsgAdapter);
    }

    @Override
    public void getHistoryMsgList() {
        mPage = 1;
        ApiDataFactory.getHistoryMsgList(MSG_LIST_REQUEST, "MEMBER", mPage, LIMIT,this);
    }

    @Override
    public void refreshHistoryMsgList() {
        mPage = 1;
        ApiDataFactory.getHistoryMsgList(MSG_LIST_REQUEST, "MEMBER", mPage, LIMIT, this);
    }

    @Override
    public void loadMoreHistoryMsgList() {
        // Advances before sending, so after pages 1 and 2 this asks for page 3; onFail rolls the
        // number back.
        ++mPage;
        ApiDataFactory.getHistoryMsgList(MSG_LIST_REQUEST, "MEMBER", mPage, LIMIT, this);
    }

    @Override
    public void readMsg(String clientType) {
        ApiDataFactory.readMsg(MSG_READ_REQUEST, clientType, this);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        view.loadFinished();
        if (requestCode == MSG_LIST_REQUEST) {
            // The result comes in as a plain Object, so it is written back to JSON here to be
            // parsed into typed models in resolveMsgData.
            String json = ApiCache.gson.toJson(result);
            resolveMsgData(json);
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String message) {
        super.onFail(requestCode, errorCode, message);
        view.loadFinished();
        // Undoing the increment lets a failed load-more ask for the same page again: page 3 fails,
        // mPage returns to 2 and the next loadMore asks for 3 again. Page 1 is never lowered.
        if (requestCode == MSG_LIST_REQUEST && mPage > 1) {
            --mPage;
        }
    }

    private void resolveMsgData(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap((String it) -> Flowable.just(ApiCache.gson.fromJson(it, ListResponseModel.class)))
                .flatMap((ListResponseModel responseModel) -> Flowable.just(ApiCache.gson.toJson(responseModel.getRecords())))
                .flatMap((String it) -> {
                             Type listType = new TypeToken<List<MsgInfo>>(){}.getType();
                             List<MsgInfo> msgInfos = ApiCache.gson.fromJson(it, listType);
                             if (msgInfos == null) {
                                 msgInfos = new ArrayList<>();
                             }
                             return Flowable.just(msgInfos);
                         }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<MsgInfo> msgInfoList) -> {
                    view.loadFinished();
                    if (mPage == 1) {
                        mMsgInfoList.clear();
                        mMsgInfoList.addAll(msgInfoList);
                    } else {
                        // On a later page an empty reply marks the end of the data and leaves the
                        // list unchanged.
                        if (msgInfoList.size() > 0) {
                            mMsgInfoList.addAll(msgInfoList);
                        } else {
                            view.noMoreData();
                        }
                    }
                    if (mMsgInfoList.size() > 0) {
                        view.onEmptyData(false);
                    } else {
                        view.onEmptyData(true);
                    }
                    mHistoryMsgAdapter.notifyDataSetChanged();
                }, (Throwable throwable) -> view.loadFinished());
    }
}
