/*
 * Fetches food-court data for a school through ApiDataFactory and pushes typed results to an
 * IFoodView. Each request carries a request code, and the shared onSuccess and onFail callbacks
 * route the result by that code to a resolve method. Store results are paged: mPage is reset by
 * the first-page call, advanced by load-more and rolled back on failure. Each page is merged into
 * the list behind the adapter that the constructor hands to the view. Most parsing runs on an IO
 * thread and updates the view on the main thread; school config is parsed inline.
 */
package com.bridatra.bjwl.food.presenter.impl;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.food.bean.FoodBannerInfo;
import com.bridatra.bjwl.food.bean.FoodImageInfo;
import com.bridatra.bjwl.food.presenter.FoodPresenter;
import com.bridatra.bjwl.food.view.IFoodView;
import com.bridatra.bjwl.home.adapter.HomeStoreAdapter;
import com.bridatra.bjwl.home.bean.SchoolConfigInfo;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;
import com.bridatra.bjwl.network.ApiDataFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FoodPresenterImpl extends BasePresenter<IFoodView> implements FoodPresenter {

    /**
     * Request codes tag each API call so onSuccess and onFail can tell which response arrived;
     * they must stay distinct from one another.
     */
    private static final int SCHOOL_STORE_REQUEST = 101;
    private static final int FOOD_IMAGE_REQUEST = 102;
    private static final int SCHOOL_CANTEEN_REQUEST = 103;
    private static final int FOOD_BACKGROUND_REQUEST = 104;
    private static final int FOOD_LABEL_REQUEST = 105;
    private static final int SCHOOL_CONFIG_REQUEST = 106;

    /**
     * Page number of the most recent store request, starting at 1; each page asks for LIMIT
     * stores.
     */
    private int mPage = 1;
    private static final int LIMIT = 12;

    private HomeStoreAdapter mStoreAdapter;
    /**
     * Backing list for mStoreAdapter; resolveStore clears or appends to it in place and then
     * notifies the adapter.
     */
    private List<StoreListInfo> mStoreListInfoList = new ArrayList<>();

    public FoodPresenterImpl(Context context, IFoodView view) {
        super(context, view);
        // The adapter is built once and given to the view before any data arrives; later pages
        // only change mStoreListInfoList.
        mStoreAdapter = new HomeStoreAdapter(context,mStoreListInfoList);
        view.setHomeStoreAdapter(mStoreAdapter);
    }

    @Override
    public void getSchoolRecommendStore(String schoolId, String sort, String canteenId, String labelId, int category) {
        // A fresh query always restarts at page 1, which also makes resolveStore replace the list
        // rather than append to it.
        mPage = 1;
        ApiDataFactory.getSchoolRecommendStore(SCHOOL_STORE_REQUEST, schoolId, sort, canteenId, labelId, category, mPage, LIMIT, this);
    }

    @Override
    public void loadMoreRecommendStore(String schoolId, String sort, String canteenId, String labelId, int category) {
        // Pre-increment fetches the page after the last one requested, e.g. 2 becomes 3; onFail
        // rolls it back if the call fails.
        ApiDataFactory.getSchoolRecommendStore(SCHOOL_STORE_REQUEST, schoolId, sort, canteenId, labelId, category, ++mPage, LIMIT, this);
    }

    @Override
    public void getSchoolConfigData(String schoolId) {
        ApiDataFactory.getSchoolConfigData(SCHOOL_CONFIG_REQUEST,schoolId,this);
    }

    @Override
    public void getFoodBanner(String schoolId) {
        ApiDataFactory.getFoodBanner(FOOD_IMAGE_REQUEST, schoolId, this);
    }

    @Override
    public void getCanteenList(String schoolId,int compulsory) {
        ApiDataFactory.getCanteenList(SCHOOL_CANTEEN_REQUEST, schoolId, compulsory,this);
    }


    @Override
    public void getLabelList(String schoolId) {
        ApiDataFactory.getLabelList(FOOD_LABEL_REQUEST, schoolId, this);
    }

    @Override
    public void getModuleBackground(String schoolId) {
        ApiDataFactory.getModuleBackground(FOOD_BACKGROUND_REQUEST, schoolId, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // Called for every request type, so the view's loading state ends whichever request
        // finished.
        view.loadMoreFinished();
       if(data == null){
           // Only the school-config request reports a null body to the view, so the screen can
           // fall back to having no config; other null responses are dropped.
           if (requestCode == SCHOOL_CONFIG_REQUEST){
               view.setSchoolConfig(null);
           }
           return;
       }
        // The payload arrives as a plain Object, so each branch writes it back to JSON with the
        // shared Gson and parses it again into the concrete bean type.
        if (requestCode == SCHOOL_STORE_REQUEST) {
            resolveStore(ApiCache.gson.toJson(data));
        }
        if (requestCode == FOOD_IMAGE_REQUEST) {
            resolveBanner(ApiCache.gson.toJson(data));
        }
        if (requestCode == SCHOOL_CANTEEN_REQUEST) {
            resolveCanteen(ApiCache.gson.toJson(data));
        }
        if (requestCode == FOOD_BACKGROUND_REQUEST) {
                resolveBackground(ApiCache.gson.toJson(data));
        }
        if (requestCode == FOOD_LABEL_REQUEST) {
            resolveLabel(ApiCache.gson.toJson(data));
        }
        if (requestCode == SCHOOL_CONFIG_REQUEST){
            resolveSchoolConfig(ApiCache.gson.toJson(data));
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String errorMsg) {
        super.onFail(requestCode, errorCode, errorMsg);
        // A failed config request is reported as null, the same as a missing body; other failures
        // only end the loading state.
        if (requestCode == SCHOOL_CONFIG_REQUEST){
            view.setSchoolConfig(null);
        }else {
            // Undoes the pre-increment from loadMoreRecommendStore so a retry asks for the same
            // page; e.g. a failed page 3 sets mPage back to 2. Page 1 is never decremented.
            if (requestCode == SCHOOL_STORE_REQUEST && mPage > 1) mPage--;
            view.loadMoreFinished();
        }
    }

    /**
     * 解析校园配送信息
     * @param data
     */
    private  void  resolveSchoolConfig(String data){
        // Any failure while parsing, including a JSON null that leaves schoolConfigInfo null, ends
        // with a null config. Unlike the other resolvers, this runs synchronously inside
        // onSuccess.
        SchoolErrandsConfig errandsConfig = null;
        try {
            SchoolConfigInfo schoolConfigInfo = ApiCache.gson.fromJson(data, SchoolConfigInfo.class);
            errandsConfig = schoolConfigInfo.getConfig();
        }catch (Exception e){
            errandsConfig = null;
        }
        view.setSchoolConfig(errandsConfig);
    }

    /**
     * 解析店铺
     *
     * @param data
     */
    private void resolveStore(String data) {
        // Parsing runs on an IO thread in two passes: the body is read as ListResponseModel, then
        // its records are written back to JSON and read with a TypeToken so the elements become
        // StoreListInfo objects.
        Flowable.just(data)
                .subscribeOn(Schedulers.io())
                .flatMap(t -> {
                    ListResponseModel responseModel = ApiCache.gson.fromJson(t, ListResponseModel.class);
                    return Flowable.just(responseModel);
                })
                .flatMap(listResponseModel -> Flowable.just(ApiCache.gson.toJson(listResponseModel.getRecords())))
                .flatMap(records -> {
                    List<StoreListInfo> infoList = ApiCache.gson.fromJson(records, new TypeToken<List<StoreListInfo>>() {
                    }.getType());
                    // A JSON null for records becomes an empty list, so the subscriber treats it
                    // as an empty page.
                    if (infoList == null) infoList = new ArrayList<>();
                    return Flowable.just(infoList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoList -> {
                    // mPage is read here on the main thread when the result arrives. A non-empty
                    // page 1 replaces the list and later pages append to it; e.g. 12 stores plus a
                    // 12-store page 2 gives 24 rows.
                    if (infoList.size() > 0) {
                        if (mPage == 1) {
                            mStoreListInfoList.clear();
                            mStoreListInfoList.addAll(infoList);
                        } else {
                            mStoreListInfoList.addAll(infoList);
                        }
                        if (mStoreAdapter != null) mStoreAdapter.notifyDataSetChanged();
                        if (mPage != 1) view.loadMoreFinished();
                        view.onEmptyData(false);
                    } else {
                        // An empty page 1 means there are no stores at all, so the empty state is
                        // shown. An empty later page only means the end was reached, so the
                        // existing rows stay and noMoreData is raised.
                        if (mPage == 1) {
                            mStoreListInfoList.clear();
                            if (mStoreAdapter != null) mStoreAdapter.notifyDataSetChanged();
                            view.onEmptyData(true);
                        } else {
                            view.noMoreData(true);
                            view.onEmptyData(false);
                            if (mPage != 1) view.loadMoreFinished();
                        }
                    }
                });
    }

    /**
     * 解析banner
     *
     * @param data
     */
    private void resolveBanner(String data) {
        Flowable.just(data).
                subscribeOn(Schedulers.io())
                .flatMap(t -> {
                    FoodBannerInfo bannerInfo = ApiCache.gson.fromJson(t, FoodBannerInfo.class);
                    // A null payload becomes an empty FoodBannerInfo, so setFoodBannerInfo never
                    // receives null.
                    if (bannerInfo == null) bannerInfo = new FoodBannerInfo();
                    return Flowable.just(bannerInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerInfo -> view.setFoodBannerInfo(bannerInfo));
    }

    /**
     * 解析饭堂
     *
     * @param data
     */
    private void resolveCanteen(String data) {
        Flowable.just(data).
                subscribeOn(Schedulers.io())
                .flatMap(t -> {
                    List<CanteensInfo> canteensInfoList = ApiCache.gson.fromJson(t, new TypeToken<List<CanteensInfo>>() {
                    }.getType());
                    // A null list becomes empty, so setCanteenList always gets a list.
                    if (canteensInfoList == null) canteensInfoList = new ArrayList<>();
                    return Flowable.just(canteensInfoList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(canteensInfoList -> view.setCanteenList(canteensInfoList));
    }

    /**
     * 解析标签
     *
     * @param data
     */
    private void resolveLabel(String data) {
        Flowable.just(data).
                subscribeOn(Schedulers.io())
                .flatMap(t -> {
                    List<LabelInfo> labelInfoList = ApiCache.gson.fromJson(t, new TypeToken<List<LabelInfo>>() {
                    }.getType());
                    // A null list becomes empty, so setLabelList always gets a list.
                    if (labelInfoList == null) labelInfoList = new ArrayList<>();
                    return Flowable.just(labelInfoList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(labelInfoList -> view.setLabelList(labelInfoList));
    }

    /**
     * 解析背景
     *
     * @param data
     */
    private void resolveBackground(String data) {
        Flowable.just(data).
                subscribeOn(Schedulers.io())
                .flatMap(t -> {
                    FoodImageInfo foodImageInfo = ApiCache.gson.fromJson(t, FoodImageInfo.class);
                    // A null payload becomes an empty FoodImageInfo, so the view never receives
                    // null.
                    if (foodImageInfo == null) foodImageInfo = new FoodImageInfo();
                    return Flowable.just(foodImageInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(foodImageInfo -> view.setFoodImageInfo(foodImageInfo));
    }
}
