/*
 * Binds the single name TextView of an AppealTypeAdapter row holder from the inflated row view,
 * and clears it on unbind. The row layout must contain that id, or the constructor throws.
 */
package com.bridatra.bjwl.bicycle.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class AppealTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AppealTypeAdapter.ViewHolder target;

    public AppealTypeAdapter$ViewHolder_ViewBinding(AppealTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.txt_bicycle_fault_part_item_name, "field 'mName'", TextView.class);
    }

    @Override
    public void unbind() {
        AppealTypeAdapter.ViewHolder target = this.target;
        // Unbind is one-shot: once target is null, a repeat call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
    }
}
