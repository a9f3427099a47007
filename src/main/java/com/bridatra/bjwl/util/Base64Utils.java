package com.bridatra.bjwl.util;

import java.io.File;
import java.nio.file.Files;

public class Base64Utils {
    /** The file's bytes in Base64, or null when it can't be read. */
    public static String imageToBase64(String path) {
        try {
            return java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(new File(path).toPath()));
        } catch (Exception e) {
            return null;
        }
    }
}
