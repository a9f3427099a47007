/*
 * Shows one food item of a store and lets the user add it to or remove it from that store's
 * shopping cart, then go on to the order screen. onCreate reads the item and store from the
 * Intent, fills the header views, and asks ShopperInfoPresenterImpl for the item details and for
 * the cart contents kept in a local database. The presenter reports back through the
 * IShopperInfoView callbacks. Add and reduce taps write to the database on an io thread, and items
 * with standards go through StandardsDialog instead. Ordering uses mSellPrice and mTotalPrice,
 * which only setTotalPrice updates.
 */
package com.bridatra.bjwl.shopper;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.order.OrderSubmitActivity;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.shopcar.view.BezierShopCarModule;
import com.bridatra.bjwl.shopcar.view.ShopCarListWindow;
import com.bridatra.bjwl.shopper.adapter.ShopperDetailAdapter;
import com.bridatra.bjwl.shopper.presenter.ShopperInfoPresenter;
import com.bridatra.bjwl.shopper.presenter.impl.ShopperInfoPresenterImpl;
import com.bridatra.bjwl.shopper.view.IShopperInfoView;
import com.bridatra.bjwl.standards.StandardsDialog;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopperInfoActivity extends BaseActivity implements IShopperInfoView, StandardsDialog.StandardFoodActionListener {

    /**
     * Request code for the login screen; onActivityResult matches it to resume ordering after a
     * successful login.
     */
    private static final int LOGIN_REQUEST_CODE = 0x0a;
    @BindView(R.id.content_list_view)
    NoScrollListView mListView;
    @BindView(R.id.text_foods_name)
    TextView mTextFoodsName;
    @BindView(R.id.text_foods_sell_price)
    TextView mTextSellPrice;
    @BindView(R.id.text_food_price)
    TextView mTextFoodPrice;
    @BindView(R.id.text_mouth_sale)
    TextView mTextMouthSale;
    @BindView(R.id.text_food_desc)
    TextView mTextFoodDesc;
    @BindView(R.id.image_food_pic)
    ImageView mImageFoodPic;
    @BindView(R.id.action_add)
    ImageView mImageActionAdd;
    @BindView(R.id.action_reduce)
    ImageView mImageActionReduce;
    @BindView(R.id.image_standards)
    ImageView mImageStandards;
    @BindView(R.id.linear_shop_action)
    LinearLayout mLinearShopAction;
    @BindView(R.id.text_standards_point_count)
    TextView mTextStandardsPointCount;
    @BindView(R.id.text_total_price)
    TextView mTextTotalPrice;
    @BindView(R.id.text_mini_fee)
    TextView mTextMiniFee;
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;
    @BindView(R.id.text_delivery_fee)
    TextView mTextDeliveryFee;
    @BindView(R.id.image_shop_car)
    ImageView mImageShopCar;
    @BindView(R.id.text_car_count)
    TextView mTextCarCount;
    @BindView(R.id.relative_main)
    RelativeLayout mRelativeMain;
    @BindView(R.id.view_float)
    View mViewFloat;

    @BindView(R.id.foods_count)
    TextView mTextFoodCount;

    /**
     * Action codes passed to itemClickAction to choose between the insert path and the delete
     * path.
     */
    private static final int ACTION_ADD = 0x01;
    private static final int ACTION_REDUCE = 0x02;

    /**
     * Item shown on this screen, read from the "foodListInfo" extra; when it is null, onCreate
     * skips the presenter setup and the first loads.
     */
    private FoodListInfo mFoodListInfo;
    private StoreInfo mStoreInfo;
    /**
     * Store id taken from mStoreInfo. It keys the presenter's cart queries and the ApiCache
     * cart-count entry.
     */
    private String mStore;

    private ShopperInfoPresenter mShopperInfoPresenter;

    /**
     * Cart goods total last reported by setTotalPrice, without the fee. Zero blocks ordering with
     * the empty-cart warning; otherwise it is sent as "totalPrice".
     */
    private int mSellPrice;
    /**
     * oldPrice last reported by setTotalPrice, sent to the order screen as "oldPrice".
     */
    private int mTotalPrice;

    /**
     * Cart popup, built anew each time showShopCar opens it; the clear callback dismisses it
     * through this field.
     */
    private ShopCarListWindow mShopCarListWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopper_info);
        // Binding has to happen before initViews, which writes to the bound view fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mFoodListInfo = intent.getParcelableExtra("foodListInfo");
        mStoreInfo = intent.getParcelableExtra("storeInfo");
        // The "storeInfo" extra is required, since getId is called on it before any check.
        mStore = mStoreInfo.getId();
        if (mFoodListInfo != null){
            mShopperInfoPresenter = new ShopperInfoPresenterImpl(this, this, mStore, mFoodListInfo.getId());
            initViews(mFoodListInfo);
            // Details are loaded by the item id, and the cart by the store id, after the header
            // views are filled.
            mShopperInfoPresenter.getShopGoodsDetails(mFoodListInfo.getId());
            mShopperInfoPresenter.getShopCarFoodsFromDb(mStore);
        }
    }

    private void initViews(FoodListInfo foodListInfo){
        mTextFoodsName.setText(foodListInfo.getName());
        PicUtil.loadFoodPicByGlide(this, foodListInfo.getPicture(), mImageFoodPic);
        int mouthSale = foodListInfo.getMonthSale();
        // The crossed-out original price shows only when the two prices differ, e.g. price 1500
        // with sell price 1200 shows both; equal prices hide the old one.
        if (foodListInfo.getPrice() != foodListInfo.getSellPrice()) {
            mTextFoodPrice.setVisibility(View.VISIBLE);
            mTextFoodPrice.setText("¥ " + DataUtil.formatPrice(foodListInfo.getPrice()));
            // The strike-through flag is added to the paint's existing flags.
            mTextFoodPrice.getPaint().setFlags(mTextFoodPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mTextFoodPrice.setVisibility(View.GONE);
        }
        mTextSellPrice.setText("¥ " + DataUtil.formatPrice(foodListInfo.getSellPrice()));
        // Shows the monthly sales count followed by the unit, e.g. 35 and unit "份" give "月销 35/份".
        mTextMouthSale.setText("月销 "+mouthSale + "/" + foodListInfo.getUnit());
        mTextFoodDesc.setText(foodListInfo.getDescription());
    }

    /**
     * Handles the six views wired to this method; image_back has no bound field and is only
     * clickable.
     */
    @OnClick({R.id.action_add,R.id.action_reduce,R.id.image_standards,R.id.text_confirm,R.id.image_shop_car,R.id.image_back})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.image_shop_car:
                showShopCar();
                break;
            case R.id.action_add:
                itemClickAction(ACTION_ADD, mImageActionAdd);
                break;
            case R.id.action_reduce:
                itemClickAction(ACTION_REDUCE, mImageActionReduce);
                break;
            case R.id.image_standards:
                // Only a non-empty standards string creates a StandardsDialog. Choices made in it
                // come back through addStandardFoodAction and reduceStandardFoodAction; an empty
                // string does nothing.
                String standards = mFoodListInfo.getStandards();
                if (standards != null && !TextUtils.isEmpty(standards)){
                    StandardsDialog standardsDialog = new StandardsDialog(this, mFoodListInfo);
                    standardsDialog.setStandardFoodActionListener(this);
                }
                break;
            case R.id.text_confirm:
                // Repeated taps are filtered first. Then login is checked, then a nonzero goods
                // total, and only after both does ordering start.
                if (NoFastClickUtils.isNoFastClick()){
                    UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                    if (userAuthInfo == null){
                        startLoginAc();
                        return;
                    }
                    if (mSellPrice == 0){
                        showWarning(getString(R.string.text_empty_shop_car));
                        return;
                    }
                    actionToOrder();
                }
                break;
        }
    }

    /**
     * Sends the store, the goods total as "totalPrice", the old total as "oldPrice" and order type
     * "SHOP", then closes this screen.
     */
    private void actionToOrder(){
        Intent intent = new Intent(ShopperInfoActivity.this, OrderSubmitActivity.class);
        intent.putExtra("storeInfo", mStoreInfo);
        intent.putExtra("totalPrice", mSellPrice);
        intent.putExtra("oldPrice", mTotalPrice);
        intent.putExtra("orderType", "SHOP");
        intent.setAction("normal");
        startActivity(intent);
        finish();
    }

    private void startLoginAc(){
        Intent intent = new Intent(ShopperInfoActivity.this, LoginActivity.class);
        // The result returns to onActivityResult under LOGIN_REQUEST_CODE, where ordering resumes.
        intent.putExtra("loginAction", "submitOrder");
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    @Override
    public void onLoadError(String errorMsg) {
        showWarning(errorMsg);
    }

    @Override
    public void setShopperDetailAdapter(ShopperDetailAdapter adapter) {
        // The presenter builds the detail adapter and hands it here to fill the list.
        mListView.setAdapter(adapter);
    }

    /**
     * Opening shopping basket
     */
    private void showShopCar() {
        // Without a store id no cart key can be built, so the popup stays closed.
        if (mStore == null) {
            return;
        }
        // Brings the anchor layout in front of its siblings before the popup is shown at its
        // bottom.
        mRelativeMain.bringToFront();
        // Cache key is "carTotalCount" plus the first five characters of the store id, e.g. id
        // "ab12345xyz" gives "carTotalCountab123"; a shorter id is used whole. setTotalCount writes
        // the same key.
        int count = ApiCache.getInstance().getInt( "carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())) );
        // A stored count of zero keeps the popup closed.
        if (count != 0) {
            mShopCarListWindow = new ShopCarListWindow(ShopperInfoActivity.this,mStore, null,
                    new ShopCarListWindow.ShopCarCallListener() {
                        @Override
                        public void onClearShopCarResult() {
                            // After the cart is cleared, the bottom bar returns to its empty
                            // state: no badge, default cart icon, zero total, the minimum-fee
                            // notice in place of confirm, and no per-item count or reduce button.
                            mTextCarCount.setVisibility(View.INVISIBLE);
                            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
                            mShopCarListWindow.dismiss();
                            mTextTotalPrice.setText(String.format("¥%s",DataUtil.formatPrice(0F)));
                            mTextDeliveryFee.setVisibility(View.GONE);
                            mTextMiniFee.setVisibility(View.VISIBLE);
                            mTextMiniFee.setText( String.format("¥%s",DataUtil.formatPrice(mStoreInfo.getMinFee()) + "元起售") );
                            mTextConfirm.setVisibility(View.GONE);
                            mImageActionReduce.setVisibility(View.GONE);
                            mTextFoodCount.setVisibility(View.GONE);
                        }

                        @Override
                        public void onShopCarChangeListener() {
                            // Any change made inside the popup reloads this store's cart through
                            // the presenter.
                            mShopperInfoPresenter.getShopCarFoodsFromDb(mStore);
                        }

                        @Override
                        public void onCarCurrentItem(FoodListInfo item) {

                        }

                        @Override
                        public void onViewToPay() {
                            // Runs the same login and empty-cart checks as the confirm button.
                            // This path sends no "orderType" and leaves this activity open.
                            if (NoFastClickUtils.isNoFastClick()){
                                UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
                                if (userAuthInfo == null){
                                    startLoginAc();
                                    return;
                                }
                                if (mSellPrice == 0){
                                    showWarning(getString(R.string.text_empty_shop_car));
                                    return;
                                }
                                Intent intent = new Intent(ShopperInfoActivity.this, OrderSubmitActivity.class);
                                intent.putExtra("storeInfo", mStoreInfo);
                                intent.putExtra("totalPrice", mSellPrice);
                                intent.putExtra("oldPrice", mTotalPrice);
                                intent.setAction("normal");
                                startActivity(intent);
                            }
                        }
                    });
            mShopCarListWindow.showAtLocation(mRelativeMain, Gravity.BOTTOM,0,0);
            mViewFloat.setVisibility(View.VISIBLE);
            // The dim overlay shown with the popup is hidden again when the popup closes.
            mShopCarListWindow.setOnDismissListener(() -> mViewFloat.setVisibility(View.GONE));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login request resumes ordering; a cancelled login
        // leaves the screen as it was.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK){
            if (mSellPrice == 0){
                showWarning(getString(R.string.text_empty_shop_car));
                return;
            }
            Intent intent = new Intent(ShopperInfoActivity.this, OrderSubmitActivity.class);
            intent.putExtra("storeInfo", mStoreInfo);
            intent.putExtra("totalPrice", mSellPrice);
            intent.putExtra("oldPrice", mTotalPrice);
            intent.setAction("normal");
            startActivity(intent);
        }
    }

    /**
     * The add path also plays a curve animation from the tapped button to the cart icon, passing
     * 900 and the button's centre offsets. It marks the cart as non-empty before the insert
     * finishes.
     */
    private void itemClickAction(int action, View view){
        if (action == ACTION_ADD){
            BezierShopCarModule module = new BezierShopCarModule(mRelativeMain, view, mImageShopCar);
            module.bezierCurveAnimation(ShopperInfoActivity.this, 900, R.drawable.ic_shop_point, view.getWidth() / 2, view.getHeight() / 2);
            mTextCarCount.setVisibility(View.VISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
            // The insert runs on an io thread, and the single emitted value is ignored by the
            // subscriber.
            Flowable.just(mFoodListInfo)
                    .subscribeOn(Schedulers.io())
                    .flatMap(foodListInfo -> {
                        mShopperInfoPresenter.insertFoodsToDb(foodListInfo);
                        return Flowable.just(1);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {

                    });
        }else if (action == ACTION_REDUCE){
            Flowable.just(mFoodListInfo)
                    .subscribeOn(Schedulers.io())
                    .flatMap(foodListInfo -> {
                        // Deletes by the item id and its stored standards value, also on an io
                        // thread.
                        mShopperInfoPresenter.deleteFoodsFromDb(foodListInfo.getId(), foodListInfo.getDbStandards());
                        return Flowable.just(1);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                    });
        }
    }

    @Override
    public void setTotalPrice(int totalPrice, int oldPrice, int packFee) {
        // Amount shown is the goods total plus the fee, e.g. totalPrice 1200 and packFee 300 display
        // formatPrice(1500).
        int payPrice = totalPrice + packFee;
        // The fee label shows only when the amount to pay is nonzero.
        if (payPrice != 0){
            mTextDeliveryFee.setVisibility(View.VISIBLE);
        }else{
            mTextDeliveryFee.setVisibility(View.GONE);
        }
        mTextTotalPrice.setText(String.format("¥%s",DataUtil.formatPrice(payPrice)));
        // The confirm path, the cart-pay path and the post-login path all check and send these
        // stored values.
        mSellPrice = totalPrice;
        mTotalPrice = oldPrice;
        // Prices are still recorded without a store id; only the bar state below is skipped.
        if (mStore == null) {
            return;
        }
        // Ordering stays hidden while the cart is empty or the amount is under the store minimum.
        // For example, with a minimum of 2000, payPrice 1500 shows the notice, and 2000 or more
        // shows confirm.
        if (totalPrice == 0 || payPrice < mStoreInfo.getMinFee()){
            mTextMiniFee.setVisibility(View.VISIBLE);
            mTextConfirm.setVisibility(View.GONE);
            mTextMiniFee.setText( String.format("¥%s",DataUtil.formatPrice(mStoreInfo.getMinFee()) + "元起售") );
        }else{
            //Keep the offline notice visible while the store is closed
            if (!TextUtils.equals(mTextMiniFee.getText().toString(), getString(R.string.store_offline))){
                mTextMiniFee.setVisibility(View.GONE);
                mTextConfirm.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTotalCount(int totalCount) {
        // Zero hides the badge with INVISIBLE, which keeps its layout space, and resets the cart
        // icon.
        if (totalCount == 0){
            mTextCarCount.setVisibility(View.INVISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
        }else{
            mTextCarCount.setVisibility(View.VISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
            mTextCarCount.setText(String.valueOf(totalCount));
        }
        // Writes to the same key showShopCar reads, so whether the popup opens depends on the last
        // value stored here.
        ApiCache.getInstance().putInt( "carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())), totalCount);
    }

    @Override
    public void setCurrentFoodCount(int count) {
        // Plain items show the add and reduce buttons with the count, and hide the reduce button
        // and count at zero. Items with standards hide those buttons and show the count on the
        // standards badge instead, even when it is zero.
        String standards = mFoodListInfo.getStandards();
        if (standards == null || TextUtils.isEmpty(standards)){
            mImageStandards.setVisibility(View.GONE);
            mLinearShopAction.setVisibility(View.VISIBLE);
            if (count > 0){
                mTextFoodCount.setVisibility(View.VISIBLE);
                mImageActionReduce.setVisibility(View.VISIBLE);
                mTextFoodCount.setText(String.valueOf(count));
            }else{
                mTextFoodCount.setVisibility(View.GONE);
                mImageActionReduce.setVisibility(View.GONE);
            }
        }else{
            mLinearShopAction.setVisibility(View.GONE);
            mImageStandards.setVisibility(View.VISIBLE);
            mTextStandardsPointCount.setVisibility(View.VISIBLE);
            mTextStandardsPointCount.setText(String.valueOf(count));
        }
    }

    @Override
    public void addStandardFoodAction(FoodListInfo foodListInfo, String standards, String standardsDesc, int sellPrice) {
        // The chosen standards, their price and their description are written onto the item before
        // the insert.
        foodListInfo.setDbStandards(standards);
        foodListInfo.setDbStandardsPrice(sellPrice);
        foodListInfo.setDbStandardsDesc(standardsDesc);
        mShopperInfoPresenter.insertFoodsToDb(foodListInfo);
    }

    @Override
    public void reduceStandardFoodAction(FoodListInfo foodListInfo, String standards, String standardsDesc, int sellPrice) {
        // Only the item id and the chosen standards select what is deleted. This runs on the
        // calling thread, unlike the button path.
        mShopperInfoPresenter.deleteFoodsFromDb(foodListInfo.getId(), standards);
    }
}
