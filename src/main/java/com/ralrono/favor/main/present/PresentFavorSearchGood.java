/*
 * Presenter for a goods search screen that combines a search history stored on the device with
 * paged name searches and add-to-cart requests. The history is kept through SpUtils as a JSON
 * array of strings; getHistoryData reads it, and insertHistory puts a new term at the front and
 * writes the list back. Search and cart replies arrive in onSuccess and onFail, told apart by
 * request tag. The page counter and the goodsNum and position fields carry context from the
 * request methods into those callbacks. Search pages are parsed into GoodListResult on an IO
 * thread and delivered on the main thread.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.example.commonlibrary.util.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrono.favor.bean.GoodListResult;
import com.ralrono.favor.bean.Record;
import com.ralrono.favor.bean.SelCart;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorSearchGoodActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PresentFavorSearchGood extends XPresent<FavorSearchGoodActivity> {

    /**
     * Page counter kept by the presenter, not by the caller: getGoodsSearchByName resets it on 1
     * and otherwise adds one.
     */
    int page = 1;
    private Gson gson;
    /**
     * Set by addShopCar and handed back to the view when the add succeeds; a second add before the
     * first reply overwrites them.
     */
    int goodsNum,position;

    /**
     * 从本地获取搜索历史并显示
     *
     */
    public void getHistoryData(Activity activity){
        // Reading preferences is synchronous, so the loading indicator opens and closes within
        // this call.
        LoadingUtil.show(activity);
        String result = SpUtils.getSearchHistory();
        if(gson==null){
            gson= new Gson();
        }
        if(!Kits.Empty.check(result)){
            // The stored value is a JSON array of search strings.
            List<String> historyList = gson.fromJson(result, new TypeToken<List<String>>() {}.getType());
            getV().setHistoryView(historyList);
        }else {
            getV().setNoHistoryView();
        }
        LoadingUtil.close();
    }

    /**
     * 根据名称进行全类目搜索
     *  @param activity
     * @param name
     * @param page
     */
    public void getGoodsSearchByName(Activity activity,String name,int page){
        // Only a value of 1 is honoured: calls with 1, then 2, then 5 request pages 1, 2 and 3.
        if(page ==1){
            this.page = page;
        }else{
            this.page++;
        }
        FavorApiDataFactory.getGoodsSearchByName(TagUtils.GET_SEARCH_BY_NAME_REQUEST,name,this.page,PresentFavorSearchGood.this);
    }

    /**
     * 请求成功数据处理
     * @param what
     * @param result
     */
    @Override
    public void onSuccess(int what, Object result) {
        LoadingUtil.close();
        // loadFinished runs for every successful tag, including cart adds.
        getV().loadFinished();
        if (gson == null) {
            gson = new Gson();
        }
        if(TagUtils.GET_SEARCH_BY_NAME_REQUEST==what){
            if(!Kits.Empty.check(result)){
                // Round-trip through JSON because the result comes in as an untyped Object.
                resolveGoodList(gson.toJson(result));
            }else{
                if(page == 1){
                    getV().setEmptyData();
                }else{
                    getV().setNoMoreData();
                }
            }
        }else if(TagUtils.POST_ADD_SHOP_CAR_REQUEST==what){
            LoadingUtil.close();
            //加入成功
            getV().setAddShopCarSuccess(goodsNum,position);
            // These events tell other screens to refresh the cart and the cart number.
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_REFRESH_SHOP_CAR));
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_SHOP_CAR_NUM));
            getV().showMsg("添加成功");
        }
    }

    /**
     * 请求失败处理
     * @param what 请求的结果代码
     */
    @Override
    public void onFail(int what, int errorCode, String msg) {
        LoadingUtil.close();
        getV().loadFinished();
        if(TagUtils.GET_SEARCH_BY_NAME_REQUEST==what){
            // A failed first page shows the empty state; a failed later page is shown as the end
            // of the list.
            if(page == 1){
                getV().setEmptyData();
            }else{
                getV().setNoMoreData();
            }
        }else if(TagUtils.POST_ADD_SHOP_CAR_REQUEST==what){
            // A failed add shows the server message as it is.
            getV().showMsg(msg);
        }
    }

    /**
     * 解析商品列表数据
     */
    private void resolveGoodList(String result){
        Flowable.just(result)
                .subscribeOn(Schedulers.io())
                .flatMap(data ->{
                    GoodListResult dao = gson.fromJson(data, GoodListResult.class);
                    if (dao == null) {
                        dao =new GoodListResult();
                    }
                    return Flowable.just(dao);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            List<Record> goodList=data.getRecords();
                            // A null total counts as 0, giving 0 pages, so any non-empty page is
                            // treated as the last; total 31 gives (31+9)/10 = 4 pages.
                            int totalpage=((data.getTotal()==null?0:data.getTotal())+10-1)/10;
                            if (!Kits.Empty.check(goodList)) {
                                // Reads the page field when the parse finishes, not the value it
                                // had when the request was sent.
                                if(page<totalpage){
                                    getV().setGoodListData(page,goodList,false,true);
                                }else{
                                    getV().setGoodListData(page,goodList,false,false);
                                }
                            } else {
                                if(page==1){
                                    getV().setEmptyData();
                                }else{
                                    getV().setNoMoreData();
                                }
                            }
                        },
                        new ApiSubscriber());
    }

    /**
     * 本地插入新的历史搜索记录
     */
    public void insertHistory(String searchStr){
        String result = SpUtils.getSearchHistory();
        if(gson==null){
            gson= new Gson();
        }
        if(!Kits.Empty.check(result)){
            List<String> historyList = gson.fromJson(result, new TypeToken<List<String>>() {}.getType());
            boolean alreadyInHistory = false;
            //判断是否存在历史记录中
            for (String historyGood : historyList) {
                // Matching is exact and case-sensitive; a term already in the list stays where it
                // is.
                if(searchStr.equals(historyGood)){
                    alreadyInHistory = true;
                    break;
                }
            }
            //不存在则添加到索引0
            if(!alreadyInHistory){
                // Newest term goes first; this code puts no limit on the list's size.
                historyList.add(0,searchStr);
            }
            // The list is written back and the view refreshed even when nothing changed.
            SpUtils.putSearchHistory(gson.toJson(historyList));
            getV().notifyHistoryAdapter(historyList);
        }else{
            //内部列表为空
            List<String> historyList=new ArrayList<>();
            historyList.add(searchStr);
            SpUtils.putSearchHistory(gson.toJson(historyList));
            getV().notifyHistoryAdapter(historyList);
        }
    }

    /**
     * 添加商品到购物车
     */
    public void addShopCar(Activity activity,int goodsNum,String goodsId,int position){
        LoadingUtil.show(activity);
        // The cart entry is tied to the user id from the current auth info.
        SelCart selCart = new SelCart(goodsNum,goodsId, CommonUtil.getUserAuthInfo().getXUserId());
        this.goodsNum=goodsNum;
        this.position=position;
        FavorApiDataFactory.addShopCar(TagUtils.POST_ADD_SHOP_CAR_REQUEST,selCart,PresentFavorSearchGood.this);
    }

}
