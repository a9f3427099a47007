/*
 * Connects AddressListActivity's two list fields to views found under a root view and routes
 * clicks on the add-address view to the no-argument onViewClick. unbind clears the fields and the
 * listener, and throws if it is called twice.
 */
package com.bridatra.bjwl.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;

    /**
     * Kept only so unbind can detach the add-address click listener.
     */
    private View view2131298120;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        View view;
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'mAddressView'", NoScrollListView.class);
        target.mDisableAddressView = Utils.findRequiredViewAsType(source, R.id.list_disable_address, "field 'mDisableAddressView'", NoScrollListView.class);
        view = Utils.findRequiredView(source, R.id.text_add_address, "method 'onViewClick'");
        view2131298120 = view;
        // The click view is ignored because the target's handler takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddressListActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressView = null;
        target.mDisableAddressView = null;

        view2131298120.setOnClickListener(null);
        view2131298120 = null;
    }
}
