/*
 * Keeps one store's shopping cart in local storage through ShopCarDataManager and mirrors it into
 * the list shown by ShopCarFoodsAdapter. Each insert or delete runs on the RxJava io scheduler,
 * then switches to the main thread and calls getShopCarFoodsFromDb. That method rereads the
 * store's rows, drops foods whose ids appear in the constructor's list, refills the shared list,
 * notifies the adapter and sends the totals to the view. getFoodCount reads only that in-memory
 * list, so it reflects the last reload. The sale limit is requested through ApiDataFactory, and
 * onSuccess parses the reply off the main thread before passing it to the view.
 */
package com.bridatra.bjwl.shopcar.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.shopcar.adapter.ShopCarFoodsAdapter;
import com.bridatra.bjwl.shopcar.presenter.ShopCarPresenter;
import com.bridatra.bjwl.shopcar.view.IShopCarView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopCarPresenterImpl extends BasePresenter<IShopCarView> implements ShopCarPresenter {
    /**
     * This same list instance backs the adapter. It is changed only on the main thread, in
     * getShopCarFoodsFromDb.
     */
    private final List<FoodListInfo> mFoodListInfoList = new ArrayList<>();
    private final ShopCarFoodsAdapter mShopCarFoodsAdapter;
    private final String mStoreId;
    /**
     * Foods given at construction whose ids are stripped from the cart on each reload; it may be
     * null.
     */
    private final List<FoodListInfo> mDownLineFoodList;
    /**
     * Request id that routes the sale-limit reply in onSuccess.
     */
    private static final int LIMIT_COUNT_REQUEST = 101;

    public ShopCarPresenterImpl(Context context, String storeId, List<FoodListInfo> list, IShopCarView iView) {
        super(context, iView);
        this.mDownLineFoodList = list;
        this.mStoreId = storeId;
        // The adapter wraps mFoodListInfoList directly and is handed to the view at once, before
        // any reload has filled the list.
        this.mShopCarFoodsAdapter = new ShopCarFoodsAdapter(context, mFoodListInfoList);
        iView.setShopCarAdapter(mShopCarFoodsAdapter);
    }

    @Override
    public void insertFoodsToDb(FoodListInfo foodInfo) {
        Flowable.just(foodInfo)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<FoodListInfo, Flowable<Integer>>) foodListInfo -> {
                    List<FoodListInfo> list;
                    // A food with standards is matched by its id and standards id, otherwise by
                    // its id only; only the first match is used.
                    if (foodListInfo.getDbStandards() != null) {
                        list = ShopCarDataManager.getFoodListForCarByStandId(foodListInfo.getId(), foodListInfo.getDbStandards());
                    } else {
                        list = ShopCarDataManager.getFoodListForCarById(foodListInfo.getId());
                    }
                    if (list.size() > 0) {
                        FoodListInfo shopCarInfo = list.get(0);
                        // An existing row has its count raised by one, for example from 2 to 3. A
                        // food not yet in the cart is inserted as given.
                        int count = shopCarInfo.getCount() + 1;
                        if (foodListInfo.getDbStandards() != null) {
                            ShopCarDataManager.updateFoodsCount(shopCarInfo.getId(), foodListInfo.getDbStandards(), count);
                        } else {
                            ShopCarDataManager.updateFoodsCountById(shopCarInfo.getId(), count);
                        }
                    } else {
                        ShopCarDataManager.insertFoodsToCar(foodListInfo);
                    }
                    // The emitted value only signals the subscriber to reload.
                    return Flowable.just(1);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> getShopCarFoodsFromDb());
    }

    @Override
    public void getShopCarFoodsFromDb() {
        Flowable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<List<FoodListInfo>>>) s -> {
                    List<FoodListInfo> foodListInfoList = ShopCarDataManager.getFoodListForCar(mStoreId);
                    List<FoodListInfo> resultList = new ArrayList<>();
                    // Filtering runs only when both lists are non-empty; otherwise the stored rows
                    // pass through unchanged.
                    if (mDownLineFoodList != null && foodListInfoList.size() > 0 && mDownLineFoodList.size() > 0) {
                        for (int i = 0; i < foodListInfoList.size(); i++) {
                            FoodListInfo shopCarInfo = foodListInfoList.get(i);
                            boolean isFind = false;
                            for (int j = 0; j < mDownLineFoodList.size(); j++) {
                                FoodListInfo downLineInfo = mDownLineFoodList.get(j);
                                if (shopCarInfo.getId().equals(downLineInfo.getId())) {
                                    isFind = true;
                                    // deleteFoodsFromDb starts its own pipeline, which lowers the
                                    // row's count by one or deletes the row and then reloads. A
                                    // row with count 3 therefore takes three more reloads to
                                    // disappear from storage, but this result already leaves it
                                    // out.
                                    deleteFoodsFromDb(shopCarInfo.getId(), shopCarInfo.getDbStandards());
                                    break;
                                }
                            }
                            if (!isFind) {
                                resultList.add(shopCarInfo);
                            }
                        }
                        return Flowable.just(resultList);
                    } else {
                        return Flowable.just(foodListInfoList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(foodListInfos -> {
                    mFoodListInfoList.clear();
                    mFoodListInfoList.addAll(foodListInfos);
                    // All totals stay 0 for an empty cart and are sent that way in the else
                    // branch.
                    int totalPrice = 0,totalSellPrice = 0,totalOldPrice = 0,standardsTotalPrice = 0;
                    int totalCount = 0, totalPackFee = 0;
                    if (mFoodListInfoList.size() > 0) {
                        mShopCarFoodsAdapter.notifyDataSetChanged();
                        if (foodListInfos.size() > 0) {
                            for (FoodListInfo info : mFoodListInfoList) {
                                int packFee = info.getPackFee();
                                int sellPrice = info.getSellPrice();
                                int oldPrice = info.getPrice();
                                int standardsPrice = info.getDbStandardsPrice();
                                int foodCount = info.getCount();
                                totalPackFee = totalPackFee + packFee * foodCount;
                                totalSellPrice = totalSellPrice + sellPrice * foodCount;
                                totalOldPrice = totalOldPrice + oldPrice * foodCount;
                                totalCount = totalCount + foodCount;
                                standardsTotalPrice = standardsTotalPrice + standardsPrice * foodCount;
                            }
                        }
                        // Standards surcharges are added to both the sell total and the original
                        // total. Example: one row with sell price 1000, original price 1500,
                        // standards price 200, pack fee 100 and count 2 gives pack fee 200, total
                        // 2400, original total 3400 and count 2.
                        totalPrice = standardsTotalPrice + totalSellPrice;
                        totalOldPrice = totalOldPrice + standardsTotalPrice;
                        view.setTotalPriceAndCount(totalPackFee, totalPrice, totalOldPrice, totalCount);
                    } else {
                        mShopCarFoodsAdapter.notifyDataSetChanged();
                        view.setTotalPriceAndCount(0, totalPrice, totalOldPrice, totalCount);
                    }
                });
    }

    @Override
    public int getFoodCount(String foodsId) {
        // Sums the counts of all rows with this id, so a food added with two different standards
        // counts both rows. It reads the in-memory list, not storage.
        int foodsCount = 0;
        for (int i = 0; i < mFoodListInfoList.size(); i++) {
            FoodListInfo foodListInfo = mFoodListInfoList.get(i);
            if (foodsId.equals(foodListInfo.getId())) {
                foodsCount = foodsCount + foodListInfo.getCount();
            }
        }
        return foodsCount;
    }

    @Override
    public void deleteFoodsFromDb(String foodsId, String standardId) {
        Flowable.just(foodsId)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<Integer>>) foodId -> {
                    List<FoodListInfo> foodListInfoList;
                    // A null standardId selects the id-only queries and updates, matching the
                    // choice made in insertFoodsToDb.
                    if (standardId != null) {
                        foodListInfoList = ShopCarDataManager.getFoodListForCarByStandId(foodsId, standardId);
                    } else {
                        foodListInfoList = ShopCarDataManager.getFoodListForCarById(foodsId);
                    }
                    // result holds the update or delete return value; the subscriber ignores it
                    // and reloads in every case.
                    int result = 0;
                    if (foodListInfoList.size() > 0) {
                        FoodListInfo shopCarInfo = foodListInfoList.get(0);
                        int currentCount = shopCarInfo.getCount();
                        // A count above one is lowered by one; a count of one or less deletes the
                        // row.
                        if (currentCount > 1) {
                            int count = currentCount - 1;
                            if (standardId != null) {
                                result = ShopCarDataManager.updateFoodsCount(foodsId, standardId, count);
                            } else {
                                result = ShopCarDataManager.updateFoodsCountById(foodsId, count);
                            }
                        } else {
                            if (standardId != null) {
                                result = ShopCarDataManager.deleteFoodFromCar(foodId, standardId);
                            } else {
                                result = ShopCarDataManager.deleteFoodFromCarById(foodId);
                            }
                        }
                        return Flowable.just(result);
                    } else {
                        // When no row matches, the delete is still issued.
                        if (standardId != null) {
                            result = ShopCarDataManager.deleteFoodFromCar(foodId, standardId);
                        } else {
                            result = ShopCarDataManager.deleteFoodFromCarById(foodId);
                        }
                        return Flowable.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> getShopCarFoodsFromDb());
    }

    @Override
    public void onSuccess(int requestId, Object data) {
        super.onSuccess(requestId, data);
        // Only the limit request is handled here; other request ids reach only BasePresenter.
        if (LIMIT_COUNT_REQUEST == requestId) {
            if (data != null) {
                // The reply object is turned back into JSON with one Gson instance and parsed into
                // LimitFoodQuantity on the io thread with another.
                String json = ApiCache.gson.toJson(data);
                resolveLimitData(json);
            } else {
                // A null reply gives the view an empty LimitFoodQuantity right away.
                view.setFoodLimitCount(new LimitFoodQuantity());
            }
        }
    }

    private void resolveLimitData(String json) {
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<LimitFoodQuantity>>) s -> {
                    LimitFoodQuantity limitFoodQuantity = null;
                    try {
                        // A parse failure is swallowed and, like a null result, replaced by an
                        // empty LimitFoodQuantity, so the view always receives a non-null object.
                        limitFoodQuantity = com.example.commonlibrary.global.ApiCache.gson.fromJson(s, LimitFoodQuantity.class);
                    } catch (Exception e) {
                    }
                    if (limitFoodQuantity == null) {
                        limitFoodQuantity = new LimitFoodQuantity();
                    }
                    return Flowable.just(limitFoodQuantity);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(limitFoodQuantity -> view.setFoodLimitCount(limitFoodQuantity));
    }

    @Override
    public void onFail(int requestId, int errorCode, String message) {
        // Failures are left to BasePresenter; the view gets no limit callback.
        super.onFail(requestId, errorCode, message);
    }

    @Override
    public void clearShopCar() {
        Flowable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<Integer>>) s -> {
                    // Unlike inserts and deletes, clearing does not reload the list; the raw
                    // result goes to view.onClearCarResult.
                    int result = ShopCarDataManager.clearShopCar();
                    return Flowable.just(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> view.onClearCarResult(integer));
    }

    @Override
    public void getFoodLimitCount(String foodId) {
        // The call is asynchronous: the reply arrives in onSuccess or onFail under
        // LIMIT_COUNT_REQUEST.
        ApiDataFactory.getTodaySellLimitFoodQuantity(LIMIT_COUNT_REQUEST, foodId, this);
    }
}
