/*
 * Drives a dish detail screen for dishes with several specifications, keeping its cart totals in
 * step with the local cart store. Each cart read or write runs on an RxJava io thread through
 * ShopCarDataManager, and the result is delivered to the view on the Android main thread. Adding
 * or removing a dish changes one cart row and then reloads all totals through
 * getShopCarFoodsFromDb with the store given at construction. The dish-limit and delivery-time
 * requests go through ApiDataFactory tagged with request codes; onSuccess and onFail route the
 * replies by code, and the JSON is parsed back into typed objects off the main thread.
 */
package com.bridatra.bjwl.seller.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.seller.presenter.FoodInfoPresenter;
import com.bridatra.bjwl.seller.presenter.IFoodInfoView;
import com.bridatra.bjwl.util.DataUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 多规格菜品详情
 */
public class FoodInfoPresenterImpl extends BasePresenter<IFoodInfoView> implements FoodInfoPresenter {

    /**
     * Store whose cart is reloaded after every insert or delete, whatever store the other methods
     * were called with.
     */
    private final String mStore;
    /**
     * Dish id that each cart row is compared with when counting how many of this dish are in the
     * cart.
     */
    private final String mCurrentFoodId;
    /**
     * Request codes handed to ApiDataFactory and matched again in onSuccess and onFail, so the two
     * values must stay distinct.
     */
    private static final int LIMIT_COUNT_REQUEST = 101;
    private static final int APPOINT_TIME_REQUEST = 102;

    public FoodInfoPresenterImpl(Context context, IFoodInfoView view, String store, String currentFoodId) {
        super(context, view);
        this.mStore = store;
        this.mCurrentFoodId = currentFoodId;
    }

    @Override
    public void getShopCarFoodsFromDb(String store) {
        Flowable.just(store)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<FoodListInfo>>>() {
                    @Override
                    public Flowable<List<FoodListInfo>> apply(String s) throws Exception {
                        return Flowable.just(ShopCarDataManager.getFoodListForCar(s));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<FoodListInfo>>) foodListInfos -> {
                    // Three sums are built: countPrice plus propertyPrice applies the half-price
                    // rule, totalPrice always uses full prices, and packFeePrice adds packing
                    // fees; all are multiplied by each row's count.
                    int totalPrice = 0;
                    int packFeePrice = 0;
                    int totalCount = 0;
                    int currentFoodCount = 0;
                    int countPrice = 0;
                    int propertyPrice = 0;
                    // An empty cart skips the loop, so the view receives zero for every price and
                    // count.
                    if (foodListInfos.size() > 0) {
                        for (FoodListInfo foodListInfo : foodListInfos) {
                            int sellPrice = foodListInfo.getSellPrice();
                            int packFee = foodListInfo.getPackFee();
                            int count = foodListInfo.getCount();

                            int dbStandardsPrice = foodListInfo.getDbStandardsPrice();
                            // Rows with half state 1 are priced through DataUtil.getHalfPrice for
                            // both the base and the specification price; otherwise price times
                            // count is used, e.g. sellPrice 1200, spec price 300, count 2 adds
                            // 2400 to countPrice and 600 to propertyPrice.
                            if (foodListInfo.getDbHalfState() == 1) {
                                countPrice += DataUtil.getHalfPrice(sellPrice, count);
                                propertyPrice += DataUtil.getHalfPrice(dbStandardsPrice, count);
                                propertyPrice = DataUtil.getInt(propertyPrice);
                            } else {
                                countPrice += sellPrice * count;
                                propertyPrice += dbStandardsPrice * count;
                                propertyPrice = DataUtil.getInt(propertyPrice);
                            }

                            // This sum ignores the half state, so for half-price rows it differs
                            // from countPrice plus propertyPrice.
                            totalPrice += (sellPrice * count + DataUtil.getInt(dbStandardsPrice * count));
                            packFeePrice += packFee * count;
                            totalCount += count;

                            //获取当前商品的数量
                            if (foodListInfo.getId().equals(mCurrentFoodId)) {
                                currentFoodCount += foodListInfo.getCount();
                            }
                        }
                    }

                    // The second argument goes to the view's sellPrice parameter.
                    view.setTotalPrice(countPrice + propertyPrice, totalPrice, packFeePrice);
                    view.setTotalCount(totalCount);
                    view.setCurrentFoodCount(currentFoodCount);
                });
    }

