/*
 * Contract for building request-signing metadata for SMS-code requests: each method takes the
 * request's field values and returns a SignEncryptionModel carrying the signature, nonce and
 * timestamp for that request.
 */
package com.bridatra.bjwl.network;

import com.bridatra.bjwl.sign.SignEncryptionModel;

public interface SignEncryptionMapConfig {

    public SignEncryptionModel signMobileSms(String phone);

    public SignEncryptionModel signLoginSms(String mobile,
                                            String slat,
                                            String nickName,
                                            String avatar,
                                            String city,
                                            String gender,
                                            String province,
                                            String platform,
                                            String device);
}
