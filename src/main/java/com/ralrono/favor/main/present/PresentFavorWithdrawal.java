/*
 * Presenter for a withdrawal screen that sends three requests, each behind a loading indicator:
 * fetching openId and password info for a user, submitting a cash withdrawal, and setting the
 * openId from an account action. onSuccess dispatches on the request tag; only the fetch reply
 * carries data, which is parsed into OpenIdAndPassWord on an IO thread and delivered on the main
 * thread. onFail closes loading and passes the message to the view for every tag, and also clears
 * the openId state when the fetch failed.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.LoadingUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.FavorCashParams;
import com.ralrono.favor.bean.OpenIdAndPassWord;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorWithdrawalActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PresentFavorWithdrawal extends XPresent<FavorWithdrawalActivity> {

    private Gson gson;

    public void openIdAndPassword(Activity activity,String userId){
           LoadingUtil.show(activity);
            FavorApiDataFactory.openIdAndPassword(TagUtils.GET_WITHDRAWAL_OPENID_PASSWORD_REQUEST,userId, PresentFavorWithdrawal.this);
    }


    public void cashMoney(Activity activity,FavorCashParams cashParams){
        LoadingUtil.show(activity);
        FavorApiDataFactory.cush(TagUtils.POST_CASH_MONEY_REQUEST,cashParams,PresentFavorWithdrawal.this);
    }

    public void setOpenId(Activity activity, String accountAction){
        LoadingUtil.show(activity);
        FavorApiDataFactory.setOpenId(TagUtils.SET_OPEN_ID_REQUEST,accountAction,PresentFavorWithdrawal.this);
    }

    //请求成功数据处理
    @Override
    public void onSuccess(int what, Object result) {
        LoadingUtil.close();
        super.onSuccess(what, result);
        if (gson == null) {
            gson = new Gson();
        }
        if(TagUtils.GET_WITHDRAWAL_OPENID_PASSWORD_REQUEST==what){
            if(result !=null){
                // The untyped result is written back to JSON so resolveData can parse it into the
                // bean.
                resolveData(gson.toJson(result));
            }else{
                getV().setOpenIdAndPassWord(null);
            }
        }else if(TagUtils.POST_CASH_MONEY_REQUEST==what){
            // The success message is shown before the activity finishes.
            getV().showWithDrawalResult(true,"提现成功");
            getV().finish();
        }else if(TagUtils.SET_OPEN_ID_REQUEST==what){
            getV().setOpenSuccess();
        }
    }

    @Override
    public void onFail(int what, int errorCode, String msg) {
        LoadingUtil.close();
        if(TagUtils.GET_WITHDRAWAL_OPENID_PASSWORD_REQUEST==what){
            // A failed fetch clears the openId state before the shared error message is shown.
            getV().setOpenIdAndPassWord(null);
        }
        getV().setOnFail(msg);
    }

    /**
     * 解析openId和密码数据
     */
    private void resolveData(String json){
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(data ->{
                    // Gson returns null for empty or JSON-null input; a blank bean is delivered
                    // instead of null.
                    OpenIdAndPassWord dao = gson.fromJson(data, OpenIdAndPassWord.class);
                    if (dao == null) {
                        dao =new OpenIdAndPassWord();
                    }
                    return Flowable.just(dao);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            (getV()).setOpenIdAndPassWord(data);
                        },
                        new ApiSubscriber());
    }
}