    /**
     * 插入购物车前还需要按照规格筛选，如果某一个商品同名但是规格不同则算作不同的商品
     */
    @Override
    public void insertFoodsToDb(FoodListInfo foodListInfo) {
        // The passed dish is matched by id alone when it has no specification, otherwise by id
        // plus specification, so the same dish with different specifications is kept as separate
        // cart rows.
        Flowable.just(foodListInfo)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<FoodListInfo, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(FoodListInfo foodListInfo) throws Exception {
                        List<FoodListInfo> foodListForCar;
                        //选中的菜品是否是多规格
                        if (foodListInfo.getDbStandards() == null) {
                            foodListForCar = ShopCarDataManager.getFoodListForCarById(foodListInfo.getId());
                        } else {
                            foodListForCar = ShopCarDataManager.getFoodListForCarByStandId(foodListInfo.getId(), foodListInfo.getDbStandards());
                        }
                        if (foodListForCar.size() > 0) {
                            // Only the first matching row is incremented by one; any other rows
                            // matching the same key are left unchanged.
                            FoodListInfo currentFoodListInfo = foodListForCar.get(0);
                            int count = currentFoodListInfo.getCount() + 1;
                            if (foodListInfo.getDbStandards() != null) {
                                ShopCarDataManager.updateFoodsCount(currentFoodListInfo.getId(),
                                        foodListInfo.getDbStandards(), count);
                            } else {
                                ShopCarDataManager.updateFoodsCountById(currentFoodListInfo.getId(), count);
                            }
                        } else {
                            // The passed object itself is set to count 1 before it is inserted as
                            // a new row.
                            foodListInfo.setCount(1);
                            ShopCarDataManager.insertFoodsToCar(foodListInfo);
                        }
                        // The emitted value is ignored; it only triggers the totals reload on the
                        // main thread.
                        return Flowable.just(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        getShopCarFoodsFromDb(mStore);
                    }
                });
    }

    /**
     * 购物车删除前需要按照规格删除菜品
     */
    @Override
    public void deleteFoodsFromDb(String foodId, String property) {
        // Removes one unit of a dish, matched by id plus property when property is non-null or by
        // id alone otherwise; a count of 3 becomes 2, while a count of 1 or less deletes the row.
        Flowable.just(foodId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<Integer>>() {
                    @Override
                    public Flowable<Integer> apply(String s) throws Exception {
                        List<FoodListInfo> foodListForCar;
                        if (property != null) {
                            foodListForCar = ShopCarDataManager.getFoodListForCarByStandId(foodId, property);
                        } else {
                            foodListForCar = ShopCarDataManager.getFoodListForCarById(foodId);
                        }
                        if (foodListForCar.size() > 0) {
                            FoodListInfo currentFoodListInfo = foodListForCar.get(0);
                            int currentCount = currentFoodListInfo.getCount();
                            if (currentCount > 1) {
                                currentCount -= 1;
                                if (property != null) {
                                    return Flowable.just(ShopCarDataManager.updateFoodsCount(foodId,
                                            property, currentCount));
                                } else {
                                    return Flowable.just(ShopCarDataManager.updateFoodsCountById(foodId, currentCount));
                                }
                            } else {
                                if (property != null) {
                                    return Flowable.just(ShopCarDataManager.deleteFoodFromCar(s, property));
                                } else {
                                    return Flowable.just(ShopCarDataManager.deleteFoodFromCarById(s));
                                }
                            }
                        } else {
                            // With no matching row, the delete call for the same key is still made
                            // and its result emitted.
                            if (property != null) {
                                return Flowable.just(ShopCarDataManager.deleteFoodFromCar(s, property));
                            } else {
                                return Flowable.just(ShopCarDataManager.deleteFoodFromCarById(s));
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The reload reads the cart for mStore, not for the removed dish's store.
                        getShopCarFoodsFromDb(mStore);
                    }
                });
    }

    @Override
    public void filterFoodsFromDb(String store) {
        // Reports whether any cart row of the given store is marked required; an empty cart
        // reports false.
        Flowable.just(store)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<FoodListInfo>>>() {
                    @Override
                    public Flowable<List<FoodListInfo>> apply(String s) throws Exception {
                        return Flowable.just(ShopCarDataManager.getFoodListForCar(s));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<FoodListInfo>>) foodListInfos -> {
                    boolean isContainRequiredFood = false;
                    if (foodListInfos.size() > 0) {
                        for (int i = 0; i < foodListInfos.size(); i++) {
                            // The flag is overwritten by each row and the loop stops on the first
                            // true, so the final value is true only if some row is required.
                            isContainRequiredFood = foodListInfos.get(i).isRequired();
                            //有一个菜品设置为必选则赋值为true
                            if (isContainRequiredFood) {
                                break;
                            }
                        }
                    }
                    view.isContainRequiredFood(isContainRequiredFood);
                });
    }


    @Override
    public void onSuccess(int requestCode, Object res) {
        // The base handling runs first; request codes other than the two known ones are then
        // ignored.
        super.onSuccess(requestCode, res);
        switch (requestCode) {
            case LIMIT_COUNT_REQUEST:
                if (res != null) {
                    // The reply object is turned back into JSON so it can be parsed into the typed
                    // class on an io thread; a null reply sends an empty LimitFoodQuantity
                    // straight to the view.
                    resolveLimitData(ApiCache.gson.toJson(res));
                } else {
                    view.setFoodLimitCount(new LimitFoodQuantity());
                }
                break;
            case APPOINT_TIME_REQUEST:
                if (res != null) {
                    resolveData(ApiCache.gson.toJson(res));
                } else {
                    // A null reply sends a null list, unlike a parsed JSON null, which becomes an
                    // empty list in resolveData.
                    view.setArriveTimeList(null);
                }
                break;

        }
    }

    private void resolveLimitData(String data) {
        Flowable.just(data)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<LimitFoodQuantity>>() {
                    @Override
                    public Flowable<LimitFoodQuantity> apply(String s) throws Exception {
                        // Parsing uses the gson instance of
                        // com.example.commonlibrary.global.ApiCache rather than the imported
                        // ApiCache; any parse exception is swallowed and a null result replaced by
                        // a new LimitFoodQuantity, so the view always receives a non-null object.
                        LimitFoodQuantity res = null;
                        try {
                            res = com.example.commonlibrary.global.ApiCache.gson.fromJson(s, LimitFoodQuantity.class);
                        } catch (Exception e) {

                        }

                        if (res == null) {
                            res = new LimitFoodQuantity();
                        }

                        return Flowable.just(res);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LimitFoodQuantity>() {
                    @Override
                    public void accept(LimitFoodQuantity orderListEntityPaging) throws Exception {
                        view.setFoodLimitCount(orderListEntityPaging);
                    }
                });
    }

    private void resolveData(String res) {
        Flowable.just(res)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Flowable<List<ArriveTimeInfo>>>() {
                    @Override
                    public Flowable<List<ArriveTimeInfo>> apply(String s) throws Exception {
                        // The TypeToken keeps the element type for Gson, which would otherwise not
                        // produce ArriveTimeInfo objects; a null result becomes an empty list.
                        List<ArriveTimeInfo> list = ApiCache.gson.fromJson(s, new TypeToken<List<ArriveTimeInfo>>() {
                        }.getType());
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        return Flowable.just(list);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ArriveTimeInfo>>() {
                    @Override
                    public void accept(List<ArriveTimeInfo> codeEntities) throws Exception {
                        view.setArriveTimeList(codeEntities);
                    }
                });
    }

    @Override
    public void onFail(int requestCode, int code, String msg) {
        super.onFail(requestCode, code, msg);
        // Only a failed delivery-time request reaches the view, as a null list; a failed limit
        // request produces no view call.
        switch (requestCode) {
            case APPOINT_TIME_REQUEST:
                view.setArriveTimeList(null);
                break;
        }
    }

    @Override
    public void getFoodLimitCount(String foodId) {
        // This presenter is passed as the callback, so the reply returns through onSuccess or
        // onFail with LIMIT_COUNT_REQUEST.
        ApiDataFactory.getTodaySellLimitFoodQuantity(LIMIT_COUNT_REQUEST, foodId, this);
    }

    @Override
    public void getFoodAppointTime(String storeId, String orderType, String deliveryType) {
        // The reply returns through onSuccess or onFail with APPOINT_TIME_REQUEST and ends in
        // view.setArriveTimeList.
        ApiDataFactory.getFoodAppointTime(APPOINT_TIME_REQUEST, storeId, orderType, deliveryType, this);
    }
}
