/*
 * A thin subclass that passes the seller phone and address straight to the library bottom dialog
 * and adds no behavior of its own.
 */
package com.bridatra.bjwl.periphery.view;

import android.content.Context;

import com.example.commonlibrary.util.LibMapBottomDialog;

public class MapBottomDialog extends LibMapBottomDialog {
    public MapBottomDialog(Context context, String sellerPhone, String sellerAddress) {
        super(context, sellerPhone, sellerAddress);
    }
}
