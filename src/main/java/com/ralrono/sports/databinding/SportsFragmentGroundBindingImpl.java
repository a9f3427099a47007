/*
 * Wires the seven tappable views of the group home layout to a single click proxy. Each view gets
 * its own listener carrying a number from 1 to 7, and every listener reports to
 * _internalCallbackOnClick, which maps that number to a method on the current proxy. setClick
 * stores the proxy and marks bit 0x1, while invalidateAll marks bit 0x2; executeBindings attaches
 * the listeners only when bit 0x2 is set. Because the proxy is read when a tap happens, not when
 * the listeners are attached, swapping the proxy does not require the listeners to be attached
 * again.
 */
package com.ralrono.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;
import com.ralrono.sports.generated.callback.OnClickListener;

/**
 * Concrete binding: the group home entries call the click proxy.
 */
public class SportsFragmentGroundBindingImpl extends SportsFragmentGroundBinding implements com.ralrono.sports.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 and 12 to 14 are absent here; mapBindings fills them from the layout's
        // binding tags instead of from ids, and slot 0 is the root.
        sViewsWithIds.put(R.id.constraintLayout6, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.imageView5, 3);
        sViewsWithIds.put(R.id.sport_group_cl_my_group_view, 8);
        sViewsWithIds.put(R.id.sport_group_recy_hot_group, 9);
        sViewsWithIds.put(R.id.sport_group_recy_my_group, 10);
        sViewsWithIds.put(R.id.sport_group_recy_nearby_group, 11);
        sViewsWithIds.put(R.id.textView29, 15);
        sViewsWithIds.put(R.id.textView30, 16);
        sViewsWithIds.put(R.id.textView31, 17);
        sViewsWithIds.put(R.id.textView33, 18);
        sViewsWithIds.put(R.id.textView35, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public SportsFragmentGroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, indices 0 to 19: the root ConstraintLayout, the twelve id-matched views and
        // the seven views found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SportsFragmentGroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must line up with the parent constructor's parameters; a wrong
        // index fails the cast or stores a view in the wrong field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used, once the views have been placed in their
        // fields.
        this.sportFroupClAddGroup.setTag(null);
        this.sportFroupClCreateGroup.setTag(null);
        this.sportFroupIvScan.setTag(null);
        this.sportFroupLlSearch.setTag(null);
        this.sportGroupTvHotGroup.setTag(null);
        this.sportGroupTvMyGroup.setTag(null);
        this.sportGroupTvNearbyGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        // Runs after the listener fields are assigned, marking bit 0x2 so the first pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, which is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only BR.click is accepted; any other id returns false and changes nothing.
        if (BR.click == variableId) {
            // A value that is not a GroupHomeClickProxy fails this cast with a ClassCastException.
            setClick((com.ralrono.sports.ui.fragment.GroundHomeFragment.GroupHomeClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.ralrono.sports.ui.fragment.GroundHomeFragment.GroupHomeClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks only bit 0x1, so no listener is reattached; listeners already in place still
            // reach the new proxy because they read mClick on each tap.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that click changed, then asks for a binding pass.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after construction and a setClick, the flags are 0x2 | 0x1 = 0x3, and 0x3 &
        // 0x2 is nonzero, so all seven listeners are attached; a later setClick alone leaves 0x1,
        // and the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sportFroupClAddGroup.setOnClickListener(mCallback1);
            this.sportFroupClCreateGroup.setOnClickListener(mCallback2);
            this.sportFroupIvScan.setOnClickListener(mCallback3);
            this.sportFroupLlSearch.setOnClickListener(mCallback4);
            this.sportGroupTvHotGroup.setOnClickListener(mCallback5);
            this.sportGroupTvMyGroup.setOnClickListener(mCallback6);
            this.sportGroupTvNearbyGroup.setOnClickListener(mCallback7);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied once to a local, so the null check and the call use the same proxy even if
        // setClick runs between them.
        com.ralrono.sports.ui.fragment.GroundHomeFragment.GroupHomeClickProxy click = mClick;
        // Until a proxy is set, taps are ignored.
        if (click == null) {
            return;
        }
        // Example: a tap on sportFroupIvScan fires mCallback3, arrives here with sourceId 3 and
        // calls scan; an id outside 1 to 7 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                click.addGroup();
                break;
            }
            case 2: {
                click.createGroup();
                break;
            }
            case 3: {
                click.scan();
                break;
            }
            case 4: {
                click.search();
                break;
            }
            case 5: {
                click.hotGroupViewMore();
                break;
            }
            case 6: {
                click.myGroupViewMore();
                break;
            }
            case 7: {
                click.nearbyGroupViewMore();
                break;
            }
        }
    }
    /**
     * All bits set at field initialization; the constructor's invalidateAll then replaces this
     * with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
