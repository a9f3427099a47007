/*
 * Shows the result of a scan payment: store name, paid amount and time. onCreate fills the store
 * name from ApiCache and the time from the clock right away, then requests the order detail for
 * the cached "payOrder" number. When the reply carries an object, it is turned into an
 * OrderListInfoV off the main thread, and the three text views are filled again from it on the
 * main thread. A failed request only shows a warning. The finish action closes the screen.
 */
package com.bridatra.bjwl.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DateUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.common.IPresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.OrderListInfoV;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.OrderFormatUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ScanPayFinishActivity extends BaseActivity {

    @BindView(R.id.text_store_name)
    TextView mTextStoreName;
    @BindView(R.id.text_pay_fee)
    TextView mTextPayFee;
    @BindView(R.id.text_pay_time)
    TextView mTextPayTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_pay_finish);
        StatusNavigationUtils.setStatusBarColor(this,0);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText("支付完成");
        // The order number is read from ApiCache, so it must be stored there before this screen
        // opens.
        String payOrder = ApiCache.getInstance().getString("payOrder");
        // Shown at once as a placeholder until the order detail arrives.
        mTextStoreName.setText(ApiCache.getInstance().getString("storeName"));
        mTextPayTime.setText(DateUtil.getCurrentTime());
        ApiDataFactory.getOrderDetail(1, payOrder, new IPresenter() {
            @Override
            public void onSuccess(int code, Object obj) {
                if(obj != null){
                    // The reply object is written to JSON and read back as OrderListInfoV, which
                    // converts it to the typed class; this runs on an io thread.
                    Flowable.just(ApiCache.gson.toJson(obj))
                            .subscribeOn(Schedulers.io())
                            .flatMap(new io.reactivex.functions.Function<String, Flowable<OrderListInfoV>>() {
                                @Override
                                public Flowable<OrderListInfoV> apply(String json) throws Exception {
                                    OrderListInfoV orderListInfoV = ApiCache.gson.fromJson(json, OrderListInfoV.class);
                                    // Gson returns null for JSON "null", so an empty object is
                                    // used instead and the subscriber never receives null.
                                    if(orderListInfoV == null){
                                        orderListInfoV = new OrderListInfoV();
                                    }
                                    return Flowable.just(orderListInfoV);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(orderListInfoV -> {
                                // The store name comes from the order's store_msg through
                                // OrderFormatUtil and replaces the cached one; the fee is shown as
                                // "¥ " followed by DataUtil.formatPrice of pay_fee.
                                Map<String, String> infoMap = OrderFormatUtil.getStoreTelAndName(orderListInfoV.getStore_msg());
                                mTextStoreName.setText(infoMap.get("storeName"));
                                mTextPayFee.setText("¥ " + DataUtil.formatPrice(orderListInfoV.getPay_fee()));
                                // The time is the device's current time when the reply arrives,
                                // not a value taken from the order.
                                mTextPayTime.setText(DateUtil.getCurrentTime());
                            }, Throwable::printStackTrace);
                }
            }

            // A reply of this form leaves the screen as it was first filled.
            @Override
            public void onSuccess(int code, String errorCode) {

            }

            @Override
            public void onFail(int code, int errorCode, String msg) {
                // Shows the message only; the placeholder values stay on screen.
                showWarning(msg);
            }
        });
    }

    @OnClick(R.id.text_action_finish)
    public void onViewClick(){
        // Closes this screen without starting another one.
        finish();
    }
}
