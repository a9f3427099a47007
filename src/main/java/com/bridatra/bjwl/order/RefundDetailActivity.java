/*
 * Shows the refund details for the order number passed in the intent. onCreate starts a detail
 * request through a presenter that receives this activity as its view. The request results arrive
 * through setRefundDetailInfo and setRefundProcessAdapter, which fill the text fields and the
 * progress list. The status sentence at the top is chosen at once from the intent's "refundState"
 * extra and does not depend on the request.
 */
package com.bridatra.bjwl.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.order.adapter.RefundProcessAdapter;
import com.bridatra.bjwl.order.bean.RefundDetailInfo;
import com.bridatra.bjwl.order.presenter.impl.RefundDetailPresenterImpl;
import com.bridatra.bjwl.order.view.IRefundDetailView;
import com.bridatra.bjwl.util.DataUtil;

/**
 * 退款详情
 */

public class RefundDetailActivity extends BaseActivity implements IRefundDetailView {

    @BindView(R.id.text_refund_desc)
    TextView mTextRefundDesc;
    @BindView(R.id.text_refund_fee)
    TextView mTextRefundFee;
    @BindView(R.id.text_refund_reason)
    TextView mTextRefundReason;
    @BindView(R.id.text_order_no)
    TextView mTextRefundOrder;
    @BindView(R.id.list_refund_state)
    ListView mRefundListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        initToolBar(true);
        mTitle.setText(getString(R.string.refund_details));
        String orderNo = getIntent().getStringExtra("orderNo");
        String refundState = getIntent().getStringExtra("refundState");
        // The presenter is not stored; the activity's only link to it is passing itself as the
        // view, so results come back through the callbacks below.
        new RefundDetailPresenterImpl(this, this).refundDetail(orderNo);
        // Only the exact value "REFUNDED" shows the finished message. Any other state, or a
        // missing extra (null), shows the pending message.
        if (!TextUtils.equals(refundState, "REFUNDED")) {
            mTextRefundDesc.setText("您的退款申请已经提交，请耐心等待，我们会尽快处理......");
        } else {
            mTextRefundDesc.setText("您的退款申请已经处理完成");
        }
    }

    @Override
    public void setRefundProcessAdapter(RefundProcessAdapter adapter) {
        mRefundListView.setAdapter(adapter);
    }

    @Override
    public void setRefundDetailInfo(RefundDetailInfo info) {
        // Prefixes the amount DataUtil.formatPrice returns with "¥ ". The reason and order number
        // are shown exactly as received.
        mTextRefundFee.setText("¥ " + DataUtil.formatPrice(info.getRefundFee()));
        mTextRefundReason.setText(info.getReason());
        mTextRefundOrder.setText(info.getOrderNo());
    }
}
