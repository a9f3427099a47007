/*
 * Presenter for a paged member account record list: selMemberAccountRec records the page and
 * requests records of one account type, and the replies drive the fragment's loading, empty,
 * no-more, error and list states. Successful payloads are converted to JSON, parsed into
 * FavorAccountResult on an io thread, then shown on the main thread.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.Kits;
import com.google.gson.Gson;
import com.ralrono.favor.bean.FavorAccountBean;
import com.ralrono.favor.bean.FavorAccountResult;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorAccountListFragment;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PresentFavorAccount extends XPresent<FavorAccountListFragment> {

    /**
     * Page of the latest request; replies compare it with 1 to tell a first page from a follow-up
     * one.
     */
    int page = 0;

    private Gson gson;

    public void selMemberAccountRec(Activity activity, String accountType, int page) {
        this.page = page;
        FavorApiDataFactory.selMemberAccountRec(TagUtils.GET_FAVOR_ACCOUNT_LIST_REQUEST,page,accountType, this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        if(gson == null){
            gson = new Gson();
        }
        if(TagUtils.GET_FAVOR_ACCOUNT_LIST_REQUEST == code){
            getV().setLoadingFinish();
            if (data != null) {
                resolveOrderData(gson.toJson(data), page);
            } else {
                if (page == 1) {
                    getV().setEmptyData();
                } else {
                    getV().setNoMoreData();
                }
            }
        }
    }

    @Override
    public void onFail(int code, int status, String msg) {
        // On failure the first page falls back to the empty state, while later pages pass the
        // status and message to the view.
        if(TagUtils.GET_FAVOR_ACCOUNT_LIST_REQUEST == code){
            getV().setLoadingFinish();
            if (page == 1) {
                getV().setEmptyData();
            } else {
                getV().setErrorData(status,msg);
            }
        }
    }

    /**
     * 处理订单数据
     *
     * @param orderData
     * @param page
     */
    private void resolveOrderData(String orderData, int page) {

        Flowable.just(orderData).subscribeOn(Schedulers.io()).flatMap(
                s->{
                    FavorAccountResult favorAccountResult =
                            gson.fromJson(s,
                            FavorAccountResult.class);
                    // Substituting an empty result keeps the main-thread step from receiving null
                    // when the payload parses to null.
                    if(favorAccountResult == null){
                        favorAccountResult = new FavorAccountResult();
                    }
                    return Flowable.just(favorAccountResult);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( result -> {
                    List<FavorAccountBean> orderList = result.getRecords();
                    // Ceiling division by a page size of 10: a total of 10 gives (10 + 9) / 10 = 1
                    // page, so page 1 reports no further page, while a total of 11 gives 2.
                    int pages = (result.getTotal() + 10 - 1) / 10;
                    if (!Kits.Empty.check(orderList)) {
                        if (page < pages) {
                            getV().setOrderData(orderList, false, true);
                        } else {
                            getV().setOrderData(orderList, false, false);
                        }
                    } else {
                        if (page == 1) {
                            getV().setEmptyData();
                        } else {
                            getV().setNoMoreData();
                        }
                    }
                }, new ApiSubscriber());
    }
}
