/*
 * Shows a product's specification groups in a dialog and keeps the checked options, their combined
 * price and their label and id strings in step. It passes add and remove actions to a
 * StandardFoodActionListener. The constructor parses the product's standards JSON into
 * mSubStandardList. Once that list reaches the main thread, initView binds the layout and asks the
 * presenter for this product's cart entries, and setStandardFoodList preselects options and then
 * shows the dialog. Each option tap goes through isSelected, which recomputes the selection and
 * asks for the cart count of the new combination; setFoodListInfo receives the answer. Plus and
 * add taps either run actionAddToCar at once or, for products with purchase limits, first fetch
 * sales figures that setFoodLimitCount checks.
 */
package com.bridatra.bjwl.standards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.CommonUtil;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.login.LoginActivity;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.seller.bean.FoodListInfo;
import com.bridatra.bjwl.seller.bean.LimitFoodQuantity;
import com.bridatra.bjwl.seller.bean.StandardInfo;
import com.bridatra.bjwl.seller.bean.StoreInfo;
import com.bridatra.bjwl.seller.bean.SubStandardInfo;
import com.bridatra.bjwl.standards.adapter.SubStandardAdapter;
import com.bridatra.bjwl.standards.presenter.StandardsPresenter;
import com.bridatra.bjwl.standards.presenter.impl.StandardsPresenterImpl;
import com.bridatra.bjwl.standards.view.IStandardsView;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品规格对话框
 */
public class StandardsDialog extends BaseDialog implements SubStandardAdapter.IsSelectedListener, IStandardsView {

    /**
     * Specification groups parsed from the product's standards JSON. The same list instance is
     * handed to every SubStandardAdapter, and the check flags on its options are the selection
     * state that every price and label calculation reads.
     */
    private final List<SubStandardInfo> mSubStandardList = new ArrayList<>();

    /**
     * Rebuilt after each selection change and after preselection, and each time wired back to this
     * dialog as its selection listener.
     */
    private SubStandardAdapter mSubStandardAdapter;
    /**
     * Receives add and remove events. While it is null, plus and minus taps change nothing, not
     * even the displayed count.
     */
    private StandardFoodActionListener mFoodActionListener;
    /**
     * Product the dialog was opened for; it supplies the standards JSON, base sell price, limits
     * and half-price settings.
     */
    private final FoodListInfo mFoodListInfo;

    /**
     * The view fields from here down are assigned only when initView binds the inflated layout, so
     * they are null before then.
     */
    @BindView(R.id.action_reduce)
    ImageView mImageActionReduce;
    @BindView(R.id.action_add)
    ImageView mImageActionAdd;
    @BindView(R.id.image_food)
    ImageView mImageFood;

    @BindView(R.id.text_shop_action)
    TextView mTextShopAction;
    @BindView(R.id.text_food_name)
    TextView mTextFoodName;
    @BindView(R.id.text_total_price)
    TextView mTextTotalPrice;
    @BindView(R.id.recycle_standard)
    RecyclerView mStandardRecycleView;
    @BindView(R.id.foods_count)
    TextView mTextFoodCount;
    @BindView(R.id.text_single_price)
    TextView mTextSinglePrice;
    @BindView(R.id.text_standards_desc)
    TextView mTextStandardsDesc;

    private final Context mContext;


    @BindView(R.id.linear_shop_action)
    LinearLayout mLinearShopAction;//加减 购物车
    //组合规格名称 加入购物车 需要用到
    private StringBuffer mStandardLabel;
    /**
     * Both builders are replaced with empty ones before each recomputation, so entries from an
     * earlier selection never carry over.
     */
    private StringBuffer mStandardIdBuild;
    /**
     * Sent to the presenter and the listener. It is replaced only when at least one option is
     * checked, so with nothing checked it keeps its previous value.
     */
    private String mStandardId = "";  //多个规格id 逗号分割

    /**
     * Passed through DataUtil.getInt before it is added to the sell price for display.
     */
    private int mStrandTotalPrice;//总规格价格  添加,移除 需要重新计算规格总价


    /**
     * Built with this dialog as its IStandardsView, whose overrides below receive the results.
     */
    private final StandardsPresenter mStandardsPresenter;
    /**
     * Read only by DataUtil.isShowHalf, which decides whether half-price limits and stock apply;
     * set through setStoreInfo.
     */
    private StoreInfo mStoreInfo;


