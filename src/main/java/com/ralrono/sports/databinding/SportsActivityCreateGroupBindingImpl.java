/*
 * Binds the create-group screen. Setting vm or click stores the value, sets a dirty bit and
 * requests a rebind. executeBindings then copies and clears mDirtyFlags under the lock and updates
 * only the views whose mask matches. The groupName and groupContent ObservableFields are
 * registered as local fields 0 and 1, so a change to either comes back through onFieldChange as
 * bit 0x1 or 0x2. Clicks from the two callback listeners reach _internalCallbackOnClick with
 * source id 1 or 2.
 */
package com.ralrono.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;
import com.ralrono.sports.generated.callback.OnClickListener;

/**
 * Concrete binding: name and description are two-way bound to vm.groupName and vm.groupContent; the cover and submit views call the click proxy.
 */
public class SportsActivityCreateGroupBindingImpl extends SportsActivityCreateGroupBinding implements com.ralrono.sports.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slot indexes in the array mapBindings fills. Slots 0, 4, 5, 6 and 10 are
        // not listed because those views carry binding tags that mapBindings reads instead of ids.
        sViewsWithIds.put(R.id.constraintLayout7, 1);
        sViewsWithIds.put(R.id.imageView6, 2);
        sViewsWithIds.put(R.id.sport_cl_create_group_info, 3);
        sViewsWithIds.put(R.id.sport_group_create_rb_private, 7);
        sViewsWithIds.put(R.id.sport_group_create_rb_public, 8);
        sViewsWithIds.put(R.id.sport_group_create_rg_privacy, 9);
        sViewsWithIds.put(R.id.sport_group_create_switch_verify, 11);
        sViewsWithIds.put(R.id.sport_group_create_tv_desc_num, 12);
        sViewsWithIds.put(R.id.textView20, 13);
        sViewsWithIds.put(R.id.textView27, 14);
        sViewsWithIds.put(R.id.textView28, 15);
        sViewsWithIds.put(R.id.textView32, 16);
        sViewsWithIds.put(R.id.textView34, 17);
        sViewsWithIds.put(R.id.textView49, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mCallback1 carries source id 1 (choose picture) and mCallback2 source id 2 (submit); both
     * are created once and reused on every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SportsActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indexes 0 to 18, which is one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SportsActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves registration slots 0 and 1 for the two ObservableFields.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared after mapBindings has read them, so they do not stay on the views.
        this.sportGroupCreateEtDesc.setTag(null);
        this.sportGroupCreateEtName.setTag(null);
        this.sportGroupCreateIvChoosePic.setTag(null);
        this.sportGroupCreateSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the one-time setup bit. Both text masks include it (0x10 & 0x15 = 0x10,
                // 0x10 & 0x16 = 0x10), so the next pass fills both texts and also installs the
                // listeners.
                mDirtyFlags = 0x10L;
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
        // Only vm and click are known variables; any other id returns false and stores nothing.
        if (BR.vm == variableId) {
            setVm((com.ralrono.sports.ui.viewmodel.CreateGroupViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrono.sports.ui.activity.SportsCreateGroupActivity.CreateGroupClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrono.sports.ui.viewmodel.CreateGroupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of both 0x15 and 0x16, so a new view model refreshes both texts and
            // moves both field registrations to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable com.ralrono.sports.ui.activity.SportsCreateGroupActivity.CreateGroupClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new click proxy triggers no
            // view work; mClick is read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports BR._all, and the field's bit is 1L << localFieldId, so field
        // 0 gives 0x1 (name) and field 1 gives 0x2 (description).
        if (localFieldId < 2 && fieldId == BR._all) {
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
            // The flags are copied and reset together under the lock, so a set arriving during the
            // pass marks a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrono.sports.ui.viewmodel.CreateGroupViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vm0 = null;
        java.lang.String vm0Get = null;
        // Mask 0x15 holds bits 0, 2 and 4: the name field changed, vm was replaced, or this is the
        // setup pass. A null vm registers null and sets the text to null.
        if ((dirtyFlags & 0x15L) != 0) {
            if (vm != null) {
                vm0 = vm.getGroupName();
            }
            // updateRegistration moves the field-0 listener to the current ObservableField, and
            // passing null drops it.
            updateRegistration(0, vm0);
            if (vm0 != null) {
                vm0Get = vm0.get();
            }
            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // equals the value, so text written back by the watcher does not set it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sportGroupCreateEtName, vm0Get);
        }
        androidx.databinding.ObservableField<java.lang.String> vm1 = null;
        java.lang.String vm1Get = null;
        // Mask 0x16 holds bits 1, 2 and 4 and applies the same steps to the description field in
        // registration slot 1.
        if ((dirtyFlags & 0x16L) != 0) {
            if (vm != null) {
                vm1 = vm.getGroupContent();
            }
            updateRegistration(1, vm1);
            if (vm1 != null) {
                vm1Get = vm1.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sportGroupCreateEtDesc, vm1Get);
        }
        // Only the setup bit installs listeners, so they are set on the first pass and again after
        // any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.sportGroupCreateIvChoosePic.setOnClickListener(mCallback1);
            this.sportGroupCreateSubmit.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sportGroupCreateEtName, null, null, null, sportGroupCreateEtNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sportGroupCreateEtDesc, null, null, null, sportGroupCreateEtDescandroidTextAttrChanged);
        }
    }
    private androidx.databinding.InverseBindingListener sportGroupCreateEtNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the EditText's current text into vm.groupName; when vm or its field is null,
            // the edit is not stored anywhere.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sportGroupCreateEtName);
            com.ralrono.sports.ui.viewmodel.CreateGroupViewModel vm = mVm;
            if (vm != null && vm.getGroupName() != null) {
                vm.getGroupName().set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener sportGroupCreateEtDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the EditText's current text into vm.groupContent under the same null checks
            // as the name watcher.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sportGroupCreateEtDesc);
            com.ralrono.sports.ui.viewmodel.CreateGroupViewModel vm = mVm;
            if (vm != null && vm.getGroupContent() != null) {
                vm.getGroupContent().set(callbackArg_0);
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Without a click proxy, taps on the picture and submit views do nothing.
        com.ralrono.sports.ui.activity.SportsCreateGroupActivity.CreateGroupClickProxy click = mClick;
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.choosePic();
                break;
            }
            case 2: {
                click.submitCreate();
                break;
            }
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then lowers it to 0x10 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getGroupName
        flag 1 (0x2L): vm.getGroupContent
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
