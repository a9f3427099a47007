/*
 * Presenter that pages through member account records, asking for each page with a fixed "0"
 * argument and showing them on FavorWaitEnterActivity. The page field carries the requested page
 * number into onSuccess and onFail, which treat page 1 as the first page when choosing between the
 * empty state and the end of the list. Successful replies are parsed into FavorAccountResult on an
 * IO thread and passed to the view with a flag saying whether more pages remain.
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
import com.ralrono.favor.main.view.FavorWaitEnterActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PresentFavorWaitEnter extends XPresent<FavorWaitEnterActivity> {

    private Gson gson;
    /**
     * Set by each request; the callbacks treat page 1 as the first page.
     */
    int page = 0;

    public void selMemberAccountRec(Activity activity,int page){
        this.page = page;
        FavorApiDataFactory.selMemberAccountRec(TagUtils.GET_FAVOR_ACCOUNT_LIST_REQUEST,page,"0", PresentFavorWaitEnter.this);
    }



    //请求成功数据处理
    @Override
    public void onSuccess(int what, Object result) {
        if (gson == null) {
            gson= new Gson();
        }
        if(TagUtils.GET_FAVOR_ACCOUNT_LIST_REQUEST==what){
            getV().setLoadingFinish();
            // Only a null reply counts as empty here; a non-null reply with no records is handled
            // after parsing.
            if(result!=null){
                resolveOrderData(gson.toJson(result),page);
            }else{
                if(page == 1){
                    getV().setEmptyData();
                }else{
                    getV().setNoMoreData();
                }
            }
        }
    }

    @Override
    public void onFail(int what, int errorCode, String msg) {
        if(TagUtils.GET_FAVOR_ACCOUNT_LIST_REQUEST==what){
            getV().setLoadingFinish();
            // A failed first page shows the empty state; later failures show the error and keep
            // loaded rows.
            if(page == 1){
                getV().setEmptyData();
            }else{
                getV().setErrorData(errorCode,msg);
            }
        }
    }
    /**
     * 解析订单列表的数据
     */
    private void resolveOrderData(String json,int page){
        // The page is passed in as an argument, so the page count uses the value from when the
        // reply was handled.
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(data ->{
                    FavorAccountResult dao = gson.fromJson(data, FavorAccountResult.class);
                    if (dao == null) dao = new FavorAccountResult();
                    return Flowable.just(dao);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            List<FavorAccountBean> list=data.getRecords();
                            int total = data.getTotal();
                            // Ceiling division by a page size of 10: total 10 gives 1 page and
                            // total 11 gives 2.
                            int totalPages = ((total + 10 -1) / 10);
                            if (!Kits.Empty.check(list)) {
                                // More data is reported only while the current page is below the
                                // page count.
                                if(page < totalPages){
                                    getV().setOrderData(list,false,true);
                                }else {
                                    getV().setOrderData(list,false,false);
                                }
                            } else{
                                if(page == 1){
                                    getV().setEmptyData();
                                }else {
                                    getV().setNoMoreData();
                                }
                            }
                        },
                        new ApiSubscriber());
    }


}
