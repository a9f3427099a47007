/*
 * Callback that reports whether a gender update succeeded, with a message.
 */
package com.bridatra.bjwl.setting.view;

public interface IGenderView {
    void onGenderResult(boolean result,String msg);
}
