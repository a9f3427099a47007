package com.bridatra.bjwl.bicycle.presenter;

/**
 * 单车公司用户协议
 */

public interface BicycleAboutQCPresenter {
    /**
     * Requests the agreement address, sending the user's token.
     */
    void getAboutURL(String token);
}
