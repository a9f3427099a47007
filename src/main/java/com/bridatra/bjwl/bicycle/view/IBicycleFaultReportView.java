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
     * Pairs the image name with the URL returned for it.
     */
    void uploadFaultImageCallBack(String imageName, String imageUrl);

    void commitCallBack(boolean isSuccess);
}
