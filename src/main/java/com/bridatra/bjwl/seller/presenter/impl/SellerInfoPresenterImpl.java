/*
 * Fetches a store's data and parses it with Gson off the main thread. It fills a category list and
 * a flat food list, which the two adapters handed to the view in the constructor display.
 * insertFoodsToDb and deleteFoodsFromDb edit car rows through ShopCarDataManager on an io thread,
 * then call getShopCarFoodsFromDb. That method totals price, packing fee and count, and copies car
 * counts onto the displayed foods. Every pipeline switches back to the Android main thread before
 * touching the view or the lists, and onItemClick relies on the lists that resolveSellerData
 * builds.
 */
package com.bridatra.bjwl.seller.presenter.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ResponseModel;
import com.bridatra.bjwl.manager.ShopCarDataManager;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.seller.adapter.FoodsCategoryListAdapter;
import com.bridatra.bjwl.seller.adapter.MyAdapter;
import com.bridatra.bjwl.seller.bean.ActivityInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;
import com.bridatra.bjwl.seller.bean.OperationSourceInfo;
import com.bridatra.bjwl.seller.bean.SellerInfo;
import com.bridatra.bjwl.seller.presenter.SellerInfoPresenter;
import com.bridatra.bjwl.seller.view.ISellerInfoView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

public class SellerInfoPresenterImpl extends BasePresenter<ISellerInfoView> implements SellerInfoPresenter {
    /**
     * Request code sent with the seller-data request; onSuccess and onFail receive it but neither
     * branches on it.
     */
    private static final int SELLER_INFO_REQUEST = 101;
    private FoodsCategoryListAdapter mFoodsCategoryListAdapter;
    private MyAdapter mFoodsListRecyclerAdapter;
    /**
     * Store whose car rows getShopCarFoodsFromDb loads; set once here, independent of the id
     * passed to getSellerInfoData.
     */
    private String mStoreId;
    private List<FoodClassifyInfo> mFoodsCategoryList = new ArrayList<>();
    /**
     * All foods of all categories flattened in category order; only each category's first food
     * carries the tab-title flag.
     */
    private List<FoodListInfo> mFoodListList = new ArrayList<>();
    /**
     * After resolveSellerData runs it holds exactly one element, the response's activity, which
     * may be null.
     */
    private List<ActivityInfo> mActivityList = new ArrayList<>();
    /**
     * The activity entry first and then the categories; onItemClick reads the activity entry at
     * index 0.
     */
    private List<Object> mObjectList = new ArrayList<>();

    /**
     * The adapters are built over the presenter's own category and food lists, and every later
     * change mutates those lists in place and then calls notifyDataSetChanged, so the fields are
     * edited rather than replaced.
     */
    public SellerInfoPresenterImpl(Context context, String storeId, ISellerInfoView iSellerInfoView) {
        super(context, iSellerInfoView);
        mStoreId = storeId;
        mFoodsCategoryListAdapter = new FoodsCategoryListAdapter(mFoodsCategoryList, context);
        mFoodsListRecyclerAdapter = new MyAdapter(mFoodListList, context);
        iSellerInfoView.setFoodsCategoryAdapter(mFoodsCategoryListAdapter);
        iSellerInfoView.setFoodsListAdapter(mFoodsListRecyclerAdapter);
    }

    @Override
    public void getSellerInfoData(String id) {
        // The result arrives later in onSuccess or onFail, with this presenter passed as the
        // callback.
        ApiDataFactory.getSellerInfoData(SELLER_INFO_REQUEST, id, this);
    }

    @Override
    public FoodsCategoryListAdapter getFoodsCategoryListAdapter() {
        return mFoodsCategoryListAdapter;
    }

