/*
 * Builds signing metadata for SMS-code requests. Each method puts request fields and a millisecond
 * timestamp into a string map, has SignatureUtil.getSignCheckContentV1 sign it, and wraps the
 * signature, nonce and timestamp in a SignEncryptionModel marked as signed and not encrypted. The
 * only shared state is the static nonce generator.
 */
package com.bridatra.bjwl.network;

import com.bridatra.bjwl.sign.SignatureUtil;
import com.bridatra.bjwl.sign.SignEncryptionModel;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SignEncryptionMapConfigImpl implements SignEncryptionMapConfig {

    /**
     * One generator is shared by every instance and every call.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * Always returns eight digits: nextInt(90000000) gives 0 to 89999999, so the result spans
     * 10000000 to 99999999.
     */
    private static long nextNonce() {
        return 10000000L + NONCE_RANDOM.nextInt(90000000);
    }

    @Override
    public SignEncryptionModel signMobileSms(String phone) {
        Map<String, String> encryptonMap = new HashMap<>();

        // The signed map here holds phone and timestamp.
        encryptonMap.put("phone", phone);
        long nonce = nextNonce();
        // This one timestamp value is both signed and stored in the model, so the two match.
        long timeStamp = System.currentTimeMillis();
        encryptonMap.put("timestamp", String.valueOf(timeStamp));


        //生成签名
        String sign = SignatureUtil.getSignCheckContentV1(encryptonMap);
        SignEncryptionModel signEncryptionModel = new SignEncryptionModel();
        // The nonce is stored as a string, while the timestamp stays a long.
        signEncryptionModel.setSign(true);
        signEncryptionModel.setNonce(String.valueOf(nonce));
        signEncryptionModel.setSignature(sign);
        signEncryptionModel.setTimestamp(timeStamp);
        signEncryptionModel.setEncryption(false);

        return signEncryptionModel;
    }

    @Override
    public SignEncryptionModel signLoginSms(String mobile,
                                            String slat,
                                            String nickName,
                                            String avatar,
                                            String city,
                                            String gender,
                                            String province,
                                            String platform,
                                            String device) {

        Map<String, String> encryptonMap = new HashMap<>();

        encryptonMap.put("mobile", mobile);
        // With a null slat, the profile fields stay out of the map and out of the signature. With
        // a non-null slat, all six are put in, even ones that are null.
        if (slat!= null){
            encryptonMap.put("slat", slat);
            encryptonMap.put("nickName", nickName);
            encryptonMap.put("avatar", avatar);
            encryptonMap.put("city", city);
            encryptonMap.put("gender", gender);
            encryptonMap.put("province", province);
        }
        // platform is always added, even when null. device is added only when non-null.
        encryptonMap.put("platform", platform);
        if (device!= null){
            encryptonMap.put("device", device);
        }

        long nonce = nextNonce();
        long timeStamp = System.currentTimeMillis();
        encryptonMap.put("timestamp", String.valueOf(timeStamp));
        // Unlike signMobileSms, the nonce is put into the map here, so it is covered by the
        // signature.
        encryptonMap.put("nonce", String.valueOf(nonce));

        String sign = SignatureUtil.getSignCheckContentV1(encryptonMap);
        SignEncryptionModel signEncryptionModel = new SignEncryptionModel();
        signEncryptionModel.setSign(true);
        signEncryptionModel.setNonce(String.valueOf(nonce));
        signEncryptionModel.setSignature(sign);
        signEncryptionModel.setTimestamp(timeStamp);
        signEncryptionModel.setEncryption(false);

        return signEncryptionModel;
    }
}
