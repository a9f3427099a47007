/*
 * Attaches and detaches the single name TextView of a StandardAdapter.StandardHolder: the
 * constructor finds it in the row view and stores it on the holder, and unbind sets it back to
 * null.
 */
package com.bridatra.bjwl.standards.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class StandardAdapter$StandardHolder_ViewBinding implements Unbinder {
    private StandardAdapter.StandardHolder target;

    @UiThread
    public StandardAdapter$StandardHolder_ViewBinding(StandardAdapter.StandardHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if standard_name is absent from the row or is not a TextView.
        target.mTextStandardName = Utils.findRequiredViewAsType(source, R.id.standard_name, "field 'mTextStandardName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StandardAdapter.StandardHolder target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextStandardName = null;
    }
}
