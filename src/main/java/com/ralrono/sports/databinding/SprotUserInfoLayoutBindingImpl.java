/*
 * Fills five TextViews of the user-info layout from vm.getSportsUserInfo(), a MutableLiveData of
 * SportUserInfo, and refreshes them when that LiveData changes. Three dirty bits drive it: setVm
 * marks the variable, onFieldChange marks a LiveData change and invalidateAll marks everything.
 * Each of these requests a rebind. executeBindings then takes and clears the bits, re-registers
 * the LiveData in slot 0 and rewrites all five texts. The shared state is mDirtyFlags, guarded by
 * the binding's own lock.
 */
package com.ralrono.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;

/**
 * Concrete binding of R.layout.sprot_user_info_layout.
 */
public class SprotUserInfoLayoutBindingImpl extends SprotUserInfoLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1, mboundView2, mboundView3, mboundView4, mboundView5;

    public SprotUserInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null because every child here is reached through its binding tag; the 6
        // slots are the root plus mboundView1 to mboundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SprotUserInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 holds the sportsUserInfo LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-invalidation bit; any one of the three bits is enough
                // for executeBindings to redo every text.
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
        if (BR.vm == variableId) {
            // A non-null object of another type throws ClassCastException; null is accepted and
            // leaves the texts empty on the next pass.
            setVm((com.ralrono.sports.ui.viewmodel.SportsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrono.sports.ui.viewmodel.SportsHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Example: from flags 0 this leaves 0x2, so the next executeBindings sees 0x2 & 7 != 0
            // and reads the new vm's LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks watching this binding's vm property, then schedules executeBindings;
        // executePendingBindings applies it at once.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, vm.sportsUserInfo, is registered; a new value arrives as BR._all.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    // Marks flag 0 so the next pass re-reads the LiveData's current value;
                    // returning true tells the base class to request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other slot or field id leaves the flags as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying the flags and zeroing them under the lock lets a change that lands mid-pass
            // set a bit for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ralrono.sports.ui.viewmodel.SportsHomeViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.ralrono.sports.data.response.SportUserInfo> vmSportsUserInfo = null;
        com.ralrono.sports.data.response.SportUserInfo info = null;
        // 7 covers all three bits, so a new vm, a new LiveData value or a full invalidation each
        // redo the whole block.
        if ((dirtyFlags & 7) != 0) {
                if (vm != null) {
                    // read vm.sportsUserInfo
                    vmSportsUserInfo = vm.getSportsUserInfo();
                }
                // Replaces the observer in slot 0: when vm is null, passing null drops the
                // previous LiveData's observer. LiveData values are only observed once the binding
                // has a lifecycle owner.
                updateLiveDataRegistration(0, vmSportsUserInfo);
                if (vmSportsUserInfo != null) {
                    // getValue() is null until the LiveData is first set, which binds the same as
                    // having no vm.
                    info = vmSportsUserInfo.getValue();
                }
            // gender 1 is 男 and 2 女, as the register form sends them; with no profile every field is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, info == null ? null : info.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, info == null ? null : info.getSchoolName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, info == null ? null : info.getCollegeName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, info == null ? null : info.getSchoolNo());
            // Any other gender code, such as 0 or 3, gives null text, so this view is emptied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, info == null ? null : info.getGender() == 1 ? "男" : info.getGender() == 2 ? "女" : null);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sportsUserInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
