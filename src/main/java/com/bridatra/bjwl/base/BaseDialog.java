/*
 * Passes both constructors to commonlibrary's BaseDialog; the superclass is fully qualified
 * because it has the same simple name.
 */
package com.bridatra.bjwl.base;

import android.content.Context;

import androidx.annotation.NonNull;

public class BaseDialog extends com.example.commonlibrary.base.BaseDialog {
    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
