package com.bridatra.bjwl.bicycle.presenter;

public interface BicycleFaultReportPresenter {
    void getFaultParts();

    /**
     * Uploads one image from a local path under the given name.
     */
    void uploadFaultImage(String imagePath, String imageName);

    void commitFaultReport(String token, String bikeId, String orderNo, int appeal, int faultPart, String describe, String imagesString);
}
