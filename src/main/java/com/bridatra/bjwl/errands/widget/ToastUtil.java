/*
 * Builds one custom toast from the errands notation layout, stretched across the screen width and
 * vertically centred, and shows that same toast each time show is called.
 */
package com.bridatra.bjwl.errands.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bridatra.bjwl.R;

public class ToastUtil {
    private Toast toast;

    public ToastUtil(Context context, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_errands_notation_view, null);
        toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL|Gravity.FILL_HORIZONTAL, 50, 0);
        toast.setDuration(duration);
    }

    public void show(){
        // Reuses the single Toast built in the constructor, so repeated calls show the same view.
        this.toast.show();
    }
}
