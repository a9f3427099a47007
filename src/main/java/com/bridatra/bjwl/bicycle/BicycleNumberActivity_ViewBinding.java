/*
 * Binds the number field and the submit button of BicycleNumberActivity to its annotated fields,
 * and clears them again on unbind. No click handling is set up here.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleNumberActivity_ViewBinding implements Unbinder {
    private BicycleNumberActivity target;

    public BicycleNumberActivity_ViewBinding(BicycleNumberActivity target) {
        // Looks views up from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BicycleNumberActivity_ViewBinding(BicycleNumberActivity target, View source) {
        this.target = target;
        target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.bicycle_number, "field 'mEdtNumber'", EditText.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.bicycle_number_commit, "field 'mBtnCommit'", Button.class);
    }

    @Override
    public void unbind() {
        BicycleNumberActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEdtNumber = null;
        target.mBtnCommit = null;
    }
}
