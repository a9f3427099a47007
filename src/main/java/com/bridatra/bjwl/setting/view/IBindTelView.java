/*
 * Callbacks for binding a phone number: the SMS code request result and the change result.
 */
package com.bridatra.bjwl.setting.view;

public interface IBindTelView {
    void onSmsCode(boolean result, String msg);
    void changeResult(boolean result, String msg);
}
