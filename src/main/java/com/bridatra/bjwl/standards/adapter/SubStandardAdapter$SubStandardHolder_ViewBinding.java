/*
 * Attaches and detaches the two views of a SubStandardAdapter.SubStandardHolder: the constructor
 * finds the group name TextView and the nested option list in the row view and writes them into
 * the holder, and unbind sets both back to null.
 */
package com.bridatra.bjwl.standards.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.library.flowlayout.NestedRecyclerView;

public class SubStandardAdapter$SubStandardHolder_ViewBinding implements Unbinder {
    private SubStandardAdapter.SubStandardHolder target;

    @UiThread
    public SubStandardAdapter$SubStandardHolder_ViewBinding(SubStandardAdapter.SubStandardHolder target, View source) {
        this.target = target;

        // Both lookups complete before the holder's constructor goes on to give
        // mRecyclerStandardView its decoration and layout manager.
        target.mRecyclerStandardView = Utils.findRequiredViewAsType(source, R.id.recycle_standard_item, "field 'mRecyclerStandardView'", NestedRecyclerView.class);
        target.mTextSubName = Utils.findRequiredViewAsType(source, R.id.text_sub_name, "field 'mTextSubName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubStandardAdapter.SubStandardHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerStandardView = null;
        target.mTextSubName = null;
    }
}
