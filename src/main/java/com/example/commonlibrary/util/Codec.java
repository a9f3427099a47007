/*
 * Hashing helper; MD5.digest turns a string into the hex form of its MD5 hash.
 */
package com.example.commonlibrary.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Codec {
    public static class MD5 {
        /** Lower-case hex MD5 of the string's UTF-8 bytes. */
        public static String digest(String text) {
            try {
                // A null text throws NullPointerException at getBytes.
                byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    // & 0xff turns the signed byte into 0..255, so -1 prints "ff" rather than
                    // "ffffffff". %02x pads to two digits, so 10 prints "0a", and the result is
                    // always 32 characters.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Java platforms are required to provide MD5, so this branch is not expected to
                // run.
                throw new IllegalStateException(e);
            }
        }
    }
}
