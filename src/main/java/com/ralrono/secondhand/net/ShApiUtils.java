package com.ralrono.secondhand.net;

/** Hosts of the second-hand module: its API, and the address uploaded images are served from (+ Qiniu key). */
public class ShApiUtils {
    public static final String BASE_URL = "https://api.secondhand.example";
    public static final String mImagePath = BASE_URL + "/secondhand/image/";
}
