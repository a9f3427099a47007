/*
 * Fills the home screen's sections and wires their clicks. Each init method takes data the caller
 * has already loaded and binds it to a view from HomeView. A section is shown when its data is
 * non-empty and hidden otherwise. The click handlers route to other screens or launch WeChat mini
 * programs, and routing is decided at tap time from a type string or integer on the tapped item,
 * with a UserAuthInfo login check before screens that need a user. Shared state is small: the
 * activity id used by H5 banners, one running seckill countdown, and ApiCache flags that both
 * decide and record whether features are offered. Adapters built here are handed back through
 * IInitViewAction so the caller can pass them in again to be refreshed instead of rebuilt.
 */
package com.bridatra.bjwl.home.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.MyBannerAdapter;
import com.bridatra.bjwl.errands.ErrandsActivity;
import com.bridatra.bjwl.food.FoodActivity;
import com.bridatra.bjwl.group.GroupBuyActivity;
import com.bridatra.bjwl.group.bean.GroupFoodInfo;
import com.bridatra.bjwl.home.adapter.HalfStoreAdapter;
import com.bridatra.bjwl.home.adapter.HomeGroupFoodAdapter;
import com.bridatra.bjwl.home.adapter.HomeHaggleAdapter;
import com.bridatra.bjwl.home.adapter.HomeSeckillFoodAdapter;
import com.bridatra.bjwl.home.adapter.RecommendStoreAdapter;
import com.bridatra.bjwl.home.bean.HalfPriceBean;
import com.bridatra.bjwl.home.bean.HomeModuleInfo;
import com.bridatra.bjwl.home.bean.HomeSeckillInfo;
import com.bridatra.bjwl.home.bean.RechargeInfo;
import com.bridatra.bjwl.home.bean.RechargeShareInfo;
import com.bridatra.bjwl.home.bean.StoreListInfo;
import com.bridatra.bjwl.home.presenter.InitHomeVIewPresenter;
import com.bridatra.bjwl.home.presenter.LastHomePresenter;
import com.bridatra.bjwl.home.view.HomeView;
import com.bridatra.bjwl.home.view.IInitViewAction;
import com.bridatra.bjwl.home.view.RechargeShareDialog;
import com.bridatra.bjwl.home.view.TakeFoodDialog;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.bean.BannerInfo;
import com.bridatra.bjwl.main.bean.HaggleInfo;
import com.bridatra.bjwl.main.bean.SchoolErrandsConfig;
import com.bridatra.bjwl.periphery.PeripheryActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.seckill.SeckillFoodActivity;
import com.bridatra.bjwl.seckill.bean.SeckillFoodInfo;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.shopper.ShopperActivity;
import com.bridatra.bjwl.util.SeckillDownTimerUtils;
import com.bridatra.bjwl.util.UIUtils;
import com.bridatra.bjwl.web.BannerActivity;
import com.bridatra.bjwl.web.PlatformWebActivity;
import com.ralrono.secondhand.ui.activity.SecondhandMainActivity;
import com.ralrono.sports.ui.activity.SportsMainActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Holds no data lists of its own. Every list arrives as a parameter and is captured by the
 * listeners built from it. A later call with new data therefore replaces the adapter or listener
 * of that section, except where an existing adapter is refreshed in place.
 */
public class InitHomeVIewPresenterImpl implements InitHomeVIewPresenter {

    /**
     * Context for every intent, dialog, resource lookup and SDK call made here. Every screen
     * opened by this presenter is started from it.
     */
    private final Activity mActivity;

    /**
     * Source of every view this presenter writes to. The presenter never creates views; it only
     * sets adapters, text, visibility and listeners on the views returned.
     */
    private final HomeView mHomeView;

    /**
     * Receives the adapters built or refreshed here, so the caller can keep them and pass them
     * back to the next init call.
     */
    private final IInitViewAction mIInitViewAction;

