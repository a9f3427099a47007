/*
 * Bottom-sheet dialog base class that, when the cached black-skin flag is set at construction,
 * shows its window in grayscale. The flag is checked once per instance.
 */
package com.example.commonlibrary.base;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.commonlibrary.global.ApiCache;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class LibBaseBottomSheetDialog extends BottomSheetDialog {
    public LibBaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        if(ApiCache.getInstance().isBlackSkin()){
            initBlackSkin();
        }
    }

    public LibBaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        if(ApiCache.getInstance().isBlackSkin()){
            initBlackSkin();
        }
    }

    private void initBlackSkin(){
        // When the window or decor view is null, the sheet simply keeps its normal colors. A
        // zero-saturation color filter on a hardware layer grays the decor view and everything
        // drawn inside it, including the sheet's content.
        if(getWindow() != null&&getWindow().getDecorView()!=null){
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE,paint);
        }
    }
}
