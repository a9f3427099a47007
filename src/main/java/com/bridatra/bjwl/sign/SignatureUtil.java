/*
 * Signs and verifies text with RSA over SHA-1 and creates RSA key pairs, passing keys and
 * signatures as Base64 strings. A map is first turned into one string: every key except "sign",
 * sorted, written as key=value and joined with "&". For example {b=2, a=1, sign=x} becomes
 * "a=1&b=2", and a null value is written as "key=null". Keys from createKeys use the X.509 and
 * PKCS#8 encodings that doCheck and sign decode. Failures are printed and returned as null or
 * false instead of thrown.
 */
package com.bridatra.bjwl.sign;

import com.bridatra.bjwl.codec.binary.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class SignatureUtil {

    /**
     * Used for both signing and verifying, so a signature verifies only when both sides use this
     * algorithm and the same key pair.
     */
    public static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    public static final String UTF8_ENCODE = "UTF-8";

    /**
     * RSA签名
     * @param content 签名内容
     * @param privateKey 私钥,PKCS8格式的
     * @param charset 字符集
     * @return Base64签名，失败时为null
     */
    public static String sign(String content, String privateKey, String charset){
        // The key string is Base64-decoded, read as a PKCS#8 RSA private key, and the content's
        // bytes in the given charset are signed. Any exception, such as a malformed key, an
        // unknown charset or null content, is printed and yields null, so callers must check for
        // null.
        try {
            PKCS8EncodedKeySpec priPKCS8    = new PKCS8EncodedKeySpec( Base64.decodeBase64(privateKey) );
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey               = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(priKey);
            signature.update(content.getBytes(charset));
            byte[] signed = signature.sign();
            return Base64.encodeBase64String(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Signs with UTF-8, so the verifier must also encode the content as UTF-8.
     */
    public static String sign(String content, String privateKey) {
        return sign(content, privateKey, UTF8_ENCODE);
    }
    
    /**
     * RSA签名
     * @param map 签名Map参数
     * @param privateKey 私钥,PKCS8格式的
     * @return Base64签名，失败时为null
     */
    public static String sign(Map<String, String> map, String privateKey) {
        // 1.记录过滤掉sign之后的
        String content = map.keySet().stream()
                // 过滤掉sign
                .filter(k -> !"sign".equals(k))
                // 排序
                .sorted(Comparator.naturalOrder())
                // 将值存入集合
                .map(k -> k + "=" + map.get(k))
                // 连接结果，转换成String类型
                .collect(Collectors.joining("&"));
        // 2. 生成签名
        return sign(content, privateKey);
    }

    /**
     * RSA验签名检查
     * @param content 待签名数据
     * @param sign 签名值
     * @param publicKey 公钥
     * @param charset 字符集
     * @return 布尔值
     */
    public static boolean doCheck(String content, String sign, String publicKey, String charset) {
        // Mirrors sign: the Base64 public key is read as X.509, the content is encoded with the
        // charset, and the Base64-decoded signature is checked. Any exception also returns false,
        // so false does not separate a wrong signature from unusable input.
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decodeBase64(publicKey);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHMS);
            signature.initVerify(pubKey);
            signature.update(content.getBytes(charset));
            boolean bverify = signature.verify(Base64.decodeBase64(sign));
            return bverify;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * The map overload of doCheck calls this with the map's "sign" value, which is null when that
     * key is absent.
     */
    public static boolean doCheck(String content, String sign, String publicKey) {
        return doCheck(content, sign, publicKey, UTF8_ENCODE);
    }

    /**
     * Map参数转换成URL键值对后验签
     * @param params Map数据
     * @param publicKey 公钥
     * @return 布尔值
     */
    public static boolean doCheck(Map<String, String> params, String publicKey) {
        // 1.记录过滤掉sign之后的
        String content = params.keySet().stream()
                // 过滤掉sign
                .filter(k -> !"sign".equals(k))
                // 排序
                .sorted(Comparator.naturalOrder())
                // 将值存入集合
                .map(k -> k + "=" + params.get(k))
                // 连接结果，转换成String类型
                .collect(Collectors.joining("&"));
        // 2.进行校验
        return doCheck(content,params.get("sign"), publicKey);
    }

    /**
     * 创建公钥和私钥
     * @param keySize 密钥长度
     * @return 公钥和私钥
     */
    public static Map<String, String> createKeys(int keySize){
        //为RSA算法创建一个KeyPairGenerator对象
        KeyPairGenerator kpg;
        try{
            kpg = KeyPairGenerator.getInstance("RSA");
        }catch(NoSuchAlgorithmException e){
            // A missing RSA provider is reported as an unchecked exception instead of the checked
            // one.
            throw new IllegalArgumentException("No such algorithm-->[" + "RSA" + "]");
        }

        //初始化KeyPairGenerator对象,密钥长度
        kpg.initialize(keySize);
        //生成密匙对
        KeyPair keyPair = kpg.generateKeyPair();
        //得到公钥
        PublicKey publicKey = keyPair.getPublic();
        // The public key is Base64-encoded in its X.509 form and the private key in PKCS#8, the
        // forms doCheck and sign decode.
        String publicKeyStr = Base64.encodeBase64String(publicKey.getEncoded());
        //得到私钥
        PrivateKey privateKey = keyPair.getPrivate();
        String privateKeyStr = Base64.encodeBase64String(privateKey.getEncoded());
        // Copying an empty map gives an empty mutable HashMap; callers read the entries by the
        // names "publicKey" and "privateKey".
        Map<String, String> keyPairMap = new HashMap<>(Collections.emptyMap());

        keyPairMap.put("publicKey", publicKeyStr);
        keyPairMap.put("privateKey", privateKeyStr);

        return keyPairMap;
    }

    /**
     * 使用内置私钥对参数签名
     * @param params 签名Map参数
     * @return Base64签名，失败时为null
     */
    public static String getSignCheckContentV1(Map<String, String> params) {
        // Signs through the map overload of sign with the fixed key string below, so equal params
        // give equal results; null when signing fails.
        String content = sign(
                params,
                "YOUR_RSA_PRIVATE_KEY"
        );
        return content;
    }
}
