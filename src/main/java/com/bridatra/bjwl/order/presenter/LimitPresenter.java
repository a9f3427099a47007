/*
 * Declares success and failure callbacks for a check, each tagged with a type.
 */
package com.bridatra.bjwl.order.presenter;

public interface LimitPresenter {
    void onCheckSuccess(int code, Object object, int type);

    void onCheckFail(int code, int no, String msg, int type);
}
