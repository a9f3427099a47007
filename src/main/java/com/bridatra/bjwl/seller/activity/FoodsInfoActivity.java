/*
 * Displays one food item of a store and lets the user change how many of it sit in the local
 * shopping car, open the car list, and go on to order submission. The item and store arrive as
 * parcelable intent extras. A ShopCarPresenterImpl built for the store id does the database work
 * and is given this activity as its IShopCarView; setTotalPriceAndCount stores the car total in
 * mTotalPrice and switches between the minimum-fee label and the confirm button. Confirming, or
 * paying from the car window, needs a logged-in user and a nonzero total. Without a login it
 * starts LoginActivity for a result and resumes ordering in onActivityResult.
 */
package com.bridatra.bjwl.seller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.order.OrderSubmitActivity;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.shopcar.adapter.ShopCarFoodsAdapter;
import com.bridatra.bjwl.shopcar.presenter.ShopCarPresenter;
import com.bridatra.bjwl.shopcar.presenter.impl.ShopCarPresenterImpl;
import com.bridatra.bjwl.shopcar.view.IShopCarView;
import com.bridatra.bjwl.shopcar.view.ShopCarListWindow;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import es.dmoral.toasty.Toasty;

public class FoodsInfoActivity extends BaseActivity implements IShopCarView {

