/*
 * Declares the single call that starts an app version check request.
 */
package com.bridatra.bjwl.version.presenter;

/**
 * 版本更新检测
 */

public interface UpdatePresenter {

    void checkVersion(String appCode, String osType, String appChannel);

}
