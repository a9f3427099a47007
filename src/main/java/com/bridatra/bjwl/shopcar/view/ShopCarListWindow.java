/*
 * Shows the shop car's contents in a full-width popup and turns taps on its rows into car changes.
 * On construction it binds its views and creates a ShopCarPresenterImpl, handed this window as its
 * IShopCarView, and asks it to load the car from the database. An add can be refused by purchase
 * limits, which for limited items are fetched first and then checked in setFoodLimitCount, or by
 * the half-price day stock checked in actionAddToCar. mFoodListInfo holds the last tapped item and
 * is shared by these checks and by setTotalPriceAndCount. Changes, clearing and checkout are
 * passed outward through ShopCarCallListener.
 */
package com.bridatra.bjwl.shopcar.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.CommonUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.shopcar.adapter.ShopCarFoodsAdapter;
import com.bridatra.bjwl.shopcar.presenter.ShopCarPresenter;
import com.bridatra.bjwl.shopcar.presenter.impl.ShopCarPresenterImpl;
import com.bridatra.bjwl.util.DataUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class ShopCarListWindow extends PopupWindow implements IShopCarView, ShopCarFoodsAdapter.OnItemClickListener {

    @BindView(R.id.list_car_foods)
    ListView mListCarFoods;
    @BindView(R.id.text_packing_fee)
    TextView mTextPackingFee;
    private ShopCarPresenter mShopCarPresenter;
    private final String mStore;
    private FoodListInfo mFoodListInfo;
    private StoreInfo storeInfo;
    private final Context mContext;
    private final ShopCarCallListener mShopCarCallListener;
    private final List<FoodListInfo> mDownLineFoodList;


    /**
     * Fields are assigned before initViews because loadData passes mContext, mStore and
     * mDownLineFoodList straight to the presenter.
     */
    public ShopCarListWindow(Context context, String store, List<FoodListInfo> downLineFoodList, ShopCarCallListener shopCarCallListener) {
        super(context);
        mStore = store;
        mContext = context;
        mShopCarCallListener = shopCarCallListener;
        this.mDownLineFoodList = downLineFoodList;
        initViews();
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_car_view, null);
        this.setContentView(contentView);
        // Binding happens before loadData, so mListCarFoods and mTextPackingFee are already set
        // when the presenter is created.
        ButterKnife.bind(this, contentView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pop_enter_exit_style);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadData();
    }

    private void loadData() {
        mShopCarPresenter = new ShopCarPresenterImpl(mContext, mStore, mDownLineFoodList, this);
        mShopCarPresenter.getShopCarFoodsFromDb();
    }

    @Override
    public void onItemClick(int action, FoodListInfo foodListInfo) {
        mFoodListInfo = foodListInfo;
        if (action == 1) {
            // An item with any of the three limits needs the user's past purchases, so a
            // logged-out user is sent to login and nothing is added; otherwise the limit query is
            // started and the add waits for setFoodLimitCount.
            if (foodListInfo.getLimitQuantity() > 0 || mFoodListInfo.getLimitTotal() > 0 || mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() > 0) {
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    mShopCarPresenter.getFoodLimitCount(mFoodListInfo.getId());
                }
            } else {
                actionAddToCar();
            }
        } else if (action == 2) {
            // A count of zero is left alone, so removing never drives the count below zero.
            if (foodListInfo.getCount() > 0) {
                mFoodListInfo.setCount(mFoodListInfo.getCount() - 1);
                mShopCarPresenter.deleteFoodsFromDb(foodListInfo.getId(), foodListInfo.getDbStandards());  //数量减
            }
        }
    }

    @Override
    public void setShopCarAdapter(ShopCarFoodsAdapter shopCarAdapter) {
        // The window registers itself as the adapter's listener, so taps inside list rows come
        // back to onItemClick.
        shopCarAdapter.setItemClickListener(this);
        mListCarFoods.setAdapter(shopCarAdapter);
    }

    @Override
    public void onClearCarResult(int result) {
        // Re-reading the car from the database refreshes the list after it has been cleared.
        if (mShopCarPresenter != null) {
            mShopCarPresenter.getShopCarFoodsFromDb();
        }
        mShopCarCallListener.onClearShopCarResult();
    }

    @Override
    public void setTotalPriceAndCount(int packFee, int totalPrice, int oldPrice, int count) {
        mShopCarCallListener.onShopCarChangeListener();
        // mFoodListInfo stays null until the first row tap, so onCarCurrentItem can receive null
        // here.
        mShopCarCallListener.onCarCurrentItem(mFoodListInfo);  // 再次获取当前商品的数量
        mTextPackingFee.setText(String.format("¥ %s", DataUtil.formatPrice(packFee)));
    }

    @Override
    public void setFoodLimitCount(LimitFoodQuantity limitFoodQuantity) {
        // foodOrderNumber is what the car already holds, so each check asks whether one more still
        // fits the remaining allowance; e.g. limitTotal 10 with sellTotal 7 leaves 3, and a car
        // holding 3 is refused. The checks run in the order total, personal, then half-price, and
        // only the first one that fails shows a message.
        int sellTotal = limitFoodQuantity.getSellTotal();
        int userConsumedAmount = limitFoodQuantity.getUserConsumedAmount();
        int foodOrderNumber = mShopCarPresenter.getFoodCount(mFoodListInfo.getId());
        if(mFoodListInfo.getLimitTotal() > 0 && foodOrderNumber >= (mFoodListInfo.getLimitTotal() - sellTotal) ){   // 限制总数
            String tipString = CommonUtil.getString(R.string.total_sell_count);
            Toasty.custom(mContext, tipString, null, ContextCompat.getColor(mContext, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
        }else if(mFoodListInfo.getLimitQuantity() > 0 && foodOrderNumber >= (mFoodListInfo.getLimitQuantity() - userConsumedAmount)){ //  限制个人
            Toasty.custom(mContext, mContext.getString(R.string.food_limit_count), null,
                    ContextCompat.getColor(mContext, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
        }else if(mFoodListInfo.getDbHalfState() == 1 && mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() > 0 && foodOrderNumber >= (mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() - userConsumedAmount)) {  // 限制半价商品限购个数
            Toasty.custom(mContext, mContext.getString(R.string.food_half_limit_count), null,
                    ContextCompat.getColor(mContext, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
        }else {
            actionAddToCar();
        }
    }

    private void actionAddToCar() {
        try {
            // For half-price items the car may not exceed today's remaining stock; e.g. a stock of
            // 20 with 18 sold lets the car hold 2, and a third add is refused with a message
            // naming 2. A stock of 0 skips this check.
            if(mFoodListInfo.getDbHalfState()==1) {
                int currentTotalQuantity = mFoodListInfo.getHalfPriceDayGoodsStock() ;  //  当日总库存
                int currentConsumedTotal = mFoodListInfo.getHalfPriceTodaySaleNumber();  // 当日已售库存
                int foodCount = mShopCarPresenter.getFoodCount(mFoodListInfo.getId());

                if(currentTotalQuantity!= 0 && foodCount >= (currentTotalQuantity - currentConsumedTotal)) {  // 库存不足
                    Toasty.custom(mContext, "库存不足,您最多可购买"+(currentTotalQuantity - currentConsumedTotal)+"份", null,
                            ContextCompat.getColor(mContext, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
                    return;
                }
            }
        }catch(Exception e) {}
        // The in-memory count is raised before the insert, so the item passed to the presenter
        // already carries the new quantity.
        mFoodListInfo.setCount(mFoodListInfo.getCount() + 1);
        mShopCarPresenter.insertFoodsToDb(mFoodListInfo);  //数量加
    }

    @OnClick({R.id.view_to_pay, R.id.text_clear, R.id.view_car})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.text_clear:
                mShopCarPresenter.clearShopCar();   //清空购物车
                break;
            case R.id.view_car:
                dismiss();
                break;
            case R.id.view_to_pay:
                if (mShopCarPresenter == null) {
                    return;
                }

                mShopCarCallListener.onViewToPay();
                break;
        }
    }


    /**
     * Callbacks to the window's owner, given in the constructor; onTotalPriceAndCount has an empty
     * default, so an implementer must supply only the other four.
     */
    public interface ShopCarCallListener {
        /**
         * 购物车改变
         */
        void onShopCarChangeListener();

        /**
         * 清空购物结果
         */
        void onClearShopCarResult();

        /**
         * 去支付
         */
        void onViewToPay();

        /**
         * 查询当前商品在数据库中的原始数量
         *
         * @param foodListInfo
         */
        void onCarCurrentItem(FoodListInfo foodListInfo);

        /**
         * The car's totals, for the food details of another version (FoodsInfoActivity); this window
         * reports a change through onShopCarChangeListener instead.
         */
        default void onTotalPriceAndCount(int totalPrice, int count, int minFee) {
        }

    }

}
