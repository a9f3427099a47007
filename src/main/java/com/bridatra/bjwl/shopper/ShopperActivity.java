/*
 * Shows one shop's storefront: a header with banner, score, hours and coupons, a horizontal
 * category bar, a food list and a bottom cart bar that leads to checkout. The activity is the view
 * for ShopperFoodPresenter. onCreate asks for the shop config, and setShopperConfigInfo then
 * starts the coupon, arrival-time and food-list requests, whose results come back through the
 * set... callbacks. Cart totals arrive through setTotalPrice and setTotalCount, which gate the
 * checkout button against the shop's minimum fee and store the cart count in ApiCache under a key
 * built from the shop id. Checkout from the bottom bar, from the cart window or after a login all
 * start OrderSubmitActivity with a StoreInfo copied from the loaded shop.
 */
package com.bridatra.bjwl.shopper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.widget.GridViewForScrollView;
import com.example.commonlibrary.widget.NoScrollListView;
import com.google.android.material.appbar.AppBarLayout;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.base.MyBannerAdapter;
import com.bridatra.bjwl.coupon.bean.CouponInfo;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.home.view.AppBarStateChangeListener;
import com.bridatra.bjwl.home.view.ApplyMsgDialog;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.main.bean.BannerInfo;
import com.bridatra.bjwl.order.OrderSubmitActivity;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.seller.adapter.CouponTypeAdapter;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.seller.view.CouponPopupWindow;
import com.bridatra.bjwl.shopcar.view.BezierShopCarModule;
import com.bridatra.bjwl.shopcar.view.ShopCarListWindow;
import com.bridatra.bjwl.shopper.adapter.ShopClassifyAdapter;
import com.bridatra.bjwl.shopper.adapter.ShopFoodAdapter;
import com.bridatra.bjwl.shopper.bean.ShopperConfigInfo;
import com.bridatra.bjwl.shopper.bean.ShopperInfo;
import com.bridatra.bjwl.shopper.presenter.ShopperFoodPresenter;
import com.bridatra.bjwl.shopper.presenter.impl.ShopperFoodPresenterImpl;
import com.bridatra.bjwl.shopper.view.IShopperFoodView;
import com.bridatra.bjwl.standards.StandardsDialog;
import com.bridatra.bjwl.util.DataUtil;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopperActivity extends BaseActivity implements IShopperFoodView, ShopFoodAdapter.OnItemClickListener, CouponPopupWindow.CouponActionListener, StandardsDialog.StandardFoodActionListener, ShopClassifyAdapter.OnClassifyItemClickListener {
    @BindView(R.id.food_list_view)
    NoScrollListView mFoodListView;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.recycle_classify_view)
    ScrollRecyclerView mGoodsClassifyView;
    @BindView(R.id.image_shop_car)
    ImageView mImageShopCar;
    @BindView(R.id.text_car_count)
    TextView mTextCarCount;
    @BindView(R.id.text_total_price)
    TextView mTextTotalPrice;
    @BindView(R.id.text_mini_fee)
    TextView mTextMiniFee;
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;
    @BindView(R.id.relative_bottom)
    RelativeLayout mRelativeMain;
    @BindView(R.id.view_float)
    View mViewFloat;
    @BindView(R.id.relative_parent)
    RelativeLayout mRelativeParent;
    @BindView(R.id.roll_page_view)
    Banner mRollPagerView;
    @BindView(R.id.text_score)
    TextView mTextScore;
    @BindView(R.id.text_online_time)
    TextView mTextOnlineTime;
    @BindView(R.id.text_mini)
    TextView mTextMini;
    @BindView(R.id.appbar_scrolling_view_behavior)
    AppBarLayout mPppBarLayout;
    @BindView(R.id.relative_title_bar)
    RelativeLayout mRelativeBar;
    @BindView(R.id.relative_banner)
    RelativeLayout mRelativeBanner;
    @BindView(R.id.text_banner_count)
    TextView mTextBannerCount;
    @BindView(R.id.text_shop_state)
    TextView mTextShopState;
    @BindView(R.id.coupon_grid_view)
    GridViewForScrollView mCouponTypeGridView;
    @BindView(R.id.linear_coupon)
    LinearLayout mLinearCoupon;

    /**
     * Shop loaded from the config response; it stays null until setShopperConfigInfo runs, and
     * showShopCar and setTotalPrice skip their work while it is null.
     */
    private ShopperInfo mStoreInfo;
    private ShopCarListWindow mShopCarListWindow;
    private ShopFoodAdapter mFoodsListRecyclerAdapter;
    private ShopperFoodPresenter mOrderDishesPresenter;
    /**
     * Cart price figures pushed by the presenter through setTotalPrice; mSellPrice of 0 is treated
     * as an empty cart by every checkout path.
     */
    private int mSellPrice;
    private int mTotalPrice;
    private int mPackingFee;
    private List<FoodListInfo> mFoodsListData;
    /**
     * Shop id taken from mStoreInfo; it is the prefix source for the ApiCache cart-count key and
     * the id passed to most presenter requests.
     */
    private String mStore;
    /**
     * Coupon last chosen in the popup, kept so that onAssignCouponResult can report its name to
     * the presenter once the claim succeeds.
     */
    private CouponInfo mCouponInfo;
    private List<CouponInfo> mCouponInfoList;
    private CouponPopupWindow mCouponPopWindow;
    /**
     * Reorder flag and the foods from the earlier order, both read from the launching intent; the
     * list is null when the extra is absent.
     */
    private boolean isOrderAgain;
    private List<OrderFoodListInfo> mOrderFoodList;

    private static final int LOGIN_REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopper2);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        // Views must be bound before any presenter callback touches them, so binding comes before
        // the presenter is created.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String school = intent.getStringExtra("school");
        isOrderAgain = intent.getBooleanExtra("isOrderAgain", false);
        mOrderFoodList = intent.getParcelableArrayListExtra("orderFoodList");
        // The presenter receives this activity as both context and view, and every later data
        // request goes through it.
        mOrderDishesPresenter = new ShopperFoodPresenterImpl(this, this);
        //获取店铺配置信息
        mOrderDishesPresenter.getShopperConfigData(school);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGoodsClassifyView.setLayoutManager(layoutManager);
        // The dialog stays up until the presenter calls onLoadFinished.
        showProgressDialog(getString(R.string.loading), true);
    }

    @Override
    public void setShopperConfigInfo(ShopperConfigInfo shopperConfigInfo) {
        // The whole page depends on the shop object; without it nothing is requested or drawn, and
        // mStore stays null.
        mStoreInfo = shopperConfigInfo.getShop();
        if (mStoreInfo == null) {
            return;
        }
        mStore = mStoreInfo.getId();
        mTextTitle.setText(mStoreInfo.getName());
        //获取店铺优惠券列表
        mOrderDishesPresenter.getStoreCouponList(mStore);
        mOrderDishesPresenter.getFoodAppointTime(mStore, "FOOD");
        // Returns before any view update if the bound label is null.
        if (mTextMiniFee == null) {
            return;
        }
        mTextMiniFee.setText(DataUtil.formatPrice(mStoreInfo.getMinFee()) + "元起售");
        mTextMini.setText(DataUtil.formatPrice(mStoreInfo.getMinFee()) + "元起售");
        // The raw score is divided by ten for display, so a score of 45 shows as "4.5分".
        mTextScore.setText(mStoreInfo.getScore() / 10f + "分");
        // mSellPrice and mPackingFee can already hold values from an earlier setTotalPrice call
        // that arrived before the config. This repeats that method's minimum-fee check so the
        // bottom bar matches the cart once the shop is known.
        if (mSellPrice == 0 || mSellPrice + mPackingFee < mStoreInfo.getMinFee()) {
            mTextMiniFee.setVisibility(View.VISIBLE);
            mTextConfirm.setVisibility(View.GONE);
        } else {
            mTextMiniFee.setVisibility(View.GONE);
            mTextConfirm.setVisibility(View.VISIBLE);
        }
        List<BannerInfo> bannerInfoList = shopperConfigInfo.getBanners();
        if (bannerInfoList != null && bannerInfoList.size() > 0) {
            // The "n/m" page counter is shown only when there is more than one banner. With a
            // single image it stays in its layout default state.
            if (bannerInfoList.size() > 1) {
                mTextBannerCount.setVisibility(View.VISIBLE);
            }
            initRollPager(bannerInfoList);

        } else {
            //没有图片用背景图替换
            mRollPagerView.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_store_info_bg));
        }
        // Runs only after mStore is set, because it builds the cart-count key from the shop id.
        initViews();
        //营业状态
        if (mStoreInfo.getState() && mStoreInfo.getOpening()) {
            String time1 = mStoreInfo.getBusinessHours1();
            String time2 = mStoreInfo.getBusinessHours2();
            String time3 = mStoreInfo.getBusinessHours3();
            // Every pattern of non-empty hours is joined with commas, including time1 and time3
            // with time2 empty.
            if (TextUtils.isEmpty(time1) && TextUtils.isEmpty(time2) && TextUtils.isEmpty(time3)) {
                // With no hours at all the shop is labelled closed even though both flags are set.
                mTextOnlineTime.setText(getString(R.string.store_offline));
                mTextShopState.setText("打烊");
            } else {
                if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2) && !TextUtils.isEmpty(time3)) {
                    mTextOnlineTime.setText(time1 + "," + time2 + "," + time3);
                    mTextShopState.setText(getString(R.string.store_online));
                } else if (!TextUtils.isEmpty(time1) && TextUtils.isEmpty(time2) && TextUtils.isEmpty(time3)) {
                    mTextOnlineTime.setText(time1);
                    mTextShopState.setText(getString(R.string.store_online));
                } else if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2) && TextUtils.isEmpty(time3)) {
                    mTextOnlineTime.setText(time1 + "," + time2);
                    mTextShopState.setText(getString(R.string.store_online));
                } else if (!TextUtils.isEmpty(time2) && !TextUtils.isEmpty(time3)) {
                    mTextOnlineTime.setText(time2 + "," + time3);
                    mTextShopState.setText(getString(R.string.store_online));
                } else if (!TextUtils.isEmpty(time2) && TextUtils.isEmpty(time3)) {
                    mTextOnlineTime.setText(time2);
                    mTextShopState.setText(getString(R.string.store_online));
                } else if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time3)) {
                    mTextOnlineTime.setText(time1 + "," + time3);
                    mTextShopState.setText(getString(R.string.store_online));
                } else if (!TextUtils.isEmpty(time3)) {
                    mTextOnlineTime.setText(time3);
                    mTextShopState.setText(getString(R.string.store_online));
                }
            }

        } else {
            mTextShopState.setText("未营业");
            // Not cancelable by back press or an outside touch, so the only way out is the confirm
            // button, which closes this activity. The cancel callback is empty.
            ApplyMsgDialog dialog = new ApplyMsgDialog(ShopperActivity.this, new ApplyMsgDialog.DialogClickListener() {
                @Override
                public void actionConfirm() {
                    finish();
                }

                @Override
                public void actionCancel() {
                }
            });
            dialog.initViews("", "店铺休息中", "返回", "");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * 初始化RollPagerView
     */
    private void initRollPager(List<BannerInfo> data) {
        mRollPagerView.setAdapter(new MyBannerAdapter(data, this));
        // Pages turn every 5000 ms; the indicator is an 8 dp-spaced row of circles centered under
        // the banner.
        mRollPagerView.setLoopTime(5000);
        mRollPagerView.setIndicator(new CircleIndicator(this));
        mRollPagerView.setIndicatorSelectedColorRes(R.color.home_store_title_color);
        mRollPagerView.setIndicatorNormalColorRes(R.color.texHintColor);
        mRollPagerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        mRollPagerView.setIndicatorSpace((int) BannerUtils.dp2px(8));
        mRollPagerView.setIndicatorWidth(20, 20);
        mRollPagerView.start();
        mRollPagerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based while the counter is one-based, so position 0 of 3
                // banners shows "1/3".
                int currentSelect = position + 1;
                mTextBannerCount.setText(String.format("%s/%s", currentSelect, data.size()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        // The reorder food list is handed over before the food-list request, so the presenter has
        // it when loading with the isOrderAgain flag.
        mOrderDishesPresenter.setOrderFoodMaps(mOrderFoodList);
        //获取店铺分类商品
        mOrderDishesPresenter.getSellerInfoData(mStore, isOrderAgain);
        //获取购物车数量
        int shopCarTotal = ApiCache.getInstance().getInt("carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())));
        if (shopCarTotal != 0) {
            mTextCarCount.setText(String.valueOf(shopCarTotal));
            mTextCarCount.setVisibility(View.VISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
        } else {
            mTextCarCount.setVisibility(View.INVISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
        }
        // Expanded and in-between states both keep the banner visible under a transparent title
        // bar. Only the fully collapsed state hides the banner and paints the bar in the theme
        // color, so the title stays readable once the header has scrolled away.
        mPppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                if (state == State.EXPANDED) {
                    //展开状态
                    mRelativeBanner.setVisibility(View.VISIBLE);
                    mRelativeBar.setBackgroundColor(ContextCompat.getColor(ShopperActivity.this, android.R.color.transparent));

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mRelativeBanner.setVisibility(View.INVISIBLE);
                    mRelativeBar.setBackgroundColor(ContextCompat.getColor(ShopperActivity.this, R.color.main_theme_color));

                } else {
                    //中间状态
                    mRelativeBanner.setVisibility(View.VISIBLE);
                    mRelativeBar.setBackgroundColor(ContextCompat.getColor(ShopperActivity.this, android.R.color.transparent));
                }
            }
        });
    }

    @Override
    public void setShopClassifyAdapter(ShopClassifyAdapter classifyAdapter) {
        // Category taps come back to classifyItemClick.
        classifyAdapter.setOnItemClickListener(this);
        mGoodsClassifyView.setAdapter(classifyAdapter);
    }

    @Override
    public void setFoodsListAdapter(ShopFoodAdapter foodListAdapter) {
        // Item taps (add, remove, details) come back to onItemClick. The adapter is also kept in a
        // field so those taps can refresh it.
        foodListAdapter.setOnItemClickListener(this);
        mFoodsListRecyclerAdapter = foodListAdapter;
        mFoodListView.setAdapter(mFoodsListRecyclerAdapter);
    }

    @Override
    public void setFoodsListData(List<FoodListInfo> foodListData) {
        // The same list objects are changed in place by onItemClick, so the counts shown by the
        // adapter and the ones written to the database stay in step.
        mFoodsListData = foodListData;
    }

    @Override
    public void setTotalPrice(int sellPrice, int oldPrice, int packingFee) {
        // The displayed total includes the packing fee, while "totalPrice" sent to checkout is
        // mSellPrice alone.
        mTextTotalPrice.setText("¥" + DataUtil.formatPrice(sellPrice + packingFee));
        mSellPrice = sellPrice;
        mTotalPrice = oldPrice;
        mPackingFee = packingFee;
        if (mStoreInfo == null) {
            return;
        }
        // Checkout is offered only when the cart is non-empty and sell price plus packing fee
        // reaches the shop minimum. With a minimum of 2000, a sell price of 1500 and a packing fee
        // of 300 give 1800, so the minimum-fee label stays and the confirm button is hidden.
        if (sellPrice == 0 || sellPrice + packingFee < mStoreInfo.getMinFee()) {
            mTextMiniFee.setVisibility(View.VISIBLE);
            mTextConfirm.setVisibility(View.GONE);
        } else {
            // Once setArriveTimeList has put the offline text into the minimum-fee label, that
            // label is never swapped for the confirm button here, whatever the cart holds.
            if (!TextUtils.equals(mTextMiniFee.getText().toString(), getString(R.string.store_offline))) {
                mTextMiniFee.setVisibility(View.GONE);
                mTextConfirm.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置购物车数量
     */
    @Override
    public void setTotalCount(int total) {
        if (total == 0) {
            mTextCarCount.setVisibility(View.INVISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
        } else {
            mTextCarCount.setVisibility(View.VISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
            mTextCarCount.setText(String.valueOf(total));
        }
        // The count is stored under the same prefix key that initViews and showShopCar read, so
        // the badge and cart window survive leaving and reopening this shop.
        ApiCache.getInstance().putInt("carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())), total);
    }

    @Override
    public void onLoginTimeOut() {
        // Plain start with no request code, so unlike startLoginAc it does not resume checkout on
        // return.
        Intent intent = new Intent(ShopperActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoadFinished() {
        dismissProgressDialog();
    }

    @Override
    public void onOrderAgainResult() {
        // After the presenter has loaded a previous order into the cart, the cart window opens
        // right away.
        showShopCar();
    }

    @Override
    public void setArriveTimeList(List<ArriveTimeInfo> arriveTimeInfoList) {
        // Only when the shop is not taking live orders and offers no arrival slots does the
        // minimum-fee label become an offline notice with checkout hidden. Any other result leaves
        // the bar as setTotalPrice set it.
        if (mStoreInfo != null && !mStoreInfo.getWorking()) {
            if (arriveTimeInfoList == null || arriveTimeInfoList.size() == 0) {
                mTextMiniFee.setVisibility(View.VISIBLE);
                mTextMiniFee.setText(getString(R.string.store_offline));
                mTextConfirm.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAssignCouponResult(boolean isSuccess, String msg) {
        dismissProgressDialog();
        if (isSuccess) {
            if (mCouponInfo != null) {
                // The presenter is told which coupon was claimed. The list is then fetched again,
                // and setCouponListData updates the popup if it is open.
                mOrderDishesPresenter.actionCoupon(mCouponInfo.getName());
            }
            showSuccess("优惠券领取成功");
            if (mStoreInfo != null) {
                mOrderDishesPresenter.getStoreCouponList(mStoreInfo.getId());
            }
        } else {
            showWarning(msg);
        }
    }

    @Override
    public void setCouponTypeAdapter(CouponTypeAdapter couponTypeAdapter) {
        mCouponTypeGridView.setAdapter(couponTypeAdapter);
        // The coupon row is only ever made visible here, and only when the adapter has at least
        // one entry.
        if (couponTypeAdapter.getCount() > 0) {
            mLinearCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCouponListData(List<CouponInfo> couponInfoList) {
        mCouponInfoList = couponInfoList;
        // Only a popup that is currently showing is refreshed; a new popup always starts from the
        // latest mCouponInfoList.
        if (mCouponPopWindow != null && mCouponPopWindow.isShowing()) {
            mCouponPopWindow.refreshCouponList(couponInfoList);
        }
    }

    @Override
    public void loadError(String error) {
        showWarning(error);
    }

    @OnClick({R.id.image_back, R.id.image_shop_car, R.id.text_confirm, R.id.text_coupon_action})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_shop_car:
                showShopCar();
                break;
            case R.id.text_confirm:
                // Repeated taps in quick succession are dropped before any login or price check.
                if (!NoFastClickUtils.isNoFastClick()) {
                    return;
                }
                UserAuthInfo authInfo = UserAuthInfo.Companion.getUserAuthInfo();
                if (authInfo == null) {
                    startLoginAc();
                    return;
                }
                if (mSellPrice == 0) {
                    showWarning(getString(R.string.text_empty_shop_car));
                    return;
                }
                //结算
                mOrderDishesPresenter.actionDishes();
                if (mShopCarListWindow != null && mShopCarListWindow.isShowing()) {
                    mShopCarListWindow.dismiss();
                }
                Intent intent = new Intent(this, OrderSubmitActivity.class);
                intent.putExtra("storeInfo", createStoreInfo());
                intent.putExtra("totalPrice", mSellPrice);
                intent.putExtra("oldPrice", mTotalPrice);
                intent.putExtra("orderType", "SHOP");
                intent.setAction("normal");
                startActivity(intent);
                finish();
                break;
            case R.id.text_coupon_action:
                if (!NoFastClickUtils.isNoFastClick()) {
                    return;
                }
                View contentView = LayoutInflater.from(this).inflate(R.layout.layout_coupon_window_view, null);
                // A new popup is built on each tap from the current coupon list, with this
                // activity as its listener, so claims go through assignCouponAction.
                mCouponPopWindow = new CouponPopupWindow(this, contentView, mCouponInfoList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mCouponPopWindow.showAsDropDown(mLinearCoupon);
                mCouponPopWindow.setCouponActionListener(this);
                break;
        }
    }

    /**
     * 显示购物车列表
     */
    private void showShopCar() {
        // The cart window opens only once the shop is loaded and the stored cart count is
        // non-zero; an empty cart does nothing.
        if (mStoreInfo == null) {
            return;
        }
        int total = ApiCache.getInstance().getInt("carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())));
        if (total != 0) {
            // The window gets the presenter's list of unavailable foods and reports cart edits
            // back. Those edits are turned into presenter calls that reload totals and the food
            // list.
            mShopCarListWindow = new ShopCarListWindow(this, mStoreInfo.getId(), mOrderDishesPresenter.getDownLineFoodList(), new ShopCarListWindow.ShopCarCallListener() {
                @Override
                public void onClearShopCarResult() {
                    // Clearing the cart resets the badge, total, minimum-fee label and confirm
                    // button by hand, then reloads the food list so its counts return to zero.
                    mTextCarCount.setVisibility(View.INVISIBLE);
                    mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
                    mShopCarListWindow.dismiss();
                    mTextTotalPrice.setText("");
                    mTextMiniFee.setVisibility(View.VISIBLE);
                    mTextConfirm.setVisibility(View.GONE);
                    mOrderDishesPresenter.refreshFoodsList();
                }

                @Override
                public void onShopCarChangeListener() {
                    mOrderDishesPresenter.getShopCarFoodsFromDb();
                }

                @Override
                public void onCarCurrentItem(FoodListInfo foodListInfo) {
                    mOrderDishesPresenter.refreshFoodsItem(foodListInfo);
                }

                @Override
                public void onViewToPay() {
                    if (!NoFastClickUtils.isNoFastClick()) {
                        return;
                    }
                    UserAuthInfo authInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (authInfo == null) {
                        startLoginAc();
                        return;
                    }
                    if (mSellPrice == 0) {
                        showWarning(getString(R.string.text_empty_shop_car));
                        return;
                    }
                    Intent intent = new Intent(ShopperActivity.this, OrderSubmitActivity.class);
                    intent.putExtra("storeInfo", createStoreInfo());
                    intent.putExtra("totalPrice", mSellPrice);
                    intent.putExtra("oldPrice", mTotalPrice);
                    intent.putExtra("orderType", "SHOP");
                    intent.setAction("normal");
                    startActivity(intent);
                }
            });
            // mViewFloat acts as a dimming overlay while the window is open. The bottom bar is
            // brought in front of it so the cart bar stays usable above the overlay.
            mShopCarListWindow.setOnDismissListener(() -> {
                mViewFloat.setVisibility(View.GONE);
            });
            mShopCarListWindow.showAtLocation(mRelativeMain, Gravity.BOTTOM, 0, 0);
            mViewFloat.setVisibility(View.VISIBLE);
            mRelativeMain.bringToFront();
        }
    }

    @Override
    public void onItemClick(int tag, View view, int position) {
        if (mFoodsListData == null) {
            return;
        }
        // Tag 1 adds one of the tapped food, tag 2 removes one, and tag -1 opens its detail page;
        // any other tag does nothing.
        if (tag == 1) {
            // Animates a dot from the tapped view to the cart icon inside the parent layout,
            // starting from the center of the tapped view.
            BezierShopCarModule bezierShopCarModule = new BezierShopCarModule(mRelativeParent, view, mImageShopCar);
            bezierShopCarModule.bezierCurveAnimation(this, 700, R.drawable.ic_shop_point
                    , view.getWidth() / 2, view.getHeight() / 2);
            //显示购物车数量
            if (!mTextCarCount.isShown()) {
                mTextCarCount.setVisibility(View.VISIBLE);
                mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
            }
            // The count increment runs on the main thread and writes straight into the shared
            // mFoodsListData objects, the same thread on which the adapter reads them.
            Flowable.just(mFoodsListData)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap((foodsListData) -> {
                        // The loop changes the item only when position is an index of the list.
                        for (int i = 0; i < foodsListData.size(); i++) {
                            if (position == i) {
                                int count = foodsListData.get(position).getCount() + 1;
                                foodsListData.get(position).setCount(count);
                                break;
                            }
                        }
                        return Flowable.just(mFoodsListRecyclerAdapter);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((mFoodsListRecyclerAdapter) -> {
                        // The adapter refresh and the database insert are posted 800 ms later,
                        // after the dot animation has started. The insert sends the
                        // already-incremented item.
                        new Handler().postDelayed(() -> {
                            mFoodsListRecyclerAdapter.notifyDataSetChanged();
                            mOrderDishesPresenter.insertFoodsToDb(mFoodsListData.get(position));
                        }, 800);
                    });
        } else if (tag == 2) {
            for (int i = 0; i < mFoodsListData.size(); i++) {
                if (position == i) {
                    int count = mFoodsListData.get(position).getCount() - 1;
                    mFoodsListData.get(position).setCount(count);
                    break;
                }
            }
            // The removal is keyed by food id and spec name, the same pair that
            // addStandardFoodAction stores, so the matching cart row is deleted.
            mOrderDishesPresenter.deleteFoodsFromDb(mFoodsListData.get(position).getId(), mFoodsListData.get(position).getDbStandards());
            mFoodsListRecyclerAdapter.notifyDataSetChanged();
        } else if (tag == -1) {
            //跳转到详情页
            Intent foodInfoIntent = new Intent(this, ShopperInfoActivity.class);
            foodInfoIntent.putExtra("foodListInfo", mFoodsListData.get(position));
            foodInfoIntent.putExtra("storeInfo", createStoreInfo());
            startActivity(foodInfoIntent);
        }
    }

    @Override
    public void standardAction(FoodListInfo foodListInfo) {
        String standards = foodListInfo.getStandards();
        // Foods without specs never open the chooser.
        if (standards == null || TextUtils.isEmpty(standards)) {
            return;
        }
        StandardsDialog standardsDialog = new StandardsDialog(this, foodListInfo);
        // Spec add and reduce choices from the dialog come back to addStandardFoodAction and
        // reduceStandardFoodAction.
        standardsDialog.setStandardFoodActionListener(this);
    }


    @Override
    public void addStandardFoodAction(FoodListInfo foodListInfo, String name, String value, int price) {
        // The chosen spec name, price and description are written onto the food object before the
        // insert, so the stored cart row carries that spec.
        foodListInfo.setDbStandards(name);
        foodListInfo.setDbStandardsPrice(price);
        foodListInfo.setDbStandardsDesc(value);
        mOrderDishesPresenter.insertFoodsToDb(foodListInfo);
    }

    @Override
    public void reduceStandardFoodAction(FoodListInfo foodListInfo, String name, String value, int price) {
        mOrderDishesPresenter.deleteFoodsFromDb(foodListInfo.getId(), name);
    }

    private void startLoginAc() {
        Intent intent = new Intent(ShopperActivity.this, LoginActivity.class);
        intent.putExtra("loginAction", "submitOrder");
        // The request code ties the login result to onActivityResult, which resumes checkout.
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login, checkout is tried again with the same empty-cart check. On
        // success it starts the order screen without finishing this one.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            if (mSellPrice == 0) {
                showWarning(getString(R.string.text_empty_shop_car));
                return;
            }
            Intent intent = new Intent(ShopperActivity.this, OrderSubmitActivity.class);
            intent.putExtra("storeInfo", createStoreInfo());
            intent.putExtra("totalPrice", mSellPrice);
            intent.putExtra("oldPrice", mTotalPrice);
            intent.putExtra("orderType", "SHOP");
            intent.setAction("normal");
            startActivity(intent);
        }
    }

    @Override
    public void classifyItemClick(View view, int position) {
        ShopClassifyAdapter classifyAdapter = (ShopClassifyAdapter) mGoodsClassifyView.getAdapter();
        if (classifyAdapter != null) {
            List<FoodClassifyInfo> mClassifyList = classifyAdapter.getFoodsClassifyList();
            List<FoodListInfo> allFoodList = new ArrayList<>();
            // Index 0 is left out when gathering foods, so the "-1" category shows the union of
            // all other categories. With categories [all, A with 2 foods, B with 3 foods],
            // choosing "all" lists 5 foods.
            for (int i = 0; i < mClassifyList.size(); i++) {
                if (i == position) {
                    // Exactly one category ends up checked, the tapped one.
                    mClassifyList.get(i).setChecked(true);
                } else {
                    mClassifyList.get(i).setChecked(false);
                }
                if (i != 0) {
                    allFoodList.addAll(mClassifyList.get(i).getList());
                }
            }
            classifyAdapter.notifyDataSetChanged();
            ShopFoodAdapter shopFoodAdapter = (ShopFoodAdapter) mFoodListView.getAdapter();
            if (TextUtils.equals("-1", mClassifyList.get(position).getId())) {
                shopFoodAdapter.refreshFoodAdapter(allFoodList);
            } else {
                shopFoodAdapter.refreshFoodAdapter(mClassifyList.get(position).getList());
            }
        }

    }

    @Override
    public void assignCouponAction(CouponInfo couponInfo) {
        mCouponInfo = couponInfo;
        showProgressDialog("正在领取", true);
        mOrderDishesPresenter.assignCouponList(couponInfo.getId());
    }

    /**
     * 创建StoreInfo
     */
    private StoreInfo createStoreInfo() {
        // Only address, id, name and the working flag are copied. It needs mStoreInfo to be
        // loaded, which every caller reaches only after the shop config has arrived.
        StoreInfo storeInfo = new StoreInfo();
        storeInfo.setAddress(mStoreInfo.getAddress());
        storeInfo.setId(mStoreInfo.getId());
        storeInfo.setName(mStoreInfo.getName());
        storeInfo.setWorking(mStoreInfo.getWorking());
        return storeInfo;
    }
}
