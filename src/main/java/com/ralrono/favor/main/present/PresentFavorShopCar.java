/*
 * Presenter for the shopping cart fragment that handles three requests: loading the cart, changing
 * an item's quantity, and deleting items. editShopCarNum and deleteGoods save the row position,
 * edit type and flags in fields before sending, and onSuccess passes them back so the view can
 * update the affected rows. Both change paths post events that make goods lists and the cart
 * number refresh elsewhere. Cart data is parsed with the shared ApiCache.gson on an IO thread and
 * delivered on the main thread.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.SelCart;
import com.ralrono.favor.bean.ShopCarResult;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorShopCarFragment;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PresentFavorShopCar extends XPresent<FavorShopCarFragment> {

    private Gson gson;
    /**
     * Context for the pending edit (position, editType, isLose) or delete (deletePosition, tag),
     * read back in onSuccess.
     */
    int position,editType,deletePosition,tag;
    boolean isLose;

    /**
     * No loading indicator is shown here, although onSuccess and onFail close it.
     */
    public void getShopCarData(Activity activity){
        FavorApiDataFactory.getShopCarData(TagUtils.GET_SHOP_CAR_DATA_REQUEST,PresentFavorShopCar.this);
    }

    @Override
    public void onSuccess(int what, Object result) {
        LoadingUtil.close();
        // onLoadFinished runs for every successful tag, not only the cart load.
        getV().onLoadFinished();
        if (gson == null) {
            gson = new Gson();
        }
        if(TagUtils.GET_SHOP_CAR_DATA_REQUEST==what){
            // A null reply shows the empty view; anything else is round-tripped through JSON for
            // typed parsing.
            if(result != null){
                resolveShopCarData(gson.toJson(result));
            }else{
                getV().setEmptyView(true);
            }
        }else if(TagUtils.POST_ADD_SHOP_CAR_REQUEST==what){
            // Quantity edits are sent with the add-to-cart tag, so every reply under that tag is
            // treated as an edit here.
            getV().setEditShopCarNumSuccess(position,editType,isLose);
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_REFRESH_GOODS_LIST));
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_SHOP_CAR_NUM));
        }else if(TagUtils.POST_DELETE_SHOP_CAR_REQUEST==what){
            getV().setDeleteGoodsSuccess(deletePosition,tag);
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_REFRESH_GOODS_LIST));
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_SHOP_CAR_NUM));
        }
    }

    /**
     * 解析购物车数据
     */
    private void resolveShopCarData(String result){
        Flowable.just(result)
                .subscribeOn(Schedulers.io())
                .flatMap(data ->{
                    // Parsing uses the shared ApiCache.gson; the local gson field is used only to
                    // serialize the raw result.
                    ShopCarResult dao = ApiCache.gson.fromJson(data, ShopCarResult.class);
                    if (Kits.Empty.check(dao)) {
                        dao =new ShopCarResult();
                    }
                    return Flowable.just(dao);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            if(data!=null){
                                getV().setShopCarData(data);
                            }
                        },
                        new ApiSubscriber());
    }

    @Override
    public void onFail(int what, int errorCode, String msg) {
        LoadingUtil.close();
        // A failed cart load also ends the loading state and shows the empty view before the
        // error.
        if(TagUtils.GET_SHOP_CAR_DATA_REQUEST==what){
            getV().onLoadFinished();
            getV().setEmptyView(true);
        }
        // The error message goes to the view for every failed tag.
        getV().loadError(msg);
    }

    /**
     * 编辑购物车商品数量
     */
    public void editShopCarNum(Activity activity,int goodsNum,String goodsId,int position,int editType,boolean isLose){

        LoadingUtil.show(activity);
        SelCart selCart = new SelCart(goodsNum,goodsId, CommonUtil.getUserAuthInfo().getXUserId());
        this.position=position;
        this.editType=editType;
        this.isLose=isLose;
        // A quantity change is sent as an add-to-cart request that carries the new count.
        FavorApiDataFactory.addShopCar(TagUtils.POST_ADD_SHOP_CAR_REQUEST,selCart,PresentFavorShopCar.this);
    }

    /**
     * 删除选中的商品
     */
    public void deleteGoods(Activity activity,ArrayList<String> goodsIds,int position,int tag){

        LoadingUtil.show(activity);
        // Kept apart from position so a pending delete and a pending edit do not overwrite each
        // other's row index.
        this.deletePosition=position;
        this.tag=tag;
        FavorApiDataFactory.deleteGoods(TagUtils.POST_DELETE_SHOP_CAR_REQUEST,goodsIds,PresentFavorShopCar.this);
    }

}