    /**
     * Used only by H5 banner taps and null until setActivityId is called. The lambda reads it when
     * a banner is tapped, not when the listener is installed, so setting it later still affects
     * later taps.
     */
    private String activityId;
    /**
     * The one countdown driving the hour, minute and second views. It is kept so that a new
     * seckill load can cancel it before starting another.
     */
    private SeckillDownTimerUtils mSeckillDownTimer;

    /**
     * Accepts null, which only stops the acId extra from being added to H5 banner intents.
     */
    @Override
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Only stores the three collaborators; nothing is drawn until the init methods are called.
     */
    public InitHomeVIewPresenterImpl(Activity activity, HomeView homeView, IInitViewAction iInitViewAction) {
        mActivity = activity;
        mHomeView = homeView;
        mIInitViewAction = iInitViewAction;
    }

    /**
     * Configures and starts the carousel in one pass. It binds the adapter, loops automatically
     * every 5000 ms (one page every 5 seconds), adds a circle indicator and sets its colors,
     * centering and spacing. start() is called only after every setting is applied.
     */
    @Override
    public void initBanner(MyBannerAdapter adapter) {
        mHomeView.getMRollPagerView().setAdapter(adapter);
        //设置播放间隔时间
        mHomeView.getMRollPagerView().setLoopTime(5000);
        //设置是否循环播放
        mHomeView.getMRollPagerView().isAutoLoop(true);
        //圆点指示器
        mHomeView.getMRollPagerView().setIndicator(new CircleIndicator(mActivity));
        //圆点选中颜色
        mHomeView.getMRollPagerView().setIndicatorSelectedColorRes(R.color.home_store_title_color);
        //圆点未选中颜色
        mHomeView.getMRollPagerView().setIndicatorNormalColorRes(R.color.defaultBgColor);
        //圆点居中
        mHomeView.getMRollPagerView().setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        //设置圆点距离
        mHomeView.getMRollPagerView().setIndicatorSpace(BannerUtils.dp2px(8));
        // Normal and selected dots both get width 20, so the selected dot stands out only by the
        // color set above.
        mHomeView.getMRollPagerView().setIndicatorWidth(20, 20);
        //启动轮播
        mHomeView.getMRollPagerView().start();
    }