    @SuppressLint("CheckResult")
    @Override
    public void insertFoodsToDb(FoodListInfo foods) {
        // Adds one unit off the main thread: an existing row with the same id has its count raised
        // (2 becomes 3), otherwise the food is inserted as a new row. The emitted 1 only signals
        // completion so the main-thread subscriber can reload the car.
        Flowable.just(foods)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<FoodListInfo, Publisher<Integer>>() {
                    @Override
                    public Publisher<Integer> apply(FoodListInfo foodListInfo) throws Exception {
                        List<FoodListInfo> foodsListInDb = ShopCarDataManager.getFoodListForCarById(foodListInfo.getId());

                        if (foodsListInDb.size() > 0) {
                            // If several rows share the id, only the first is used.
                            FoodListInfo foodListDb = foodsListInDb.get(0);
                            int count = foodListDb.getCount() + 1;
                            ShopCarDataManager.updateFoodsCountById(foodListDb.getId(), count);
                        } else {
                            ShopCarDataManager.insertFoodsToCar(foodListInfo);
                        }

                        return Flowable.just(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        getShopCarFoodsFromDb();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteFoodsFromDb(String id) {
        // Removes one unit off the main thread: a row with count 3 is updated to 2, a row with
        // count 1 or less is deleted, and when no row is found the delete by id is still issued.
        // The emitted Integer is ignored; receiving it triggers the car reload.
        Flowable.just(id)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<Integer>>() {
                    @Override
                    public Publisher<Integer> apply(String s) throws Exception {
                        List<FoodListInfo> foodsListInDb = ShopCarDataManager.getFoodListForCarById(id);

                        if (foodsListInDb.size() > 0) {
                            FoodListInfo foodListDb = foodsListInDb.get(0);
                            int count = foodListDb.getCount();
                            if (count > 1) {
                                count -= 1;
                                return Flowable.just(ShopCarDataManager.updateFoodsCountById(id, count));
                            } else {
                                return Flowable.just(ShopCarDataManager.deleteFoodFromCarById(s));
                            }
                        } else {
                            return Flowable.just(ShopCarDataManager.deleteFoodFromCarById(s));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        getShopCarFoodsFromDb();
                    }
                });
    }

    @Override
    public void refreshFoodsList() {
        // Zeroes the displayed count of every food without touching car rows; the adapter is
        // notified only when the list is non-empty.
        if (mFoodListList.size() > 0) {
            for (FoodListInfo foodList : mFoodListList) {
                foodList.setCount(0);
            }

            mFoodsListRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshFoodsItem(FoodListInfo foodListInfo) {
        // A null item is ignored. Otherwise every displayed food with the same id takes its count,
        // compared with TextUtils.equals so two null ids also match, and the adapter is redrawn
        // even when nothing matched.
        if (foodListInfo == null) {
            return;
        }

        String id = foodListInfo.getId();
        if (mFoodListList.size() > 0) {
            for (FoodListInfo foodList : mFoodListList) {
                if (TextUtils.equals(id, foodList.getId())) {
                    foodList.setCount(foodListInfo.getCount());
                }
            }
        }
        mFoodsListRecyclerAdapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getShopCarFoodsFromDb() {
        // Reloads the car rows for mStoreId on an io thread and turns a null result into an empty
        // list, so the subscriber can always call size(). The empty-string item only starts the
        // chain.
        Flowable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<List<FoodListInfo>>>() {
                    @Override
                    public Publisher<List<FoodListInfo>> apply(String s) throws Exception {
                        //获取不到时为null
                        List<FoodListInfo> foodListInfoList = ShopCarDataManager.getFoodListForCar(mStoreId);
                        if (null == foodListInfoList) {
                            return Flowable.just(new ArrayList<FoodListInfo>());
                        }
                        return Flowable.just(foodListInfoList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FoodListInfo>>() {
                    @Override
                    public void accept(List<FoodListInfo> foodsListInDb) throws Exception {
                        // Each row adds unit value times count: price 1200, pack fee 100 and count
                        // 2 add 2400 to totalPrice, 200 to packingFee and 2 to count. The packing
                        // fee stays out of totalPrice and is passed separately.
                        int totalPrice = 0;
                        int count = 0;
                        int packingFee = 0;
                        if (foodsListInDb.size() > 0) {
                            for (FoodListInfo foodList : foodsListInDb) {
                                int price = foodList.getPrice();
                                int fee = foodList.getPackFee();
                                int c = foodList.getCount();
                                totalPrice += price * c;
                                packingFee += fee * c;
                                count += c;
                            }
                        }

                        // The view is updated on every reload, with zero totals for an empty car.
                        view.setTotalPrice(totalPrice, packingFee);
                        view.setTotalCount(count);

                        if (mFoodListList.size() > 0 && foodsListInDb.size() > 0) {
                            // Matching is by id: each displayed food takes the count of the car
                            // row with the same id. Nothing is copied when the car holds more
                            // rows than the list.
                            if (mFoodListList.size() >= foodsListInDb.size()) {
                                for (FoodListInfo foodList : mFoodListList) {
                                    for (FoodListInfo fd : foodsListInDb) {
                                        if (foodList.getId().equals(fd.getId())) {
                                            foodList.setCount(fd.getCount());
                                        }
                                    }
                                }

                                mFoodsListRecyclerAdapter.notifyDataSetChanged();
                            }
                        }

                        // An empty car resets every displayed count to 0, undoing counts copied by
                        // earlier reloads, whereas a displayed food whose id is absent from a
                        // non-empty car keeps its previous count.
                        if (foodsListInDb.size() == 0) {
                            if (mFoodListList.size() > 0) {
                                for (FoodListInfo foodList : mFoodListList) {
                                    foodList.setCount(0);
                                }
                            }

                            mFoodsListRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);

        // The untyped result is serialized back to JSON with the shared Gson instance so
        // resolveSellerData can re-parse it as SellerInfo; a null result is dropped.
        if (result != null) {
            String json = ApiCache.gson.toJson(result);
            resolveSellerData(json);
        }
    }

    @Override
    public void onFail(int requestCode, int statusCode, String result) {
        super.onFail(requestCode, statusCode, result);
        // Only status 401 is examined further, by parsing its body in resolveFail; other statuses
        // get nothing beyond the base class handling.
        switch (statusCode) {
            case 401:
                resolveFail(result);
                break;

            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void resolveSellerData(String json) {
        // Parses on an io thread, then fills the view and the lists on the main thread.
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<SellerInfo>>() {
                    @Override
                    public Publisher<SellerInfo> apply(String s) throws Exception {
                        SellerInfo sellerInfo = ApiCache.gson.fromJson(s, SellerInfo.class);
                        return Flowable.just(sellerInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SellerInfo>() {
                    @Override
                    public void accept(SellerInfo sellerInfo) throws Exception {
                        if (null != sellerInfo.getShop()) {
                            view.setSellerStore(sellerInfo.getShop());
                        }

                        ActivityInfo activityData = sellerInfo.getActivity();
                        // Only the first operation source is shown; a missing activity or an empty
                        // source list leaves the activity area unset.
                        List<OperationSourceInfo> operationSources = activityData == null ? null : activityData.getOperation_source_list();
                        if (operationSources != null && operationSources.size() > 0) {
                            OperationSourceInfo operationSourceInfo = operationSources.get(0);
                            view.setActivityInfo(operationSourceInfo);
                        }

                        // Clearing first keeps a single activity entry, the one that later lands
                        // at index 0 of mObjectList.
                        mActivityList.clear();
                        mActivityList.add(sellerInfo.getActivity());

                        List<FoodClassifyInfo> categories = sellerInfo.getGoods();
                        if (null != categories) {
                            // Categories are appended, not replaced, so this list and the food
                            // list grow with each response handled.
                            mFoodsCategoryList.addAll(categories);
                        }

                        if (mFoodsCategoryList.size() > 0) {
                            view.setFoodsData(mFoodsCategoryList);
                            mFoodsCategoryListAdapter.notifyDataSetChanged();
                            // Each category's foods get the category name as subName and only the
                            // first gets showTabTitle, then all are appended to the flat list.
                            // With categories A of 3 foods and B of 2, indices 0 to 2 are A (0
                            // titled) and 3 to 4 are B (3 titled).
                            for (int i = 0; i < mFoodsCategoryList.size(); i++) {
                                FoodClassifyInfo foodsInfo = mFoodsCategoryList.get(i);
                                List<FoodListInfo> list = foodsInfo.getList();
                                // list is used without a null check, so every category must carry
                                // a food list, possibly empty.
                                if (list.size() > 0) {
                                    for (int j = 0; j < list.size(); j++) {
                                        FoodListInfo foodListInfo = list.get(j);
                                        foodListInfo.setSubName(foodsInfo.getName());
                                        if (j == 0) {
                                            foodListInfo.setShowTabTitle(true);
                                        } else {
                                            foodListInfo.setShowTabTitle(false);
                                        }
                                    }
                                }

                                mFoodListList.addAll(list);
                                //获取购物车中的商品
                                getShopCarFoodsFromDb();
                                // Each car reload started in this loop delivers its result on a
                                // later main-thread turn, after this loop has appended every
                                // category, so counts are matched against the full list.
                                view.setFoodsListData(mFoodListList);
                            }

                            mFoodsListRecyclerAdapter.notifyDataSetChanged();
                        }

                        mObjectList.addAll(mActivityList);
                        mObjectList.addAll(mFoodsCategoryList);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the category column, whose adapter shows the categories.
        Object object = mFoodsCategoryList.get(position);
        // Selecting a category checks it and unchecks every other one by id. It scrolls the food
        // list to the first food whose classify equals that id, for example index 3 when three
        // foods of an earlier category come first, and unchecks the activity entry.
        if (object instanceof FoodClassifyInfo) {
            FoodClassifyInfo foodsInfo = (FoodClassifyInfo) object;
            foodsInfo.setChecked(true);
            for (FoodClassifyInfo fd : mFoodsCategoryList) {
                if (!foodsInfo.getId().equals(fd.getId())) {
                    fd.setChecked(false);
                }
            }

            for (int i = 0; i < mFoodListList.size(); i++) {
                FoodListInfo foodListInfo = mFoodListList.get(i);
                String foodTypeId = foodListInfo.getClassify();
                if (TextUtils.equals(foodsInfo.getId(), foodTypeId)) {
                    this.view.setRecycleSmooth(i);
                    break;
                }
            }

            // Requires resolveSellerData to have filled mObjectList, because get(0) throws on an
            // empty list.
            Object firstEntry = mObjectList.get(0);
            if (firstEntry instanceof ActivityInfo) {
                ((ActivityInfo) firstEntry).setChecked(false);
            }
        } else if (object instanceof ActivityInfo) {
            ((ActivityInfo) object).setChecked(true);
            // Choosing the activity entry clears the check on every category.
            for (FoodClassifyInfo fd : mFoodsCategoryList) {
                fd.setChecked(false);
            }
        }

        mFoodsCategoryListAdapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    private void resolveFail(String json) {
        // Parses the 401 body as ResponseModel on an io thread. On the main thread, a matching
        // error code shows a warning toast with the token_time_out text and hands control to the
        // view's onLoginTimeOut; other codes are ignored.
        Flowable.just(json)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Publisher<ResponseModel>>() {
                    @Override
                    public Publisher<ResponseModel> apply(String s) throws Exception {
                        ResponseModel responseModel = ApiCache.gson.fromJson(s, ResponseModel.class);
                        return Flowable.just(responseModel);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseModel>() {
                    @Override
                    public void accept(ResponseModel responseModel) throws Exception {
                        String errorCode = responseModel.getErrorCode();
                        if (TextUtils.equals(errorCode, "SYS.0006")) {
                            Toasty.warning(context, context.getString(R.string.token_time_out)).show();
                            view.onLoginTimeOut();
                        }
                    }
                });
    }
}
