/*
 * Connects AddAddressActivity's view fields to the views found under a root view. It routes clicks
 * on the school, building, delete and save views to onViewClick through debouncing listeners.
 * unbind undoes this: it clears the fields and detaches the listeners, and calling it a second
 * time throws.
 */
package com.bridatra.bjwl.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    /**
     * References to the four clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131298358;
    private View view2131298354;
    private View view2131298191;
    private View view2131298140;

    /**
     * Uses the window's decor view as the root, so this must run after setContentView, as onCreate
     * does before ButterKnife.bind.
     */
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception if the id is missing from the layout or
        // the view has a different type.
        target.mEditUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'mEditUserName'", EditText.class);
        target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", EditText.class);
        target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
        // This view is both a field and a click target. It is looked up once, cast into the field,
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.text_school, "field 'mTextSchool' and method 'onViewClick'");
        target.mTextSchool = Utils.castView(view, R.id.text_school, "field 'mTextSchool'", TextView.class);
        view2131298358 = view;
        // The debouncing listener suppresses rapid repeated clicks before they reach onViewClick,
        // in addition to the activity's own fast-click guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_building, "field 'mTextBuilding' and method 'onViewClick'");
        target.mTextBuilding = Utils.castView(view, R.id.text_building, "field 'mTextBuilding'", TextView.class);
        view2131298140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitch'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.text_delete, "field 'mTextDelete' and method 'onViewClick'");
        target.mTextDelete = Utils.castView(view, R.id.text_delete, "field 'mTextDelete'", TextView.class);
        view2131298191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
        target.mLinearParent = Utils.findRequiredViewAsType(source, R.id.linear_parent, "field 'mLinearParent'", LinearLayout.class);
        // The save view is only a click target, so no field receives it.
        view = Utils.findRequiredView(source, R.id.text_save_address, "method 'onViewClick'");
        view2131298354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // Binding can be cleared only once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditUserName = null;
        target.mEditTel = null;
        target.mEditAddress = null;
        target.mTextSchool = null;
        target.mTextBuilding = null;
        target.mSwitch = null;
        target.mTextDelete = null;
        target.mViewFloat = null;
        target.mLinearParent = null;

        // Each listener is detached so the views no longer hold the activity through the anonymous
        // listener classes.
        view2131298358.setOnClickListener(null);
        view2131298358 = null;
        view2131298140.setOnClickListener(null);
        view2131298140 = null;
        view2131298191.setOnClickListener(null);
        view2131298191 = null;
        view2131298354.setOnClickListener(null);
        view2131298354 = null;
    }
}
