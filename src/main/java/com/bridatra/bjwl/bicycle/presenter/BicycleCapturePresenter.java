/*
 * Declares one call that turns a scanned code into a bike id, sending the token.
 */
package com.bridatra.bjwl.bicycle.presenter;

/**
 * 描述：扫码开锁
 */
public interface BicycleCapturePresenter {
    void getBikeIdByCode(String token, String code);
}
