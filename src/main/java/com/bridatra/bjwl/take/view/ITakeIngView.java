/*
 * Callbacks that hand a screen its take details and report errors or completed actions.
 */
package com.bridatra.bjwl.take.view;

import com.bridatra.bjwl.take.bean.TakeInfo;

public interface ITakeIngView {
    void setTakeInfo(TakeInfo takeInfo);
    void onLoadError(String error);
    void onFinishTakerSuccess();
    void onFetchTakerSuccess();
    void onEndTakerSuccess();
}
