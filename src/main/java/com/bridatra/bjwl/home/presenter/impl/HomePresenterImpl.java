/*
 * Drives the home screen by requesting banner configuration and paged store recommendations
 * through ApiDataFactory, which reports back through onSuccess and onFail keyed by request code.
 * Banner responses are parsed off the main thread. Their payment and delivery settings are cached
 * in ApiCache, and their labels are copied into the menu grid's list. Store responses replace or
 * extend the list behind the store adapter. Both lists are created here and handed to their
 * adapters in the constructor, so each update changes them on the main thread and then notifies
 * the adapter. A 401 failure is parsed for a session-expiry code that sends the view to its login
 * timeout.
 */
package com.bridatra.bjwl.home.presenter.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.example.commonlibrary.util.NoFastClickUtils;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.common.ListResponseModel;
import com.bridatra.bjwl.common.ResponseModel;
import com.bridatra.bjwl.home.adapter.StoreListAdapter;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.home.presenter.HomePresenter;
import com.bridatra.bjwl.home.view.IHomeView;
import com.bridatra.bjwl.main.adapter.MenuGridAdapter;
import com.bridatra.bjwl.main.bean.BannerConfigInfo;
import com.bridatra.bjwl.main.bean.DeliveryConfigInfo;
import com.bridatra.bjwl.main.bean.LabelInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.store.StoreListActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl extends BasePresenter<IHomeView> implements HomePresenter, MenuGridAdapter.OnMenuItemClickListener {

    /**
     * Request codes passed to ApiDataFactory and switched on in onSuccess and onFail to tell the
     * banner call from the list call.
     */
    private static final int BANNER_INFO_REQUEST = 102; //configuration
    private static final int REQUEST_LIST_REQUEST = 101; //list
    /**
     * Page size sent with every list request.
     */
    private static final int PAGE_LIMIT = 50;
    /**
     * Shared by all list requests; the response handler reads the page the response carries to
     * choose between replacing and appending.
     */
    private int mPage = 1;

    /**
     * Shared with StoreListAdapter, so it is cleared or appended in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<StoreListInfo> mGoodsList = new ArrayList<>();
    /**
     * Backs MenuGridAdapter the same way and is filled from the labels in the banner
     * configuration.
     */
    private List<LabelInfo> mLabelInfoList = new ArrayList<>();
    private StoreListAdapter mStoreListAdapter;
    private MenuGridAdapter mMenuGridAdapter;

    /**
     * Wires both adapters to the view before any request, so responses only need to refill the
     * lists and notify.
     */
    public HomePresenterImpl(Context context,IHomeView view) {
        super(context,view);
        mMenuGridAdapter = new MenuGridAdapter(context,mLabelInfoList);
        view.setMenuGridAdapter(mMenuGridAdapter);
        mMenuGridAdapter.setMenuItemClickListener(this);
        mStoreListAdapter = new StoreListAdapter(mGoodsList,context);
        view.setAdapter(mStoreListAdapter);
    }

    @Override
    public void getHomeBannerConfig(String school) {
        ApiDataFactory.getHomeBannerConfig(BANNER_INFO_REQUEST, school, this);
    }

    @Override
    public void getRecommendList(String school,String labelId) {
        // Starts again from page 1; getRecommendList and refresh send the identical request.
        mPage = 1;
        ApiDataFactory.getRecommendGoodsList(REQUEST_LIST_REQUEST, school, labelId, mPage, PAGE_LIMIT, this);
    }

    @Override
    public void refresh(String school,String labelId) {
        mPage = 1;
        ApiDataFactory.getRecommendGoodsList(REQUEST_LIST_REQUEST, school, labelId, mPage, PAGE_LIMIT, this);
    }

    @Override
    public void loadMore(String school,String labelId) {
        // Advances before the request and onFail steps it back on failure, so from page 2 a failed
        // loadMore returns mPage to 2 and the next call asks for page 3 again.
        mPage++;
        ApiDataFactory.getRecommendGoodsList(REQUEST_LIST_REQUEST, school, labelId, mPage, PAGE_LIMIT, this);

    }

    @SuppressLint("CheckResult")
    private void resolveBannerData(String json) {
        // Parses on the io scheduler and touches the view and the menu list only after observeOn
        // switches to the main thread.
        Flowable.just(json).subscribeOn(Schedulers.io())
                //解析配置信息
                .flatMap((Function<String, Flowable<BannerConfigInfo>>) s -> {
                    BannerConfigInfo configData = ApiCache.gson.fromJson(s, BannerConfigInfo.class);
                    List<DeliveryConfigInfo> list = configData.getDelivery_config();
                    // Pay types are cached in ArrayList toString form, e.g. a list of a and b is
                    // stored as "[a, b]", while the delivery list is stored as JSON.
                    ArrayList<String> payTypes = configData.getPayTypes();
                    //支付方式
                    ApiCache.getInstance().putString("payArray",payTypes.toString());
                    //配送方式
                    ApiCache.getInstance().putString("deliveryStr", ApiCache.gson.toJson(list));
                    // With no delivery entries the baseFee and deliveryType keys are not written
                    // here; otherwise the first entry supplies both.
                    if(list.size()>0){
                        //基础费用
                        ApiCache.getInstance().putInt("baseFee", list.get(0).getBaseFee());
                        //配送方式
                        ApiCache.getInstance().putString("deliveryType", list.get(0).getName());
                    }
                    return Flowable.just(configData);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    view.setBannerConfigInfo(data);
                    //用配置中的标签刷新菜单
                    mLabelInfoList.clear();
                    mLabelInfoList.addAll(data.getLabels());
                    mMenuGridAdapter.notifyDataSetChanged();
                });

    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        // Null payloads are dropped for both request codes, and unknown codes fall through the
        // switch unhandled.
        if (data == null) return;
        switch (requestCode) {
            case BANNER_INFO_REQUEST:
                // The payload arrives as an untyped Object, so it is serialized back to JSON and
                // re-parsed into the concrete model.
                String json = ApiCache.gson.toJson(data);
                resolveBannerData(json);
                break;
            case REQUEST_LIST_REQUEST:
                String goods = ApiCache.gson.toJson(data);
                resolveGoodsData(goods);
                break;
        }
    }

    @Override
    public void onFail(int requestCode, int errorCode, String msg) {
        super.onFail(requestCode, errorCode, msg);
        // Only a failed list request past the first page undoes the loadMore increment; a failed
        // page-1 request leaves mPage at 1.
        if (requestCode == REQUEST_LIST_REQUEST && mPage > 1) {
            mPage--;
        }
        //登录时效
        if (errorCode == 401) {
            // For 401 the message is treated as the JSON error body and checked for the
            // session-expiry code.
            String json = msg;
            resolveFail(json);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens SellerInfoActivity only when NoFastClickUtils.isFastClick returns true, passing
        // the clicked store's id as the "store" extra.
        if (NoFastClickUtils.isFastClick()) {
            StoreListInfo storeListInfo = (StoreListInfo) parent.getAdapter().getItem(position);
            Intent  intent = new Intent(context, SellerInfoActivity.class);
            intent.putExtra("store", storeListInfo.getId());
            context.startActivity(intent);
        }
    }

    @SuppressLint("CheckResult")
    private void resolveGoodsData(String json) {
        // The page is read synchronously on the calling thread before the pipeline starts, so the
        // subscriber can use it as a captured local.
        int page = ApiCache.gson.fromJson(json, ListResponseModel.class).getCurrent();
        // Records are serialized again and parsed with a TypeToken to get a typed List of
        // StoreListInfo.
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<ListResponseModel>>) s -> Flowable.just(ApiCache.gson.fromJson(s, ListResponseModel.class)))
                .flatMap((Function<ListResponseModel, Flowable<String>>) model -> Flowable.just(ApiCache.gson.toJson(model.getRecords())))
                .flatMap(new Function<String, Flowable<List<StoreListInfo>>>() {
                    @Override
                    public Flowable<List<StoreListInfo>> apply(String s) throws Exception {
                        List<StoreListInfo> list = ApiCache.gson.fromJson(s, new TypeToken<List<StoreListInfo>>() {
                        }.getType());
                        // A null parse becomes an empty list so the subscriber can always call
                        // size and addAll.
                        if(list !=null){
                            return Flowable.just(list);
                        }
                        return Flowable.just(new ArrayList<StoreListInfo>());
                    }
                })
             .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // loadFinished also runs in the error handler, so the loading state ends
                    // whether parsing succeeds or throws.
                    view.loadFinished();
                    // The page comes from the response, so a page-1 response that comes in after a
                    // loadMore still replaces the list.
                    if (page == 1) {
                        mGoodsList.clear();
                        mGoodsList.addAll(list);
                    } else {
                        // An empty later page appends nothing, but the adapter is still notified.
                        if (list.size() > 0) {
                            mGoodsList.addAll(list);
                        }
                    }
                    if(mStoreListAdapter !=null){
                        mStoreListAdapter.notifyDataSetChanged();
                    }
                }, throwable -> view.loadFinished());

    }

    @SuppressLint("CheckResult")
    private void resolveFail(String json) {
        Flowable.just(json).subscribeOn(Schedulers.io())
                .flatMap((Function<String, Flowable<ResponseModel>>) s -> Flowable.just(ApiCache.gson.fromJson(s, ResponseModel.class)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Only the SYS.0006 error code shows the warning and calls onLoginTimeOut; any
                    // other 401 body is ignored.
                    if (TextUtils.equals(model.getErrorCode(), "SYS.0006")) {
                        Toasty.warning(context, context.getString(R.string.token_time_out)).show();
                        view.onLoginTimeOut();
                    }
                });
    }

    //监听menu item click
    @Override
    public void onMenuItemClick(int position) {
       // Ignores clicks before any labels have loaded; the label's school, id and name go to
       // StoreListActivity as the "school", "label" and "labelName" extras.
       if(mLabelInfoList.size()>0){
           LabelInfo info = mLabelInfoList.get(position);
           Intent intent = new Intent(context, StoreListActivity.class);
           intent.putExtra("school",info.getSchool());
           intent.putExtra("label",info.getId());
           intent.putExtra("labelName",info.getName());
           context.startActivity(intent);
       }
    }
}
