/*
 * Callbacks that ApiUtils.subscribeCommon answers with; "what" echoes the request id the caller
 * passed in.
 */
package com.example.commonlibrary.mvp;

public interface IPresent {
    void onSuccess(int what, Object data);

    void onFail(int what, int status, String msg);
}
