package com.bridatra.bjwl.bicycle.presenter;

/**
 * 单车公司用户协议
 */

public interface BicycleAboutQCPresenter {
    /**
     * Requests the agreement address for the city with this code.
     */
    void getAboutURL(String cityCode);
}