    /**
     * Replaces the banner click handler with one that looks up the tapped banner by its index in
     * bannerInfoList. That list must be the same one, in the same order, that the adapter shows;
     * an index past its end throws. The type is tested against a fixed chain of strings and the
     * first match wins. A null or unknown type matches nothing and the tap is ignored. Several
     * mini program branches check schoolInfo for null and then drop the school parameter from the
     * path.
     */
    @Override
    public void initBannerClickListener(SchoolInfo schoolInfo, final List<BannerInfo> bannerInfoList) {
        mHomeView.getMRollPagerView().setOnBannerListener((view, index) -> {
            BannerInfo bannerInfo = bannerInfoList.get(index);
            String type = bannerInfo.getType();
            //H5 类型
            if (TextUtils.equals(type, "H5")) {
                // Only the H5 type checks login in this handler. A null auth info sends the user
                // to LoginActivity, and the banner screen is not opened.
                UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                if (userAuthInfo == null) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }

                // Passes path, name, image and school from the banner, plus isBanner true. The
                // receiving screen reads them under these key strings, so the keys must match
                // there.
                Intent intent = new Intent(mActivity, BannerActivity.class);
                intent.putExtra("path", bannerInfo.getPath());
                intent.putExtra("title", bannerInfo.getName());
                intent.putExtra("image", bannerInfo.getImage());
                intent.putExtra("school", bannerInfo.getSchool());
                intent.putExtra("isBanner", true);
                // The field is read here at tap time, so the most recent setActivityId value is
                // used.
                if (activityId != null) {
                    intent.putExtra("acId", activityId);
                }
                mActivity.startActivity(intent);

            }
            //外卖商家类型
            else if (TextUtils.equals(type, "FOOD_STORE") || TextUtils.equals(type, "HAGGLE")) {
                // FOOD_STORE and HAGGLE both open the seller page, using the banner path as the
                // store id. The transition is overridden right after startActivity:
                // R.anim.activity_open for entry and the platform fade_out for the screen being
                // left.
                Intent intent = new Intent(mActivity, SellerInfoActivity.class);
                intent.putExtra("store", bannerInfo.getPath());
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
            }
            //校园超商类型
            else if (TextUtils.equals(type, "MARKET_STORE")) {
                Intent intent = new Intent(mActivity, ShopperActivity.class);
                // The school id comes from the schoolInfo passed at registration, not from the
                // banner.
                intent.putExtra("school", schoolInfo.getId());
                mActivity.startActivity(intent);

            }
            //周边商家类型
            else if (TextUtils.equals(type, "RIM_STORE")) {
                // Opens the surrounding stores screen with no extras and no login check.
                Intent intent = new Intent(mActivity, PeripheryActivity.class);
                mActivity.startActivity(intent);

            }
            //超值拼团
            else if (TextUtils.equals(type, "GROUPBUY")) {
                Intent intent = new Intent(mActivity, GroupBuyActivity.class);
                intent.putExtra("school", schoolInfo.getId());
                intent.putExtra("name", "超值拼团");
                mActivity.startActivity(intent);

            }
            //限时抢购
            else if (TextUtils.equals(type, "SECKILL")) {
                Intent intent = new Intent(mActivity, SeckillFoodActivity.class);
                intent.putExtra("school", schoolInfo.getId());
                intent.putExtra("name", "限时抢购");
                mActivity.startActivity(intent);

            }
            //平台网页
            else if (TextUtils.equals(type, "SXZDGS")) {
                // The banner path is forwarded unchanged as the page to load.
                Intent intent = new Intent(mActivity, PlatformWebActivity.class);
                intent.putExtra("path", bannerInfo.getPath());
                mActivity.startActivity(intent);

            }
            //拉起助学卡小程序
            else if (TextUtils.equals(type, "YDCZ")) {
                // Each mini program branch builds a fresh IWXAPI with the app id and sends a
                // WXLaunchMiniProgram request for the release build. userName selects the mini
                // program, and path sets its start page and query.
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                if (schoolInfo != null) {
                    // Example: school id 12 gives /packagesCredit/pages/index/index?school=12.
                    req.path = "/packagesCredit/pages/index/index?school=" + schoolInfo.getId();
                } else {
                    req.path = "/packagesCredit/pages/index/index";
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
            //拉起助学卡小程序-需要完成充值
            else if (TextUtils.equals(type, "YDWCZ")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                // A fixed path with no school parameter, whatever schoolInfo holds.
                req.path = "/packagesCredit/pages/indexy/index";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

            } else if (TextUtils.equals(type, "YDXCX")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                // Also a fixed path with no school parameter.
                req.path = "/packagesCredit/pages/indexydmini/index";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }

            //拉起问卷调查
            else if (TextUtils.equals(type, "WJDC")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                if (schoolInfo != null) {
                    // Example: school id 12 gives ...index?school=12&formType=2. Without a school,
                    // the path ends in a bare question mark and carries neither parameter.
                    req.path = "/packagesQuestionnaire/pages/index/index?school=" + schoolInfo.getId() + "&formType=2";
                } else
                    req.path = "/packagesQuestionnaire/pages/index/index?";

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

            }
            //拉起光盘系统
            else if (TextUtils.equals(type, "GPXD")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                if (schoolInfo != null) {
                    // Same pattern as the credit launch. With no school, the path ends in a bare
                    // question mark.
                    req.path = "/packagesEatup/pages/index/index?school=" + schoolInfo.getId();
                } else
                    req.path = "/packagesEatup/pages/index/index?";

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

            }
            //拉起小程序 jinli 页面
            else if (TextUtils.equals(type, "GPJL")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                if (schoolInfo != null) {
                    // The school id is appended to the index0 page. With no school, only the bare
                    // question mark remains.
                    req.path = "/packagesjinli/pages/index/index0?school=" + schoolInfo.getId();
                } else
                    req.path = "/packagesjinli/pages/index/index0?";

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

            }
            //拉起小程序，路径由 banner 指定
            else if (TextUtils.equals(type, "GGXCX")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                if (schoolInfo != null) {
                    // The banner path is joined directly to school=id, so the stored path must
                    // already end with its own separator. Example: path /p/index? and school 12
                    // give /p/index?school=12.
                    req.path = bannerInfo.getPath() + "school=" + schoolInfo.getId();
                } else
                    req.path = bannerInfo.getPath();

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);

            } else if (TextUtils.equals(type, "XCXMINI")) {
                String path = bannerInfo.getPath();
                // Only a non-empty path containing runErrands launches anything. It targets a
                // different mini program id and passes the path unchanged; any other XCXMINI path
                // leaves the tap without effect.
                if (!Kits.Empty.check(path)) {
                    if (path.contains("runErrands")) {
                        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_ERRANDS_MINI_PROGRAM_ID";
                        req.path = bannerInfo.getPath();
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);

                    }
                }

            }

        });
    }

    /**
     * Dispatches a tap on the module grid by the integer type of moduleInfos at position, so
     * position must be a valid index. Each case proceeds only when
     * NoFastClickUtils.isNoFastClick() returns true; otherwise the tap does nothing. Types 2
     * through 8 require a logged-in user and redirect to LoginActivity without one; type 1 does
     * not check login. Any type outside 1 to 8 falls through the switch with no effect.
     */
    @Override
    public void initHomeModuleItemClick(int position, List<HomeModuleInfo> moduleInfos, SchoolInfo schoolInfo, LastHomePresenter lastHomePresenter, SchoolErrandsConfig errandsConfig, boolean hasDirect) {
        switch (moduleInfos.get(position).getType()) {
            case 7:
                if (NoFastClickUtils.isNoFastClick()) {
                    UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (userAuthInfo == null) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(mActivity, SecondhandMainActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case 1:
                if (NoFastClickUtils.isNoFastClick()) {
                    // Type 1 needs a selected school for the id extra. Without one, the
                    // please_check_school warning is shown instead.
                    if (schoolInfo != null) {
                        Intent restaurantIntent = new Intent(mActivity, FoodActivity.class);
                        restaurantIntent.putExtra("school", schoolInfo.getId());
                        mActivity.startActivity(restaurantIntent);
                    } else {
                        UIUtils.showWarning(mActivity, getString(R.string.please_check_school));
                    }
                }
                break;
            case 2:
                if (NoFastClickUtils.isNoFastClick()) {
                    //判断是否登录
                    UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (userAuthInfo == null) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    // Type 2 requires the isSupportTake flag in ApiCache. When the flag is set and
                    // a school is known, it calls lastHomePresenter.getTakeProcessInfo with that
                    // school id instead of opening a screen here.
                    if (ApiCache.getInstance().getBoolean("isSupportTake")) {

                        if (schoolInfo != null) {
                            lastHomePresenter.getTakeProcessInfo(schoolInfo.getId());
                        } else {
                            UIUtils.showWarning(mActivity, getString(R.string.please_check_school));
                        }

                    } else {
                        // When the flag is false, this warning is shown even if no school is
                        // selected.
                        UIUtils.showWarning(mActivity, getString(R.string.text_not_support));
                    }

                }
                break;
            case 3:
                if (NoFastClickUtils.isNoFastClick()) {
                    UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (userAuthInfo == null) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    // Navigates by ARouter path rather than by class, so this string must match
                    // the route registered for the target screen.
                    ARouter.getInstance().build("/favor/main/view/FavorMainActivity").navigation();
                }
                break;
            case 4:
                if (NoFastClickUtils.isNoFastClick()) {
                    UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (userAuthInfo == null) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    // Three checks in order: school selected, errands config present, errands
                    // enabled. Each failure shows its own warning. Example: a school is set but
                    // errandsConfig is null, which gives school_config_empty.
                    if (schoolInfo != null) {
                        if (errandsConfig != null) {

                            if (errandsConfig.getErrands()) {
                                Intent intent = new Intent(mActivity, ErrandsActivity.class);
                                mActivity.startActivity(intent);
                            } else {
                                UIUtils.showWarning(mActivity, getString(R.string.text_not_support));
                            }
                        } else {
                            //没有配置
                            UIUtils.showWarning(mActivity, getString(R.string.school_config_empty));
                        }

                    } else {
                        UIUtils.showWarning(mActivity, getString(R.string.please_check_school));
                    }

                }
                break;
            case 5:
                if (NoFastClickUtils.isNoFastClick()) {
                    UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (userAuthInfo == null) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(mActivity, PeripheryActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case 8:
                if (NoFastClickUtils.isNoFastClick()) {
                    UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (userAuthInfo == null) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(mActivity, SportsMainActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case 6:
                if (NoFastClickUtils.isNoFastClick()) {
                    UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (userAuthInfo == null) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    // Unlike the banner launches, this mini program is opened only after the login
                    // check above.
                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MODULE_MINI_PROGRAM_ID";
                    // The path is empty, so the request names no start page or query.
                    req.path = "";
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
                break;
        }
    }

    /**
     * Resolves a string resource through the activity. Every warning and status text shown here
     * uses it.
     */
    private String getString(int resId) {
        return mActivity.getResources().getString(resId);
    }

    /**
     * Builds a new adapter on each call with data; a null or empty list hides the section instead.
     * Taps read the item from adapter.getHaggleList() at tap time. direct items open the campus
     * shop for the selected school and are ignored without one. takeaway items open the seller
     * page by item id. Other types do nothing.
     */
    @Override
    public void initHaggleData(List<HaggleInfo> haggleList, SchoolInfo schoolInfo) {
        if (haggleList != null && haggleList.size() > 0) {
            HomeHaggleAdapter adapter = new HomeHaggleAdapter(mActivity, haggleList);
            adapter.setOnHaggleItemClickListener((view, position) -> {
                HaggleInfo haggleInfo = adapter.getHaggleList().get(position);
                String haggleType = haggleInfo.getType();
                //校园超商类型
                if (TextUtils.equals(haggleType, "direct")) {
                    if (schoolInfo != null) {
                        Intent intent = new Intent(mActivity, ShopperActivity.class);
                        intent.putExtra("school", schoolInfo.getId());
                        mActivity.startActivity(intent);
                    }
                } else if (TextUtils.equals(haggleType, "takeaway")) {
                    Intent intent = new Intent(mActivity, SellerInfoActivity.class);
                    intent.putExtra("store", haggleInfo.getId());
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);

                }

            });

            //设置适配器
            mHomeView.getMHaggleListView().setAdapter(adapter);

            // isShown is also false when an ancestor is hidden or the view is detached, so VISIBLE
            // may be set again in those cases. Setting it again changes nothing.
            if (!mHomeView.getMLinearHaggle().isShown()) {
                mHomeView.getMLinearHaggle().setVisibility(View.VISIBLE);
            }
        } else {
            //没有数据则隐藏
            mHomeView.getMLinearHaggle().setVisibility(View.GONE);
        }
    }

    /**
     * Shows recommended stores. It reuses the adapter passed in when there is one and creates one
     * otherwise, then reports the adapter in use through setRecommendStoreAdapter so the caller
     * can pass it back. The click listener is attached only when the adapter is created, and it
     * captures the list returned by getRecommendStore at that moment. direct items need a known
     * school; types other than takeaway and direct are ignored.
     */
    @Override
    public void initStoreRecommendData(RecommendStoreAdapter recommendStoreAdapter, List<StoreListInfo> storeListInfos, SchoolInfo schoolInfo) {
        if (storeListInfos != null && storeListInfos.size() > 0) {
            int size = storeListInfos.size();
            // The page label caps its first number at 3. Example: 7 stores give 3/7, and 2 stores
            // give 2/2.
            if (size >= 3) {
                mHomeView.getMTextPageNum().setText(String.format("3/%s", storeListInfos.size()));
            } else {
                mHomeView.getMTextPageNum().setText(String.format("%s/%s", storeListInfos.size(), storeListInfos.size()));
            }
            if (recommendStoreAdapter != null) {
                // The existing adapter is refreshed in place, and the click listener attached when
                // it was created stays as it was.
                recommendStoreAdapter.refreshRecommendStore(storeListInfos);
            } else {
                RecommendStoreAdapter adapter = new RecommendStoreAdapter(mActivity, storeListInfos);
                mHomeView.getMRecycleRecommendView().setAdapter(adapter);
                List<StoreListInfo> recommendStore = adapter.getRecommendStore();
                adapter.setItemRecommendClickListener(position -> {
                    if (recommendStore != null && recommendStore.size() > 0) {
                        StoreListInfo storeListInfo = recommendStore.get(position);
                        String type = storeListInfo.getType();
                        if (TextUtils.equals(type, "takeaway")) {
                            Intent intent = new Intent(mActivity, SellerInfoActivity.class);
                            intent.putExtra("store", storeListInfo.getId());
                            mActivity.startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
                        } else if (TextUtils.equals(type, "direct")) {
                            //校园超商
                            if (schoolInfo != null) {
                                Intent intent = new Intent(mActivity, ShopperActivity.class);
                                intent.putExtra("school", schoolInfo.getId());
                                mActivity.startActivity(intent);
                            }
                        }
                    }
                });
                // Reassigning the parameter makes the report below pass the new adapter rather
                // than null.
                recommendStoreAdapter = adapter;
            }

            if (!mHomeView.getMLinearRecommend().isShown()) {
                mHomeView.getMLinearRecommend().setVisibility(View.VISIBLE);
            }

            mIInitViewAction.setRecommendStoreAdapter(recommendStoreAdapter);

        } else {
            //没有数据则隐藏
            mHomeView.getMLinearRecommend().setVisibility(View.GONE);
        }
    }

    /**
     * Besides showing or hiding the half-price section, it records in ApiCache whether the school
     * has half-price stores. The value is true for a non-empty list and false for null or empty,
     * so other code reading that config follows the latest load. A new adapter is created on every
     * call, and a tap opens the seller page using the bean's store id.
     */
    @Override
    public void initHalfData(List<HalfPriceBean> halfPriceBeans, SchoolInfo schoolInfo) {
        if (!Kits.Empty.check(halfPriceBeans)) {
            mHomeView.getLinearHalfView().setVisibility(View.VISIBLE);
            ApiCache.getInstance().putSchoolHalfConfig(true);
            HalfStoreAdapter adapter = new HalfStoreAdapter(mActivity, halfPriceBeans);
            mHomeView.getRecyclerHalfView().setAdapter(adapter);
            adapter.setItemHalfClickListener(new HalfStoreAdapter.OnItemHalfClickListener() {
                @Override
                public void onItemHalfClick(int position) {
                    // Re-checks the list captured from this call, not a list held by the adapter.
                    if (!Kits.Empty.check(halfPriceBeans)) {
                        HalfPriceBean bean = halfPriceBeans.get(position);
                        Intent intent = new Intent(mActivity, SellerInfoActivity.class);
                        intent.putExtra("store", bean.getStore());
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
                    }
                }
            });
        } else {
            ApiCache.getInstance().putSchoolHalfConfig(false);
            mHomeView.getLinearHalfView().setVisibility(View.GONE);
        }
    }

    /**
     * Any tap on a group item requires login and then opens the group buy list for the school,
     * whatever the position. The tapped item itself is not read.
     */
    @Override
    public void initGroupData(List<GroupFoodInfo> groupFoodInfo, SchoolInfo schoolInfo) {
        if (groupFoodInfo != null && groupFoodInfo.size() > 0) {

            HomeGroupFoodAdapter adapter = new HomeGroupFoodAdapter(groupFoodInfo, mActivity);
            mHomeView.getMGroupListView().setAdapter(adapter);
            mHomeView.getMGroupListView().setOnItemClickListener((parent, view, position, id) -> {
                UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                if (userAuthInfo == null) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(mActivity, GroupBuyActivity.class);
                intent.putExtra("school", schoolInfo.getId());
                intent.putExtra("name", "超值拼团");
                mActivity.startActivity(intent);
            });

            // 显示linear 控件
            mHomeView.getMLinearGroup().setVisibility(View.VISIBLE);


        } else
            //隐藏linear 控件
            mHomeView.getMLinearGroup().setVisibility(View.GONE);

    }

    /**
     * Shows the flash sale section only when both the info and its list are non-empty; otherwise
     * it hides the section and leaves any running countdown untouched. The status label shows the
     * ended text when state is END, and the pre-start text for any other state, including null.
     */
    @Override
    public void initSeckillData(HomeSeckillInfo seckillInfo, SchoolInfo schoolInfo) {
        if (seckillInfo != null) {
            List<SeckillFoodInfo> list = seckillInfo.getList();

            if (list != null && list.size() > 0) {
                //显示限时抢购布局
                mHomeView.getMLinearSeckill().setVisibility(View.VISIBLE);


                HomeSeckillFoodAdapter adapter = new HomeSeckillFoodAdapter(list, mActivity);

                mHomeView.getMSeckillListView().setAdapter(adapter);
                // As with the group list, the tap position is ignored. After the login check, the
                // seckill list for the school opens.
                mHomeView.getMSeckillListView().setOnItemClickListener((parent, view, position, id) -> {
                    UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (userAuthInfo == null) {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(mActivity, SeckillFoodActivity.class);
                    intent.putExtra("school", schoolInfo.getId());
                    intent.putExtra("name", "限时抢购");
                    mActivity.startActivity(intent);
                });

                //设置活动状态和开始时间
                if (TextUtils.equals(seckillInfo.getState(), "END")) {
                    mHomeView.getMTextSeckillState().setText(getString(R.string.text_activity_end));
                } else {
                    mHomeView.getMTextSeckillState().setText("距离本场开始");
                }

                //获取时间差
                long diff = seckillInfo.getDiff();
                //设置倒计时
                if (mSeckillDownTimer != null) {
                    mSeckillDownTimer.cancel();
                    mSeckillDownTimer = null;
                }
                // A diff of 0 starts no timer, leaving the time views as they were.
                if (diff != 0) {
                    mSeckillDownTimer = new SeckillDownTimerUtils(diff * 1000, 1000);
                    mSeckillDownTimer.initHourView(mHomeView.getMTextHour(), mHomeView.getMTextMinute(), mHomeView.getMTextSecond());
                    mSeckillDownTimer.start();//开始倒计时
                }

            } else {

                mHomeView.getMLinearSeckill().setVisibility(View.GONE);
            }
        } else {
            //隐藏
            mHomeView.getMLinearSeckill().setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same page label rule and routing as the recommend section, but for the
     * guess-you-like views. Here the click listener is set again on every call, including when an
     * existing adapter is refreshed. The adapter in use is reported through setGuessLikeAdapter so
     * the caller can pass it back.
     */
    @Override
    public void initStoreGuessData(RecommendStoreAdapter recommendStoreAdapter, List<StoreListInfo> storeListInfos, SchoolInfo schoolInfo) {
        if (storeListInfos != null && storeListInfos.size() > 0) {

            int size = storeListInfos.size();
            if (size >= 3) {
                // Example: 5 stores give 3/5, and 1 store gives 1/1.
                mHomeView.getMTextLikePageNum().setText(String.format("3/%s", size));
            } else {
                mHomeView.getMTextLikePageNum().setText(String.format("%s/%s", size, size));
            }

            if (recommendStoreAdapter == null) {
                RecommendStoreAdapter adapter = new RecommendStoreAdapter(mActivity, storeListInfos);
                mHomeView.getMRecycleLikeView().setAdapter(adapter);
                recommendStoreAdapter = adapter;
            } else {
                //刷新数据
                recommendStoreAdapter.refreshRecommendStore(storeListInfos);
            }

            // Taken after the refresh, so the listener captures the list the adapter reports once
            // refreshRecommendStore has run.
            List<StoreListInfo> likeStore = recommendStoreAdapter.getRecommendStore();
            recommendStoreAdapter.setItemRecommendClickListener(position -> {
                if (likeStore != null && likeStore.size() > 0) {
                    StoreListInfo storeListInfo = likeStore.get(position);
                    //判断类型
                    String type = storeListInfo.getType();
                    if (TextUtils.equals(type, "takeaway")) {
                        Intent intent = new Intent(mActivity, SellerInfoActivity.class);
                        intent.putExtra("store", storeListInfo.getId());
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
                    } else if (TextUtils.equals(type, "direct")) {
                        //校园超商
                        if (schoolInfo != null) {
                            Intent intent = new Intent(mActivity, ShopperActivity.class);
                            intent.putExtra("school", schoolInfo.getId());
                            mActivity.startActivity(intent);
                        }
                    }
                }
            });

            // Set every time, unlike the recommend section, which checks isShown first.
            mHomeView.getMLinearGuessLike().setVisibility(View.VISIBLE);

            mIInitViewAction.setGuessLikeAdapter(recommendStoreAdapter);
        } else {
            //没有数据
            mHomeView.getMLinearGuessLike().setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the startup dialog from the recharge activity result, so rechargeShareInfo must not
     * be null. Not participated: the take food dialog appears only when both isSupportTake and
     * isShowTakeDialog are true in ApiCache. Participated with a coupon: the share dialog shows
     * the coupon's money and share money, and the same two flags are checked only when it is
     * dismissed, so the dialogs appear one after another, not together. Participated without a
     * coupon shows nothing.
     */
    @Override
    public void initRechargeAcDialog(RechargeShareInfo rechargeShareInfo, boolean hasDirect) {
        if (!rechargeShareInfo.getParticipate()) {
            //未参与活动
            //判断是否支持帮吃活动，弹出帮吃对话框
            boolean isContainTake = ApiCache.getInstance().getBoolean("isShowTakeDialog");
            if (ApiCache.getInstance().getBoolean("isSupportTake")) {
                if (isContainTake) {
                    TakeFoodDialog takeFoodDialog = new TakeFoodDialog(mActivity);
                    takeFoodDialog.show();
                }
            }


        } else {
            //参与了活动
            RechargeInfo couponBean = rechargeShareInfo.getCoupon();
            if (couponBean != null) {
                RechargeShareDialog rechargeShareDialog = new RechargeShareDialog(mActivity, couponBean.getMoney(), couponBean.getShareMoney());
                rechargeShareDialog.show();

                // Flags are read when the share dialog is dismissed, not when it is shown, so a
                // change made while it was open is honoured.
                rechargeShareDialog.setOnDismissListener(dialog -> {
                    boolean isContainTake = ApiCache.getInstance().getBoolean("isShowTakeDialog");
                    if (ApiCache.getInstance().getBoolean("isSupportTake")) {
                        if (isContainTake) {
                            TakeFoodDialog takeFoodDialog = new TakeFoodDialog(mActivity);
                            takeFoodDialog.show();
                        }
                    }
                });

            }


        }
    }

    /**
     * Banner page listener whose three callbacks have empty bodies, so attaching it reacts to no
     * page event. Being static, it holds no reference to the presenter or its activity.
     */
    public static class MyOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


}
