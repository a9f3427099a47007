package com.bridatra.bjwl.bicycle.presenter;

public interface BicycleFaultReportPresenter {
    void getFaultParts();

    /**
     * Uploads one image, given as Base64 text.
     */
    void uploadFaultImage(String token, String imageBase64);

    void commitFaultReport(String token, String bikeId, String orderNo, int appeal, int faultPart, String describe, String imagesString);
}
