/*
 * Shows a store's dishes as a category list beside a dish list, and keeps the host seller screen's
 * cart badge, total price, minimum-order label and confirm button in step with the cart. A
 * presenter built in initViews reloads store and dish data on each resume and answers through the
 * view-interface methods below, which keep the lists, store and prices in fields for later taps.
 * Add and reduce taps change dish counts locally and pass the dish to the presenter's insert or
 * delete calls; dishes with purchase limits first fetch limit counts from the presenter. Confirm,
 * or pay from the cart popup, checks login, empty cart and required dishes before opening order
 * submission. The host activity must be a SellerInfoActivity, whose public views are used
 * directly.
 */
package com.bridatra.bjwl.seller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseFragment;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.order.OrderSubmitActivity;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.seller.activity.FoodInfoActivity;
import com.bridatra.bjwl.seller.activity.SellerInfoActivity;
import com.bridatra.bjwl.seller.adapter.FoodsCategoryListAdapter;
import com.bridatra.bjwl.seller.adapter.OrderDishesAdapter;
import com.bridatra.bjwl.seller.bean.FoodClassifyInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.seller.presenter.OrderDishesPresenter;
import com.bridatra.bjwl.seller.presenter.impl.OrderDishesPresenterImpl;
import com.bridatra.bjwl.seller.view.IOrderDishesView;
import com.bridatra.bjwl.shopcar.view.BezierShopCarModule;
import com.bridatra.bjwl.shopcar.view.ShopCarListWindow;
import com.bridatra.bjwl.standards.StandardsDialog;
import com.bridatra.bjwl.util.AndroidBottomSoftBar;
import com.bridatra.bjwl.util.DataUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the dish adapter's tap listener and as the listener for the
 * standards dialog's add and reduce actions.
 */
public class OrderDishesFragment extends BaseFragment implements IOrderDishesView, OrderDishesAdapter.OnItemClickListener, StandardsDialog.StandardFoodActionListener {

    /**
     * Request code used by startLoginAc and matched in onActivityResult to resume checkout after a
     * login.
     */
    private static final int LOGIN_REQUEST_CODE = 10;
    @BindView(R.id.goods_category_list)
    ListView mGoodsCateGoryView;
    @BindView(R.id.goods_recycleView)
    RecyclerView mGoodsView;
    @BindView(R.id.relative_parent)
    RelativeLayout mRelativeParent;
    /**
     * Set to true in setFoodsListData once any loaded dish is required; when true, checkout goes
     * through the presenter's required-dish check instead of opening the order at once.
     */
    private boolean isRequired;
    private SellerInfoActivity mSellerInfoActivity;
    private SellerStoreCallBack mSellerStoreCallBack;
    private Unbinder unbinder;
    private OrderDishesPresenter mOrderDishesPresenter;
    private OrderDishesAdapter mFoodsListRecyclerAdapter;
    private List<FoodListInfo> mFoodsListData;
    private List<FoodClassifyInfo> mFoodList;
    /**
     * Dish from the latest add tap; setFoodLimitCount and actionAddToCar read it after the
     * presenter's limit reply arrives.
     */
    private FoodListInfo mFoodListInfo;
    private ShopCarListWindow mShopCarListWindow;
    private LoadingDataListener mLoadingDataListener;
    /**
     * View tapped most recently; the fly-to-cart animation starts from it and uses its centre.
     */
    private View mCarPointItemView;
    private String mStore;
    private StoreInfo mStoreInfo;
    /**
     * Price fields are ints as passed to setTotalPrice and formatted by DataUtil.formatPrice; a
     * sell price of 0 is treated as an empty cart.
     */
    private int mSellPrice;
    private int mTotalPrice;
    private int mPackingFee;
    /**
     * Cleared in onOrderAgainResult after the presenter handles the re-order.
     */
    private boolean isOrderAgain;
    /**
     * Dishes from an earlier order, given to the presenter on each resume.
     */
    private List<OrderFoodListInfo> mOrderFoodList;

