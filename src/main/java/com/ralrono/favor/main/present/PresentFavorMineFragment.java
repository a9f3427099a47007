/*
 * Presenter for the mine fragment that loads the member account and the order counts. Non-null
 * replies are re-serialized and parsed on an io thread with the shared ApiCache.gson, while null
 * data and failures pass null to the same view setters, so the view has to accept null for both.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.Kits;
import com.google.gson.Gson;
import com.ralrono.favor.bean.MemberAccount;
import com.ralrono.favor.bean.OrderCount;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorMineFragment;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的页面获取数据
 */

public class PresentFavorMineFragment extends XPresent<FavorMineFragment> {

    /**
     * Created lazily in onSuccess, but the two parsers here use ApiCache.gson instead.
     */
    private Gson gson;


    /**
     * 我的账户信息
     *
     * @param activity
     */
    public void getMemberAccount(Activity activity) {
        FavorApiDataFactory.getMemberAccount(TagUtils.GET_MEMBER_ACCOUNT_REQUEST, this);
    }

    /**
     * 获取订单数量
     *
     * @param id
     */
    public void countNum(String id) {
        FavorApiDataFactory.countNum(TagUtils.GET_ORDER_COUNT_REQUEST,id, this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        if(gson == null){
            gson = new Gson();
        }
        // Parsing always yields an object, so null reaching the view marks a missing body or a
        // failed load.
        if (data != null) {
            if(TagUtils.GET_MEMBER_ACCOUNT_REQUEST == code){
                resolveMemberAccount(gson.toJson(data));
            }else if(TagUtils.GET_ORDER_COUNT_REQUEST == code){
                resolveOrderCount(gson.toJson(data));
            }
        }else{
            if(TagUtils.GET_MEMBER_ACCOUNT_REQUEST == code){
                getV().setMemberAccount(null);
            }else if(TagUtils.GET_ORDER_COUNT_REQUEST == code){
                getV().setOrderCount(null);
            }
        }
    }


    /**
     * 解析订单数量
     * @param json
     */
    private void resolveOrderCount(String json){
        Flowable.just(json).subscribeOn(Schedulers.io()).flatMap(
                s->{
                    OrderCount orderCount = null;
                    // A malformed payload is swallowed here and, like a null result, replaced with
                    // an empty OrderCount when Kits.Empty.check flags it.
                    try {
                        orderCount = ApiCache.gson.fromJson(s, OrderCount.class);
                    } catch (Exception ignored) {
                    }
                    if (Kits.Empty.check(orderCount)) {
                        orderCount = new OrderCount();
                    }
                    return Flowable.just(orderCount);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( orderCount -> {
                    getV().setOrderCount(orderCount);
                }, new ApiSubscriber());
    }

    /**
     * 解析会员帐户信息
     *
     * @param json
     */
    private void resolveMemberAccount(String json){

        Flowable.just(json).subscribeOn(Schedulers.io()).flatMap(
                s->{
                    MemberAccount account = null;
                    try {
                        // Parse errors are ignored so the stream does not error on bad JSON; the
                        // fallback MemberAccount keeps setMemberAccount from receiving null on
                        // success.
                        account = ApiCache.gson.fromJson(s, MemberAccount.class);
                    } catch (Exception ignored) {
                    }
                    if (Kits.Empty.check(account)) {
                        account = new MemberAccount();
                    }
                    return Flowable.just(account);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( account -> {
                    getV().setMemberAccount(account);
                }, new ApiSubscriber());
    }

    @Override
    public void onFail(int code, int status, String msg) {
        // loadError runs for every failing code before the matching section is cleared.
        getV().loadError(msg);
        if (TagUtils.GET_MEMBER_ACCOUNT_REQUEST == code) {
            getV().setMemberAccount(null);
        }else if(TagUtils.GET_ORDER_COUNT_REQUEST == code){
            getV().setOrderCount(null);
        }
    }

}
