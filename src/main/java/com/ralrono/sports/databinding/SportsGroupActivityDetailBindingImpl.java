/*
 * Keeps two texts of the group detail screen in step with the SportsGroup in the view model's
 * LiveData. setVm, a change in that LiveData and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the object lock,
 * re-registers the LiveData in slot 0, and formats totalNum and shortNo into the member and
 * short-id TextViews. The other views are located once in the constructor and never written here.
 */
package com.ralrono.sports.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;

public class SportsGroupActivityDetailBindingImpl extends SportsGroupActivityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indexes 0, 1 and 2 are left out
        // because the root and the two bound TextViews are found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.sport_group_detail_iv_group_cover, 5);
        sViewsWithIds.put(R.id.sport_group_detail_tv_group_title, 6);
        sViewsWithIds.put(R.id.sport_group_detail_iv_group_code, 7);
        sViewsWithIds.put(R.id.sport_group_detail_iv_view_member, 8);
        sViewsWithIds.put(R.id.sport_group_detail_tv_exit_group, 9);
        sViewsWithIds.put(R.id.textView41, 10);
        sViewsWithIds.put(R.id.sport_group_detail_tv_group_desc, 11);
        sViewsWithIds.put(R.id.sport_group_detail_tv_view_group_desc, 12);
        sViewsWithIds.put(R.id.sport_group_detail_tb_title, 13);
        sViewsWithIds.put(R.id.sport_group_detail_vp, 14);
        sViewsWithIds.put(R.id.sport_group_rule_iv_publish, 15);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public SportsGroupActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each index from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SportsGroupActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching LiveData slot 0. Each bindings[i] is
        // cast to the type of the superclass parameter at that position. For example, index 2
        // becomes sportGroupDetailTvGroupMember and index 1 becomes
        // sportGroupDetailTvGroupShortId.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the lookup tags of the three tagged views now that each one is held in a field.
        this.mboundView0.setTag(null);
        this.sportGroupDetailTvGroupMember.setTag(null);
        this.sportGroupDetailTvGroupShortId.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it.
        setRootTag(root);
        // Schedules the first executeBindings, so both texts are written even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 2 (0x4), which is tied to no source, instead of ORing it.
                // executeBindings tests the mask 7 (0x1|0x2|0x4), so this flag alone forces a full
                // pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralrono.sports.ui.viewmodel.SportsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrono.sports.ui.viewmodel.SportsDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 1 (0x2) marks the vm as changed. This uses the same lock that executeBindings
            // takes when it reads and clears the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the LiveData that executeBindings registers with
        // updateLiveDataRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeVmSportGroup((androidx.lifecycle.MutableLiveData<com.ralrono.sports.data.response.SportGroup>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSportGroup(androidx.lifecycle.MutableLiveData<com.ralrono.sports.data.response.SportGroup> VmSportGroup, int fieldId) {
        // Sets flag 0 (0x1) and returns true only when fieldId is BR._all, so the base class then
        // treats the binding as dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during the view
        // writes sets new flags for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSportGroupTotalNum = null;
        androidx.lifecycle.MutableLiveData<com.ralrono.sports.data.response.SportGroup> vmSportGroup = null;
        com.ralrono.sports.ui.viewmodel.SportsDetailViewModel vm = mVm;
        com.ralrono.sports.data.response.SportGroup vmSportGroupGetValue = null;
        java.lang.String sportGroupMemberText = null;
        java.lang.String sportGroupShortNoText = null;
        java.lang.String vmSportGroupShortNo = null;

        if ((dirtyFlags & 7) != 0) {



                if (vm != null) {
                    // read vm.sportGroup
                    vmSportGroup = vm.getSportGroup();
                }
                // Switches observation to the current vm's LiveData. With a null vm, null is
                // registered in slot 0.
                updateLiveDataRegistration(0, vmSportGroup);


                if (vmSportGroup != null) {
                    // read vm.sportGroup.getValue()
                    vmSportGroupGetValue = vmSportGroup.getValue();
                }


                // With no vm, no LiveData or no value, both fields stay null and are still passed
                // to getString. For example, a totalNum of "12" becomes the single format argument
                // of R.string.sport_group_member.
                if (vmSportGroupGetValue != null) {
                    // read vm.sportGroup.getValue().totalNum
                    vmSportGroupTotalNum = vmSportGroupGetValue.getTotalNum();
                    // read vm.sportGroup.getValue().shortNo
                    vmSportGroupShortNo = vmSportGroupGetValue.getShortNo();
                }


                // format the member count with R.string.sport_group_member
                sportGroupMemberText = this.sportGroupDetailTvGroupMember.getResources().getString(R.string.sport_group_member, vmSportGroupTotalNum);
                // format the short number with R.string.sport_group_short_no
                sportGroupShortNoText = this.sportGroupDetailTvGroupShortId.getResources().getString(R.string.sport_group_short_no, vmSportGroupShortNo);
        }
        // Uses the same mask as above, so the TextViews are written exactly when their texts were
        // recomputed.
        if ((dirtyFlags & 7) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sportGroupDetailTvGroupMember, sportGroupMemberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sportGroupDetailTvGroupShortId, sportGroupShortNoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sportGroup
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
