/*
 * Lets the user pick an address on a map. The map opens at the saved location, a marker is pinned
 * at the screen center, and each time the map stops moving the center point is reverse-geocoded
 * into a list of nearby places. Tapping a place pans the map there without a new lookup. Typing in
 * the search view asks for keyword suggestions within a fixed city, and picking a suggestion pans
 * to that point and geocodes it. The mStatusChangeByItemClick flag ties onItemClick to
 * onMapStatusChangeFinish, and geocoder results reach the list through mHandler. Confirm posts
 * currentPoiInfo on the event bus and closes the screen.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.example.commonlibrary.base.RecyclerItemCallback;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.SpUtils;
import com.ralrono.favor.R;
import com.ralrono.favor.adapter.AddressPoiSearchResultAdapter;
import com.ralrono.favor.adapter.PoiItemAdapter;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class AddressPoiSearchActivity extends XActivity implements BaiduMap.OnMapStatusChangeListener, PoiItemAdapter.MyOnItemClickListener, OnGetGeoCoderResultListener {
    @BindView(R.id.favor_toolbar_tv_confirm)
    TextView favorToolbarTvConfirm;
    @BindView(R.id.favor_toolbar_tv_title)
    TextView topTvTitleMiddle;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.poi_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycle_poi_result)
    RecyclerView recyclePoiResult;
    @BindView(R.id.map_searchView)
    SearchView mapSearchView;

    //reverse coding search range
    private static final int sDefaultRGCRadius = 500;
    /**
     *module
     */
    private BaiduMap             mBaiduMap;
    /**
     * The last center point that was set or geocoded; onMapStatusChangeFinish compares the map
     * target against it so an unchanged position starts no new lookup.
     */
    private LatLng               mCenter;
    private Handler              mHandler;
    private PoiItemAdapter       mPoiItemAdapter;
    /**
     * Created on the first reverseRequest, reused after that, and destroyed in onDestroy.
     */
    private GeoCoder mGeoCoder = null;
    /**
     *map parameter
     */
    double mapLongitude;
    double mapLatitude;
    /**
     * Set by onItemClick and cleared by the next onMapStatusChangeFinish, so a pan started by a
     * list tap does not replace the list.
     */
    private boolean mStatusChangeByItemClick = false;
    /**
     * The place sent on confirm. It is null until the first geocode result or list tap, so
     * confirming earlier only shows a toast.
     */
    PoiInfo currentPoiInfo=null;
    private AddressPoiSearchResultAdapter addressPoiSearchResultAdapter;
    SuggestionSearch mSuggestionSearch;
    /**
     * An empty result only shows a toast. A non-empty suggestion list replaces the adapter's rows,
     * while an empty list leaves the old rows in place.
     */
    OnGetSuggestionResultListener listener=new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            if (Kits.Empty.check(suggestionResult)) {
                Toasty.normal(context, "无结果").show();
            } else {
                List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();
                if (addressPoiSearchResultAdapter != null && !Kits.Empty.check(allSuggestions)) {
                    addressPoiSearchResultAdapter.clearData();
                    addressPoiSearchResultAdapter.setData(allSuggestions);
                }
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        topTvTitleMiddle.setText("选择地址");
        //添加右上角名字
        favorToolbarTvConfirm.setVisibility(View.VISIBLE);
        favorToolbarTvConfirm.setText("确认");

        initRecyclerView();
        // Bound to the main looper so that updateUI, posted from the geocoder callback, runs on
        // the UI thread.
        mHandler= new Handler(getMainLooper());
        // The saved coordinates are stored as strings and must be parsed before initMap, which
        // uses them as the starting center.
        mapLatitude= Double.parseDouble(SpUtils.getLocationLatitude());
        mapLongitude=Double.parseDouble(SpUtils.getLocationLongitude());
        initMap();
        initSearch();
    }

    private void initSearch() {
        mapSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The suggestion list is only ever shown here or on a text change; it is hidden
                // again by clearing the text or picking a suggestion.
                if(hasFocus){
                    recyclePoiResult.setVisibility(View.VISIBLE);
                }
            }
        });
        mSuggestionSearch = SuggestionSearch.newInstance();

        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        //搜索
        mapSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // The same request is also sent on every text change. Returning false leaves the
                // SearchView's own submit handling in place.
                mSuggestionSearch
                        .requestSuggestion((new SuggestionSearchOption())
                                .city("西安").keyword(query));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text empties and hides the results. Any other change sends a new
                // request, so suggestions follow each keystroke.
                if(Kits.Empty.check(newText)){
                    addressPoiSearchResultAdapter.clearData();
                    recyclePoiResult.setVisibility(View.GONE);
                }else {
                    recyclePoiResult.setVisibility(View.VISIBLE);
                    mSuggestionSearch
                            .requestSuggestion((new SuggestionSearchOption())
                                    .city("西安").keyword(newText));
                }
                return true;
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AddressPoiSearchActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        recyclePoiResult.setLayoutManager(new LinearLayoutManager(context));
        if(addressPoiSearchResultAdapter==null){
            addressPoiSearchResultAdapter=new AddressPoiSearchResultAdapter(context);
            addressPoiSearchResultAdapter.setRecItemClick(new RecyclerItemCallback<SuggestionResult.SuggestionInfo, AddressPoiSearchResultAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, SuggestionResult.SuggestionInfo model, int tag, AddressPoiSearchResultAdapter.ViewHolder holder) {
                    recyclePoiResult.setVisibility(View.GONE);
                    mapSearchView.clearFocus();
                    // Moves the center and the map camera to the chosen suggestion. The place list
                    // follows the new point.
                    mCenter= model.pt;
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(mCenter));
                    // The lookup is started here directly. Because mCenter already equals the new
                    // target, onMapStatusChangeFinish finds no change and does not start a second
                    // lookup.
                    reverseRequest(mCenter);
                }
            });
        }
        recyclePoiResult.setAdapter(addressPoiSearchResultAdapter);
    }



    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // Without a map object, no center, marker, listener or first lookup is set up.
        if (mBaiduMap == null) {
            return;
        }
        //get center location
        mCenter = new LatLng(mapLatitude,mapLongitude);
        // Zoom 16 is set only here; later pans use newLatLng, which keeps the current zoom.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(mCenter, 16);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        //set OnMapStatusChangeListener
        mBaiduMap.setOnMapStatusChangeListener(this);

        // The marker and the first lookup wait until the map has loaded, because the marker needs
        // the projection to find its screen point.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //draw center
                createCenterMarker();
                //reverse location request
                reverseRequest(mCenter);
            }
        });
    }
    /**
     * create center
     */
    private void createCenterMarker(){
        Projection projection = mBaiduMap.getProjection();
        if (projection == null) {
            return;
        }

        // The center's screen point is used as a fixed screen position, so the marker stays in the
        // middle while the map moves under it.
        Point centerPoint = projection.toScreenLocation(mCenter);
        //img icon
        BitmapDescriptor centerMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_binding_point);
        if (centerMarker == null) {
            return;
        }

        MarkerOptions options = new MarkerOptions()
                .position(mCenter)
                .icon(centerMarker)
                .flat(false)
                .fixedScreenPosition(centerPoint);
        mBaiduMap.addOverlay(options);
        centerMarker.recycle();
    }


    /**
     *reverse location request
     */
    private void reverseRequest(LatLng locate){
        if(locate == null){
            return;
        }
        // The search radius is sDefaultRGCRadius, which is 500.
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(locate).newVersion(1).radius(sDefaultRGCRadius);
        if(mGeoCoder == null) mGeoCoder = GeoCoder.newInstance();
        // The listener is set again on each call; results arrive in onGetReverseGeoCodeResult.
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mGeoCoder.reverseGeoCode(option);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_map_choose_place_main;
    }

    @Override
    public Object newP() {
        // This screen has no presenter; all of its work happens in the activity.
        return null;
    }
    public static void launch(Activity context) {
        Router.newIntent(context).to(AddressPoiSearchActivity.class).launch();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(mMapView!=null){
            // Map view lifecycle calls are passed through so the map pauses, resumes and releases
            // with the activity.
            mMapView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mMapView!=null){
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any updateUI posts still pending so that none runs after the activity is
        // destroyed.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        if(mGeoCoder!=null){
            mGeoCoder.destroy();
        }
        if(mMapView!=null){
            mMapView.onDestroy();
        }
        if(mSuggestionSearch!=null){
            mSuggestionSearch.destroy();
        }
    }
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
        // Null results are dropped. Other results are handed to the main thread, because they come
        // in through the geocoder's listener.
        if(reverseGeoCodeResult == null) return;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateUI(reverseGeoCodeResult);
            }
        });
    }
    /**
     * update UI data
     */
    private void updateUI(ReverseGeoCodeResult result){
        // On any error code, the list and currentPoiInfo stay as they were.
        if(result.error != SearchResult.ERRORNO.NO_ERROR) return;

        List<PoiInfo> poiInfoList = result.getPoiList();

        //first poi centerPoint
        PoiInfo firstPoi = new PoiInfo();
        firstPoi.address = result.getAddress();
        firstPoi.location = result.getLocation();
        currentPoiInfo=firstPoi;

        //add centerPoint
        if(poiInfoList==null){
            poiInfoList = new ArrayList<>(2);
        }
        // For example, 3 nearby places give a list of 4 with the center at index 0; a missing list
        // gives a list holding only the center.
        poiInfoList.add(0, firstPoi);
        //show list
        if(mPoiItemAdapter == null){
            mPoiItemAdapter = new PoiItemAdapter(poiInfoList);
            mRecyclerView.setAdapter(mPoiItemAdapter);
            mPoiItemAdapter.setOnItemClickListener(this);
        } else {
            mPoiItemAdapter.updateData(poiInfoList);
        }
    }
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }


    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng target = mapStatus.target;
        // A pan started by a list tap only records the new center, clears the flag and returns, so
        // the list and the tapped selection stay as they are.
        if(mStatusChangeByItemClick){
            if(!CommonUtil.isLatlngEqual(mCenter, target)){
                mCenter = target;
            }
            mStatusChangeByItemClick = false;
            return;
        }

        // A user drag that moved the center stores the new target and reverse-geocodes it; a
        // finish at the same point does nothing.
        if(!CommonUtil.isLatlngEqual(mCenter, target)){
            mCenter = target;
            reverseRequest(target);
        }
    }

    @Override
    public void onItemClick(int position, PoiInfo poiInfo) {
        // Entries without a location are ignored, so neither the selection nor the map changes.
        if(poiInfo == null || poiInfo.getLocation() == null) return;
        currentPoiInfo=poiInfo;
        //1.mark as click by listen center update
        mStatusChangeByItemClick = true;
        //2.update baiduMap status
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(poiInfo.getLocation());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }
    @OnClick({R.id.favor_toolbar_iv_back,R.id.favor_toolbar_tv_confirm})
    public void onViewClick(View view) {
        if (view.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        } else if (view.getId() == R.id.favor_toolbar_tv_confirm) {
            // Without a chosen place, only a toast is shown and the screen stays open.
            if(!Kits.Empty.check(currentPoiInfo)){
                BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_MAP_ADDRESS_POI, currentPoiInfo));
                finish();
            }else {
                Toasty.normal(context,"请选择地址").show();
            }
        }
    }
}
