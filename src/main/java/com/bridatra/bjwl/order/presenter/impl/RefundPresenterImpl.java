/*
 * Submits a refund request for an order with a reason and reports the outcome to the refund view
 * as a success flag plus a message.
 */
package com.bridatra.bjwl.order.presenter.impl;

import android.content.Context;

import com.bridatra.bjwl.common.BasePresenter;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.order.bean.RefundImageInfo;
import com.bridatra.bjwl.order.presenter.RefundPresenter;
import com.bridatra.bjwl.order.view.IRefundView;

public class RefundPresenterImpl extends BasePresenter<IRefundView> implements
        RefundPresenter {

    private static final int REFUND_ORDER = 101;

    public RefundPresenterImpl(Context context, IRefundView view) {
        super(context, view);
        RefundImageInfo imageInfo = new RefundImageInfo();
        imageInfo.setImage("default_image");
    }

    @Override
    public void refundOrder(String orderNo, String reason) {
        ApiDataFactory.refundOrder(REFUND_ORDER, orderNo, reason, this);
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);
        // Any success callback counts as an accepted refund; the response body is not read and the
        // message is empty.
        view.onRefundResult(true, "");
    }

    @Override
    public void onFail(int requestCode, int errorCode, String errorBody) {
        super.onFail(requestCode, errorCode, errorBody);
        // The raw error body goes to the view as the message, and an exception thrown by the view
        // is printed instead of propagating into the network callback.
        try {
            view.onRefundResult(false, errorBody);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