    //获取fragment实例
    public static OrderDishesFragment getInstance(String store, boolean isOrderAgain, List<OrderFoodListInfo> orderFoodList) {
        OrderDishesFragment fragment = new OrderDishesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("store", store);
        bundle.putBoolean("isOrderAgain", isOrderAgain);
        // The cast needs orderFoodList to be null or an ArrayList of Parcelable items; any other
        // List type throws ClassCastException here.
        bundle.putParcelableArrayList("orderFoodList", (ArrayList<? extends Parcelable>) orderFoodList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_dishes, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read before initViews because it builds the cart key from mStore; a
        // fragment made without getInstance leaves mStore null.
        if (getArguments() != null) {
            mStore = getArguments().getString("store");
            isOrderAgain = getArguments().getBoolean("isOrderAgain");
            mOrderFoodList = getArguments().getParcelableArrayList("orderFoodList");
        }
        // The host must be a SellerInfoActivity; any other host fails this cast.
        mSellerInfoActivity = ((SellerInfoActivity) mActivity);

        // Layout help is applied only on devices that report an on-screen navigation bar.
        if (getActivity() != null && AndroidBottomSoftBar.checkDeviceHasNavigationBar(mActivity)) {
            AndroidBottomSoftBar.assistActivity(mRelativeParent);
        }

        // initViews creates the presenter, so it must run before onResume and before any click
        // listener reaches the presenter.
        initViews();
        actionClick();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading starts on each resume and ends when the presenter calls onLoadFinished.
        if (mLoadingDataListener != null) {
            mLoadingDataListener.startLoading();
        }

        // The re-order dishes are handed over before the seller request so the presenter has them
        // when the reply is processed.
        mOrderDishesPresenter.setOrderFoodMaps(mOrderFoodList);
        mOrderDishesPresenter.getSellerInfoData(mStore, isOrderAgain);
        // The presenter itself handles category taps, so the category list needs no listener here.
        mGoodsCateGoryView.setOnItemClickListener(mOrderDishesPresenter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's clearShopCar runs whenever the fragment is destroyed.
        mOrderDishesPresenter.clearShopCar();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The presenter holds this fragment as its view; its results come back through
        // setFoodsListAdapter, setFoodsListData, setSellerStore, setTotalPrice and the other
        // overrides.
        mOrderDishesPresenter = new OrderDishesPresenterImpl(mActivity, mStore, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsView.setLayoutManager(linearLayoutManager);
        // The base delivery fee comes from ApiCache and is formatted into the delivery label.
        int baseFeeValue = ApiCache.getInstance().getInt("baseFee");
        mSellerInfoActivity.mTextDeliveryFee.setText(String.format("另需%s元配送费 | 支持自取", DataUtil.formatPrice(baseFeeValue)));
        // The cart count is cached per store under the first five characters of mStore (all of a
        // shorter id). For example, "abcde123" gives "carTotalCountabcde". The
        // same key is written in setTotalCount and read in showShopCar.
        int count = ApiCache.getInstance().getInt("carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())));
        // A non-zero cached count shows the badge and the focused cart icon; zero hides the badge
        // with INVISIBLE, which keeps its layout space.
        if (count != 0) {
            mSellerInfoActivity.mTextCarCount.setText(String.valueOf(count));
            mSellerInfoActivity.mTextCarCount.setVisibility(View.VISIBLE);
            mSellerInfoActivity.mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
        } else {
            mSellerInfoActivity.mTextCarCount.setVisibility(View.INVISIBLE);
            mSellerInfoActivity.mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
        }
        // Keeps the category list in step with the dish list as the user scrolls.
        mGoodsView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only once scrolling settles, so the category list is not updated on every
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        /*最后一个可见位置*/
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        if (null != mFoodsListData && mFoodsListData.size() > 0) {
                            // Positions at or past the end of the dish data, such as extra adapter
                            // rows, leave the categories unchanged.
                            if (lastVisibleItemPosition >= mFoodsListData.size()) {
                                return;
                            }
                            // The last visible dish's subName selects the category whose name
                            // equals it; for a dish with subName "Drinks" and "Drinks" at category
                            // index 3, index 3 is checked and scrolled to and every other category
                            // is unchecked.
                            FoodListInfo foodListInfo = mFoodsListData.get(lastVisibleItemPosition);
                            for (int i = 0; i < mFoodList.size(); i++) {
                                FoodClassifyInfo foodClassifyInfo = mFoodList.get(i);
                                if (TextUtils.equals(foodClassifyInfo.getName(), foodListInfo.getSubName())) {
                                    if (mGoodsCateGoryView != null) {
                                        mGoodsCateGoryView.smoothScrollToPosition(i);
                                    }
                                    foodClassifyInfo.setChecked(true);
                                } else {
                                    foodClassifyInfo.setChecked(false);
                                }
                            }
                            // The category adapter is refreshed so the new checked state is drawn.
                            mOrderDishesPresenter.getFoodsCategoryListAdapter().notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // An exception while syncing is only printed and leaves the categories as
                        // they were.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The listener must be set before onResume to get the startLoading call; null is allowed and
     * skips both calls.
     */
    public void setLoadingDataListener(LoadingDataListener listener) {
        mLoadingDataListener = listener;
    }

    @Override
    public void setFoodsCategoryAdapter(FoodsCategoryListAdapter adapter) {
        // The category adapter comes from the presenter, which also gives it back through
        // getFoodsCategoryListAdapter for the scroll sync.
        mGoodsCateGoryView.setAdapter(adapter);
    }

    @Override
    public void setFoodsListAdapter(OrderDishesAdapter adapter) {
        // The fragment listens to the adapter so add, reduce and item taps reach onItemClick; the
        // adapter is kept for notifyDataSetChanged.
        adapter.setOnItemClickListener(this);
        mFoodsListRecyclerAdapter = adapter;
        mGoodsView.setAdapter(mFoodsListRecyclerAdapter);
    }

    @Override
    public void setFoodsListData(List<FoodListInfo> foodListData) {
        mFoodsListData = foodListData;
        // Scanning stops at the first required dish; an empty list leaves isRequired unchanged.
        if (mFoodsListData.size() > 0) {
            for (int i = 0; i < mFoodsListData.size(); i++) {
                if (mFoodsListData.get(i).isRequired()) {
                    isRequired = true;
                    return;
                }
            }

        }
    }

    @Override
    public void setFoodsData(List<FoodClassifyInfo> foodData) {
        // These categories are what the scroll listener matches dish subNames against.
        mFoodList = foodData;
    }

    @Override
    public void setSellerStore(StoreInfo storeInfo) {
        // The store is saved before the arrival-time request, because setArriveTimeList reads
        // mStoreInfo when the reply arrives.
        mStoreInfo = storeInfo;
        mOrderDishesPresenter.getFoodAppointTime(mStoreInfo.getId(), "FOOD", "");
        // If the host's min-fee label is null, the labels and the store callback are skipped.
        if (mSellerInfoActivity.mTextMiniFee == null) {
            return;
        }
        mSellerInfoActivity.mTextMiniFee.setText(DataUtil.formatPrice(mStoreInfo.getMinFee()) + "元起售");
        if (mSellerStoreCallBack != null) {
            mSellerStoreCallBack.setSellerStoreCallBack(storeInfo);
        }
        // Confirm is shown only for a non-empty cart whose sell price plus packing fee reaches the
        // minimum; with minFee 1600, 1500 plus 100 shows confirm, while 1400 plus 100 keeps the
        // minimum label.
        if (mSellPrice != 0 && (mSellPrice + mPackingFee) >= mStoreInfo.getMinFee()) {
            mSellerInfoActivity.mTextMiniFee.setVisibility(View.GONE);
            mSellerInfoActivity.mTextConfirm.setVisibility(View.VISIBLE);
        } else {
            mSellerInfoActivity.mTextMiniFee.setVisibility(View.VISIBLE);
            mSellerInfoActivity.mTextConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecycleSmooth(int position) {
        // -1 means no position; scrollToPositionWithOffset with 0 puts the row at the top, which
        // scrollToPosition alone does not guarantee.
        if (position != -1) {
            mGoodsView.scrollToPosition(position);
            LinearLayoutManager layoutManager = (LinearLayoutManager) mGoodsView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    @Override
    public void setTotalPrice(int sellPrice, int totalPrice, int packingFee) {
        // The shown total is sell price plus packing fee, and the delivery label is hidden while
        // that sum is zero.
        int price = sellPrice + packingFee;
        if (price != 0) {
            mSellerInfoActivity.mTextDeliveryFee.setVisibility(View.VISIBLE);
        } else {
            mSellerInfoActivity.mTextDeliveryFee.setVisibility(View.GONE);
        }
        mSellerInfoActivity.mTextTotalPrice.setText("¥" + DataUtil.formatPrice(price));
        // Prices are kept before the store check so setSellerStore can apply the threshold if the
        // store arrives later.
        mSellPrice = sellPrice;
        mTotalPrice = totalPrice;
        mPackingFee = packingFee;
        if (mStoreInfo == null) {
            return;
        }
        if (sellPrice != 0 && (sellPrice + packingFee) >= mStoreInfo.getMinFee()) {
            // While the label shows the offline or closed text, reaching the minimum does not
            // replace it with confirm.
            if (!TextUtils.equals(mSellerInfoActivity.mTextMiniFee.getText().toString(), getString(R.string.store_offline)) && !TextUtils.equals(mSellerInfoActivity.mTextMiniFee.getText().toString(), getString(R.string.store_break))) {
                mSellerInfoActivity.mTextMiniFee.setVisibility(View.GONE);
                mSellerInfoActivity.mTextConfirm.setVisibility(View.VISIBLE);
            }
        } else {
            mSellerInfoActivity.mTextMiniFee.setVisibility(View.VISIBLE);
            mSellerInfoActivity.mTextConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTotalCount(int count) {
        // Zero hides the badge and resets the icon; the count is then cached under the same
        // per-store key that initViews and showShopCar read.
        if (count == 0) {
            mSellerInfoActivity.mTextCarCount.setVisibility(View.INVISIBLE);
            mSellerInfoActivity.mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
        } else {
            mSellerInfoActivity.mTextCarCount.setVisibility(View.VISIBLE);
            mSellerInfoActivity.mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
            mSellerInfoActivity.mTextCarCount.setText(String.valueOf(count));
        }
        ApiCache.getInstance().putInt("carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())), count);
    }

    @Override
    public void onLoginTimeOut() {
        // A login timeout opens login without a result, so checkout is not resumed afterwards.
        startActivity(new Intent(mActivity, LoginActivity.class));
    }

    @Override
    public void onLoadFinished() {
        if (mLoadingDataListener != null) {
            mLoadingDataListener.endLoading();
        }
    }

    @Override
    public void onOrderAgainResult() {
        // The flag is cleared first, then the cart popup opens with the re-ordered dishes.
        isOrderAgain = false;
        showShopCar();
    }

    @Override
    public void setArriveTimeList(List<ArriveTimeInfo> arriveTime) {
        try {
            if (mStoreInfo != null) {
                // A store that is not working, has no arrival times and takes no next-day bookings
                // is marked offline; initStoreData then runs and may replace that with the closed
                // text.
                if (!mStoreInfo.getWorking() && (arriveTime == null || arriveTime.size() == 0) && !mStoreInfo.getNextDayBook()) {
                    mSellerInfoActivity.mTextMiniFee.setText(getString(R.string.store_offline));
                    mSellerInfoActivity.mTextConfirm.setVisibility(View.GONE);
                    mSellerInfoActivity.mTextMiniFee.setVisibility(View.VISIBLE);
                }
                initStoreData(mStoreInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initStoreData(StoreInfo storeInfo) {
        // A disabled or not-opening store shows the closed text and hides confirm, ahead of any
        // hours check.
        if (!storeInfo.getState() || !storeInfo.getOpening()) {
            mSellerInfoActivity.mTextMiniFee.setText(getString(R.string.store_break));
            mSellerInfoActivity.mTextConfirm.setVisibility(View.GONE);
            mSellerInfoActivity.mTextMiniFee.setVisibility(View.VISIBLE);
            return;
        }
        String businessHours1 = storeInfo.getBusinessHours1();
        String businessHours2 = storeInfo.getBusinessHours2();
        String businessHours3 = storeInfo.getBusinessHours3();
        // Any non-empty set of business hours leaves the labels as they are; only when all three
        // are empty is the store shown as offline.
        if (!TextUtils.isEmpty(businessHours1) || !TextUtils.isEmpty(businessHours2) || !TextUtils.isEmpty(businessHours3)) {
            return;
        }
        mSellerInfoActivity.mTextMiniFee.setText(getString(R.string.store_offline));
        mSellerInfoActivity.mTextConfirm.setVisibility(View.GONE);
        mSellerInfoActivity.mTextMiniFee.setVisibility(View.VISIBLE);
    }

    @Override
    public void isContainRequiredFood(boolean isContain) {
        // Answer to the presenter's required-dish check: with a required dish in the cart the
        // order opens, otherwise a warning asks for one.
        if (isContain) {
            actionToOrder();
        } else {
            showWarning("请添加一个必点品");
        }
    }

    @Override
    public void setFoodLimitCount(LimitFoodQuantity quantity) {
        // Limits are checked in order: store-wide total, per-user quantity, then the half-price
        // limit. For example, limitTotal 50 with 48 sold leaves 2, so a dish already at count 2
        // shows the sold-out message and is not added.
        int totalSalesNum = quantity.getSellTotal();
        int userConsumedAmount = quantity.getUserConsumedAmount();
        if (mFoodListInfo.getLimitTotal() > 0) {
            int total = mFoodListInfo.getLimitTotal() - totalSalesNum;
            if (mFoodListInfo.getCount() >= total) {
                showSuccess(CommonUtil.getString(R.string.total_sell_count));
                return;
            }
        }

        // Per-user limit: limitQuantity 3 with 1 already consumed leaves 2, so a cart count of 2
        // blocks another add.
        if (mFoodListInfo.getLimitQuantity() > 0) {
            int count = mFoodListInfo.getLimitQuantity() - userConsumedAmount;
            if (mFoodListInfo.getCount() >= count) {
                showSuccess(getString(R.string.food_limit_count));
                return;
            }
        }
        // The half-price limit applies only when DataUtil.isShowHalf reports half price for this
        // store and dish, and it also subtracts the user's consumed amount.
        if (DataUtil.isShowHalf(mStoreInfo, mFoodListInfo)) {
            if (mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() > 0) {
                int halfTotal = mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() - userConsumedAmount;
                if (mFoodListInfo.getCount() >= halfTotal) {
                    showSuccess(getString(R.string.food_half_limit_count));
                    return;
                }
            }
        }
        // Reached only when no limit blocks the dish.
        actionAddToCar();
    }

    private void actionClick() {
        mSellerInfoActivity.mImageShopCar.setOnClickListener(v -> {
            // NoFastClickUtils drops repeated taps so the popup is not opened twice.
            if (NoFastClickUtils.isNoFastClick()) {
                showShopCar();
            }
        });
        mSellerInfoActivity.mTextConfirm.setOnClickListener(v -> {
            if (!NoFastClickUtils.isNoFastClick()) {
                return;
            }
            // Checkout order: login first (resumed in onActivityResult), then empty cart, then the
            // required-dish rule.
            if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                startLoginAc();
                return;
            }
            if (mSellPrice == 0) {
                showWarning(getString(R.string.text_empty_shop_car));
                return;
            }
            if (!isRequired) {
                actionToOrder();
            } else {
                mOrderDishesPresenter.filterFoodsFromDb(mStore);
            }
        });
    }

    private void actionToOrder() {
        // The cart popup is closed before leaving, then the host seller screen is finished after
        // the order screen starts.
        if (mShopCarListWindow != null && mShopCarListWindow.isShowing()) {
            mShopCarListWindow.dismiss();
        }
        Intent intent = new Intent(mActivity, OrderSubmitActivity.class);
        intent.putExtra("storeInfo", mStoreInfo);
        // The sell price goes out as "totalPrice" and the total price as "oldPrice".
        intent.putExtra("totalPrice", mSellPrice);
        intent.putExtra("oldPrice", mTotalPrice);
        intent.setAction("normal");
        startActivity(intent);
        SellerInfoActivity activity = (SellerInfoActivity) mActivity;
        if (activity != null) {
            activity.finish();
        }
    }

    private void showShopCar() {
        // Without store data the popup cannot be built, so the tap does nothing.
        if (mStoreInfo == null) {
            return;
        }
        mSellerInfoActivity.mRelativeMain.bringToFront();
        // The popup opens only when the cached cart count for this store is non-zero.
        int count = ApiCache.getInstance().getInt("carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())));
        if (count != 0) {
            mShopCarListWindow = new ShopCarListWindow(mActivity, mStoreInfo.getId(), mOrderDishesPresenter.getDownLineFoodList(), new ShopCarListWindow.ShopCarCallListener() {
                @Override
                public void onClearShopCarResult() {
                    // Clearing the cart resets badge, icon, total, delivery and confirm labels to
                    // the empty state and asks the presenter to refresh the dish list.
                    mSellerInfoActivity.mTextCarCount.setVisibility(View.INVISIBLE);
                    mSellerInfoActivity.mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
                    mShopCarListWindow.dismiss();
                    mSellerInfoActivity.mTextTotalPrice.setText("");
                    mSellerInfoActivity.mTextDeliveryFee.setVisibility(View.GONE);
                    mSellerInfoActivity.mTextMiniFee.setVisibility(View.VISIBLE);
                    mSellerInfoActivity.mTextConfirm.setVisibility(View.GONE);
                    mOrderDishesPresenter.refreshFoodsList();
                }

                @Override
                public void onShopCarChangeListener() {
                    // Changes made inside the popup are reloaded through the presenter so counts
                    // and totals update.
                    mOrderDishesPresenter.getShopCarFoodsFromDb();
                }

                @Override
                public void onCarCurrentItem(FoodListInfo foodListInfo) {
                    mOrderDishesPresenter.refreshFoodsItem(foodListInfo);
                }

                @Override
                public void onViewToPay() {
                    // Runs the same checks as the confirm button before checkout.
                    if (!NoFastClickUtils.isNoFastClick()) {
                        return;
                    }
                    if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                        startLoginAc();
                        return;
                    }
                    if (mSellPrice == 0) {
                        showWarning(getString(R.string.text_empty_shop_car));
                        return;
                    }
                    if (!isRequired) {
                        actionToOrder();
                    } else {
                        mOrderDishesPresenter.filterFoodsFromDb(mStore);
                    }
                }
            });
            mShopCarListWindow.setStoreInfo(mStoreInfo);
            mShopCarListWindow.showAtLocation(mSellerInfoActivity.mRelativeMain, Gravity.BOTTOM, 0, 0);
            if (mSellerStoreCallBack != null) {
                // The callback is told the popup is open, and the dismiss listener below tells it
                // when it closes.
                mSellerStoreCallBack.setChopCarState(true);
            }
            mShopCarListWindow.setOnDismissListener(() -> {
                if (mSellerStoreCallBack != null) {
                    mSellerStoreCallBack.setChopCarState(false);
                }
            });
        }
    }

    @Override
    public void onItemClick(int viewType, View view, int position) {
        // Taps that arrive before the dish list is loaded are ignored.
        if (mFoodsListData == null) {
            return;
        }
        mCarPointItemView = view;
        // 1: add button, 2: reduce button, -1: item itself
        if (viewType == 1) {
            // The tapped dish is kept in mFoodListInfo; a dish with any limit needs a login and a
            // limit fetch, answered in setFoodLimitCount, while other dishes are added at once.
            mFoodListInfo = mFoodsListData.get(position);
            if (mFoodListInfo.getLimitQuantity() > 0 ||
                    mFoodListInfo.getLimitTotal() > 0 ||
                    mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() > 0) {
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                mOrderDishesPresenter.getFoodLimitCount(mFoodListInfo.getId());
            } else {
                actionAddToCar();
            }
        } else if (viewType == 2) {
            // The loop stops at the tapped position and lowers that dish's count by one.
            for (int i = 0; i < mFoodsListData.size(); i++) {
                if (position == i) {
                    int count = mFoodsListData.get(position).getCount() - 1;
                    mFoodsListData.get(position).setCount(count);
                    break;
                }
            }
            // The removal is passed to the presenter with the dish id and the standards stored on
            // the dish.
            mOrderDishesPresenter.deleteFoodsFromDb(mFoodsListData.get(position).getId(), mFoodsListData.get(position).getDbStandards());
            mFoodsListRecyclerAdapter.notifyDataSetChanged();
        } else if (viewType == -1) {
            // A tap on the row opens the dish detail with the dish, store and required flag.
            Intent intent = new Intent(getActivity(), FoodInfoActivity.class);
            intent.putExtra("foodListInfo", mFoodsListData.get(position));
            intent.putExtra("storeInfo", mStoreInfo);
            intent.putExtra("isRequired", isRequired);
            startActivity(intent);
            mActivity.overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
        }
    }

    private void actionAddToCar() {
        try {
            // Half-price stock check: stock 20 with 18 sold today leaves 2, so a dish already at
            // count 2 shows "at most 2" and is not added; a stock of 0 skips the check.
            boolean isShowHalf = DataUtil.isShowHalf(mStoreInfo, mFoodListInfo);
            if (isShowHalf) {
                int halfPriceDayGoodsStock = mFoodListInfo.getHalfPriceDayGoodsStock();
                int halfPriceTodaySaleNumber = mFoodListInfo.getHalfPriceTodaySaleNumber();
                int count = mFoodListInfo.getCount();
                if (halfPriceDayGoodsStock != 0 &&
                        count >= (halfPriceDayGoodsStock - halfPriceTodaySaleNumber)) {
                    int remainNumber = halfPriceDayGoodsStock - halfPriceTodaySaleNumber;
                    showSuccess("库存不足,您最多可购买" + remainNumber + "份");
                    return;
                }
            }
        } catch (Exception e) {
        }

        // The animation runs from the tapped view to the cart icon inside mRelativeParent.
        BezierShopCarModule carModule = new BezierShopCarModule(mRelativeParent, mCarPointItemView, mSellerInfoActivity.mImageShopCar);
        carModule.bezierCurveAnimation(mActivity, 900, R.drawable.ic_shop_point, mCarPointItemView.getWidth() / 2, mCarPointItemView.getHeight() / 2);
        mSellerInfoActivity.mTextCarCount.setVisibility(View.VISIBLE);
        mSellerInfoActivity.mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
        // The count is raised on an io thread; the adapter refresh and the insert run on the main
        // thread afterwards, so the inserted dish carries the new count.
        Flowable.just(mFoodsListData).subscribeOn(Schedulers.io()).flatMap((Function<List<FoodListInfo>, Flowable<OrderDishesAdapter>>) foodListInfos -> {
            for (int i = 0; i < foodListInfos.size(); i++) {
                if (mFoodListInfo.getId().equals(foodListInfos.get(i).getId())) {
                    int count = mFoodListInfo.getCount() + 1;
                    mFoodListInfo.setCount(count);
                    break;
                }
            }
            return Flowable.just(mFoodsListRecyclerAdapter);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(orderDishesAdapter -> {
            mFoodsListRecyclerAdapter.notifyDataSetChanged();
            mOrderDishesPresenter.insertFoodsToDb(mFoodListInfo);
        });
    }

    @Override
    public void standardAction(FoodListInfo listInfo) {
        // Dishes with null or empty standards get no standards dialog.
        String standards = listInfo.getStandards();
        if (standards == null) {
            return;
        }
        if (TextUtils.isEmpty(standards)) {
            return;
        }
        StandardsDialog standardsDialog = new StandardsDialog(getActivity(), listInfo);
        standardsDialog.setStoreInfo(mStoreInfo);
        standardsDialog.setStandardFoodActionListener(OrderDishesFragment.this);
    }

    @Override
    public void addStandardFoodAction(FoodListInfo info, String standards, String standardsDesc, int price) {
        // The chosen standards, description and price are stored on the dish before it is passed
        // to the presenter's insert.
        info.setDbStandards(standards);
        info.setDbStandardsPrice(price);
        info.setDbStandardsDesc(standardsDesc);
        mOrderDishesPresenter.insertFoodsToDb(info);
    }

    @Override
    public void reduceStandardFoodAction(FoodListInfo info, String standards, String standardsDesc, int price) {
        // Removal goes by dish id and standards string; description and price are not used here.
        mOrderDishesPresenter.deleteFoodsFromDb(info.getId(), standards);
    }

    /**
     * Setter for the callback that gets loaded store data and cart popup open and close events.
     */
    public void setSellerImageCallBack(SellerStoreCallBack sellerImageCallBack) {
        mSellerStoreCallBack = sellerImageCallBack;
    }

    /**
     * Implemented by the host side to react to store data and to the cart popup opening or
     * closing.
     */
    public interface SellerStoreCallBack {
        void setSellerStoreCallBack(StoreInfo storeInfo);

        void setChopCarState(boolean isOpen);
    }

    /**
     * Brackets a presenter load: start on resume, end on onLoadFinished.
     */
    public interface LoadingDataListener {
        void startLoading();
        void endLoading();
    }


    private void startLoginAc() {
        // The "submitOrder" action goes to the login screen, and the result returns to
        // onActivityResult under LOGIN_REQUEST_CODE.
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("loginAction", "submitOrder");
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login started from confirm, or from the cart window's pay action, runs the same
        // empty-cart and required-item checks and opens order submission with the same extras
        // as actionToOrder.
        if (requestCode == LOGIN_REQUEST_CODE &&
                resultCode == Activity.RESULT_OK) {
            if (mSellPrice == 0) {
                showWarning(getString(R.string.text_empty_shop_car));
                return;
            }
            if (isRequired) {
                mOrderDishesPresenter.filterFoodsFromDb(mStore);
                return;
            }
            Intent intent = new Intent(mActivity, OrderSubmitActivity.class);
            intent.putExtra("storeInfo", mStoreInfo);
            intent.putExtra("totalPrice", mSellPrice);
            intent.putExtra("oldPrice", mTotalPrice);
            intent.setAction("normal");
            // Unlike actionToOrder, this path neither dismisses the cart popup nor finishes the
            // host activity.
            startActivity(intent);
        }
    }
}
