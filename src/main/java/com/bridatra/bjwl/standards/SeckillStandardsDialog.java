/*
 * Shows a dialog for choosing the options of a flash-sale item and buying it with those options.
 * Construction inflates and binds the layout, then parses the item's standards JSON into option
 * groups. setStandardFoodList pre-selects the first option in each group, shows the summary and
 * price, attaches the adapter and calls show(). The adapter reports taps through isSelected, which
 * applies each group's selection rule and recomputes the labels, ids and price sum written back
 * into the shared SeckillFoodInfo. Tapping buy copies the price sum into that object and hands it
 * to the registered listener before closing.
 */
package com.bridatra.bjwl.standards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlibrary.util.Kits;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.seckill.bean.SeckillFoodInfo;
import com.bridatra.bjwl.seller.bean.StandardInfo;
import com.bridatra.bjwl.seller.bean.SubStandardInfo;
import com.bridatra.bjwl.standards.adapter.SubStandardAdapter;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.ArrayList;
import java.util.List;

public class SeckillStandardsDialog extends BaseDialog implements SubStandardAdapter.IsSelectedListener {

    @BindView(R.id.recycle_standard)
    RecyclerView mStandardRecycleView;

    @BindView(R.id.text_food_name)
    TextView mTextFoodName;

    @BindView(R.id.text_standards_desc)
    TextView mTextStandardsDesc;

    @BindView(R.id.image_food)
    ImageView mImageFood;

    @BindView(R.id.text_total_price)
    TextView mTextTotalPrice;

    @BindView(R.id.text_shop_action)
    TextView mTextShopAction;

    @BindView(R.id.text_shop_action_buy)
    TextView textShopActionBuy;


    /* 基础的数据 */
    private final SeckillFoodInfo mFoodListInfo;
    /**
     * Option groups parsed from the item's standards JSON; stays null when parsing yields nothing,
     * in which case the adapter is never attached and no tap can reach isSelected.
     */
    private List<SubStandardInfo> mSubStandardList;
    private SubStandardAdapter mSubStandardAdapter;
    /* 规格价格的总价 */
    private int mStrandTotalPrice;
    private final Context mContext;
    @BindView(R.id.text_single_price)
    TextView mTextSinglePrice;
    /**
     * Optional; when it is null the buy button only closes the dialog.
     */
    private StandardFoodActionListener mFoodActionListener;

