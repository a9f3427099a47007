/*
 * Shows one food item's details and lets the user add it to or remove it from the store's cart,
 * then go on to order submission. onCreate reads the food, the store and an isRequired flag from
 * the intent, builds a presenter and asks it for the cart contents and for arrival times. The
 * presenter answers through the IFoodInfoView callbacks, which update the totals, the cart badge,
 * this food's count and the label that shows either confirm or the minimum fee. Adding runs limit
 * checks first (through setFoodLimitCount when any limit exists) and then stock checks, and
 * inserts on an io thread; removing deletes on an io thread. A zero mSellPrice is treated as an
 * empty cart everywhere checkout starts.
 */
package com.bridatra.bjwl.seller.activity;

import android.content.Intent;
import android.graphics.Color;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.errands.bean.ArriveTimeInfo;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.order.OrderSubmitActivity;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.seller.presenter.FoodInfoPresenter;
import com.bridatra.bjwl.seller.presenter.IFoodInfoView;
import com.bridatra.bjwl.seller.presenter.impl.FoodInfoPresenterImpl;
import com.bridatra.bjwl.shopcar.view.BezierShopCarModule;
import com.bridatra.bjwl.shopcar.view.ShopCarListWindow;
import com.bridatra.bjwl.standards.StandardsDialog;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 商品详情
 * */
public class FoodInfoActivity extends BaseActivity implements IFoodInfoView, StandardsDialog.StandardFoodActionListener {
    /**
     * Request code that onActivityResult matches to recognise a return from the login screen
     * started by startLoginAc.
     */
    private static final int LOGIN_REQUEST_CODE = 10;
    /**
     * Codes passed to itemClickAction to choose between adding and removing one unit of this food.
     */
    private static final int ACTION_ADD = 1;
    private static final int ACTION_REDUCE = 2;
    @BindView(R.id.image_food_pic)
    ImageView mImageFoodPic;
    @BindView(R.id.image_shop_car)
    ImageView mImageShopCar;
    @BindView(R.id.text_car_count)
    TextView mTextCarCount;
    @BindView(R.id.relative_main)
    RelativeLayout mRelativeMain;
    @BindView(R.id.view_float)
    View mViewFloat;
    @BindView(R.id.action_reduce)
    ImageView mImageActionReduce;
    @BindView(R.id.text_foods_name)
    TextView mTextFoodsName;
    @BindView(R.id.text_food_price)
    TextView mTextFoodPrice;
    @BindView(R.id.text_foods_sell_price)
    TextView mTextSellPrice;
    @BindView(R.id.text_food_desc)
    TextView mTextFoodDesc;
    @BindView(R.id.text_mouth_sale)
    TextView mTextMouthSale;
    @BindView(R.id.action_add)
    ImageView mImageActionAdd;
    @BindView(R.id.foods_count)
    TextView mTextFoodCount;
    @BindView(R.id.text_delivery_fee)
    TextView mTextDeliveryFee;
    @BindView(R.id.text_total_price)
    TextView mTextTotalPrice;
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;
    @BindView(R.id.text_mini_fee)
    TextView mTextMiniFee;
    @BindView(R.id.linear_shop_action)
    LinearLayout mLinearShopAction;
    @BindView(R.id.image_standards)
    ImageView mImageStandards;
    @BindView(R.id.text_standards_point_count)
    TextView mTextStandardsPointCount;

