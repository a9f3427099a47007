package com.bridatra.bjwl.bicycle.view;

/**
 * 关于骑程;
 */
public interface IBicycleAboutQCView {
    /**
     * Delivers the service phone and the guide, rent and privacy addresses.
     */
    void setAboutURL(String phone, String guideUrl, String rentUrl, String privateUrl);
}
