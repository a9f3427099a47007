/*
 * Hosts the three bottom tabs (home, shop car, mine), switches between them, and runs a one-off
 * location lookup at startup. initData builds the fragments, wires the radio group and starts
 * location; the radio listener is the single place that turns a tab id into curIndex, a status bar
 * style and the visible fragment. Back presses, bus events and the startup check all select tabs
 * through rgMainGuid.check, so they go through that listener. The location listener stores its
 * result in preferences and posts an event for other screens.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.rxbus.RxBus;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.bean.UserAuthInfo;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.FragmentUtils;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.SpUtils;
import com.example.commonlibrary.widget.NotationDialogSingleButton;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.FavorNoticeBean;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentFavorMain;
import com.ralrono.favor.widget.AppRadioButton;
import com.yirong.library.manager.NetworkManager;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/favor/main/view/FavorMainActivity")
public class FavorMainActivity extends XActivity<PresentFavorMain> {
    @BindView(R2.id.favor_main_navigation_menu)
    RadioGroup rgMainGuid;
    @BindView(R2.id.favor_rb_shop_car)
    AppRadioButton favorRbShopCar;
    @BindView(R2.id.favor_rb_mine)
    AppRadioButton favorRbMine;

    /**
     * Index into mFragments of the shown tab (0 home, 1 shop car, 2 mine); the back key reads it
     * to decide between leaving and going home.
     */
    private int curIndex = 0;
    /**
     * The order must match the index mapping in GuidCheckedChangeListener.
     */
    private Fragment[] mFragments = new Fragment[3];
    LocationClient locationClient;
    /**
     * Kept so onDestroy can unregister the same instance it registered.
     */
    private MyLocationListener myLocationListener;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A saved index is handed to FragmentUtils.add, so the fragment from before recreation is
        // the one added as current.
        if (savedInstanceState != null) {
            curIndex = savedInstanceState.getInt("curIndex");
        }
        mFragments[0] = FavorHomeFragment.newInstance();
        mFragments[1] = FavorShopCarFragment.newInstance();
        mFragments[2] = FavorMineFragment.newInstance();
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.favor_main_frame_view, curIndex);
        // The listener is set before check so that selecting home changes tab state through the
        // listener and not by a separate path.
        rgMainGuid.setOnCheckedChangeListener(new GuidCheckedChangeListener());
        rgMainGuid.check(R.id.favor_rb_home);
        NetworkManager.getDefault().registerObserver(this);
        // 初始化定位
        initLocationOption();
        // The badge count and notice are requested once here; later badge refreshes come from the
        // bus event in bindEvent.
        getCountNum();
        getP().selNotice();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.favor_activity_main;
    }

    @Override
    public PresentFavorMain newP() {
        return new PresentFavorMain();
    }

    /**
     * Only the exact string "0" hides the shop car badge; any other value, such as "5", shows the
     * dot with that text.
     */
    public void setCarNumData(String num) {
        if ("0".equals(num)) {
            favorRbShopCar.setNumberDot(false, num);
        } else {
            favorRbShopCar.setNumberDot(true, num);
        }
    }

    /**
     * Asks the presenter for the cart count only when auth info and its user id are both
     * non-empty; with no login the badge is left as it is.
     */
    public void getCountNum() {
        UserAuthInfo userAuth = CommonUtil.getUserAuthInfo();
        if (!Kits.Empty.check(userAuth) && !Kits.Empty.check(userAuth.getXUserId())) {
            getP().countNum(userAuth.getXUserId());
        }
    }

    /**
     * Badge for the mine tab: 0 hides it, and for example 3 shows the dot with "3".
     */
    public void setMinButIndexNum(int num) {
        if (num == 0) {
            favorRbMine.setNumberDot(false, num + "");
        } else {
            favorRbMine.setNumberDot(true, num + "");
        }
    }

    public void setNoticeData(FavorNoticeBean favorNoticeBean) {
        NotationDialogSingleButton notationDialog = new NotationDialogSingleButton(context, new NotationDialogSingleButton.DialogClickListener() {
            @Override
            public void actionConfirm() {

            }
        });
        // The notice creation time is turned into milliseconds and then into a year-month-day
        // string for the dialog header.
        notationDialog.initViews(favorNoticeBean.getTitle(), Kits.Date.getYmd(Kits.Date.getMills(favorNoticeBean.getCreateTime())), favorNoticeBean.getContent());
        notationDialog.show();
    }

    /**
     * Records the index before showing so that the back key and later checks see the new tab.
     */
    private void showCurrentFragment(int index) {
        curIndex = index;
        FragmentUtils.showHide(index, mFragments);
    }

    private class GuidCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkResId) {
            // Home and mine use a transparent status bar, while the shop car tab uses the theme
            // color. An id that matches none of the three leaves curIndex as it was and shows that
            // tab again.
            if (R.id.favor_rb_home == checkResId) {
                curIndex = 0;
                StatusNavigationUtils.setStatusBarNoFill(context);
                StatusNavigationUtils.setStatusBarColor(context, Color.TRANSPARENT);
            } else if (R.id.favor_rb_shop_car == checkResId) {
                curIndex = 1;
                StatusNavigationUtils.setClearHideStatusBar(context);
                StatusNavigationUtils.setStatusBarColor(context, CommonUtil.getColor(R.color.favor_theme_color));
            } else if (R.id.favor_rb_mine == checkResId) {
                curIndex = 2;
                StatusNavigationUtils.setStatusBarNoFill(context);
                StatusNavigationUtils.setStatusBarColor(context, Color.TRANSPARENT);
            }
            showCurrentFragment(curIndex);
        }
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(FavorMainActivity.class)
                .launch();
    }

    /**
     * 定位相关
     */
    private void initLocationOption() {
        // Any exception is caught and printed, so the activity still opens without a location if
        // the client cannot start.
        try {
            locationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            myLocationListener = new MyLocationListener();
            // 注册监听函数
            locationClient.registerLocationListener(myLocationListener);
            // 设置坐标类型
            option.setCoorType("bd09ll");
            // 可选，设置是否需要地址信息，默认不需要
            option.setIsNeedAddress(true);
            // 可选，设置stop时是否杀死定位进程
            option.setIgnoreKillProcess(false);
            // 可选，设置是否需要位置语义化结果，可以在BDLocation得到位置语义化信息，默认不需要
            option.setIsNeedLocationDescribe(true);
            // 可选，设置是否需要POI结果，可以在BDLocation得到附近POI
            option.setIsNeedLocationPoiList(true);
            // 可选，设置是否收集Crash信息，默认收集
            option.SetIgnoreCacheException(true);
            // 可选，是否需要GPS定位结果，默认不需要
            option.setOpenGps(true);
            // Options must be set before start so the first request uses bd09ll coordinates,
            // address, description, POI and GPS.
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both checks are needed because initLocationOption can fail before assigning either
        // field.
        if (locationClient != null) {
            if (myLocationListener != null) {
                locationClient.unregisterLocationListener(myLocationListener);
            }
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a non-home tab returns to home through the radio group; only back on home
        // finishes. Returning true consumes the key in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (curIndex == 0) {
                finish();
            } else {
                rgMainGuid.check(R.id.favor_rb_home);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 定位事件
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Stores the first fix, if it succeeded, as strings in preferences and posts event 2001 so
         * listeners can read it.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only GPS, network and offline fixes are treated as results; any other type stops the
            // client without storing anything.
            int locType = bdLocation.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                locationClient.stop();
                return;
            }
            double latitude = bdLocation.getLatitude();    //获取纬度信息
            double longitude = bdLocation.getLongitude();    //获取经度信息
            String addrStr = CommonUtil.getString(bdLocation.getStreet());
            // Coordinates are saved as their decimal strings, for example 39.9 becomes "39.9".
            SpUtils.putLocationLatitude(latitude + "");
            SpUtils.putLocationLongitude(longitude + "");
            SpUtils.putLocationAddress(addrStr);
            BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_CHOOSE_SHOP));
            // The client is stopped after a stored result as well, so the lookup ends after its
            // first callback.
            locationClient.stop();
        }
    }

    @Override
    public void bindEvent() {
        // Tab jumps use rgMainGuid.check, so curIndex, the status bar and the shown fragment
        // change together through the radio listener.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<FavorEvent>() {
            @Override
            public void onEvent(FavorEvent event) {
                if (TagUtils.EVENT_FAVOR_NOTIFY_SHOP_CAR_NUM == event.getTag()) {
                    getCountNum();
                } else if (TagUtils.EVENT_FAVOR_JUMP_SHOP_CAR == event.getTag()) {
                    rgMainGuid.check(R.id.favor_rb_shop_car);
                } else if (TagUtils.EVENT_FAVOR_JUMP_HOME == event.getTag()) {
                    rgMainGuid.check(R.id.favor_rb_home);
                }
            }
        });

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
