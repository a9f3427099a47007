/*
 * Sets and clears the canteen name TextView on a CanteensAdapter.ViewHolder, looking it up by id
 * in the row view and throwing if it is absent or not a TextView.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

@SuppressWarnings("unchecked")
public class CanteensAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CanteensAdapter.ViewHolder target;

    public CanteensAdapter$ViewHolder_ViewBinding(CanteensAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTextCanteenName = Utils.findRequiredViewAsType(source, R.id.text_canteen_name, "field 'mTextCanteenName'", TextView.class);
    }

    @Override
    public void unbind() {
        CanteensAdapter.ViewHolder target = this.target;
        // target becomes null after the first unbind, so a repeated call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextCanteenName = null;
    }
}
