/*
 * Screen for one bargain order, identified by the "orderNo" intent extra. It creates a
 * BargainOrderPresenter with itself as the view and asks it to load the order. The data comes back
 * through setOrderDetailInfo, setRecordsAdapter, onSubmitResult and onLoadFinish. Paying submits
 * the order and, on success, hands over to PayActivity, while sharing sends a WeChat mini program
 * card for the order. The back button and the back key both return to MyBargainOrderActivity.
 */
package com.bridatra.bjwl.bargain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.widget.NoScrollListView;
import com.google.gson.reflect.TypeToken;
import com.bridatra.bjwl.BuildConfig;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.bargain.adapter.BargainFoodAdapter;
import com.bridatra.bjwl.bargain.adapter.RecordsAdapter;
import com.bridatra.bjwl.bargain.bean.BargainOrderInfo;
import com.bridatra.bjwl.bargain.bean.BargainRecordInfo;
import com.bridatra.bjwl.bargain.presenter.BargainOrderPresenter;
import com.bridatra.bjwl.bargain.presenter.impl.BargainOrderPresenterImpl;
import com.bridatra.bjwl.bargain.view.IBargainOrderView;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.order.bean.OrderFoodListInfo;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.pay.PayActivity;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderFormatUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class BargainOrderActivity extends BaseActivity implements IBargainOrderView {

    @BindView(R.id.text_bargain_price)
    TextView mTextBargainPrice;
    @BindView(R.id.text_store_name)
    TextView mTextStoreName;
    @BindView(R.id.text_total_price)
    TextView mTextTotalPrice;
    @BindView(R.id.list_records_view)
    NoScrollListView mRecordsView;
    @BindView(R.id.list_food_view)
    NoScrollListView mFoodListView;
    @BindView(R.id.text_record_empty)
    TextView mTextRecordEmpty;
    @BindView(R.id.image_arrow_show)
    ImageView mImageArrowShow;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.text_food_name)
    TextView mTextFoodName;
    @BindView(R.id.text_standards_desc)
    TextView mTextStandards;
    @BindView(R.id.text_food_sell_price)
    TextView mTextSellPrice;
    @BindView(R.id.text_food_count)
    TextView mTextFoodCount;
    @BindView(R.id.image_foods)
    ImageView mImageFoods;

    /**
     * The store message and logo URL are cached by setOrderDetailInfo for the share action, and
     * both stay null until an order has loaded.
     */
    private BargainOrderPresenter mBargainOrderPresenter;
    private String mOrderNo;
    private String mStoreMsg;
    private String mStoreLogo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bargain_order);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();

        // Binding must come before any @BindView field is used, including mRefreshLayout below.
        ButterKnife.bind(this);

        mBargainOrderPresenter = new BargainOrderPresenterImpl(this, this);

        // The same order number is reused by every refresh, by submit and by share.
        mOrderNo = getIntent().getStringExtra("orderNo");
        mBargainOrderPresenter.getBargainOrderInfo(mOrderNo);

        // Pull-to-refresh reloads the same order, and onLoadFinish stops the spinner.
        mRefreshLayout.setOnRefreshListener(() -> mBargainOrderPresenter.getBargainOrderInfo(mOrderNo));
        findViewById(R.id.image_back).setOnClickListener(view -> {
            startActivity(new Intent(this, MyBargainOrderActivity.class));
            finish();
        });
    }

    /**
     * Pay shows a progress dialog that onLoadFinish dismisses. Share reports the action to the
     * presenter, then builds the WeChat share from the cached store text. The arrow toggles the
     * extra food list and swaps its icon; isShown is also false when an ancestor is hidden.
     */
    @OnClick({R.id.image_action_pay, R.id.image_action_share, R.id.image_action_rule,
            R.id.image_back, R.id.image_arrow_show})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.image_action_pay:
                showProgressDialog("正在下单，请稍后", true);
                mBargainOrderPresenter.submitBargainOrder(mOrderNo);
                break;
            case R.id.image_action_share:
                mBargainOrderPresenter.actionShare("砍价");
                Map<String, String> storeTelAndNameMap
                        = OrderFormatUtil.getStoreTelAndName(mStoreMsg);
                shareWeChatAction(mOrderNo, storeTelAndNameMap.get("storeName"), mStoreLogo);
                break;
            case R.id.image_action_rule:
                new BargainRuleDialog(this).show();
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.image_arrow_show:
                if (mFoodListView.isShown()) {
                    mImageArrowShow.setImageResource(R.drawable.ic_store_open);
                    mFoodListView.setVisibility(View.GONE);
                } else {
                    mImageArrowShow.setImageResource(R.drawable.ic_store_close);
                    mFoodListView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void setOrderDetailInfo(BargainOrderInfo orderInfo) {
        OrderListInfoV orderInfoV = orderInfo.getOrder();

        // The store name is parsed out of the combined store message string and read by its
        // "storeName" key.
        Map<String, String> storeTelAndNameMap = OrderFormatUtil.getStoreTelAndName(orderInfoV.getStore_msg());
        mTextStoreName.setText(storeTelAndNameMap.get("storeName"));

        // The "¥" prefix is what initMoneyView enlarges, since it styles the first character.
        mTextTotalPrice.setText("¥" + DataUtil.formatPrice(orderInfoV.getTotal_fee()));
        initMoneyView(mTextTotalPrice);

        // Goods arrive as a JSON string, and Gson parses them into a typed list through the
        // TypeToken's generic type.
        Type type = new TypeToken<List<OrderFoodListInfo>>() {
        }.getType();
        List<OrderFoodListInfo> orderFoodListInfoList =
                ApiCache.gson.fromJson(orderInfoV.getGoods(), type);
        // The first item fills the header row and the rest go to the expandable list. With one
        // item, subList(1, 1) is empty. With no items, the header views keep whatever they showed
        // before.
        if (orderFoodListInfoList != null && orderFoodListInfoList.size() > 0) {

            OrderFoodListInfo orderFoodListInfo = orderFoodListInfoList.get(0);
            mTextFoodName.setText(orderFoodListInfo.getFoodName());
            mTextStandards.setText(orderFoodListInfo.getAttr());
            mTextFoodCount.setText("x" + orderFoodListInfo.getAmount());
            mTextSellPrice.setText("¥" + DataUtil.formatPrice(orderFoodListInfo.getSellPrice()));
            initMoneyView(mTextSellPrice);
            // The store_pic_format resource is filled with 132 and 110 and appended to the picture
            // URL.
            String picUrl = orderFoodListInfo.getFoodPic() + String.format(getString(R.string.store_pic_format), "132", "110");
            PicUtil.loadStorePicByGlide(this, picUrl, mImageFoods);

            BargainFoodAdapter adapter = new BargainFoodAdapter(orderFoodListInfoList.subList(1, orderFoodListInfoList.size()), this);
            mFoodListView.setAdapter(adapter);
        }
        mStoreMsg = orderInfoV.getStore_msg();
        mStoreLogo = orderInfoV.getStore_logo();
        int money = orderInfo.getMoney();
        mTextBargainPrice.setText("还需支付" + DataUtil.formatPrice(money) + "元");

        List<BargainRecordInfo> recordsList = orderInfo.getRecords();
        // Only the visibility of the empty label is set here; the records list gets its adapter
        // through setRecordsAdapter.
        if (recordsList != null && recordsList.size() > 0) {
            mTextRecordEmpty.setVisibility(View.GONE);
        } else {
            mTextRecordEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRecordsAdapter(RecordsAdapter adapter) {
        mRecordsView.setAdapter(adapter);
    }

    /**
     * Clears the cart for the order's store, saves the order number under "payOrder" in ApiCache,
     * then opens PayActivity. payFee is passed already formatted with "¥", while totalFee is
     * passed raw. storeName is read from the text view, so it is whatever setOrderDetailInfo last
     * displayed. Finishing removes this screen from the back stack.
     */
    @Override
    public void onSubmitResult(OrderListInfoV orderInfoV) {
        mBargainOrderPresenter.clearShopCar(orderInfoV.getStore());
        ApiCache.getInstance().putString("payOrder", orderInfoV.getOrder_no());
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("payFee", "¥" + DataUtil.formatPrice(orderInfoV.getPay_fee()));
        intent.putExtra("totalFee", orderInfoV.getTotal_fee());
        intent.putExtra("storeName", mTextStoreName.getText().toString());
        intent.putExtra("orderNo", orderInfoV.getOrder_no());
        intent.putExtra("createTime", DateUtil.getCurrentTime());
        intent.putExtra("type", orderInfoV.getType());
        startActivity(intent);
        finish();
    }

    /**
     * Ends both the refresh indicator and the progress dialog shown when paying.
     */
    @Override
    public void onLoadFinish() {
        mRefreshLayout.setRefreshing(false);
        dismissProgressDialog();
    }

    /**
     * Shares to WeChat as a mini program card whose path carries the order id and type=share. The
     * logo URL, with the picture format filled with 40 and 40, serves as the image. The mini
     * program type comes from BuildConfig.MINI_SHARE_TYPE.
     */
    private void shareWeChatAction(String id, String storeName, String storeLogoUrl) {
        String imagePath = storeLogoUrl + String.format(getString(R.string.store_pic_format), "40", "40");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.text_platform_name));  //分享标题
        sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");  //小程序原始ID
        sp.setWxPath("/pages/bargain/index?orderID=" + id + "&type=share");  //跳转路径
        sp.setText(storeName);
        sp.setImageUrl(imagePath);
        sp.setUrl(imagePath);
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        sp.setWxMiniProgramType(BuildConfig.MINI_SHARE_TYPE);
        //第一个参数是授权时的平台名称
        Platform wechatFriend = ShareSDK.getPlatform(Wechat.NAME);
        wechatFriend.share(sp);
    }

    /**
     * The back key opens the bargain order list instead of returning to the previous screen;
     * returning false without calling super skips the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MyBargainOrderActivity.class));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the first character, which is the "¥" prefix callers add, to 30 pixels. The text must
     * not be empty, because the span covers index 0 to 1.
     */
    private void initMoneyView(TextView textView) {
        SpannableString totalSpanStr = new SpannableString(textView.getText());
        totalSpanStr.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(totalSpanStr);
    }
}
