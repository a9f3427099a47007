/*
 * Presenter for a store-picking screen that sends two kinds of requests through
 * FavorApiDataFactory and handles both replies in onSuccess and onFail, told apart by request tag.
 * Nearby-store pages are turned back into JSON, parsed into PickStoreListResult off the main
 * thread, and passed to the view with a flag saying whether more pages follow. defShop both reads
 * the current default store (empty shopId) and sets one (non-empty shopId). After a set succeeds,
 * it posts a choose-shop event and calls itself again with an empty id to reload the default. The
 * page, shopId, activity and coordinate fields carry request context into the callbacks, so each
 * request method sets them before it sends.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.DefaultStoreResult;
import com.ralrono.favor.bean.PickStoreListResult;
import com.ralrono.favor.bean.StoreRecord;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorPickStoreActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PresentFavorPickStore extends XPresent<FavorPickStoreActivity> {

    /**
     * Page of the latest nearby-store request; the callbacks use it to tell an empty first page
     * (empty state) from running past the last page (no more data).
     */
    int page = 1;
    /**
     * Decides how a def-shop reply is handled: empty means the last defShop call was a query,
     * non-empty means it set a store.
     */
    String shopId = "";
    private Gson gson;
    /**
     * Saved by defShop so the reload after a successful set can reissue the request with the same
     * location.
     */
    String latitude, longitude;
    /**
     * Used for the success and failure toasts and for the reload after a set.
     */
    private Activity activity;


    /**
     * 附近门店列表
     */
    public void nearByShopPage(Activity activity,String latitude, String longitude, String searchStr, int page){
        // Stored before sending because the callbacks read the field rather than getting the page
        // back from the response.
        this.page = page;
        FavorApiDataFactory.nearByShopPage(TagUtils.GET_NEAR_BY_SHOP_PAGE_REQUEST,latitude,longitude,searchStr,page,"",PresentFavorPickStore.this);
    }

    /**
     * 默认门店
     * @param shopId
     */
    public void defShop(Activity activity,String latitude, String longitude,String shopId){
        // A loading indicator is shown only for def-shop requests, but both callbacks close it for
        // every tag.
        LoadingUtil.show(activity);
        this.shopId=shopId;
        this.activity = activity;
        this.latitude=latitude;
        this.longitude=longitude;
        FavorApiDataFactory.defShop(TagUtils.GET_DEF_SHOP_REQUEST,latitude,longitude,shopId,PresentFavorPickStore.this);
    }

    //请求成功数据处理
    @Override
    public void onSuccess(int what, Object result) {
        LoadingUtil.close();
        if (gson == null) {
            gson = new Gson();
        }
        if(TagUtils.GET_NEAR_BY_SHOP_PAGE_REQUEST==what){
            getV().setLoadingFinish();
            // The result arrives as an untyped Object, so it is written back to JSON here and
            // parsed into the typed bean in resolveShopList.
            if(!Kits.Empty.check(result)){
                resolveShopList(page,gson.toJson(result));
            }else{
                if(page == 1){
                    getV().setEmptyData();
                }else{
                    getV().setNoMoreData();
                }
            }
        }else{
            // Any tag other than the nearby-page tag is treated as a def-shop reply.
            if(Kits.Empty.check(shopId)){
                if(!Kits.Empty.check(result)){
                    resolveDefaultShop(gson.toJson(result));
                }else{
                    getV().setDefaultData(null);
                }
            }else{
                // Other screens learn of the new store through this bus event.
                BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_CHOOSE_SHOP));
                Toasty.success(activity, "设置成功").show();
                // Reload the default store; passing "" also resets shopId, so the next reply takes
                // the query branch.
                defShop(activity,latitude,longitude,"");
            }
        }
    }

    @Override
    public void onFail(int what, int errorCode, String msg) {
        LoadingUtil.close();
        if(TagUtils.GET_NEAR_BY_SHOP_PAGE_REQUEST==what){
            getV().setLoadingFinish();
            // A failed first page shows the empty state; a failed later page reports the error so
            // rows already loaded stay visible.
            if(page == 1){
                getV().setEmptyData();
            }else{
                getV().setErrorData(errorCode,msg);
            }
        }else{
            // Uses the same shopId mode switch as onSuccess: a failed query clears the default, a
            // failed set only shows a toast.
            if(Kits.Empty.check(shopId)){
                getV().setDefaultData(null);
            }else{
                Toasty.error(activity, "设置失败").show();
            }

        }
    }

    /**
     * 解析默认门店数据
     */
    private void resolveDefaultShop(String result){
        Flowable.just(result)
                .subscribeOn(Schedulers.io())
                .flatMap(data ->{
                    // Gson returns null for empty or JSON-null input; a blank bean keeps the later
                    // steps from dereferencing null.
                    DefaultStoreResult dao = gson.fromJson(data, DefaultStoreResult.class);
                    if (dao == null) {
                        dao =new DefaultStoreResult();
                    }
                    return Flowable.just(dao);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            if (!Kits.Empty.check(data)) {
                                getV().setDefaultData(data);
                            }else {
                                getV().setDefaultData(null);
                            }
                        },
                        new ApiSubscriber());
    }

    /**
     * 解析店铺列表
     */
    private void resolveShopList(int page,String result){
        Flowable.just(result)
                .subscribeOn(Schedulers.io())
                .flatMap(data ->{
                    PickStoreListResult dao = gson.fromJson(data, PickStoreListResult.class);
                    if (dao == null) {
                        dao =new PickStoreListResult();
                    }
                    return Flowable.just(dao);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getV().bindToLifecycle())
                .subscribe(data -> {
                            List<StoreRecord> list = data.getRecords();
                            int pageSize=10;
                            // Ceiling division with a fixed page size of 10: total 25 gives
                            // (25+9)/10 = 3 pages, so pages 1 and 2 report more data and page 3
                            // does not.
                            int totalPages=(data.getTotal()+pageSize-1)/pageSize;
                            if (!Kits.Empty.check(list)) {
                                // The third argument is true only while page < totalPages.
                                if(page<totalPages){
                                    getV().setShopList(list,false,true);
                                }else{
                                    getV().setShopList(list,false,false);
                                }
                            } else{
                                if(page == 1){
                                    getV().setEmptyData();
                                }else{
                                    getV().setNoMoreData();
                                }
                            }
                        },
                        new ApiSubscriber());
    }

}
