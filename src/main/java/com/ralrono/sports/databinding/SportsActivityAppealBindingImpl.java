/*
 * Keeps an EditText and the view model's appealContent string field in step in both directions.
 * executeBindings reads vm.appealContent, registers it as observed field 0 and writes its value
 * into the EditText. A text watcher, installed on a full rebind, calls the inverse listener, which
 * writes each edit back into the field. Changes arrive through setVm (bit 0x2), through field
 * notifications via onFieldChange (bit 0x1), or through invalidateAll (bit 0x4). Any of the three
 * bits refreshes the text, but only 0x4 installs the watcher.
 */
package com.ralrono.sports.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;
import com.ralrono.sports.ui.viewmodel.AppealViewModel;

public class SportsActivityAppealBindingImpl extends SportsActivityAppealBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the ScrollView root. The EditText is not in this map; it takes slot 1, and the
        // constructor clears its tag.
        sViewsWithIds.put(R.id.sport_cl_create_group_info, 2);
        sViewsWithIds.put(R.id.constraintLayout7, 3);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Invoked when the user edits the text. If either vm or vm.appealContent is null, the edit is
     * simply dropped and nothing is written back.
     */
    private androidx.databinding.InverseBindingListener sportGroupCreateEtDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.appealContent.get()
            //         is vm.appealContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sportGroupCreateEtDesc);
            // localize variables for thread safety
            // vm.appealContent
            me.hgj.mvvmhelper.core.databinding.StringObservableField vmAppealContent = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.appealContent != null
            boolean vmAppealContentJavaLangObjectNull = false;
            // vm
            AppealViewModel vm = mVm;



            // mVm is read once into a local, so a concurrent setVm cannot change which model is
            // checked and which one is written to.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAppealContent = vm.getAppealContent();

                vmAppealContentJavaLangObjectNull = (vmAppealContent) != (null);
                if (vmAppealContentJavaLangObjectNull) {




                    vmAppealContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SportsActivityAppealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SportsActivityAppealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observable slot 0, which updateRegistration uses for appealContent.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.sportGroupCreateEtDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Because executeBindings tests 0x7 for the text and
                // 0x4 for the watcher, this single bit triggers both.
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
        // BR.vm is the only variable id accepted. Any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.ralrono.sports.ui.viewmodel.AppealViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralrono.sports.ui.viewmodel.AppealViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps any bits that are already pending, such as 0x4 from the constructor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmAppealContent((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAppealContent(me.hgj.mvvmhelper.core.databinding.StringObservableField VmAppealContent, int fieldId) {
        // Only a BR._all notification marks the field dirty and returns true. A property-specific
        // fieldId returns false and sets no bit.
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
            // The flags are copied and cleared under the lock, so any change made while the
            // bindings run sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        AppealViewModel vm = mVm;
        // vm.appealContent
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmAppealContent = null;
        // vm.appealContent.get()
        java.lang.String vmAppealContentGet = null;

        // For example, after only setVm, dirtyFlags is 0x2. 0x2 & 0x7 gives 2, so the text is
        // re-read and pushed. 0x2 & 0x4 gives 0, so the watcher is not added again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.appealContent
                    vmAppealContent = vm.getAppealContent();
                }
                // When vm is null this registers null in slot 0, which stops observing any field
                // that was registered before.
                updateRegistration(0, vmAppealContent);


                if (vmAppealContent != null) {
                    // read vm.appealContent.get()
                    vmAppealContentGet = vmAppealContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter leaves the view alone when the text is unchanged. That stops the round
            // trip from watcher to field to view from resetting the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sportGroupCreateEtDesc, vmAppealContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The before, on and after callbacks are all null, so only the inverse listener is
            // told about edits. This runs only on a full rebind, so the watcher is not stacked on
            // every field change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sportGroupCreateEtDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sportGroupCreateEtDescandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appealContent
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
