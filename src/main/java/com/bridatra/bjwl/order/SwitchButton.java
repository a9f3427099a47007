/*
 * Adds nothing to SwitchCompat except a two-argument constructor, so it can be declared in layout
 * XML and inflated with attributes.
 */
package com.bridatra.bjwl.order;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The default-address switch of AddAddressActivity.
 */
public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
