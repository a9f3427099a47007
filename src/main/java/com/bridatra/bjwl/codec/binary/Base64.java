package com.bridatra.bjwl.codec.binary;

/**
 * The two commons-codec Base64 calls the signer makes, on the JDK's codec.
 */
public class Base64 {
    public static byte[] decodeBase64(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }

    public static String encodeBase64String(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
