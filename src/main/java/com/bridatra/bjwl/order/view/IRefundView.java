/*
 * Callback that reports whether a refund succeeded, with a message.
 */
package com.bridatra.bjwl.order.view;

public interface IRefundView {

    void onRefundResult(boolean success, String msg);
}
