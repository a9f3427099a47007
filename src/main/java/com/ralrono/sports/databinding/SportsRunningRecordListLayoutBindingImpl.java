/*
 * Keeps the time TextView in two-way sync with the view model's yearStr field. setVm, or a set on
 * yearStr, marks a dirty bit and asks for a rebind; executeBindings then re-reads yearStr, moves
 * the listener in observed slot 0 onto it, and writes its text into the view. Passes that follow
 * invalidateAll also attach a text watcher whose listener copies edits back into yearStr. In
 * mDirtyFlags, bit 0 is yearStr, bit 1 is vm and bit 2 is the layout-wide flag.
 */
package com.ralrono.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;

/**
 * Concrete binding of R.layout.sports_running_record_list_layout.
 */
public class SportsRunningRecordListLayoutBindingImpl extends SportsRunningRecordListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the time TextView, is not in this table; the constructor clears its tag after
        // mapBindings fills the slot.
        sViewsWithIds.put(R.id.list_smart_refresh, 2);
        sViewsWithIds.put(R.id.list_recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SportsRunningRecordListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SportsRunningRecordListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for yearStr; the views arrive in field order, so slot 3 is the
        // list and slot 1 is the time view.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sportRecordTvTime.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which on the next pass both rebinds the text (mask 0x7) and
                // reattaches the text watcher (mask 0x4).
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
        // Only BR.vm is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.vm == variableId) {
            setVm((com.ralrono.sports.ui.viewmodel.SpotsRunningRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrono.sports.ui.viewmodel.SpotsRunningRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 falls inside mask 0x7, so the next pass re-reads yearStr from the new model
            // but does not touch the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (yearStr) is registered, and only a whole-object change, BR._all, counts,
        // which is what ObservableField.set reports; slot 0 gives 1L << 0 = 0x1.
        if (localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrono.sports.ui.viewmodel.SpotsRunningRecordViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vm0 = null;
        java.lang.String vm0Get = null;
        // Runs when any of bits 0 to 2 is set; for example, dirty 0x2 after setVm gives 0x2 & 0x7
        // = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vm0 = vm.getYearStr();
            }
            // Moves the slot 0 listener to the current yearStr, or drops it when vm or the field
            // is null, so later sets on the field reach onFieldChange.
            updateRegistration(0, vm0);
            if (vm0 != null) {
                vm0Get = vm0.get();
            }
            // A null vm or a null field yields null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sportRecordTvTime, vm0Get);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sportRecordTvTime, null, null, null, sportRecordTvTimeandroidTextAttrChanged);
        }
    }
    private androidx.databinding.InverseBindingListener sportRecordTvTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text and writes it into yearStr only when both vm and the
            // field exist; otherwise the edit is not stored.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sportRecordTvTime);
            com.ralrono.sports.ui.viewmodel.SpotsRunningRecordViewModel vm = mVm;
            if (vm != null && vm.getYearStr() != null) {
                vm.getYearStr().set(callbackArg_0);
            }
        }
    };
    /**
     * All bits start set; invalidateAll in the constructor narrows the value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getYearStr
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
