/*
 * Callbacks the update presenter drives on its view during a check.
 */
package com.bridatra.bjwl.version.view;

public interface IUpdateResult {

    void initProgressDialog(String upUrl);

    /**
     * 强制关闭应用
     */
    void forceClose();

    void onCheckVersionResult();
}