    /**
     * Called by the adapter when option child of group is tapped. A group whose getMultiple is 1
     * behaves as a single choice. Any other value caps how many options may be checked, and at
     * least one must stay checked. After the flags change, the price, label and id strings are
     * rebuilt from every group, and the cart count for the new combination is requested.
     */
    @Override
    public void isSelected(int group, int child) {
        SubStandardInfo subStandardInfo = mSubStandardList.get(group);
        List<StandardInfo> standardInfoList = subStandardInfo.getValue();

        //重新填充规格数据 获取价格
        mStandardLabel = new StringBuffer();
        mStandardIdBuild = new StringBuffer();

        // Example with getMultiple 2: two options are checked and a third is tapped, so count is 2
        // and reaches the cap, and the tap is ignored. Tapping one of the two checked options
        // gives count 2, not 1, so that option is unchecked.
        if (subStandardInfo.getMultiple() != 1) {
            if (!standardInfoList.get(child).isCheck()) {
                int count = 0;
                for (StandardInfo standard : standardInfoList) {
                    if (standard.isCheck()) {
                        count++;
                    }
                }
                if (count >= subStandardInfo.getMultiple()) {
                    return;
                }
            } else {
                int count = 0;
                for (StandardInfo standard : standardInfoList) {
                    if (standard.isCheck()) {
                        count++;
                    }
                }
                // Unchecking the only checked option is refused, so a multi-choice group never
                // ends up empty.
                if (count == 1) {
                    return;
                }
            }
            for (int i = 0; i < standardInfoList.size(); i++) {
                if (i == child) {
                    StandardInfo standard = standardInfoList.get(i);
                    standard.setCheck(!standard.isCheck());
                }
            }
        } else {
            // Single choice: the tapped option becomes the only checked one, even if it was
            // already checked.
            for (int i = 0; i < standardInfoList.size(); i++) {
                if (i == child) {
                    StandardInfo standard = standardInfoList.get(i);
                    standard.setCheck(true);
                } else {
                    StandardInfo standard = standardInfoList.get(i);
                    standard.setCheck(false);
                }
            }
        }


        // The total is rebuilt from zero across all groups rather than adjusted by the one option
        // that changed.
        mStrandTotalPrice = 0;
        //循环数据 获取规格总价
        for (int i = 0; i < mSubStandardList.size(); i++) {
            List<StandardInfo> list = mSubStandardList.get(i).getValue();
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isCheck()) {
                        mStrandTotalPrice += list.get(j).getPrice();
                        mStandardLabel.append(list.get(j).getLabel()).append(",");
                        mStandardIdBuild.append(list.get(j).getId()).append(",");
                    }
                }
            }
        }

        // Drops the trailing comma from both strings. For example, labels Large and Spicy with ids
        // 3 and 7 give Large,Spicy and 3,7.
        String formatStandard = mStandardLabel.toString();
        if (formatStandard.contains(",")) {
            formatStandard = formatStandard.substring(0, formatStandard.length() - 1);
            mStandardId = mStandardIdBuild.substring(0, mStandardIdBuild.length() - 1);
        }
        mTextStandardsDesc.setText(formatStandard); //显示规格描述

        //设置价格
        int standardPrice = DataUtil.getInt(mStrandTotalPrice);
        // Shows the price of one unit, the base sell price plus the option total, before any
        // quantity is known.
        mTextTotalPrice.setText("¥ " + DataUtil.formatPrice(mFoodListInfo.getSellPrice() + standardPrice));

        // A new adapter over the same list redraws every group with the new check flags.
        mSubStandardAdapter = new SubStandardAdapter(mSubStandardList, mContext);
        mSubStandardAdapter.setIsSelectedListener(this);
        mStandardRecycleView.setAdapter(mSubStandardAdapter);

        //查询当前的数量
        mStandardsPresenter.getFoodByIdAndStandardId(mFoodListInfo.getId(), mStandardId);
    }


    //设置购物车同规格的菜品信息
    @Override
    public void setFoodListInfo(FoodListInfo foodListInfo) {
        //获取数量 更新界面 加减按钮 数量总价
        int count = foodListInfo.getCount();
        // The half-price flag is read from the dialog's product, while the prices and count come
        // from the cart entry passed in. Example without half price: sell price 1000, option price
        // 200 and count 3 give 3600 for formatPrice. With getDbHalfState 1, the total comes from
        // DataUtil.getHalfPrice instead.
        if (count != 0) {
            int goodsPrice = foodListInfo.getSellPrice();
            int standardPrice = DataUtil.getInt(foodListInfo.getDbStandardsPrice());
            int totalPrice;
            if (mFoodListInfo.getDbHalfState() == 1) {
                totalPrice = DataUtil.getHalfPrice(goodsPrice + standardPrice, count);
            } else {
                totalPrice = count * (goodsPrice + standardPrice);
            }

            mTextTotalPrice.setText("¥ " + DataUtil.formatPrice(totalPrice));

            mTextShopAction.setVisibility(View.GONE);
            mLinearShopAction.setVisibility(View.VISIBLE);
            mImageActionReduce.setVisibility(View.VISIBLE);
            mTextFoodCount.setVisibility(View.VISIBLE);
            mTextFoodCount.setText(String.valueOf(count));
        } else { //如果数量为0代表还没有加入购物车
            mTextShopAction.setVisibility(View.VISIBLE);
            mLinearShopAction.setVisibility(View.GONE);
        }
    }

    /**
     * Receives this product's cart entries and preselects options from them. If there are entries,
     * the spec ids of the first one are checked; otherwise the first option of every group is
     * checked. It then sets the label, id string and unit price the same way isSelected does,
     * installs the adapter and only now shows the dialog.
     */
    @Override
    public void setStandardFoodList(List<FoodListInfo> foodListInfos) {
        mStandardLabel = new StringBuffer();
        mStandardIdBuild = new StringBuffer();


        if (foodListInfos != null && foodListInfos.size() > 0) { //购物车中有相同的商品 外部获取 数量
            String standardsId = foodListInfos.get(0).getDbStandards();
            // An entry with no stored spec ids changes no check flags and appends nothing, so the
            // label stays empty and mStandardId unchanged.
            if (standardsId != null && !TextUtils.isEmpty(standardsId)) {
                if (standardsId.contains(",")) { //多规格
                    String[] ids = standardsId.split(",");
                    List<String> idList = new ArrayList<>();
                    idList.addAll(Arrays.asList(ids));

                    // Each stored id is compared with every option in every group. A match is
                    // checked and its price, label and id are appended, while a non-matching
                    // option keeps whatever flag it already has. Labels therefore follow the order
                    // of the stored ids.
                    for (String id : idList) {
                        //循环数据 获取规格总价
                        for (int i = 0; i < mSubStandardList.size(); i++) {
                            List<StandardInfo> list = mSubStandardList.get(i).getValue();
                            if (list != null && list.size() > 0) {
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getId().equals(id)) {
                                        list.get(j).setCheck(true);
                                        mStrandTotalPrice += list.get(j).getPrice();
                                        mStandardLabel.append(list.get(j).getLabel()).append(",");
                                        mStandardIdBuild.append(list.get(j).getId()).append(",");
                                    } else {
                                        if (!list.get(j).isCheck()) {
                                            list.get(j).setCheck(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //循环数据 获取规格总价
                    for (int i = 0; i < mSubStandardList.size(); i++) {
                        List<StandardInfo> list = mSubStandardList.get(i).getValue();
                        if (list != null && list.size() > 0) {
                            for (int j = 0; j < list.size(); j++) {
                                // Single stored id: only the matching option in any group is
                                // checked, and all others are cleared.
                                if (list.get(j).getId().equals(standardsId)) {
                                    list.get(j).setCheck(true);
                                    mStrandTotalPrice += list.get(j).getPrice();
                                    mStandardLabel.append(list.get(j).getLabel()).append(",");
                                    mStandardIdBuild.append(list.get(j).getId()).append(",");
                                } else {
                                    list.get(j).setCheck(false);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            //循环数据 获取规格总价
            for (int i = 0; i < mSubStandardList.size(); i++) {
                List<StandardInfo> list = mSubStandardList.get(i).getValue();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        if (j == 0) {
                            list.get(j).setCheck(true);
                            mStrandTotalPrice += list.get(j).getPrice();
                            mStandardLabel.append(list.get(j).getLabel()).append(",");
                            mStandardIdBuild.append(list.get(j).getId()).append(",");
                        } else {
                            list.get(j).setCheck(false);
                        }
                    }
                }
            }
        }

        String formatStandard = mStandardLabel.toString();
        if (formatStandard.contains(",")) {
            formatStandard = formatStandard.substring(0, formatStandard.length() - 1);
            mStandardId = mStandardIdBuild.substring(0, mStandardIdBuild.length() - 1);
        }
        mTextStandardsDesc.setText(formatStandard); //显示规格描述

        //设置价格
        int standardPrice = DataUtil.getInt(mStrandTotalPrice);
        mTextTotalPrice.setText("¥ " + DataUtil.formatPrice(mFoodListInfo.getSellPrice() + standardPrice));

        mSubStandardAdapter = new SubStandardAdapter(mSubStandardList, mContext);
        mSubStandardAdapter.setIsSelectedListener(this);
        mStandardRecycleView.setAdapter(mSubStandardAdapter);

        // The dialog becomes visible only after this first preselection, so it never shows for a
        // product whose standards JSON is empty or fails to parse.
        show();
    }

    /**
     * Runs after the presenter fetches sales figures on a plus or add tap. Three caps are checked
     * in order, and the first one reached shows a toast and stops the add: the overall sell limit,
     * the per-user limit, and, when DataUtil.isShowHalf holds, the half-price per-order limit.
     * Each check compares the product's getCount with what remains under the cap.
     */
    @Override
    public void setFoodLimitCount(LimitFoodQuantity limitFoodQuantity) {

        int totalCount = limitFoodQuantity.getSellTotal(); //全部销量
        int userCount = limitFoodQuantity.getUserConsumedAmount(); //该用户当前销量

        //判断限购数量
        if (mFoodListInfo.getLimitTotal() > 0) { //先限制总数
            // Example: a limit of 50 with 48 sold leaves 2, so a count of 2 or more blocks the
            // add.
            int remain = mFoodListInfo.getLimitTotal() - totalCount;
            if (mFoodListInfo.getCount() >= remain) {
                String content = CommonUtil.getString(R.string.total_sell_count);
                Toasty.custom(mContext, content, null, ContextCompat.getColor(mContext, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
                return;
            }
        }
        if (mFoodListInfo.getLimitQuantity() > 0) {
            // The per-user cap is measured against what this user has already consumed.
            int remain = mFoodListInfo.getLimitQuantity() - userCount;
            if (mFoodListInfo.getCount() >= remain) {
                Toasty.custom(mContext, mContext.getString(R.string.food_limit_count), null, ContextCompat.getColor(mContext, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
                return;
            }
        }
        if (DataUtil.isShowHalf(mStoreInfo, mFoodListInfo)) {
            if (mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() > 0) {
                // The half-price cap is also reduced by the user's consumed amount.
                int remain = mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() - userCount;
                if (mFoodListInfo.getCount() >= remain) {
                    Toasty.custom(mContext, mContext.getString(R.string.food_half_limit_count), null, ContextCompat.getColor(mContext, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
                    return;
                }
            }
        }
        // All caps have passed or are unset, so the stock check and the add follow.
        actionAddToCar();
    }

    /**
     * Adds one unit of the current combination. When half price applies and a daily half-price
     * stock is set, the add is refused once the count reaches stock minus today's sales. Otherwise
     * the stepper is shown, the displayed count goes up by one, the total is recomputed for that
     * count and the listener is told.
     */
    private void actionAddToCar() {
        //判断库存
        try {
            if (DataUtil.isShowHalf(mStoreInfo, mFoodListInfo)) {
                int total = mFoodListInfo.getHalfPriceDayGoodsStock();//半价每日库存
                int sale = mFoodListInfo.getHalfPriceTodaySaleNumber(); //销量
                int count = mFoodListInfo.getCount();
                // A stock of 0 means no half-price stock cap applies. Example: a stock of 20 with
                // 18 sold leaves 2, so a count of 2 shows a toast naming 2 and returns. Any
                // exception in this check is swallowed, and the add goes ahead.
                if (total != 0) {
                    int remain = total - sale;
                    if (count >= remain) {
                        String content = "库存不足,您最多可购买" + remain + "份";
                        Toasty.custom(mContext, content, null, ContextCompat.getColor(mContext, R.color.main_theme_color), Toasty.LENGTH_SHORT, false, true).show();
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
        if (mFoodActionListener != null) {
            mTextShopAction.setVisibility(View.GONE);
            mLinearShopAction.setVisibility(View.VISIBLE);
            mTextFoodCount.setVisibility(View.VISIBLE);
            mImageActionReduce.setVisibility(View.VISIBLE);

            // The new quantity is based on the count shown on screen, not on the product's
            // getCount. Callers reset it to 0 before a first add.
            int foodCount = Integer.parseInt(mTextFoodCount.getText().toString()) + 1;
            mTextFoodCount.setText(String.valueOf(foodCount));

            //价格, 数量, 更新总价
            int totalPrice;
            int standardPrice = DataUtil.getInt(mStrandTotalPrice);
            if (mFoodListInfo.getDbHalfState() == 1) {
                totalPrice = DataUtil.getHalfPrice(mFoodListInfo.getSellPrice() + standardPrice, foodCount);
            } else {
                totalPrice = (mFoodListInfo.getSellPrice() + standardPrice) * foodCount;
            }
            mTextTotalPrice.setText(String.format("¥ %s", DataUtil.formatPrice(totalPrice)));

            // The listener gets the comma-separated ids, the label text shown in the dialog and
            // the options' price total, not the line total.
            mFoodActionListener.addStandardFoodAction(mFoodListInfo, mStandardId, mTextStandardsDesc.getText().toString(), mStrandTotalPrice);
        }
    }

    /**
     * Dispatches the four bound click targets. Plus and add share the same gate: a product with
     * any limit needs a logged-in user, or else LoginActivity is started and nothing is added.
     * With a user, the limit check runs through the presenter and setFoodLimitCount; without
     * limits, the add runs at once.
     */
    @OnClick({R.id.image_close, R.id.action_reduce, R.id.action_add, R.id.text_shop_action})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.action_add: //外部接口 数量加
                if (mFoodListInfo.getLimitQuantity() > 0 || mFoodListInfo.getLimitTotal() > 0
                        || mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() > 0) {//延时回调外部接口
                    if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                    mStandardsPresenter.getFoodLimitCount(mFoodListInfo.getId());
                } else {
                    actionAddToCar();
                }
                break;
            case R.id.action_reduce: //外部接口 数量减
                if (mFoodActionListener != null) {
                    // Minus lowers the displayed count, and at 0 the stepper gives way to the add
                    // button. The listener is told about the removal in every case, including the
                    // step to 0.
                    int count = Integer.parseInt(mTextFoodCount.getText().toString());
                    count -= 1;
                    mTextFoodCount.setText(String.valueOf(count));

                    if (count == 0) {
                        mLinearShopAction.setVisibility(View.GONE);
                        mTextShopAction.setVisibility(View.VISIBLE);
                    } else {
                        //更新总价
                        int totalPrice;
                        int standardPrice = DataUtil.getInt(mStrandTotalPrice);
                        if (mFoodListInfo.getDbHalfState() == 1) {
                            totalPrice = DataUtil.getHalfPrice(mFoodListInfo.getSellPrice() + standardPrice, count);
                        } else {
                            totalPrice = count * (mFoodListInfo.getSellPrice() + standardPrice);
                        }
                        mTextTotalPrice.setText("¥ " + DataUtil.formatPrice(totalPrice));
                    }
                    mFoodActionListener.reduceStandardFoodAction(mFoodListInfo, mStandardId, mTextStandardsDesc.getText().toString(), mStrandTotalPrice);
                }
                break;
            case R.id.text_shop_action:
                // Any configured limit triggers the server check here, as on the plus button.
                if (mFoodListInfo.getLimitQuantity() > 0 || mFoodListInfo.getLimitTotal() > 0
                        || mFoodListInfo.getHalfPriceOrderGoodsNumberLimit() > 0) {//延时回调外部接口
                    if (UserAuthInfo.Companion.getUserAuthInfo() == null) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                    // The count is reset before the asynchronous limit check, so an add that
                    // passes it ends at 1.
                    mTextFoodCount.setText(String.valueOf(0));
                    mStandardsPresenter.getFoodLimitCount(mFoodListInfo.getId());
                } else {
                    // Resets the count so that actionAddToCar shows 1 once the stock check passes.
                    mTextFoodCount.setText(String.valueOf(0));
                    actionAddToCar();
                }
                break;
        }
    }

    /**
     * Supplies the store that DataUtil.isShowHalf receives in the limit and stock checks.
     */
    public void setStoreInfo(StoreInfo storeInfo) {
        this.mStoreInfo = storeInfo;
    }


    /**
     * Callback for cart changes made in the dialog. Each call carries the product, the
     * comma-separated option ids, the displayed label and the options' price total.
     */
    public interface StandardFoodActionListener {
        //加入购物车
        void addStandardFoodAction(FoodListInfo foodListInfo, String standardId, String standardProperty , int standardPriceTotal);

        //从购物车删除
        void reduceStandardFoodAction(FoodListInfo foodListInfo, String standardId, String standardProperty, int standardPriceTotal);
    }

    public void setStandardFoodActionListener(StandardFoodActionListener listener) {
        mFoodActionListener = listener;
    }

    /**
     * The fields that initView reads are assigned before initData starts parsing. The parsed list
     * is delivered on the main thread through observeOn, so initView, which uses
     * mStandardsPresenter, runs after this constructor has assigned it. When the product already
     * carries stored spec ids, the cart quantity for them is requested too, and setFoodListInfo
     * receives the answer.
     */
    public StandardsDialog(Context context, FoodListInfo foodListInfo) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mFoodListInfo = foodListInfo;
        initData(foodListInfo.getStandards());
        //获取同规格 菜品购物车数量
        mStandardsPresenter = new StandardsPresenterImpl(context, this);
        String standardsId = mFoodListInfo.getDbStandards();
        if (standardsId != null && !TextUtils.isEmpty(standardsId)) {
            mStandardsPresenter.getFoodByIdAndStandardId(mFoodListInfo.getId(), mFoodListInfo.getDbStandards());
        }
    }

    /**
     * Parses the JSON array of groups with ApiCache.gson, and a null result becomes an empty list.
     * A null or empty string skips everything, and parse errors are only printed, so in both cases
     * initView never runs.
     */
    private void initData(String standard) {
        try {
            if (!TextUtils.isEmpty(standard)) {
                Flowable.just(standard).flatMap(new Function<String, Flowable<List<SubStandardInfo>>>() {
                    @Override
                    public Flowable<List<SubStandardInfo>> apply(String s) throws Exception {
                        List<SubStandardInfo> subStandardInfoList =
                                ApiCache.gson.fromJson(s, new TypeToken<List<SubStandardInfo>>() {
                                }.getType());
                        if (subStandardInfoList == null) {
                            subStandardInfoList = new ArrayList<>();
                        }
                        return Flowable.just(subStandardInfoList);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SubStandardInfo>>() {
                    @Override
                    public void accept(List<SubStandardInfo> subStandardInfos) throws Exception {
                        // The final list is refilled in place so every adapter built later sees
                        // the same instance.
                        mSubStandardList.clear();
                        mSubStandardList.addAll(subStandardInfos);
                        initView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates and binds the layout, which makes the view fields usable, then fills in the name,
     * unit price and picture. Last, it asks for this product's cart entries; the reply in
     * setStandardFoodList preselects options and shows the dialog.
     */
    private void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.layout_standard_dialog, null);
        setContentView(root);
        ButterKnife.bind(this, root);


        //加载动画
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.standard_dialog_scale);
        root.setAnimation(animation);
        animation.start();

        //加载数据
        mTextFoodName.setText(mFoodListInfo.getName());
        //设置单价
        mTextSinglePrice.setText("¥ " + DataUtil.formatPrice(mFoodListInfo.getSellPrice()));
        PicUtil.loadFoodPicByGlide(mContext, mFoodListInfo.getPicture(), mImageFood);

        //设置recyclerview
        mStandardRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        //获取当前菜品购物车情况 后面 操作加入购物车
        mStandardsPresenter.getStandardFoodListById(mFoodListInfo.getId());
    }


}
