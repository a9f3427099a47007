/*
 * Attaches five click listeners, numbered 1 to 5, to imageView2 and four bound text views of the
 * user layout. Each tap is routed through _internalCallbackOnClick to a method of the
 * SportsMineClickProxy held in mClick. The variables vm and click each mark their own bit in
 * mDirtyFlags, 0x1 and 0x2, while invalidateAll marks 0x4. executeBindings tests only 0x4 before
 * attaching the listeners, so the first pass after construction does the wiring, and later setter
 * calls only record their values.
 */
package com.ralrono.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;
import com.ralrono.sports.generated.callback.OnClickListener;

/**
 * Concrete binding of R.layout.sports_fragment_user.
 */
public class SportsFragmentUserBindingImpl extends SportsFragmentUserBinding implements com.ralrono.sports.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only textView14 and textView15 are found by id; slot 0 is the root, and slots 1 and 4 to
        // 7 come from the layout's binding tags.
        sViewsWithIds.put(R.id.textView14, 2);
        sViewsWithIds.put(R.id.textView15, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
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

    public SportsFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the root LinearLayout, 1 for imageView2, 2 and 3 for the id-matched
        // text views, 4 to 7 for the bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SportsFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag-mapped view has its binding tag cleared once it is stored.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.imageView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 alone, the bit that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // vm is checked before click, and any other id returns false without storing anything.
        if (BR.vm == variableId) {
            setVm((com.ralrono.sports.ui.viewmodel.SportsHomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrono.sports.ui.fragment.SportsUserFragment.SportsMineClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrono.sports.ui.viewmodel.SportsHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 records that vm changed; executeBindings clears it along with the others.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable com.ralrono.sports.ui.fragment.SportsUserFragment.SportsMineClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 alone does not reattach listeners, and none need it, because they read
            // mClick at tap time.
            mDirtyFlags |= 0x2L;
        }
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
        // Worked case: a new binding holds 0x4; setVm and setClick before the first pass raise it
        // to 0x7, and 0x7 & 0x4 is nonzero, so the five listeners are attached; a later setClick
        // alone gives 0x2, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call use the same proxy.
        com.ralrono.sports.ui.fragment.SportsUserFragment.SportsMineClickProxy click = mClick;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            // Example: a tap on imageView2 fires mCallback1, arrives with sourceId 1 and calls
            // toAuthentication; ids other than 1 to 5 fall through with no action.
            case 1: {
                click.toAuthentication();
                break;
            }
            case 2: {
                click.viewRunningRecord();
                break;
            }
            case 3: {
                click.viewRunningStatistics();
                break;
            }
            case 4: {
                click.myGroupRunning();
                break;
            }
            case 5: {
                click.myMessage();
                break;
            }
        }
    }
    /**
     * Every bit is set at field initialization, and the constructor's invalidateAll replaces this
     * with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
