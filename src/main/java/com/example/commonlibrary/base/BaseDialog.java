/*
 * Dialog base class that, when the cached black-skin flag is set at construction, shows its whole
 * window in grayscale. The flag is read once per instance, so a later change affects only dialogs
 * built afterwards.
 */
package com.example.commonlibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.commonlibrary.global.ApiCache;

public class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        super(context);
        if(ApiCache.getInstance().isBlackSkin()){
            initBlackSkin();
        }
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        if(ApiCache.getInstance().isBlackSkin()){
            initBlackSkin();
        }
    }

    private void initBlackSkin(){
        // The null checks leave the dialog in normal colors if no window or decor view exists yet.
        // Saturation 0 maps every color to a gray of its brightness, and the hardware layer
        // applies that filter to the decor view and all its children.
        if(getWindow() != null&&getWindow().getDecorView()!=null){
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE,paint);
        }
    }
}
