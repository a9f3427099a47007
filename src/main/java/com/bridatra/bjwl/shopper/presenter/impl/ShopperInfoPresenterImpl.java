/*
 * Drives a retail item detail screen by fetching the item's detail entries over the network and
 * keeping a local shopping cart in step as the item is added or removed. Detail responses arrive
 * in onSuccess, are turned back into JSON and parsed on an io thread into ShopperDetailInfo
 * entries that fill the list behind the detail adapter. Cart changes run against
 * ShopCarDataManager on an io thread, then call getShopCarFoodsFromDb for the store given at
 * construction. That call recomputes prices, the total count and the current item's count, and
 * pushes them to the view on the main thread.
 */
package com.bridatra.bjwl.shopper.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.shopper.adapter.ShopperDetailAdapter;
import com.bridatra.bjwl.shopper.bean.ShopperDetailInfo;
import com.bridatra.bjwl.shopper.presenter.ShopperInfoPresenter;
import com.bridatra.bjwl.shopper.view.IShopperInfoView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 * 零售商品详情
 */

public class ShopperInfoPresenterImpl extends BasePresenter<IShopperInfoView> implements ShopperInfoPresenter {


    /**
     * Request code sent with the detail request.
     */
    private static final int GOOD_DETAIL_CODE = 101;

    /**
     * Owned here and wrapped by the detail adapter; entries are only appended, and the adapter
     * sees them after notifyDataSetChanged.
     */
    private final List<ShopperDetailInfo> mShopperDetailInfoList = new ArrayList<>();
    private final ShopperDetailAdapter mShopperDetailAdapter;
    /**
     * Store whose cart is reloaded after every insert or delete, whatever store a caller passes to
     * getShopCarFoodsFromDb.
     */
    private final String mStore;
    /**
     * Item id whose quantity across cart rows is reported to the view as the current food count.
     */
    private final String mCurrentFoodId;

    public ShopperInfoPresenterImpl(Context context, IShopperInfoView view, String store, String currentFoodId) {
        super(context, view);
        // The adapter is handed to the view once and kept for the presenter's life, since the list
        // it wraps changes in place.
        mShopperDetailAdapter = new ShopperDetailAdapter(context, mShopperDetailInfoList);
        view.setShopperDetailAdapter(mShopperDetailAdapter);
        mStore = store;
        mCurrentFoodId = currentFoodId;
    }

    @Override
    public void getShopGoodsDetails(String goodsId) {
        ApiDataFactory.getShopGoodsDetails(GOOD_DETAIL_CODE, goodsId, this);
    }