    @BindView(R.id.image_foods)
    ImageView mImageFoods;
    @BindView(R.id.text_foods_name)
    TextView mTextFoodsName;
    @BindView(R.id.text_unit)
    TextView mTextUnit;
    @BindView(R.id.foods_count)
    TextView mTextCount;
    @BindView(R.id.action_add)
    ImageView mImageAdd;
    @BindView(R.id.action_reduce)
    ImageView mImageReduce;
    @BindView(R.id.text_price)
    TextView mTextPrice;
    @BindView(R.id.text_car_count)
    TextView mTextCarCount;
    @BindView(R.id.relative_bottom)
    RelativeLayout mRelativeMain;
    @BindView(R.id.view_float)
    View mViewFloat;
    @BindView(R.id.text_total_price)
    TextView mTextTotalPrice;
    @BindView(R.id.text_specs)
    TextView mTextSpecs;
    @BindView(R.id.li_add_jian)
    LinearLayout mLinearCount;
    @BindView(R.id.text_mini_fee)
    TextView mTextMiniFee;
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;
    @BindView(R.id.text_desc)
    TextView mTextDesc;
    @BindView(R.id.image_shop_car)
    ImageView mImageShopCar;
    /**
     * Built in initData; every add, reduce and reload of the car goes through it.
     */
    private ShopCarPresenter mShopCarPresenter;
    /**
     * Rebuilt on each car-icon tap while the cached count is nonzero, and null until the first
     * such tap.
     */
    private ShopCarListWindow mShopCarListWindow;
    /**
     * The item shown here; its count is changed in place and the whole item is then passed to the
     * presenter.
     */
    private FoodListInfo mFoodListInfo;
    private StoreInfo mStoreInfo;
    /**
     * Car total as last reported to setTotalPriceAndCount, without the pack fee; zero blocks
     * ordering from the confirm button, the car window and the login result.
     */
    private int mTotalPrice;
    /**
     * Tags the login request so onActivityResult knows to resume order submission.
     */
    private static final int LOGIN_REQUEST_CODE = 0x65;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, and binding happens before initData, because initData
        // writes into the bound views.
        setContentView(R.layout.activity_food_info);
        StatusNavUtils.setStatusBarColor(this, Color.TRANSPARENT);
        ButterKnife.bind(this);
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        mFoodListInfo = getIntent().getParcelableExtra("foodListInfo");
        mStoreInfo = getIntent().getParcelableExtra("storeInfo");
        // storeInfo must be present because it is read here and for the presenter unconditionally,
        // whereas a missing foodListInfo only leaves the item fields unfilled.
        mTextMiniFee.setText("起送价 ¥ " + DataUtil.formatPrice(mStoreInfo.getMinFee()));
        if (mFoodListInfo != null) {
            mTextFoodsName.setText(mFoodListInfo.getName());
            PicUtil.loadBannerPic(this, mFoodListInfo.getPicture(), mImageFoods);
            mTextUnit.setText("/" + mFoodListInfo.getUnit());
            mTextCount.setText(String.valueOf(mFoodListInfo.getCount()));
            mTextPrice.setText("¥" + DataUtil.formatPrice(mFoodListInfo.getPrice()));
            mTextDesc.setText(mFoodListInfo.getDescription());
        }
        // The presenter receives this activity as its IShopCarView along with the store id, and
        // the car load starts at once.
        mShopCarPresenter = new ShopCarPresenterImpl(this, mStoreInfo.getId(), null, this);
        mShopCarPresenter.getShopCarFoodsFromDb();
    }

    @OnClick({R.id.image_back, R.id.action_add, R.id.action_reduce, R.id.image_shop_car, R.id.text_specs, R.id.text_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackButtonClick();
                break;
            case R.id.action_add:
                mTextCarCount.setVisibility(View.VISIBLE);
                mImageReduce.setVisibility(View.VISIBLE);
                mTextCount.setVisibility(View.VISIBLE);
                mImageShopCar.setBackgroundResource(R.drawable.ic_car_focus);
                // Add raises the item count by one before persisting, e.g. 2 becomes 3, so
                // insertFoodsToDb receives the updated item; the reduce button, count and badge
                // are made visible first.
                int count = mFoodListInfo.getCount() + 1;
                mTextCount.setText(String.valueOf(count));
                mFoodListInfo.setCount(count);
                mShopCarPresenter.insertFoodsToDb(mFoodListInfo);
                break;
            case R.id.action_reduce:
                // Reduce lowers the count by one and asks the presenter to delete by item id and
                // getDbStandards(). From 1 the result is 0, so the stepper collapses: the reduce
                // button and badge go GONE while the count turns INVISIBLE and keeps its space.
                int currentCount = mFoodListInfo.getCount() - 1;
                mTextCount.setText(String.valueOf(currentCount));
                mFoodListInfo.setCount(currentCount);
                mShopCarPresenter.deleteFoodsFromDb(mFoodListInfo.getId(), mFoodListInfo.getDbStandards());
                if (currentCount == 0) {
                    mTextCarCount.setVisibility(View.GONE);
                    mImageReduce.setVisibility(View.GONE);
                    mImageShopCar.setBackgroundResource(R.drawable.ic_car_default);
                    mTextCount.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_shop_car:
                // The car window opens only when the cached car count is nonzero;
                // setTotalPriceAndCount and the window's own total callback write that cache.
                if (ApiCache.getInstance().getInt("carTotalCount") != 0) {
                    // A fresh window is built on each tap, and its callbacks keep this screen's
                    // badge, icon, total text and cached count in step with edits made inside it.
                    mShopCarListWindow = new ShopCarListWindow(this, mStoreInfo.getId(), null, new ShopCarListWindow.ShopCarCallListener() {
                        @Override
                        public void onTotalPriceAndCount(int totalPrice, int count, int minFee) {
                            if (count != 0) {
                                mTextCarCount.setVisibility(View.VISIBLE);
                                mImageShopCar.setBackgroundResource(R.drawable.ic_car_focus);
                                mTextCarCount.setText(String.valueOf(count));
                                ApiCache.getInstance().putInt("carTotalCount", count);
                                // The total text shows totalPrice plus the callback's third value,
                                // e.g. 1200 and 300 give the formatted 1500.
                                mTextTotalPrice.setText("¥" + DataUtil.formatPrice(totalPrice + minFee));
                            } else {
                                mTextCarCount.setVisibility(View.INVISIBLE);
                                mImageShopCar.setBackgroundResource(R.drawable.ic_car_default);
                                mShopCarListWindow.dismiss();
                                mTextTotalPrice.setText("");
                            }
                        }

                        @Override
                        public void onShopCarChangeListener() {
                            // Reloading the car from the database refreshes this screen after the
                            // window changed it.
                            mShopCarPresenter.getShopCarFoodsFromDb();
                        }

                        @Override
                        public void onCarCurrentItem(FoodListInfo foodListInfo) {

                        }

                        @Override
                        public void onClearShopCarResult() {
                            mTextCarCount.setVisibility(View.INVISIBLE);
                            mImageShopCar.setBackgroundResource(R.drawable.ic_car_default);
                            mShopCarListWindow.dismiss();
                            mTextTotalPrice.setText("");
                            // Clearing the car also zeroes the shown item's count, so the next add
                            // starts again from 1.
                            mFoodListInfo.setCount(0);
                            mTextCount.setVisibility(View.INVISIBLE);
                            mImageReduce.setVisibility(View.GONE);
                        }

                        @Override
                        public void onViewToPay() {
                            // Same gate as the confirm button: it proceeds only when
                            // NoFastClickUtils.isFastClick() returns true, then needs a login and
                            // a nonzero mTotalPrice.
                            if (NoFastClickUtils.isFastClick()) {
                                if (UserAuthInfo.getUserAuthInfo() == null) {
                                    startLoginAc();
                                } else {
                                    if (mTotalPrice == 0) {
                                        Toasty.warning(FoodsInfoActivity.this, getString(R.string.text_empty_shop_car)).show();
                                        return;
                                    }
                                    Intent intent = new Intent(FoodsInfoActivity.this, OrderSubmitActivity.class);
                                    intent.putExtra("storeInfo", mStoreInfo);
                                    intent.putExtra("totalPrice", mTotalPrice);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    // getLocationOnScreen fills the bar's x and y. With Gravity.BOTTOM the y
                    // offset is measured up from the screen bottom, so passing the bar's height
                    // places the window just above the bar at the bar's x.
                    int[] location = new int[2];
                    mRelativeMain.getLocationOnScreen(location);
                    mShopCarListWindow.showAtLocation(mRelativeMain, Gravity.BOTTOM, location[0],
                            mRelativeMain.getHeight());
                    // The float view stays visible while the window is open, and the dismiss
                    // listener hides it however the window closes.
                    mViewFloat.setVisibility(View.VISIBLE);
                    mShopCarListWindow.setOnDismissListener(()-> mViewFloat.setVisibility(View.GONE));
                }
                break;
            case R.id.text_specs:
                // On first use the specs button is swapped for the count stepper, then the item is
                // added once exactly as for action_add.
                mTextSpecs.setVisibility(View.GONE);
                mLinearCount.setVisibility(View.VISIBLE);
                mImageShopCar.setBackgroundResource(R.drawable.ic_car_focus);
                mTextCarCount.setVisibility(View.VISIBLE);
                mImageReduce.setVisibility(View.VISIBLE);
                mTextCount.setVisibility(View.VISIBLE);
                int addedCount = mFoodListInfo.getCount() + 1;
                mTextCount.setText(String.valueOf(addedCount));
                mFoodListInfo.setCount(addedCount);
                mShopCarPresenter.insertFoodsToDb(mFoodListInfo);
                break;
            case R.id.text_confirm:
                // Ordering proceeds only when isFastClick() returns true. Without a login it opens
                // LoginActivity for a result, and a zero total shows a warning toast instead of
                // opening OrderSubmitActivity.
                if (NoFastClickUtils.isFastClick()) {
                    if (UserAuthInfo.getUserAuthInfo() == null) {
                        startLoginAc();
                    } else {
                        if (mTotalPrice == 0) {
                            Toasty.warning(this, getString(R.string.text_empty_shop_car)).show();
                            return;
                        }
                        Intent intent = new Intent(this, OrderSubmitActivity.class);
                        intent.putExtra("storeInfo", mStoreInfo);
                        intent.putExtra("totalPrice", mTotalPrice);
                        startActivity(intent);
                    }
                }
                break;
        }

    }


    @Override
    public void onClearCarResult(int result) {

    }

    @Override
    public void setShopCarAdapter(ShopCarFoodsAdapter shopCarFoodsAdapter) {

    }

    @Override
    public void setTotalPriceAndCount(int packFee, int totalPrice, int oldPrice, int count) {
        // mTotalPrice takes totalPrice as reported, without packFee, so order submission receives
        // the car total alone.
        mTotalPrice = totalPrice;
        if (count != 0) {
            mTextCarCount.setVisibility(View.VISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_car_focus);
            mTextCarCount.setText(String.valueOf(count));
            ApiCache.getInstance().putInt("carTotalCount", count);
            // The shown total adds the pack fee, e.g. 2400 + 200 gives the formatted 2600.
            mTextTotalPrice.setText("¥" + DataUtil.formatPrice(totalPrice + packFee));
        } else {
            mTextCarCount.setVisibility(View.INVISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_car_default);
            // The window is null until the car icon has been tapped once, so it is checked before
            // dismissing.
            if (mShopCarListWindow != null) {
                mShopCarListWindow.dismiss();
            }
            mTextTotalPrice.setText("");
        }
        // The count is cached even when it is 0, which keeps the car icon from opening the window
        // until items are added again.
        ApiCache.getInstance().putInt("carTotalCount", count);
        // Confirm shows only for a non-empty car whose totalPrice + packFee reaches the store's
        // getMinFee(). For example, 1500 + 300 = 1800 is below 2000, so the min-fee label stays
        // and confirm stays hidden.
        if (mTotalPrice == 0 || totalPrice + packFee < mStoreInfo.getMinFee()) {
            mTextMiniFee.setVisibility(View.VISIBLE);
            mTextConfirm.setVisibility(View.GONE);
        } else {
            mTextMiniFee.setVisibility(View.GONE);
            mTextConfirm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFoodLimitCount(LimitFoodQuantity limitFoodQuantity) {
        // This screen asks for no purchase limits.
    }

    private void startLoginAc() {
        Intent intent = new Intent(this, LoginActivity.class);
        // loginAction tells LoginActivity the purpose of the login, and the request code routes
        // the result back to onActivityResult.
        intent.putExtra("loginAction", "submitOrder");
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for this request code continues to order submission once a user is logged in
        // and the car is not empty, using the total held before login started.
        if (requestCode == LOGIN_REQUEST_CODE && UserAuthInfo.getUserAuthInfo() != null
                && mTotalPrice != 0) {
            // The result code itself is not consulted, and the order screen opens with the same
            // extras as the confirm path.
            Intent intent = new Intent(this, OrderSubmitActivity.class);
            intent.putExtra("storeInfo", mStoreInfo);
            intent.putExtra("totalPrice", mTotalPrice);
            startActivity(intent);
        }
    }

}
