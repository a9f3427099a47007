/*
 * Maps the history detail layout's inflated views into the eight fields of its abstract parent and
 * keeps the dirty-flag bookkeeping data binding expects, with no variables to bind. The public
 * constructor asks mapBindings for nine slots, with slot 0 for the root LinearLayout and slots 1
 * to 8 found by the ids in sViewsWithIds, then casts and forwards them. invalidateAll sets bit 0x1
 * and requests a rebind, and executeBindings only takes and clears the flags, because there is
 * nothing to apply.
 */
package com.ralrono.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;

/**
 * Concrete binding of R.layout.sports_activity_history_detail.
 */
public class SportsActivityHistoryDetailBindingImpl extends SportsActivityHistoryDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sport_detail_tv_type, 1);
        sViewsWithIds.put(R.id.sport_history_iv_appeal, 2);
        sViewsWithIds.put(R.id.sport_history_map_view, 3);
        sViewsWithIds.put(R.id.sports_detail_tv_creattime, 4);
        sViewsWithIds.put(R.id.sports_detail_tv_passtime, 5);
        sViewsWithIds.put(R.id.sports_detail_tv_speed, 6);
        sViewsWithIds.put(R.id.sports_detail_tv_sportmile, 7);
        // Slots run 1 to 8 in the order of the parent constructor's parameters; a new id needs a
        // new slot here, a larger count in mapBindings and a matching argument below.
        sViewsWithIds.put(R.id.sports_detail_tv_state, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SportsActivityHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: one for the root plus the eight id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SportsActivityHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout; slot 3 is the map view, and the
        // others are text or image views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.amap.api.maps.MapView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means an invalidateAll racing with this pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at field initialization; the constructor's invalidateAll narrows this to 0x1
     * before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