    @Override
    public void getShopCarFoodsFromDb(String store) {
        Flowable.just(store)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<FoodListInfo>>>() {
                    @Override
                    public Flowable<List<FoodListInfo>> apply(String s) throws Exception {
                        // Cart rows for the store are read on an io thread, and the totals are
                        // computed afterwards on the main thread.
                        List<FoodListInfo> foodListForCar = ShopCarDataManager.getFoodListForCar(s);
                        return Flowable.just(foodListForCar);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FoodListInfo>>() {
                    @Override
                    public void accept(List<FoodListInfo> foodListInfoList) throws Exception {
                        int totalCount = 0;
                        int sellPrice = 0;
                        int price = 0;
                        int standardsPrice = 0;
                        int packFee = 0;
                        int currentFoodCount = 0;  //当前选中的食品数量
                        // Each row adds its unit amounts times its count. For example, a row with
                        // sell price 500, price 600, standards price 100, pack fee 50 and count 2
                        // adds 1000, 1200, 200, 100 and 2 to the running sums.
                        if (foodListInfoList.size() > 0) {
                            for (FoodListInfo goodsInfo : foodListInfoList) {
                                int goodsSellPrice = goodsInfo.getSellPrice();
                                int goodsPrice = goodsInfo.getPrice();
                                int goodsPackFee = goodsInfo.getPackFee();
                                int goodsCount = goodsInfo.getCount();
                                int goodsStandardsPrice = goodsInfo.getDbStandardsPrice();
                                //商品总售价
                                sellPrice += goodsSellPrice * goodsCount;
                                //商品总价
                                price += goodsPrice * goodsCount;
                                //商品的总包装费
                                packFee += goodsPackFee * goodsCount;
                                //商品的规格总价
                                standardsPrice += goodsStandardsPrice * goodsCount;
                                //商品的总数量
                                totalCount += goodsCount;

                                //选中当前商品的数量
                                if (goodsInfo.getId().equals(mCurrentFoodId)) {
                                    // Rows sharing the current id but with different standards are
                                    // all summed, so the count covers every variant of the item.
                                    currentFoodCount += goodsInfo.getCount();
                                }
                            }
                        }

                        // The standards total is added to both price sums. In the example above,
                        // totalSellPrice is 1000 + 200 = 1200 and totalPrice is 1200 + 200 = 1400,
                        // while the pack fee of 100 goes to the view separately.
                        int totalSellPrice = sellPrice + standardsPrice;
                        int totalPrice = price + standardsPrice;
                        view.setTotalPrice(totalSellPrice, totalPrice, packFee);
                        view.setTotalCount(totalCount);

                        view.setCurrentFoodCount(currentFoodCount);
                    }
                });
    }

    @Override
    public void insertFoodsToDb(FoodListInfo info) {
        Flowable.just(info).subscribeOn(Schedulers.io()).flatMap(new Function<FoodListInfo, Flowable<Integer>>() {
            @Override
            public Flowable<Integer> apply(FoodListInfo foodsInfo) throws Exception {

                List<FoodListInfo> list = null;
                // Items without standards match on id alone, and items with standards match on id
                // plus standards, so each variant is its own cart row.
                if (foodsInfo.getDbStandards() == null) {
                    list = ShopCarDataManager.getFoodListForCarById(foodsInfo.getId());
                } else {
                    list = ShopCarDataManager.getFoodListForCarByStandId(foodsInfo.getId(), foodsInfo.getDbStandards());
                }

                // A matching row has its count raised by one; otherwise the passed object itself
                // gets count 1 and is inserted, so the caller's FoodListInfo is changed.
                if (list.size() > 0) { //看看购物车中是不是已经存在同一个商品
                    FoodListInfo dbFoodInfo = list.get(0);
                    int count = dbFoodInfo.getCount() + 1;
                    if (foodsInfo.getDbStandards() != null) {
                        ShopCarDataManager.updateFoodsCount(dbFoodInfo.getId(), foodsInfo.getDbStandards(), count);
                    } else {
                        ShopCarDataManager.updateFoodsCountById(dbFoodInfo.getId(), count);
                    }
                } else {
                    foodsInfo.setCount(1);
                    ShopCarDataManager.insertFoodsToCar(foodsInfo);
                }
                return Flowable.just(1);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    // Once the write finishes, totals are recomputed for mStore on the main
                    // thread.
                    @Override
                    public void accept(Integer integer) throws Exception {
                        //通知购物车添加一个商品
                        getShopCarFoodsFromDb(mStore);
                    }
                });
    }


    @Override
    public void deleteFoodsFromDb(String id, String standId) {
        Flowable.just(id)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(String id) throws Exception {

                        List<FoodListInfo> foodsInfoList = null;

                        // A null standId means the row is matched by id alone, mirroring how
                        // insertFoodsToDb treats null standards.
                        if (standId != null) {
                            foodsInfoList = ShopCarDataManager.getFoodListForCarByStandId(id, standId);
                        } else {
                            foodsInfoList = ShopCarDataManager.getFoodListForCarById(id);
                        }

                        int count = 0;
                        if (foodsInfoList.size() > 0) {
                            FoodListInfo foodsInfo = foodsInfoList.get(0);
                            count = foodsInfo.getCount();
                            // A count above 1 is lowered by one, so 3 becomes 2; a count of 1 or
                            // less removes the row. The emitted value is whatever the data manager
                            // returns, and the subscriber ignores it.
                            if (count > 1) {
                                --count;
                                if (standId != null) {
                                    return Flowable.just(ShopCarDataManager.updateFoodsCount(id, standId, count));
                                } else {
                                    return Flowable.just(ShopCarDataManager.updateFoodsCountById(id, count));
                                }
                            } else {
                                if (standId != null) {
                                    return Flowable.just(ShopCarDataManager.deleteFoodFromCar(id, standId));
                                } else {
                                    return Flowable.just(ShopCarDataManager.deleteFoodFromCarById(id));
                                }
                            }
                        } else {
                            // When no matching row is found, the delete call is still made.
                            if (standId != null) {
                                return Flowable.just(ShopCarDataManager.deleteFoodFromCar(id, standId));
                            } else {
                                return Flowable.just(ShopCarDataManager.deleteFoodFromCarById(id));
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    // After the removal, totals are recomputed for mStore on the main thread.
                    @Override
                    public void accept(Integer integer) throws Exception {
                        //通知购物车删除一个商品
                        getShopCarFoodsFromDb(mStore);
                    }
                });
    }


    @Override
    public void onSuccess(int requestCode, Object o) {
        super.onSuccess(requestCode, o);
        // The response object is turned back into JSON so it can be parsed as a typed list; every
        // successful response takes this path, whatever its request code.
        String jsonStr = ApiCache.gson.toJson(o);
        resolveData(jsonStr);
    }

    @Override
    public void onFail(int requestCode, int errorCode, String erroMsg) {
        super.onFail(requestCode, errorCode, erroMsg);
        // The error message is handed to the view.
        view.onLoadError(erroMsg);
    }

    private void resolveData(String jsonStr) {
        Flowable.just(jsonStr)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<List<ShopperDetailInfo>>>() {
                    @Override
                    public Publisher<List<ShopperDetailInfo>> apply(String s) throws Exception {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // ShopperDetailInfo objects rather than generic maps.
                        List<ShopperDetailInfo> shopperDetailInfoList = ApiCache.gson.fromJson(s, new TypeToken<List<ShopperDetailInfo>>() {
                        }.getType());
                        return Flowable.just(shopperDetailInfoList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ShopperDetailInfo>>() {
                    @Override
                    public void accept(List<ShopperDetailInfo> shopperDetailInfoList) throws Exception {
                        // Only entries with non-empty content are appended, and nothing is cleared
                        // first, so a second response adds to what is already shown. The adapter
                        // is notified only when the parsed list is non-empty.
                        if (shopperDetailInfoList.size() > 0) {
                            for (int i = 0; i < shopperDetailInfoList.size(); i++) {
                                ShopperDetailInfo shopperDetailInfo = shopperDetailInfoList.get(i);
                                boolean empty = TextUtils.isEmpty(shopperDetailInfo.getContent());
                                if (!empty) {
                                    mShopperDetailInfoList.add(shopperDetailInfo);
                                }
                            }
                            mShopperDetailAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