    public SeckillStandardsDialog(Context context, SeckillFoodInfo foodListInfo) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mFoodListInfo = foodListInfo;
        // initView must run first because it binds the view fields that initData writes to.
        initView();
        initData(foodListInfo.getStandards());
    }

    /**
     * 初始化页面的数据
     *
     * @param standards 商品的规格信息
     */
    private void initData(String standards) {
        // An empty standards string leaves the views unfilled and the dialog unshown, since show()
        // is only called from setStandardFoodList.
        if (Kits.Empty.check(standards)) return;
        List<SubStandardInfo> subStandards = null;
        // Malformed JSON is swallowed, leaving subStandards null so the empty check below returns
        // early.
        try {
            subStandards = ApiCache.gson.fromJson(standards,
                    new TypeToken<List<SubStandardInfo>>() {
                    }.getType());
        } catch (Exception e) {
        }

        if (Kits.Empty.check(subStandards)) return;
        mSubStandardList = new ArrayList<>();
        mSubStandardList.addAll(subStandards);
        mTextFoodName.setText(mFoodListInfo.getGoodsName());
        mTextSinglePrice.setText("¥ " + DataUtil.formatPrice(mFoodListInfo.getSellPrice()));
        PicUtil.loadFoodPicByGlide(mContext, mFoodListInfo.getImage(), mImageFood);
        mStandardRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Sets the default selections, creates the adapter and shows the dialog.
        setStandardFoodList();
        // Only the buy button is offered; the other action view is hidden.
        mTextShopAction.setVisibility(View.GONE);
        textShopActionBuy.setVisibility(View.VISIBLE);
    }

    private void initView() {
        final View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_standard_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        final Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.standard_dialog_scale);
        contentView.setAnimation(loadAnimation);
        loadAnimation.start();
    }


    @OnClick({R.id.text_shop_action_buy, R.id.image_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The selected options' price sum is stored on the item before the callback, so the
            // receiver gets the chosen extras; the dialog closes whether or not a listener is set.
            case R.id.text_shop_action_buy://购买
                if (mFoodActionListener != null) {
                    mFoodListInfo.setDbStandardsFee(mStrandTotalPrice);
                    mFoodActionListener.standardActionBuy(mFoodListInfo);
                }
                dismiss();
                break;
            case R.id.image_close://取消
                dismiss();
                break;
        }
    }


    @Override
    public void isSelected(int groupPosition, int childPosition) {

        /* 获取当前组的单位 */
        SubStandardInfo subStandardInfo = mSubStandardList.get(groupPosition);
        List<StandardInfo> standardInfos = subStandardInfo.getValue();
        /* 单选的情况 */
        if (subStandardInfo.getMultiple() == 1) {
            for (int i = 0; i < standardInfos.size(); i++) {
                if (i == childPosition) {
                    standardInfos.get(i).setCheck(true);
                } else {
                    standardInfos.get(i).setCheck(false);
                }
            }
        } else {
            // Otherwise getMultiple() is the most options that may be checked; for example with a
            // limit of 2 and two already checked, tapping a third unchecked option returns without
            // any change.
            int selectSum = 0;
            if (!standardInfos.get(childPosition).isCheck()) {
                for (StandardInfo standardInfo : standardInfos) {
                    if (standardInfo.isCheck()) {
                        selectSum++;
                    }
                }
                if (selectSum >= subStandardInfo.getMultiple()) {
                    return;
                }
            } else {
                // Unchecking is refused when the tapped option is the only checked one, so every
                // multi-choice group keeps at least one selection.
                for (StandardInfo standardInfo : standardInfos) {
                    if (standardInfo.isCheck()) {
                        selectSum++;
                    }
                }
                if (selectSum == 1) {
                    return;
                }
            }

            // Only the tapped option is toggled; the others keep their state.
            for (int i = 0; i < standardInfos.size(); i++) {
                if (i == childPosition) {
                    standardInfos.get(i).setCheck(!standardInfos.get(i).isCheck());
                }
            }
        }

        // After redrawing, the summary is rebuilt over all groups, so the price sum is reset to 0
        // rather than adjusted by the tapped option's price.
        mSubStandardAdapter.notifyDataSetChanged();
        List<StandardInfo> groupStandards;
        mStrandTotalPrice = 0;
        StringBuilder standardStr = new StringBuilder();
        StringBuilder standardId = new StringBuilder();
        for (int i = 0; i < mSubStandardList.size(); i++) {
            // Groups with no options add nothing to the labels, ids or price.
            if (mSubStandardList.get(i).getValue() == null || mSubStandardList.get(i).getValue().size() <= 0)
                continue;
            groupStandards = mSubStandardList.get(i).getValue();
            for (int j = 0; j < groupStandards.size(); j++) {
                if (groupStandards.get(j).isCheck()) {
                    mStrandTotalPrice = mStrandTotalPrice + groupStandards.get(j)
                            .getPrice();
                    standardStr.append(groupStandards.get(j).getLabel()).append(",");
                    standardId.append(groupStandards.get(j).getId()).append(",");
                }
            }
        }

        String labels = standardStr.toString();
        String ids = standardId.toString();
        // Each appended label and id is followed by a comma, so when anything is selected the last
        // character is dropped from both strings; with nothing selected both stay empty. For
        // example labels Large and Hot with ids 3 and 7 give "Large,Hot" and "3,7".
        if (labels.contains(",")) {
            labels = labels.substring(0, labels.length() - 1);
            ids = standardId.substring(0, standardId.length() - 1);
        }
        /* 规格明了 */
        mTextStandardsDesc.setText(labels);
        // The joined labels and ids go into the shared item object that the buy handler later
        // passes to the listener.
        mFoodListInfo.setDbStandards(labels);
        mFoodListInfo.setDbStandardsID(ids);
        // The shown total is the base sell price plus the checked options' prices.
        String price = "¥ " + DataUtil.formatPrice(mFoodListInfo.getSellPrice() + mStrandTotalPrice);
        mTextTotalPrice.setText(price);
    }

    /**
     * Called from initData, where the price sum is added onto the field's current value of 0, so
     * each group's first option price counts once.
     */
    public void setStandardFoodList() {
        List<StandardInfo> standardInfos;
        StringBuilder standardStr = new StringBuilder();
        StringBuilder standardId = new StringBuilder();
        for (int i = 0; i < mSubStandardList.size(); i++) {

            standardInfos = mSubStandardList.get(i).getValue();
            if (standardInfos == null || standardInfos.size() <= 0)
                continue;
            /* 默认选中每组的第一个规格 */
            for (int j = 0; j < standardInfos.size(); j++) {
                // The first option of each group is checked and every other one cleared, so each
                // non-empty group starts with exactly one selection, which also meets the
                // at-least-one rule in isSelected. For example first options priced 100 and 50 add
                // 150 to the sell price.
                if (j == 0) {
                    standardInfos.get(j).setCheck(true);
                    mStrandTotalPrice = mStrandTotalPrice + standardInfos.get(j)
                            .getPrice();
                    standardStr.append(standardInfos.get(j).getLabel()).append(",");
                    standardId.append(standardInfos.get(j).getId()).append(",");
                } else {
                    standardInfos.get(j).setCheck(false);
                }
            }

        }
        String labels = standardStr.toString();
        String ids = standardId.toString();
        if (labels.contains(",")) {
            labels = labels.substring(0, labels.length() - 1);
            ids = standardId.substring(0, standardId.length() - 1);
        }
        /* 规格明了 */
        mTextStandardsDesc.setText(labels);
        mFoodListInfo.setDbStandards(labels);
        mFoodListInfo.setDbStandardsID(ids);
        String price = "¥ " + DataUtil.formatPrice(mFoodListInfo.getSellPrice() + mStrandTotalPrice);
        mTextTotalPrice.setText(price);
        // The adapter is attached only after the defaults are set, so its first draw shows the
        // pre-checked options; it reports taps back through isSelected.
        mSubStandardAdapter = new SubStandardAdapter(mSubStandardList, mContext);
        mSubStandardAdapter.setIsSelectedListener(this);
        mStandardRecycleView.setAdapter(mSubStandardAdapter);
        // show() is called here, so constructing the dialog with non-empty, parseable standards is
        // enough to display it.
        show();
    }


    /**
     * 设置购物车规格接口
     */
    public void setStandardFoodActionListener(StandardFoodActionListener foodActionListener) {
        this.mFoodActionListener = foodActionListener;
    }

    /**
     * 购物车操作接口定义
     */
    public interface StandardFoodActionListener {

        /* 商品购买 */
        void standardActionBuy(SeckillFoodInfo foodListInfo);
    }
}
