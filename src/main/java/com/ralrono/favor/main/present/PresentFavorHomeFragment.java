/*
 * Presenter for the home fragment that loads banners, goods categories, the current date and a
 * default shop near the stored location. Every reply first ends the fragment's refresh, then
 * dispatches on the request code; banner, category and shop payloads are re-serialized to JSON and
 * parsed on an io thread before reaching the view on the main thread. A failure resets the
 * matching section and then reports the message through loadError.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrono.favor.bean.BannerData;
import com.ralrono.favor.bean.ClassifyData;
import com.ralrono.favor.bean.DefaultStoreResult;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorHomeFragment;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页获取数据
 */

public class PresentFavorHomeFragment extends XPresent<FavorHomeFragment> {

    /**
     * Created lazily in onSuccess and used by the resolve methods, which only run after it is set.
     */
    private Gson gson;


    /**
     * 获取banner轮播图
     *
     * @param activity
     */
    public void getBanner(Activity activity) {
        FavorApiDataFactory.getBanner(TagUtils.GET_BANNER_REQUEST, this);
    }

    /**
     * 获取当天日期
     *
     * @param activity
     */
    public void nowDate(Activity activity) {
        FavorApiDataFactory.nowDate(TagUtils.GET_NOW_DATE_REQUEST, this);
    }

    /**
     * 获取商品分类
     *
     * @param activity
     */
    public void getGoodsType(Activity activity) {
        FavorApiDataFactory.getGoodsType(TagUtils.GET_GOOD_TYPE_REQUEST, this);
    }

    /**
     * 获取默认门店
     */
    public void defShop() {
        // Sends the latitude and longitude stored in SpUtils plus an empty string as the third
        // parameter.
        FavorApiDataFactory.defShop(TagUtils.GET_DEF_SHOP_REQUEST
                ,SpUtils.getLocationLatitude(),SpUtils.getLocationLongitude(),"", this);
    }

    @Override
    public void onSuccess(int code, Object data) {
        // Called before any checks so the refresh indicator stops for every reply, including one
        // with null data, which otherwise sets nothing.
        getV().refreshFinish();
        if(gson == null){
            gson = new Gson();
        }
        if (data != null) {
            if(TagUtils.GET_BANNER_REQUEST == code){
                resolveBanner(gson.toJson(data));
            }else if(TagUtils.GET_GOOD_TYPE_REQUEST == code){
                resolveClassify(gson.toJson(data));
            }else if(TagUtils.GET_NOW_DATE_REQUEST == code){
                // The date is passed with toString rather than through JSON, so a string payload
                // reaches the view without the quotes toJson would add.
                getV().setNowData(data.toString());
            }else if(TagUtils.GET_DEF_SHOP_REQUEST == code){
                resolveDefaultShop(gson.toJson(data));
            }
        }
    }

    @Override
    public void onFail(int code, int status, String msg) {
        // Each failed section is cleared with null or an empty date, and loadError runs for every
        // failing code, including ones not listed here.
        getV().refreshFinish();
        if(TagUtils.GET_BANNER_REQUEST == code){
            getV().setBannerData(null);
        }else if(TagUtils.GET_GOOD_TYPE_REQUEST == code){
            getV().setClassifyData(null);
        }else if(TagUtils.GET_DEF_SHOP_REQUEST == code){
            getV().setErrorShopData(msg);
        }else if(TagUtils.GET_NOW_DATE_REQUEST == code){
            getV().setNowData("");
        }
        getV().loadError(msg);
    }

    /**
     * 解析轮播图
     * @param data
     */
    private void resolveBanner(String data) {
        Flowable.just(data).subscribeOn(Schedulers.io()).flatMap(
                s->{
                    List<BannerData> bannerList = gson.fromJson(s, new TypeToken<List<BannerData>>() {
                    }.getType());
                    // When Kits.Empty.check flags the parsed list, a new empty list replaces it,
                    // so setBannerData gets a non-null list on success; null comes only from
                    // onFail.
                    if (Kits.Empty.check(bannerList)) {
                        bannerList = new ArrayList<>();
                    }
                    return Flowable.just(bannerList);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( bannerList -> {
                    getV().setBannerData(bannerList);
                }, new ApiSubscriber());
    }

    /**
     * 解析分类
     * @param data
     */
    private void resolveClassify(String data) {
        Flowable.just(data).subscribeOn(Schedulers.io()).flatMap(
                s->{
                    List<ClassifyData> classifyList = gson.fromJson(s, new TypeToken<List<ClassifyData>>() {
                    }.getType());
                    if (Kits.Empty.check(classifyList)) {
                        classifyList = new ArrayList<>();
                    }
                    return Flowable.just(classifyList);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( classifyList -> {
                    getV().setClassifyData(classifyList);
                }, new ApiSubscriber());
    }

    private void resolveDefaultShop(String data){
        Flowable.just(data).subscribeOn(Schedulers.io()).flatMap(
                s->{
                    DefaultStoreResult bean = gson.fromJson(s, DefaultStoreResult.class);
                    // bean is never null after this fallback, so the Kits.Empty check further down
                    // is what decides between showing the shop and the no-shop state.
                    if (bean == null) {
                        bean = new DefaultStoreResult();
                    }
                    return Flowable.just(bean);
                }
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribe( bean -> {
                    if(!Kits.Empty.check(bean)){
                        getV().setDefaultData(bean);
                    }else{
                        getV().setNoShopData();
                    }

                }, new ApiSubscriber());
    }

}
