/*
 * Shows a Baidu map that follows the device's position and drives the Baidu trace service from
 * three buttons. Position fixes arrive from the shared LocationListener through onLocationResult
 * and are pushed onto the map. The start button builds mTraceListener and starts both the trace
 * service and point gathering. The stop button queries the last two hours of this entity's history
 * track, and the list button queries active entities. All three trace calls share SERVICE_ID and
 * the entity name set on mTrace, and onDestroy stops the map, location updates, tracing and
 * gathering.
 */
package com.bridatra.bjwl.baidu;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;
import com.baidu.trace.model.TransportMode;
import com.example.commonlibrary.util.LogUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.baidu.location.ILocationView;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements ILocationView {
    /**
     * Taken from mMapView in onCreate, so it is null until then; onLocationResult checks for that.
     */
    private BaiduMap mBaiduMap;
    @BindView(R.id.map_view)
    MapView mMapView;

    private Trace mTrace;
    /**
     * Service id shared by the Trace, the history request and the entity-list request, so all
     * three address the same track service.
     */
    private static final long SERVICE_ID = 223353;

    private LBSTraceClient mTraceClient;

    /**
     * Assigned only in startTrack; onDestroy hands whatever it holds at that moment to stopTrace
     * and stopGather.
     */
    private OnTraceListener mTraceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // Binding has to come before mMapView.getMap() below, because mMapView stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        initToolBar(true);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        // The listener is registered before startLoc so that the first fix already reaches
        // onLocationResult.
        LocationListener.getInstance().registerLocListener(this);
        LocationListener.getInstance().startLoc();

        initBaiduMap();

        // 定位轨迹
        mTrace = new Trace(SERVICE_ID, "青葱骑手", false);

        // Built on the application context rather than the activity; tracing itself starts only
        // when the start button is pressed.
        mTraceClient = new LBSTraceClient(getApplicationContext());

        //采集周期（单位 : 秒）和打包周期（单位 : 秒）必须为正整数，且打包周期应为采集周期的整数倍。
        mTraceClient.setInterval(5, 10);
    }

    @OnClick({R.id.btn_start, R.id.btn_stop, R.id.btn_track_list})
    public void onViewClick(View view) {
        // The stop button runs the history query, not a stop; tracing and gathering are stopped
        // only in onDestroy.
        switch (view.getId()) {
            case R.id.btn_start:
                startTrack();
                break;
            case R.id.btn_stop:
                getHistoryTrack();//查询历史轨迹
                break;
            case R.id.btn_track_list:
                traceTimerPosition();//实时定位当前多个实体
                break;
        }
    }

    /**
     * FOLLOWING mode keeps the map centred on each new location, true turns on the direction
     * arrow, and null keeps the default location icon.
     */
    private void initBaiduMap() {
        MyLocationConfiguration configuration = new
                MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
        mBaiduMap.setMyLocationConfiguration(configuration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        // Ends the location fixes that feed onLocationResult, after the map has been torn down.
        LocationListener.getInstance().stopLoc();

        // Tracing and gathering are stopped with the same listener instance that started them in
        // startTrack.
        mTraceClient.stopTrace(mTrace,mTraceListener);
        mTraceClient.stopGather(mTraceListener);
    }

    //回传定位的位置
    @Override
    public void onLocationResult(MyLocationData locData) {
        // Any exception from pushing the fix onto the map is printed and dropped, so one bad fix
        // does not end the activity.
        try {
            if (mBaiduMap != null) {
                mBaiduMap.setMyLocationData(locData);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each press creates a fresh listener and replaces mTraceListener; the start-trace,
     * start-gather and stop-gather callbacks report their status and message through showSuccess,
     * and the other callbacks do nothing.
     */
    private void startTrack(){
        // 初始化轨迹监听器
        mTraceListener = new OnTraceListener() {

            // 绑定服务回调接口
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            // 开启服务回调接口
            @Override
            public void onStartTraceCallback(int status, String message) {
                showSuccess("---开启服务---->"+message+"----status--->"+status);
            }

            // 停止服务回调接口
            @Override
            public void onStopTraceCallback(int i, String s) {

            }

            // 开启采集回调接口
            @Override
            public void onStartGatherCallback(int status, String message) {
                showSuccess("---开启采集---->"+message+"----status--->"+status);
            }

            // 停止采集回调接口
            @Override
            public void onStopGatherCallback(int status, String message) {
                showSuccess("---停止采集---->"+message+"----status--->"+status);
            }

            // 推送消息回调接口
            @Override
            public void onPushCallback(byte messageType, PushMessage message) {

            }

            // 初始化BOS相关接口
            @Override
            public void onInitBOSCallback(int i, String s) {

            }
        };

        // The trace service is started before gathering begins, with the same listener receiving
        // both callbacks.
        mTraceClient.startTrace(mTrace, mTraceListener);
        mTraceClient.startGather(mTraceListener);
    }

    //查询某个实体某个时间段的历史轨迹
    private void getHistoryTrack(){
        // 请求标识
        int tag = 1;
        // 创建历史轨迹请求实例
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(tag, SERVICE_ID,
                "青葱骑手");

        // 设置开始时间
        long startTime = System.currentTimeMillis() / 1000 - 60 * 60 * 2;
        // 设置结束时间
        long endTime = System.currentTimeMillis() / 1000;
        // 设置开始时间
        historyTrackRequest.setStartTime(startTime);
        // 设置结束时间
        historyTrackRequest.setEndTime(endTime);

        //纠偏返回参数，true:返回绑路后的结果
        historyTrackRequest.setProcessed(true);
       //创建纠偏选项实例
        ProcessOption processOption = new ProcessOption();
        //设置需要去噪
        processOption.setNeedDenoise(true);
        //设置需要抽稀
        processOption.setNeedVacuate(true);
        //设置需要绑路
        processOption.setNeedMapMatch(true);
        //设置精度过滤的阈值
        processOption.setRadiusThreshold(100);
        //设置交通方式
        processOption.setTransportMode(TransportMode.walking);

        //设置处理选项
        historyTrackRequest.setProcessOption(processOption);
        //补偿方式
        historyTrackRequest.setSupplementMode(SupplementMode.walking);

        // Results arrive asynchronously here; each track point's location is copied into the map
        // SDK's own LatLng type, a different class from the trace SDK's LatLng, and logged.
        OnTrackListener onTrackListener = new OnTrackListener() {
            // 历史轨迹回调
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                List<com.baidu.mapapi.model.LatLng> latLngList = new ArrayList<>();

                // 起点信息
                response.getStartPoint();

                // 终点信息
                response.getEndPoint();

                // 路线信息
                List<TrackPoint> trackPointList = response.getTrackPoints();
                // A null or empty point list ends the callback with nothing collected or logged.
                if (trackPointList == null || trackPointList.size() == 0) {
                    //未查询到数据
                    return;
                }

                for (int i = 0; i < trackPointList.size(); i++) {
                    LatLng latLng = trackPointList.get(i).getLocation();

                    latLngList.add(new com.baidu.mapapi.model.LatLng(latLng.getLatitude(),latLng.getLongitude()));
                    LogUtil.d("MapActivity","---Latitude----->"+latLng.getLatitude()+
                    "----Longitude------>"+latLng.getLongitude());
                }
            }
        };

        // The window covers the last two hours in seconds: with a clock of 1,700,000,000,000 ms,
        // endTime is 1,700,000,000 and startTime is 1,699,992,800. Points come back denoised,
        // thinned and road-matched with an accuracy threshold of 100, processed for walking.
        mTraceClient.queryHistoryTrack(historyTrackRequest, onTrackListener);
    }

    //实时定位当前多个实体
    private void traceTimerPosition(){
        // Seconds since the epoch minus 7200, that is two hours ago, used as the active-time
        // filter.
        long startTime = System.currentTimeMillis() / 1000 - 60 * 60 * 2;
        // The cast to int keeps the value exact only while it stays at or below Integer.MAX_VALUE,
        // 2,147,483,647 seconds.
        int activeTime = (int) startTime;
        // Both callbacks only log the message text of the response or location.
        OnEntityListener onEntityListener = new OnEntityListener() {
            // 请求查询多个实体回调
            @Override
            public void onEntityListCallback(EntityListResponse response) {
                super.onEntityListCallback(response);
                LogUtil.d("MapActivity","---onEntityList------->"+response.getMessage());
            }

            // 实体位置回调
            @Override
            public void onReceiveLocation(TraceLocation location) {
                super.onReceiveLocation(location);
                LogUtil.d("MapActivity","-----onReceive----->"+location.getMessage());
            }
        };

        // 创建实体名称集合
        List<String> entityNames = new ArrayList();
        // Same entity name as the Trace, so the query returns this rider only if it was active in
        // the last two hours.
        entityNames.add("青葱骑手");

        // 创建实体查询条件
        FilterCondition filterCondition = new FilterCondition();
        // 设置查询实体名称
        filterCondition.setEntityNames(entityNames);
       // 查询2小时内活跃的实体
        filterCondition.setActiveTime(activeTime);
        // 创建多个实体查询请求实例
        EntityListRequest entityListRequest = new EntityListRequest(123, SERVICE_ID,
                filterCondition, CoordType.bd09ll, 1, 1000);

        // Request tag 123, coordinates returned in bd09ll, page index 1 with up to 1000 entities
        // per page; the answer arrives in onEntityListCallback.
        mTraceClient.queryEntityList(entityListRequest, onEntityListener);
    }
}
