/*
 * Connects LibCallBottomSheetDialog's annotated fields and its click handler to the views under a
 * given root. The constructor finds each required view by id and casts it into the dialog's public
 * fields. It then attaches a DebouncingOnClickListener that forwards each click to onViewClick.
 * unbind reverses all of this. The target and the two clickable views are kept so unbind can clear
 * them, and a second unbind throws.
 */
package com.example.commonlibrary.util;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.R;

public class LibCallBottomSheetDialog_ViewBinding implements Unbinder {
    private LibCallBottomSheetDialog target;

    private View mTextTelView;
    private View btnCallView;

    public LibCallBottomSheetDialog_ViewBinding(LibCallBottomSheetDialog target) {
        // With no explicit root, views are looked up under the decor view of the dialog's window.
        this(target, target.getWindow().getDecorView());
    }

    public LibCallBottomSheetDialog_ViewBinding(final LibCallBottomSheetDialog target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        // findRequiredView fails with an error naming the field and method when the id is missing
        // from the layout.
        View mTextTel = Utils.findRequiredView(source, R.id.text_tel, "field 'mTextTel' and method 'onViewClick'");
        target.mTextTel = Utils.castView(mTextTel, R.id.text_tel, "field 'mTextTel'", TextView.class);
        mTextTelView = mTextTel;
        mTextTel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        View btnCall = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClick'");
        target.btnCall = Utils.castView(btnCall, R.id.btn_call, "field 'btnCall'", Button.class);
        btnCallView = btnCall;
        btnCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LibCallBottomSheetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated call hit the IllegalStateException above.
        this.target = null;

        target.mTextTitle = null;
        target.mTextTel = null;
        target.btnCall = null;

        // Removing the listeners drops their references to the dialog.
        mTextTelView.setOnClickListener(null);
        mTextTelView = null;
        btnCallView.setOnClickListener(null);
        btnCallView = null;
    }
}
