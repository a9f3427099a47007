/*
 * Shows a paged list of nearby pickup stores around one coordinate pair, with a header view for
 * the current address and the default store, and lets the user make a listed store the new default
 * after a confirm dialog. The coordinates start from saved values and are replaced by a Baidu
 * location fix or by a place picked through a bus event. Each of these sources resets page to 1
 * and requests the first page and the default store again. The shared page field decides whether
 * incoming results replace or extend the list. Load more raises it, and errors roll it back.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.rxbus.RxBus;
import com.example.commonlibrary.base.RecyclerItemCallback;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.LoadingUtil;
import com.example.commonlibrary.util.SpUtils;
import com.example.commonlibrary.widget.NotationDialog;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.adapter.PickStoreAdapter;
import com.ralrono.favor.bean.DefaultStoreResult;
import com.ralrono.favor.bean.StoreRecord;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentFavorPickStore;
import com.ralrono.favor.widget.PickStoreHeadView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import es.dmoral.toasty.Toasty;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.PublishProcessor;

import java.util.List;

public class FavorPickStoreActivity extends XActivity<PresentFavorPickStore> {

    @BindView(R2.id.favor_toolbar_tv_title)
    TextView favorToolbarTvTitle;
    @BindView(R2.id.refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R2.id.recycle_view)
    SwipeRecyclerView swipeRecycle;

    PickStoreAdapter pickStoreAdapter;
    PickStoreHeadView pickStoreHeadView;
    int page = 1;
    LocationClient locationClient;
    /**
     * Emits once in onDestroy. Every stream composed with bindToLifecycle ends at that emission.
     */
    private final PublishProcessor<Object> destroyed = PublishProcessor.create();

    /** Ends a stream when the screen is destroyed. */
    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        // takeUntil completes the stream at the first item from destroyed, so nothing emitted
        // after destruction reaches the subscriber.
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    protected void onDestroy() {
        // The signal is sent and the location client stopped before super.onDestroy. This keeps
        // bound streams and location callbacks from running against a torn-down screen. The null
        // check covers a client that was never created.
        destroyed.onNext(this);
        if (null != this.locationClient) {
            this.locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_toolbar_refresh_recyclerview;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public PresentFavorPickStore newP() {
        return new PresentFavorPickStore();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.favorToolbarTvTitle.setText("自提点");
        // Falls back to 0 when the saved value is missing or not numeric.
        this.latitude = parseCoordinate(SpUtils.getLocationLatitude());
        this.longitude = parseCoordinate(SpUtils.getLocationLongitude());

        // initRecycle creates pickStoreHeadView, which the null check below depends on.
        // initLocationOption starts an asynchronous fix that later overwrites the saved
        // coordinates.
        this.initRefresh();
        this.initRecycle();
        this.initLocationOption();

        LoadingUtil.show(this.context);
        if (null != this.pickStoreHeadView) {
            this.pickStoreHeadView.setCurrentAddress(SpUtils.getLocationAddress());
        }
        // The first page is requested from the saved strings while the location fix is still
        // pending.
        this.getP().nearByShopPage(this.context, "" + SpUtils.getLocationLatitude(), "" + SpUtils.getLocationLongitude(), "5", 1);
        this.getP().defShop(this.context, "" + SpUtils.getLocationLatitude(), SpUtils.getLocationLongitude(), "");
    }

    private void initRefresh() {
        this.mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        this.mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        this.mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes setShopList replace the list rather than append to it.
                page = 1;
                // Refresh uses the coordinates last set by the location callback or a picked
                // place, or the saved ones before either arrives.
                getP().nearByShopPage(context, "" + latitude, "" + longitude, "5", page);
                getP().defShop(context, "" + latitude, "" + longitude, "");
            }
        });
    }

    /**
     * These start from the saved coordinates until a location fix or a place-pick event sets them.
     */
    double latitude, longitude;

    /**
     * String.valueOf turns null into "null", which fails to parse and yields 0. "31.2" parses to
     * 31.2.
     */
    private static double parseCoordinate(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void initLocationOption() {
        try {
            //定义一个回调监听
            BDAbstractLocationListener myListener = new MyLocationListener();
            //声明LocationClient类
            this.locationClient = new LocationClient(getApplicationContext());
            //注册监听函数
            this.locationClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            option.setCoorType("bd09ll");//设置返回经纬度坐标类型为百度经纬度坐标
            // A request is set for every 1000 ms, but the listener stops the client after its
            // first result, so each start yields one fix.
            option.setScanSpan(1000);//设置发起定位请求的间隔，单位ms
            option.setIsNeedAddress(true);//需要地址信息
            option.setNeedDeviceDirect(false);//不需要设备方向
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(false);
            option.SetIgnoreCacheException(true);
            option.setOpenGps(true);//打开GPS
            this.locationClient.setLocOption(option);//定位结果通过 onReceiveLocation 异步回调
            this.locationClient.start();
        } catch (Exception e) {
            // Setup failures are only printed. In that case locationClient may be null or not
            // started, and onDestroy tolerates both.
            e.printStackTrace();
        }
    }

    //定位结果监听，异步获取定位结果
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS, network and offline results are accepted. Any other type stops the client
            // and leaves the coordinates and the list unchanged.
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                locationClient.stop();
                return;
            }
            latitude = location.getLatitude();    //获取纬度信息
            longitude = location.getLongitude();    //获取经度信息
            location.getRadius();    //获取定位精度
            location.getCoorType();    //获取经纬度坐标类型
            location.getLocType();
            String addr = CommonUtil.getString(location.getStreet());

            if (null != pickStoreHeadView) {
                pickStoreHeadView.setCurrentAddress(addr);
            }
            // The fix is persisted so that the next opening of the screen starts from it.
            SpUtils.putLocationLatitude("" + latitude);
            SpUtils.putLocationLongitude("" + longitude);
            SpUtils.putLocationAddress(addr);

            // A fix restarts paging from page 1, like a refresh.
            page = 1;
            getP().nearByShopPage(context, "" + latitude, "" + longitude, "5", 1);
            getP().defShop(context, "" + latitude, "" + longitude, "");

            locationClient.stop();
        }
    }

    /**
     * Receives a page of stores. It hides the header's empty view, then replaces the data when
     * page is 1 and appends otherwise. isEmpty and hasMore are passed to the load-more footer
     * unchanged.
     */
    public void setShopList(List<StoreRecord> list, boolean isEmpty, boolean hasMore) {
        if (null != pickStoreHeadView) {
            pickStoreHeadView.setEmptyViewVisible(false);
        }

        if (page == 1) {
            this.pickStoreAdapter.setData(list);
        } else {
            this.pickStoreAdapter.addData(list);
        }
        this.swipeRecycle.loadMoreFinish(isEmpty, hasMore);
    }

    public void setDefaultData(DefaultStoreResult result) {

        if (null != pickStoreHeadView) {
            // A result that passes the emptiness check fills the header. Otherwise the
            // default-store section gets false.
            if (!Kits.Empty.check(result)) {
                this.pickStoreHeadView.setHeadData(result);
            } else {
                this.pickStoreHeadView.setDefaultShopView(false);
            }
        }
    }

    private void initRecycle() {
        this.swipeRecycle.setLayoutManager(new LinearLayoutManager(context));
        // The adapter and its click callback are created only once, even if this method runs
        // again.
        if (null == this.pickStoreAdapter) {
            this.pickStoreAdapter = new PickStoreAdapter(this.context);
            this.pickStoreAdapter.setRecItemClick(new RecyclerItemCallback<StoreRecord, PickStoreAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, StoreRecord model, int tag, PickStoreAdapter.ViewHolder holder) {
                    // Only clicks tagged 300 open the confirm dialog. Other tags are ignored.
                    if (tag == 300) {
                        String shopId = CommonUtil.getString(model.getId());
                        String shopName = CommonUtil.getString(model.getShopName());
                        actionChooseShop(shopId, shopName);
                    }
                }
            });
        }
        this.swipeRecycle.setAdapter(this.pickStoreAdapter);
        this.swipeRecycle.useDefaultLoadMore();
        this.swipeRecycle.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request. setErrorData lowers it again if the request
                // fails, so a retry asks for the same page.
                page++;
                getP().nearByShopPage(context, "" + latitude, "" + longitude, "5", page);
            }
        });

        // The header is built after the adapter is set and added as a list header. It carries the
        // address, the default store and the empty view.
        this.pickStoreHeadView = new PickStoreHeadView(this.context);
        this.swipeRecycle.addHeaderView(this.pickStoreHeadView);
    }

    private void actionChooseShop(final String shopId, String name) {
        NotationDialog dialog = new NotationDialog(this.context, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                // Only a confirmed choice passes a real shopId to defShop. The other calls pass an
                // empty id.
                getP().defShop(context, "" + latitude, "" + longitude, shopId);
            }

            @Override
            public void actionCancel() {
            }
        });
        // The prompt quotes the store name inside Chinese quotation marks.
        dialog.initViews("您确定将“" + name + "”设为新的自提点吗?", this.getString(R.string.text_yes), this.getString(R.string.text_no));
        dialog.show();
    }

    public static void launch(Activity from) {
        Router.newIntent(from)
                .to(FavorPickStoreActivity.class)
                .launch();
    }

    @OnClick({R2.id.favor_toolbar_iv_back})
    public void onViewClick(View v) {
        // The binding class routes this click from the resource id favor_toolbar_iv_back, so the
        // check matches it.
        if (v.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        }
    }

    public void setEmptyData() {
        if (null != this.pickStoreAdapter) {
            this.pickStoreAdapter.clearData();
        }
        if (null != pickStoreHeadView) {
            pickStoreHeadView.setEmptyViewVisible(true);
        }
    }

    public void setErrorData(int code, String message) {
        // Rolls back the increment made by load more. Example: page 3 fails, page returns to 2,
        // and the next load more asks for 3 again. The first page is never lowered below 1.
        if (page > 1) {
            page--;
        }
        // Shows the error in the load-more footer as well as in a toast.
        this.swipeRecycle.loadMoreError(code, message);
        Toasty.error(this.context, message).show();
    }

    public void setNoMoreData() {
        // Passing true and false marks the list as finished with no further pages.
        this.swipeRecycle.loadMoreFinish(true, false);
    }

    public void setLoadingFinish() {
        // Stops the pull-to-refresh spinner.
        this.mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void bindEvent() {
        // Takes effect because useEventBus returns true. The activity itself is the subscriber.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<FavorEvent>() {
            @Override
            public void onEvent(FavorEvent event) {
                int tag = event.getTag();
                // Only map address events are handled. Any other tag is ignored.
                if (TagUtils.EVENT_MAP_ADDRESS_POI == tag) {
                    PoiInfo poiInfo = event.getPoiInfo();
                    String address = poiInfo.getAddress();
                    if (null != pickStoreHeadView) {
                        pickStoreHeadView.setCurrentAddress(address);
                    }
                    LatLng location = poiInfo.getLocation();

                    // A picked place replaces the coordinates used by refresh and load more.
                    // Unlike a location fix, it is not saved.
                    latitude = location.latitude;
                    longitude = location.longitude;

                    page = 1;
                    getP().nearByShopPage(context, "" + latitude, "" + longitude, "5", page);
                    getP().defShop(context, "" + latitude, "" + longitude, "");

                }
            }
        });
    }
}
