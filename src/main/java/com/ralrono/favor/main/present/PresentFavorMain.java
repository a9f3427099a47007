/*
 * Presenter for the main activity that fetches the shopping cart item count and the notice data.
 * The count reply is turned into a display string directly, while the notice payload is parsed on
 * an io thread and handed to the view on the main thread.
 */
package com.ralrono.favor.main.present;

import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.google.gson.Gson;
import com.ralrono.favor.bean.FavorNoticeBean;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorMainActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PresentFavorMain extends XPresent<FavorMainActivity> {


    private Gson gson;


    /**
     * 获取购物车数量
     *
     * @param id
     */
    public void countNum(String id) {
        FavorApiDataFactory.cartNum(TagUtils.GET_SHOP_CAR_COUNT_REQUEST,id, this);
    }

    /**
     * 获取公告数据
     */
    public void selNotice() {
        FavorApiDataFactory.selNotice(TagUtils.GET_SEL_NOTICE_REQUEST, 2, this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        if(gson == null){
            gson = new Gson();
        }
        if (TagUtils.GET_SHOP_CAR_COUNT_REQUEST == code) {
            if (data != null) {
                int carNum = 0;
                try {
                    // A numeric payload such as 3.0 serializes to "3.0", which Double.valueOf
                    // reads and intValue truncates to 3; a payload that does not parse leaves
                    // carNum at 0.
                    carNum = Double.valueOf(gson.toJson(data)).intValue();
                } catch (Exception ignored) {

                }
                getV().setCarNumData(carNum+"");
            } else {
                getV().setCarNumData("0");
            }
        }else if(TagUtils.GET_SEL_NOTICE_REQUEST == code){
            if (data != null) {
                resolveNoticeData(gson.toJson(data));
            }
        }
    }

    @Override
    public void onFail(int code, int status, String msg) {
        // A failed count shows "0"; notice failures have no branch, so the view is not called for
        // them.
        if (TagUtils.GET_SHOP_CAR_COUNT_REQUEST == code) {
            getV().setCarNumData("0");
        }
    }

    /**
     * 解析公告信息
     * @param noticeInfo
     */
    private void resolveNoticeData(String noticeInfo){
        Flowable.just(noticeInfo).subscribeOn(Schedulers.io()).flatMap(
                s->{

                    FavorNoticeBean favorNoticeBean = gson.fromJson(s, FavorNoticeBean.class);
                    // A null parse result is replaced by an empty FavorNoticeBean so setNoticeData
                    // never receives null.
                    if (favorNoticeBean == null) {
                        favorNoticeBean = new FavorNoticeBean();
                    }
                    return Flowable.just(favorNoticeBean);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe(favorNoticeBean -> {
                    getV().setNoticeData(favorNoticeBean);
                }, new ApiSubscriber());

    }
}
