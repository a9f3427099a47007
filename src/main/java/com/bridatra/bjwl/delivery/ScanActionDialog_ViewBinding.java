/*
 * Attaches debouncing click listeners on the dialog's action and cancel views, both routed to
 * ScanActionDialog.onViewClick, which picks the behaviour by view id. No fields are assigned on
 * the dialog, only listeners. unbind detaches both listeners and succeeds only once.
 */
package com.bridatra.bjwl.delivery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ScanActionDialog_ViewBinding implements Unbinder {
    private ScanActionDialog target;

    /**
     * Held so unbind can remove listeners from the exact views that received them.
     */
    private View textActionView;
    private View textCancelView;

    public ScanActionDialog_ViewBinding(ScanActionDialog target) {
        // Searches the dialog window, so its content view must be set first, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActionDialog_ViewBinding(final ScanActionDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_action, "method 'onViewClick'");
        textActionView = view;
        // Rapid repeated taps are collapsed, so the action listener and dismiss run once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClick'");
        textCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanActionDialog target = this.target;
        // A second unbind call fails here, because the target was cleared by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        textActionView.setOnClickListener(null);
        textActionView = null;

        textCancelView.setOnClickListener(null);
        textCancelView = null;
    }
}
