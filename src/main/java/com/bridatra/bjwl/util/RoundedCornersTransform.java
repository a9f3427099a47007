package com.bridatra.bjwl.util;

import android.content.Context;

/**
 * Center-crops and rounds the chosen corners: the library's transform.
 */
public class RoundedCornersTransform extends com.example.commonlibrary.util.RoundedCornersTransform {
    public RoundedCornersTransform(Context context, float radius) {
        super(context, radius);
    }
}
