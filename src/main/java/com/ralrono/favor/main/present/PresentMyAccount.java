/*
 * Loads the member account for the account screen: getMemberAccount shows a loading dialog and
 * sends the request, and onSuccess closes the dialog and passes a non-null reply to
 * resolveMemberAccount. That method parses the reply off the main thread and hands a MemberAccount
 * to the activity. On failure the dialog is closed and the view receives nothing.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.LoadingUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.MemberAccount;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorMyAccountActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PresentMyAccount extends XPresent<FavorMyAccountActivity> {

    private Gson gson;

    public void getMemberAccount(Activity act) {
        LoadingUtil.show(act);
        FavorApiDataFactory.getMemberAccount(TagUtils.GET_MEMBER_ACCOUNT_REQUEST, this);
    }

    @Override
    public void onSuccess(int code, Object ret) {
        LoadingUtil.close();
        if (gson == null) gson = new Gson();
        if (ret != null && TagUtils.GET_MEMBER_ACCOUNT_REQUEST == code) {
            // The reply object is re-serialized to JSON and then parsed into the account bean; a
            // reply with any other code is ignored.
            resolveMemberAccount(gson.toJson(ret));
        }
    }

    private void resolveMemberAccount(String jsonResult) {
        Flowable.just(jsonResult)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<MemberAccount>>) s -> {
                    MemberAccount memberAccount = null;
                    try {
                        // Parsing uses the shared ApiCache Gson, not this presenter's field, which
                        // is used only for serializing; a parse error is swallowed and handled
                        // like a null result.
                        memberAccount = ApiCache.gson.fromJson(s, MemberAccount.class);
                    } catch (Exception e) {
                        // unparsable data falls back to an empty account below
                    }
                    if (memberAccount == null) {
                        memberAccount = new MemberAccount();
                    }
                    return Flowable.just(memberAccount);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberAccount -> {
                    if(memberAccount != null)
                    getV().setMemberAccount(memberAccount);
                }, new ApiSubscriber());
    }

    @Override
    public void onFail(int code, int error, String msg) {
        LoadingUtil.close();
    }
}
