/*
 * Fills textView55 with the rule content of the SportGroupRuleBean held in the view model's
 * LiveData. setVm, a LiveData change and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, re-registers the LiveData in
 * slot 0 and writes the text. The fourteen other public views are only located in the constructor.
 */
package com.ralrono.sports.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;

public class SportsGroupRuleDetailActivityBindingImpl extends SportsGroupRuleDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 (textView55) and index 0 (the root) are not in this map, because they are found
        // by their tags.
        sViewsWithIds.put(R.id.sport_group_rule_cl_1, 2);
        sViewsWithIds.put(R.id.textView47, 3);
        sViewsWithIds.put(R.id.textView48, 4);
        sViewsWithIds.put(R.id.sport_group_rule_tv_start_time, 5);
        sViewsWithIds.put(R.id.textView50, 6);
        sViewsWithIds.put(R.id.textView51, 7);
        sViewsWithIds.put(R.id.sport_group_rule_tv_end_time, 8);
        sViewsWithIds.put(R.id.textView53, 9);
        sViewsWithIds.put(R.id.textView54, 10);
        sViewsWithIds.put(R.id.textView56, 11);
        sViewsWithIds.put(R.id.textView57, 12);
        sViewsWithIds.put(R.id.sport_group_recycle_rule_join_member, 13);
        sViewsWithIds.put(R.id.sport_group_recycle_rule_cover, 14);
        sViewsWithIds.put(R.id.sport_group_rule_join_submit, 15);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SportsGroupRuleDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 bindings slots, indexes 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SportsGroupRuleDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. textView55 receives bindings[1], the
        // one TextView that executeBindings writes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Drops the lookup tag from textView55 after it has been captured, as is done for the root
        // just above.
        this.textView55.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) falls within the mask 7 that executeBindings checks, so this forces
                // a full pass.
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

    /**
     * Accepts only BR.vm and returns false otherwise. A value that is not a
     * GroupRuleDetailViewModel fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ralrono.sports.ui.viewmodel.GroupRuleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrono.sports.ui.viewmodel.GroupRuleDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 1 (0x2) records the new vm under the same lock that executeBindings uses.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSportGroupRuleBean((androidx.lifecycle.MutableLiveData<com.ralrono.sports.data.response.SportGroupRuleBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id LiveData changes are reported with, sets flag 0 and tells the base
     * class to rebind.
     */
    private boolean onChangeVmSportGroupRuleBean(androidx.lifecycle.MutableLiveData<com.ralrono.sports.data.response.SportGroupRuleBean> VmSportGroupRuleBean, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing the flags as one locked step keeps a change made during the
            // writes queued for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSportGroupRuleBeanRuleContent = null;
        androidx.lifecycle.MutableLiveData<com.ralrono.sports.data.response.SportGroupRuleBean> vmSportGroupRuleBean = null;
        com.ralrono.sports.ui.viewmodel.GroupRuleDetailViewModel vm = mVm;
        com.ralrono.sports.data.response.SportGroupRuleBean vmSportGroupRuleBeanGetValue = null;

        if ((dirtyFlags & 7) != 0) {



                if (vm != null) {
                    // read vm.sportGroupRuleBean
                    vmSportGroupRuleBean = vm.getSportGroupRuleBean();
                }
                // Re-registers slot 0 on each pass, so replacing the vm moves observation to the
                // new LiveData, or to none if the vm is null.
                updateLiveDataRegistration(0, vmSportGroupRuleBean);


                if (vmSportGroupRuleBean != null) {
                    // read vm.sportGroupRuleBean.getValue()
                    vmSportGroupRuleBeanGetValue = vmSportGroupRuleBean.getValue();
                }


                // With no vm, no LiveData or no value, the content stays null and textView55 is
                // set with null.
                if (vmSportGroupRuleBeanGetValue != null) {
                    // read vm.sportGroupRuleBean.getValue().ruleContent
                    vmSportGroupRuleBeanRuleContent = vmSportGroupRuleBeanGetValue.getRuleContent();
                }
        }
        if ((dirtyFlags & 7) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView55, vmSportGroupRuleBeanRuleContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sportGroupRuleBean
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
