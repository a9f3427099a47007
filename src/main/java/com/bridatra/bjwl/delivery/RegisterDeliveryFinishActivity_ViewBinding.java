/*
 * Binds the finish screen's image and two text views into the activity's fields, using lookups
 * that throw when an id is missing or has the wrong type; unbind nulls them again and works only
 * once.
 */
package com.bridatra.bjwl.delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RegisterDeliveryFinishActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeated unbind throw instead of silently succeeding.
     */
    private RegisterDeliveryFinishActivity target;

    public RegisterDeliveryFinishActivity_ViewBinding(RegisterDeliveryFinishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterDeliveryFinishActivity_ViewBinding(RegisterDeliveryFinishActivity target, View source) {
        this.target = target;

        target.mImageScan = Utils.findRequiredViewAsType(source, R.id.image_scan, "field 'mImageScan'", ImageView.class);
        target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
        target.mTextMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'mTextMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterDeliveryFinishActivity target = this.target;
        // Reached on a second unbind of the same binding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageScan = null;
        target.mTextContent = null;
        target.mTextMsg = null;
    }
}
