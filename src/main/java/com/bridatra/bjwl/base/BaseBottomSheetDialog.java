/*
 * An app-level bottom-sheet dialog that passes both of its constructors, with or without a theme,
 * to LibBaseBottomSheetDialog.
 */
package com.bridatra.bjwl.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.example.commonlibrary.base.LibBaseBottomSheetDialog;

public class BaseBottomSheetDialog extends LibBaseBottomSheetDialog {
    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }
}
