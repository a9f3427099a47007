/*
 * Concrete binding for the shop type item layout. mapBindings captures the root and six id'd views
 * into a seven-slot array, and the private constructor casts them into the parent's fields. The
 * layout binds nothing, so invalidation and rebinding only set and clear a single dirty bit. When
 * the layout is used as an include, the food home binding drives these calls through its own
 * invalidateAll and executeBindingsOn.
 */
package com.bridatra.bjwl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutHomeIncludeShopTypeItemBindingImpl extends LayoutHomeIncludeShopTypeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bridatra.bjwl.R.id.home_rg_second_tab, 1);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.home_rb_month, 2);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.home_rb_score, 3);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.home_tv_canteen, 4);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.home_iv_canteen_icon, 5);
        sViewsWithIds.put(com.bridatra.bjwl.R.id.home_tv_category, 6);
    }

    public LayoutHomeIncludeShopTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is root slot 0 plus the six ids at slots 1 to 6. An id mapped to slot 7 or above would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomeIncludeShopTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the ImageView from slot 5 is the second
        // argument, and the RadioGroup from slot 1 is the fifth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.clLayoutShopType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag bit marks a full rebind. Setting it makes hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bit; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
