/*
 * Subclass of the library's LibCallBottomSheetDialog that only passes the context through.
 */
package com.bridatra.bjwl.seller.view;

import android.content.Context;

import com.example.commonlibrary.util.LibCallBottomSheetDialog;

public class CallBottomSheetDialog extends LibCallBottomSheetDialog {

    public CallBottomSheetDialog(Context context) {
        super(context);
    }
}