    @BindView(R.id.text_food_limit)
    TextView textFoodLimit;
    /**
     * Food shown here, read from the intent. setCurrentFoodCount keeps its count field in step
     * with the cart, and the limit and stock checks read that count.
     */
    private FoodListInfo mFoodListInfo;
    private ShopCarListWindow mShopCarListWindow;
    /**
     * Goods total from setTotalPrice, without packFee. Zero blocks every checkout path as an empty
     * cart, and the value is sent on as the "totalPrice" extra.
     */
    private int mSellPrice;
    /**
     * Original-price total from setTotalPrice, sent to the order screen as the "oldPrice" extra.
     */
    private int mTotalPrice;
    private FoodInfoPresenter mFoodInfoPresenter;
    /**
     * Store id taken from the food. It is used for every cart query and to build the cache key for
     * the cart-wide count.
     */
    private String mStore;
    /**
     * View the fly-to-cart animation starts from. itemClickAction sets it before any add path
     * runs, because actionAddToCar measures it.
     */
    private View mCarPointItemView;
    /**
     * When true, checkout first asks the presenter whether the cart holds a required item, and the
     * answer arrives in isContainRequiredFood.
     */
    private boolean isRequired;
    //店铺信息
    private StoreInfo mStoreInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_info);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        // Binding must follow setContentView so the annotated fields resolve before initViews
        // writes to them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mFoodListInfo = intent.getParcelableExtra("foodListInfo");
        isRequired = intent.getBooleanExtra("isRequired", false);
        mStoreInfo = intent.getParcelableExtra("storeInfo");

        // Without a food, no presenter is created and the cart is never loaded, so
        // mFoodInfoPresenter stays null.
        if (mFoodListInfo != null) {
            initViews(mFoodListInfo);
            mStore = mFoodListInfo.getStore();
            mFoodInfoPresenter = new FoodInfoPresenterImpl(this, this,
                    mStore, mFoodListInfo.getId());
            mFoodInfoPresenter.getShopCarFoodsFromDb(mStore);
        }
        // The arrival-time request needs both the store and the presenter; its result comes back
        // through setArriveTimeList.
        if (mStoreInfo!=null&&mFoodInfoPresenter!=null) {
            mFoodInfoPresenter.getFoodAppointTime(mStoreInfo.getId(),"FOOD", "");
        }
    }

    @Override
    public void setArriveTimeList(List<ArriveTimeInfo> arriveTimeInfoList) {
        try {
            // A store that is not working and has no arrival times gets the offline label, and
            // confirm is hidden.
            if (!mStoreInfo.getWorking()) {
                if (arriveTimeInfoList==null||arriveTimeInfoList.size()==0) {
                    mTextMiniFee.setText(getString(R.string.store_offline));
                    mTextConfirm.setVisibility(View.GONE);
                    mTextMiniFee.setVisibility(View.VISIBLE);
                }
            }
           // initStoreData runs in both cases and may replace the label with the break text. Any
           // exception is printed, and the remaining label updates are skipped.
           initStoreData(mStoreInfo);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置商铺数据
     * */
    private void initStoreData(StoreInfo storeInfo) {
        // A store that fails either the state flag or the opening flag shows the break label.
        // Otherwise the offline label appears only when all three business-hour strings are empty,
        // and if any one is set the label is left as it was.
        if (!storeInfo.getState() || !storeInfo.getOpening()) {
            mTextMiniFee.setText(getString(R.string.store_break));
            mTextConfirm.setVisibility(View.GONE);
            mTextMiniFee.setVisibility(View.VISIBLE);
        }else {
            String businessHours1 = storeInfo.getBusinessHours1();
            String businessHours2 = storeInfo.getBusinessHours2();
            String businessHours3 = storeInfo.getBusinessHours3();
            if (TextUtils.isEmpty(businessHours1) && TextUtils.isEmpty(businessHours2) && TextUtils.isEmpty(businessHours3)) {
                mTextMiniFee.setText(getString(R.string.store_offline));
                mTextConfirm.setVisibility(View.GONE);
                mTextMiniFee.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initViews(FoodListInfo foodListInfo) {
        //商品名称
        mTextFoodsName.setText(foodListInfo.getName());
        PicUtil.loadPicByGlideNoRoundingRadius(this, foodListInfo.getPicture(), mImageFoodPic);
        int saleNumber = foodListInfo.getMonthSale();
        //原价格
        int price = foodListInfo.getPrice();
        //售价
        int sellPrice = foodListInfo.getSellPrice();

        // The original price is shown, struck through, only when it differs from the sell price;
        // for example, price 1500 and sell price 1200 show both values.
        if (price != sellPrice) {
            mTextFoodPrice.setVisibility(View.VISIBLE);
            mTextFoodPrice.setText("¥ " + DataUtil.formatPrice(price));
            mTextFoodPrice.getPaint().setFlags(mTextFoodPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else {
            mTextFoodPrice.setVisibility(View.GONE);
        }

        mTextSellPrice.setText("¥ "+DataUtil.formatPrice(sellPrice));
        // A monthly sale count of zero hides the sales line instead of showing "月销 0".
        if (saleNumber != 0) {
            mTextMouthSale.setVisibility(View.VISIBLE);
            mTextMouthSale.setText("月销 " + saleNumber + "/" + foodListInfo.getUnit());
        } else {
            mTextMouthSale.setVisibility(View.GONE);
        }
        mTextFoodDesc.setText(foodListInfo.getDescription());
        int limitCount = foodListInfo.getLimitQuantity();
        // A limit of zero or less means no per-user limit, so the limit text is hidden.
        if (limitCount > 0) {
            textFoodLimit.setVisibility(View.VISIBLE);
            textFoodLimit.setText("限购"+limitCount+"份");
        } else {
            textFoodLimit.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.image_share, R.id.image_back, R.id.image_shop_car,
              R.id.text_confirm, R.id.image_standards, R.id.action_reduce, R.id.action_add})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.action_add: //添加商品
                itemClickAction(ACTION_ADD, mImageActionAdd);
                break;
            case R.id.action_reduce: //减少商品
                itemClickAction(ACTION_REDUCE, mImageActionReduce);
                break;
            case R.id.image_standards://弹出多规格Dialog
                // The spec dialog is built only for a food with a non-empty standards string. This
                // activity is registered as its listener, so spec adds and removals go through
                // addStandardFoodAction and reduceStandardFoodAction.
                String standards = mFoodListInfo.getStandards();
                if (standards != null && !TextUtils.isEmpty(standards)) {
                    StandardsDialog standardsDialog = new StandardsDialog(this, mFoodListInfo);
                    standardsDialog.setStoreInfo(mStoreInfo);
                    standardsDialog.setStandardFoodActionListener(this);
                }
                break;
            case R.id.image_back: //回退
                finish();
                break;
            case R.id.image_share: //分享
                // Sharing needs both the store info and a logged-in user, because the user id is
                // written into the shared path.
                if (mStoreInfo != null) {
                    if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                        showWarning("请先登录");
                        return;
                    }
                    shareWeChatAction(mStoreInfo.getName(),mStoreInfo.getSchool(),mStoreInfo.getId(),UserAuthInfo.Companion.getUserAuthInfo().getXUserId(),mStoreInfo.getLogo());
                }
                break;
            case R.id.image_shop_car: //查看购物车
                showShopCar();
                break;
            case R.id.text_confirm: //下单
                // NoFastClickUtils drops rapid repeat taps. Checkout then needs a login (launched
                // for a result), a non-zero goods total and, when isRequired, a positive answer
                // from the presenter.
                if (NoFastClickUtils.isNoFastClick()) {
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
                        mFoodInfoPresenter.filterFoodsFromDb(mStore);
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a mini-program share whose path carries the school, store id and user id, and uses
     * the logo URL as both the image and the link.
     */
    private void shareWeChatAction(String name,String school,String id,String user,String imgUrl) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(name);
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        shareParams.setWxPath("/pages/store/store?school="+school+"&storeId="+id+"&userId="+user);
        shareParams.setText(name);
        shareParams.setImageUrl(imgUrl);
        shareParams.setUrl(imgUrl);
        // 11: share as a WeChat mini program
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(0);
        // The share goes out through the ShareSDK WeChat platform.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.share(shareParams);
    }

    /**
     * Closes the cart popup before leaving, and finishes this screen so Back from the order screen
     * skips it.
     */
    private void actionToOrder() {
        if (mShopCarListWindow != null && mShopCarListWindow.isShowing()) {
            mShopCarListWindow.dismiss();
        }
        Intent intent = new Intent(this, OrderSubmitActivity.class);
        intent.putExtra("storeInfo",mStoreInfo);
        intent.putExtra("totalPrice", mSellPrice);
        intent.putExtra("oldPrice", mTotalPrice);
        intent.setAction("normal");
        startActivity(intent);
        finish();
    }

    private void showShopCar() {
        // The cache key uses at most the first five characters of the store id; for example, store
        // "abcdefg" reads "carTotalCountabcde", and store "ab" reads "carTotalCountab".
        if (mStore == null) return;
        mRelativeMain.bringToFront();
        int totalCount = ApiCache.getInstance().getInt("carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())));
        // The count cached by setTotalCount decides the outcome: an empty cart opens no popup.
        if (totalCount == 0) return;
        mShopCarListWindow = new ShopCarListWindow(this, mStore, null,
                new ShopCarListWindow.ShopCarCallListener() {
                    @Override
                    public void onClearShopCarResult() {
                       //清空购物车
                        mTextCarCount.setVisibility(View.INVISIBLE);
                        mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
                        mShopCarListWindow.dismiss();
                        mTextTotalPrice.setText(String.format("¥%s", DataUtil.formatPrice(0.0F)));
                        mTextDeliveryFee.setVisibility(View.GONE);
                        mTextMiniFee.setVisibility(View.VISIBLE);
                        mTextMiniFee.setText(String.format("¥%s", DataUtil.formatPrice(mStoreInfo.getMinFee())+"元起售"));
                        mTextConfirm.setVisibility(View.GONE);
                        mImageActionReduce.setVisibility(View.GONE);
                        mTextFoodCount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onShopCarChangeListener() {
                        //购物车数量变化
                        mFoodInfoPresenter.getShopCarFoodsFromDb(mStore);
                    }

                    @Override
                    public void onViewToPay() {
                        //立即支付
                        if (NoFastClickUtils.isNoFastClick()) {
                            if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                                startLoginAc();
                                return;
                            }
                            if (mSellPrice == 0) {
                                showWarning(getString(R.string.text_empty_shop_car));
                                return;
                            }
                            Intent intent = new Intent(FoodInfoActivity.this, OrderSubmitActivity.class);
                            intent.putExtra("storeInfo",mStoreInfo);
                            intent.putExtra("totalPrice", mSellPrice);
                            intent.putExtra("oldPrice", mTotalPrice);
                            intent.setAction("normal");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCarCurrentItem(FoodListInfo foodListInfo) {

                    }
            });
        // The popup gets the store info, is anchored to the bottom of the main layout, and a dim
        // overlay shows until the dismiss listener hides it again.
        mShopCarListWindow.setStoreInfo(mStoreInfo);
        mShopCarListWindow.showAtLocation(mRelativeMain, Gravity.BOTTOM, 0, 0);
        mViewFloat.setVisibility(View.VISIBLE);
        mShopCarListWindow.setOnDismissListener(() -> {
            mViewFloat.setVisibility(View.GONE);
        });

    }

    private void startLoginAc() {
        Intent intent = new Intent(this,LoginActivity.class);
        // The "submitOrder" extra tells the login screen why it was opened; the result returns
        // under LOGIN_REQUEST_CODE.
        intent.putExtra("loginAction","submitOrder");
        startActivityForResult(intent,LOGIN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login resumes checkout, repeating the empty-cart and required-food
        // checks. This path does not finish this screen.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            if (mSellPrice == 0) {
                showWarning(getString(R.string.text_empty_shop_car));
                return;
            }
            if (isRequired) {
                mFoodInfoPresenter.filterFoodsFromDb(mStore);
                return;
            }
            Intent intent = new Intent(FoodInfoActivity.this, OrderSubmitActivity.class);
            intent.putExtra("storeInfo",mStoreInfo);
            intent.putExtra("totalPrice", mSellPrice);
            intent.putExtra("oldPrice", mTotalPrice);
            intent.setAction("normal");
            startActivity(intent);
        }
    }

    @Override
    public void setTotalPrice(int totalPrice,int oldPrice,int packFee) {
        // The displayed total is the goods total plus packFee. The fee line shows whenever that
        // sum is non-zero.
        int shownPrice = totalPrice + packFee;
            if (shownPrice != 0) {
                mTextDeliveryFee.setVisibility(View.VISIBLE);
            } else {
                mTextDeliveryFee.setVisibility(View.GONE);
            }

        // The label shows goods plus packFee; for example, 1500 + 200 shows the formatted value of
        // 1700.
        mTextTotalPrice.setText(String.format("¥%s", DataUtil.formatPrice(shownPrice)));
        // Only the goods total, without packFee, is kept for the empty-cart checks and the order
        // extras.
        mSellPrice = totalPrice;
        mTotalPrice = oldPrice;
        // The minimum-fee check reads the store, so without a store id the label state is left
        // unchanged.
        if (mStore == null) return;
        // An empty cart, or goods plus packFee below the store minimum, shows the minimum-fee
        // label instead of confirm. Example: 1500 + 200 = 1700 against a minimum of 2000 keeps
        // confirm hidden.
        if (totalPrice == 0 || (totalPrice + packFee) < mStoreInfo.getMinFee()) {
            mTextMiniFee.setVisibility(View.VISIBLE);
            mTextConfirm.setVisibility(View.GONE);
            mTextMiniFee.setText(String.format("¥%s", DataUtil.formatPrice(mStoreInfo.getMinFee())+"元起售"));
        } else {
            // Confirm replaces the minimum-fee label only if that label does not hold the offline
            // or break text, so an update to the cart cannot reopen ordering for a closed store.
            if (!TextUtils.equals(mTextMiniFee.getText().toString(), getResources().getString(R.string.store_offline))&&!TextUtils.equals(mTextMiniFee.getText().toString(), getResources().getString(R.string.store_break))) {
                mTextMiniFee.setVisibility(View.GONE);
                mTextConfirm.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTotalCount(int totalCount) {
        // INVISIBLE keeps the badge's space in the layout, unlike GONE.
        if (totalCount == 0) {
            mTextCarCount.setVisibility(View.INVISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_default);
        } else {
            mTextCarCount.setVisibility(View.VISIBLE);
            mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
            mTextCarCount.setText(String.valueOf(totalCount));
        }
        // This writes the cart-wide count under the same key that showShopCar reads. This food's
        // own count is stored in setCurrentFoodCount for the limit and stock checks.
        ApiCache.getInstance().putInt("carTotalCount" + mStore.substring(0, Math.min(5, mStore.length())), totalCount);
    }

    @Override
    public void setCurrentFoodCount(int currentFoodCount) {
        // Stores the cart count on the food so the later limit and stock checks compare against
        // it.
        mFoodListInfo.setCount(currentFoodCount);
        String standards = mFoodListInfo.getStandards();
        // A food with specs hides the plus/minus controls once it has at least one unit and shows
        // the spec button with a count badge. A plain food shows the plus/minus controls, and the
        // minus control and count appear only above zero.
        if (standards != null && !TextUtils.isEmpty(standards)) {
            if (currentFoodCount > 0) {
                mLinearShopAction.setVisibility(View.GONE);
                mImageStandards.setVisibility(View.VISIBLE);
                mTextStandardsPointCount.setVisibility(View.VISIBLE);
            } else {
                mTextStandardsPointCount.setVisibility(View.GONE);
            }
            mTextStandardsPointCount.setText(String.valueOf(currentFoodCount));
        } else {
            mImageStandards.setVisibility(View.GONE);
            mLinearShopAction.setVisibility(View.VISIBLE);

            if (currentFoodCount > 0) {
                mTextFoodCount.setVisibility(View.VISIBLE);
                mImageActionReduce.setVisibility(View.VISIBLE);
                mTextFoodCount.setText(String.valueOf(currentFoodCount));
            } else {
                mTextFoodCount.setVisibility(View.GONE);
                mImageActionReduce.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void isContainRequiredFood(boolean isContainRequired) {
        // Reached only after checkout on an isRequired store; without a required item the user is
        // warned and stays on this screen.
        if (isContainRequired) {
            actionToOrder();
        } else {
            showWarning("请添加一个必点品");
        }
    }

    @Override
    public void setFoodLimitCount(LimitFoodQuantity data) {
        // A positive total limit allows adding only while the count is below the limit minus units
        // already sold; for example, limit 10 with 7 sold leaves 3, so a count of 3 is refused.
        int sellTotal=data.getSellTotal();
        int consumedAmount = data.getUserConsumedAmount();
        if (mFoodListInfo.getLimitTotal()>0) {
            int remaining = mFoodListInfo.getLimitTotal()-sellTotal;//剩余
            if (mFoodListInfo.getCount()>=remaining) {
                showSuccess(CommonUtil.getString(R.string.total_sell_count));
                return;
            }
        }
        // A positive per-user limit subtracts what this user has already consumed; for example,
        // limit 2 with 1 consumed blocks a count of 1.
        if (mFoodListInfo.getLimitQuantity()>0) {
            int limit = mFoodListInfo.getLimitQuantity()-consumedAmount;

            if (mFoodListInfo.getCount()>=limit) {
                showSuccess(getString(R.string.food_limit_count));
                return;
            }
        }
        // During a half-price offer, a positive per-order half-price limit is reduced by the
        // user's consumed amount in the same way.
        if (DataUtil.isShowHalf(mStoreInfo, mFoodListInfo)) {
            if (mFoodListInfo.getHalfPriceOrderGoodsNumberLimit()>0) {
                int halfCount = mFoodListInfo.getHalfPriceOrderGoodsNumberLimit()-consumedAmount;
                if (mFoodListInfo.getCount()>=halfCount) {
                    showSuccess(getString(R.string.food_half_limit_count));
                    return;
                }
            }
        }

        // Only when every limit check passes does the add go on to the stock check and the insert.
        actionAddToCar();
    }

    private void itemClickAction(int action, View view) {
        if (action == ACTION_ADD) {
            // The tapped view is stored before branching, because both paths end in
            // actionAddToCar, which animates from it.
            mCarPointItemView = view;
            // Any positive limit needs the server's counts, which in turn need a logged-in user;
            // this login is not started for a result, so the add simply stops. Foods with no
            // limits are added at once.
            if (mFoodListInfo.getLimitQuantity()>0||mFoodListInfo.getLimitTotal()>0||mFoodListInfo.getHalfPriceOrderGoodsNumberLimit()>0){
                if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                    Intent intent = new Intent(this,LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                mFoodInfoPresenter.getFoodLimitCount(mFoodListInfo.getId());
            }
            else {
                actionAddToCar();
            }
        } else if (action == ACTION_REDUCE) {
            // The delete runs on an io thread using the food's id and its stored spec value, and
            // the subscriber ignores the result.
            Flowable.just(mFoodListInfo)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<FoodListInfo, Flowable<Integer>>() {

                        @Override
                        public Flowable<Integer> apply(FoodListInfo foodListInfo) throws Exception {
                            mFoodInfoPresenter.deleteFoodsFromDb(foodListInfo.getId(),foodListInfo.getDbStandards());
                            return Flowable.just(1);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                    });
        }
    }

    private void actionAddToCar(){
        try {
            // During a half-price offer, a non-zero daily stock caps the count; for example, stock
            // 20 with 18 sold today refuses a count of 2 and tells the user 2 is the most they can
            // buy.
            if (DataUtil.isShowHalf(mStoreInfo,mFoodListInfo)) {
                int totalCount = mFoodListInfo.getHalfPriceDayGoodsStock();
                int saleCount = mFoodListInfo.getHalfPriceTodaySaleNumber();
                int currentCount = mFoodListInfo.getCount();
                if (totalCount!=0) {
                    if (currentCount>=totalCount-saleCount) {
                        showSuccess("库存不足,您最多可购买"+(totalCount-saleCount)+"份");
                        return;
                    }
                }
            }

        }catch (Exception e) {

        }

        //增加商品
        BezierShopCarModule bezierShopCarModule = new BezierShopCarModule(mRelativeMain,mCarPointItemView, mImageShopCar);
        // The animation runs from the centre of the tapped view to the cart icon; 900 is passed as
        // its duration.
        bezierShopCarModule.bezierCurveAnimation(this, 900, R.drawable.ic_shop_point,
                mCarPointItemView.getWidth() / 2,
                mCarPointItemView.getHeight() / 2);

        // The badge is lit at once, before the insert finishes, so the feedback does not wait on
        // the database.
        mTextCarCount.setVisibility(View.VISIBLE);
        mImageShopCar.setBackgroundResource(R.drawable.ic_shop_car_focus);
        // The insert runs on an io thread, and the subscriber ignores the result.
        Flowable.just(mFoodListInfo)
                .subscribeOn(Schedulers.io())
                .flatMap(foodListInfo -> {
                        mFoodInfoPresenter.insertFoodsToDb(foodListInfo);
                        return Flowable.just(1);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                });
    }

    @Override
    public void addStandardFoodAction(FoodListInfo foodListInfo,final String standards,final String standardsDesc, int price) {
        // The chosen spec, its price and its description are set on the passed object before the
        // insert, so the stored row carries them.
        foodListInfo.setDbStandards(standards);
        foodListInfo.setDbStandardsPrice(price);
        foodListInfo.setDbStandardsDesc(standardsDesc);
        // Unlike the plain add, this insert runs on the calling thread and passes through no limit
        // or stock check.
        mFoodInfoPresenter.insertFoodsToDb(foodListInfo);
    }

    @Override
    public void reduceStandardFoodAction(FoodListInfo foodListInfo, String standards, String standardsDesc, int price) {
        // The chosen spec is passed with the id; nothing is written to the food object before the
        // delete.
        mFoodInfoPresenter.deleteFoodsFromDb(foodListInfo.getId(), standards);
    }
    /**
     * Every exit, including Back and the finish after actionToOrder, plays the close animation for
     * both the outgoing and incoming transition.
     */
    public void finish() {
        super.finish();
        //关闭窗体动画显示
        this.overridePendingTransition(R.anim.activity_close,R.anim.activity_close);
    }
}
