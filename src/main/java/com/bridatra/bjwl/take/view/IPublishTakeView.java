/*
 * Callbacks that report a publish result, a load error, or the canteen list to show.
 */
package com.bridatra.bjwl.take.view;

import com.bridatra.bjwl.main.bean.CanteensInfo;

import java.util.List;

public interface IPublishTakeView {
    void onPublishSuccess();
    void onLoadError(String error);
    void setCanteenList(List<CanteensInfo> canteenList);
}
