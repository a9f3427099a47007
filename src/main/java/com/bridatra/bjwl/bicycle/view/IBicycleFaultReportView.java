package com.bridatra.bjwl.bicycle.view;

import com.bridatra.bjwl.delivery.bean.FaultPartInfo;

import java.util.List;

/**
 * 故障报告接口;
 */
public interface IBicycleFaultReportView {
    /**
     * Both fault part lists arrive together in one callback.
     */
    void setFaultParts(List<FaultPartInfo> faultParts, List<FaultPartInfo> appealTypes);

    /**
     * Pairs the local image path with the URL returned for it.
     */
    void uploadFaultImageCallBack(String imagePath, String imageUrl);

    void commitCallBack(boolean isSuccess);
}
