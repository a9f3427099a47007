/*
 * Presenter for a product detail screen that requests the product details, the total cart count
 * for a buyer, the quantity of this product already in the cart, and add-to-cart. onSuccess
 * dispatches on the request tag. Numeric replies arrive as untyped objects and become ints by
 * serializing them to JSON text and parsing that as a Double. After a successful add, it posts
 * refresh events, reloads the detail with the activity and goodsId saved by addShopCar, and calls
 * the view's getCountNum.
 */
package com.ralrono.favor.main.present;

import android.app.Activity;

import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XPresent;
import com.example.commonlibrary.net.ApiSubscriber;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.LoadingUtil;
import com.google.gson.Gson;
import com.ralrono.favor.bean.GoodsDetailResult;
import com.ralrono.favor.bean.SelCart;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.view.FavorGoodsDetailActivity;
import com.ralrono.favor.net.FavorApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PresentGoodsDetail extends XPresent<FavorGoodsDetailActivity> {

    private Gson gson;
    /**
     * Set only by addShopCar and used to reload the detail after an add succeeds.
     */
    String goodsId;
    Activity activity;

    /**
     * 获取商品信息
     */
    public void getGoodsDetail(Activity activity,String productId){
        LoadingUtil.show(activity);
        FavorApiDataFactory.getGoodsDetail(TagUtils.GET_GOODS_DETAIL_REQUEST,productId,PresentGoodsDetail.this);
    }



    /**
     * 查询购物车商品数量
     */
    public  void countNum(String buyerId){
        // No loading indicator is shown for the count queries.
        FavorApiDataFactory.cartNum(TagUtils.GET_SHOP_CAR_COUNT_REQUEST,buyerId,PresentGoodsDetail.this);
    }

    //获取购物车加入商品的数量
    public void getCarNum(String goodsId){
        FavorApiDataFactory.getCarNum(TagUtils.GET_GOODS_CAR_NUM_REQUEST,goodsId,PresentGoodsDetail.this);
    }

    //请求成功数据处理
    @Override
    public void onSuccess(int what, Object result) {
        LoadingUtil.close();
        super.onSuccess(what, result);
        if (gson == null) {
            gson = new Gson();
        }
        if(TagUtils.GET_GOODS_DETAIL_REQUEST==what){
            // A null detail reply leaves the view unchanged.
            if(result!=null){
                resolveData(gson.toJson(result));
            }
        }else if(TagUtils.GET_SHOP_CAR_COUNT_REQUEST == what){
            if(result!=null){
                int countNum;
                try{
                    // A numeric reply such as 3.0 serializes to "3.0" and truncates to 3; any text
                    // that is not a plain number, such as a quoted string, makes valueOf throw and
                    // the count falls back to 0.
                    countNum=Double.valueOf(gson.toJson(result)).intValue();
                }catch (Exception e){
                    countNum=0;
                }
                getV().setCarNumData(countNum+"");
            }else {
                getV().setCarNumData("0");
            }
        }else if(TagUtils.POST_ADD_SHOP_CAR_REQUEST==what){
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_REFRESH_SHOP_CAR));
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_REFRESH_GOODS_LIST));
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_NOTIFY_SHOP_CAR_NUM));
            // Reloads with the activity and goodsId saved by addShopCar, so the shown detail
            // reflects the new cart state.
            getGoodsDetail(activity,goodsId);
            getV().getCountNum();
            getV().showMsg("添加成功");
        }else if(TagUtils.GET_GOODS_CAR_NUM_REQUEST==what){
            if(result!=null){
                int addNum;
                try {
                    // Same JSON-to-Double conversion as the cart count, falling back to 0 on any
                    // parse failure.
                    addNum=Double.valueOf(gson.toJson(result)).intValue();
                }catch (Exception e){
                    addNum=0;
                }
                getV().setAddCarNumData(addNum);
            }else {
                getV().setAddCarNumData(0);
            }
        }
    }

    //请求失败处理
    @Override
    public void onFail(int what, int errorCode, String msg) {
        LoadingUtil.close();
        // Apart from closing the loading indicator, failures get only the base class handling; no
        // view method is called here.
        super.onFail(what, errorCode, msg);
    }

    /**
     * 解析商品信息
     */
    private void resolveData(String json){
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(data ->{
                    GoodsDetailResult dao = gson.fromJson(data, GoodsDetailResult.class);
                    if (dao == null) {
                        dao =new GoodsDetailResult();
                    }
                    return Flowable.just(dao);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodsDetailResult>() {
                               @Override
                               public void accept(GoodsDetailResult data) throws Exception {
                                   getV().setGoodsData(data);
                               }

                           },
                        new ApiSubscriber());
    }

    /**
     * 添加商品到购物车
     */
    public void addShopCar(Activity activity,int goodsNum,String goodsId){
        LoadingUtil.show(activity);
        // The cart entry is tied to the user id from the current auth info.
        SelCart selCart = new SelCart(goodsNum,goodsId, CommonUtil.getUserAuthInfo().getXUserId());
        this.activity=activity;
        this.goodsId=goodsId;
        FavorApiDataFactory.addShopCar(TagUtils.POST_ADD_SHOP_CAR_REQUEST,selCart,PresentGoodsDetail.this);
    }

}
