/*
 * Connects the registration layout to a SportRegisterViewModel and a RegisterClickProxy in both
 * directions. Five StringObservableField values of the view model (faculty, school, student
 * number, user name, sex) are observed under local ids 0 to 4, and their change callbacks set bits
 * in mDirtyFlags. executeBindings later reads only the fields whose bits are set and writes their
 * strings into the views. Text watchers copy view text back into the same fields, and four click
 * listeners route through _internalCallbackOnClick to the proxy. mDirtyFlags is the shared state,
 * and each method that touches it does so under synchronized(this).
 */
package com.ralrono.sports.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;
import com.ralrono.sports.generated.callback.OnClickListener;

public class SportsActivityRegisterBindingImpl extends SportsActivityRegisterBinding implements com.ralrono.sports.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the views found only by id into slots 7 to 15. Slots 0 to 6 hold the
        // root and the six views with bound expressions, giving the 16 slots passed in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView7, 8);
        sViewsWithIds.put(R.id.sport_cl_school, 9);
        sViewsWithIds.put(R.id.textView8, 10);
        sViewsWithIds.put(R.id.textView9, 11);
        sViewsWithIds.put(R.id.sport_cl_faculty, 12);
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(R.id.textView11, 14);
        sViewsWithIds.put(R.id.sport_cl_ueser_info, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;
    /**
     * The two EditTexts hold the user name and the student number. mboundView5 is a plain TextView
     * that shows the sex string and calls chooseSex when clicked.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback7;
    /**
     * Each click adapter is built with this binding and a source id that _internalCallbackOnClick
     * switches on. mCallback4 is 1, mCallback5 is 2, mCallback7 is 3 and mCallback6 is 4, so the
     * number in a field's name is not its id.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of mboundView3. It reads the view's current text and stores it
        // into vm.userName, the same field that executeBindings writes back into this view.
        @Override
        public void onChange() {
            // Inverse of vm.userName.get()
            //         is vm.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            com.ralrono.sports.ui.viewmodel.SportRegisterViewModel vm = mVm;
            // If the view model or the field is null, the edit is dropped: the view keeps the text
            // but nothing is stored.
            if (vm != null) {
                // vm.userName
                me.hgj.mvvmhelper.core.databinding.StringObservableField vmUserName = vm.getUserName();
                if (vmUserName != null) {
                    vmUserName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView4 and vm.studentNumber.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.studentNumber.get()
            //         is vm.studentNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.ralrono.sports.ui.viewmodel.SportRegisterViewModel vm = mVm;
            if (vm != null) {
                // vm.studentNumber
                me.hgj.mvvmhelper.core.databinding.StringObservableField vmStudentNumber = vm.getStudentNumber();
                if (vmStudentNumber != null) {
                    vmStudentNumber.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * mboundView5 is not editable, yet its watcher still copies any text set on it into vm.sexStr,
     * including text written by executeBindings.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.sexStr.get()
            //         is vm.sexStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm
            com.ralrono.sports.ui.viewmodel.SportRegisterViewModel vm = mVm;
            if (vm != null) {
                // vm.sexStr
                me.hgj.mvvmhelper.core.databinding.StringObservableField vmSexStr = vm.getSexStr();
                if (vmSexStr != null) {
                    vmSexStr.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies textView10's text into vm.schoolStr whenever that text changes.
     */
    private androidx.databinding.InverseBindingListener textView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.schoolStr.get()
            //         is vm.schoolStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView10);
            // localize variables for thread safety
            // vm
            com.ralrono.sports.ui.viewmodel.SportRegisterViewModel vm = mVm;
            if (vm != null) {
                // vm.schoolStr
                me.hgj.mvvmhelper.core.databinding.StringObservableField vmSchoolStr = vm.getSchoolStr();
                if (vmSchoolStr != null) {
                    vmSchoolStr.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies textView12's text into vm.facultyStr whenever that text changes.
     */
    private androidx.databinding.InverseBindingListener textView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.facultyStr.get()
            //         is vm.facultyStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView12);
            // localize variables for thread safety
            // vm
            com.ralrono.sports.ui.viewmodel.SportRegisterViewModel vm = mVm;
            if (vm != null) {
                // vm.facultyStr
                me.hgj.mvvmhelper.core.databinding.StringObservableField vmFacultyStr = vm.getFacultyStr();
                if (vmFacultyStr != null) {
                    vmFacultyStr.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with bit 0x80
     * alone, which is enough to run every block in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SportsActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SportsActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields and must match the ids 0 to 4 used by
        // updateRegistration and switched on in onFieldChange. Each cast takes a view from its
        // slot, for example sportsUserRegister from slot 6 and textView10 from slot 1.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Each bound view's tag is cleared once mapBindings has found it, so the mapping tag does
        // not stay on the view.
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.sportsUserRegister.setTag(null);
        this.textView10.setTag(null);
        this.textView12.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 4);
        // The listeners are created before invalidateAll queues the first pass that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 has no source of its own but is part of every mask tested in
                // executeBindings; for example, 0x80 & 0xa1 = 0x80. One full pass therefore
                // re-reads all five fields and also runs the listener setup gated by 0x80 alone.
                mDirtyFlags = 0x80L;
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
        // Dispatches by BR id to the typed setters. Any other id changes nothing and returns
        // false.
        if (BR.vm == variableId) {
            setVm((com.ralrono.sports.ui.viewmodel.SportRegisterViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.ralrono.sports.ui.activity.SportsRegisterActivity.RegisterClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralrono.sports.ui.viewmodel.SportRegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of every field mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so a new view model
            // makes the next pass re-read and re-register all five fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.ralrono.sports.ui.activity.SportsRegisterActivity.RegisterClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x40, because the proxy is read from mClick at
            // click time. The pass requested here changes no view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 faculty, 1
        // school, 2 student number, 3 user name, 4 sex. Returning true tells the base binding that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFacultyStr((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 1 :
                return onChangeVmSchoolStr((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 2 :
                return onChangeVmStudentNumber((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 3 :
                return onChangeVmUserName((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 4 :
                return onChangeVmSexStr((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFacultyStr(me.hgj.mvvmhelper.core.databinding.StringObservableField VmFacultyStr, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Any other property id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSchoolStr(me.hgj.mvvmhelper.core.databinding.StringObservableField VmSchoolStr, int fieldId) {
        // Same rule for the other fields, which use bit 0x2 for school, 0x4 for student number,
        // 0x8 for user name and 0x10 for sex.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStudentNumber(me.hgj.mvvmhelper.core.databinding.StringObservableField VmStudentNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserName(me.hgj.mvvmhelper.core.databinding.StringObservableField VmUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSexStr(me.hgj.mvvmhelper.core.databinding.StringObservableField VmSexStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmFacultyStr = null;
        java.lang.String vmUserNameString = null;
        com.ralrono.sports.ui.viewmodel.SportRegisterViewModel vm = mVm;
        java.lang.String vmStudentNumberString = null;
        java.lang.String vmSexStrString = null;
        java.lang.String vmSchoolStrString = null;
        com.ralrono.sports.ui.activity.SportsRegisterActivity.RegisterClickProxy click = mClick;
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmSchoolStr = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmStudentNumber = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmUserName = null;
        java.lang.String vmFacultyStrString = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmSexStr = null;

        // Each mask combines the field's own bit with 0x20 (vm) and 0x80 (full refresh). For
        // example, a faculty change sets 0x1 and 0x1 & 0xa1 is nonzero, while a user-name change
        // (0x8) skips this block.
        if ((dirtyFlags & 0xa1L) != 0) {



                if (vm != null) {
                    // read vm.facultyStr
                    vmFacultyStr = vm.getFacultyStr();
                }
                // Observes the current field under id 0 and replaces whatever that id watched
                // before. If vm or the field is null, the registration is cleared and the view's
                // text becomes null.
                updateRegistration(0, vmFacultyStr);


                if (vmFacultyStr != null) {
                    // read vm.facultyStr.get()
                    vmFacultyStrString = vmFacultyStr.get();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {



                if (vm != null) {
                    // read vm.userName
                    vmUserName = vm.getUserName();
                }
                updateRegistration(3, vmUserName);


                if (vmUserName != null) {
                    // read vm.userName.get()
                    vmUserNameString = vmUserName.get();
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {



                if (vm != null) {
                    // read vm.studentNumber
                    vmStudentNumber = vm.getStudentNumber();
                }
                updateRegistration(2, vmStudentNumber);


                if (vmStudentNumber != null) {
                    // read vm.studentNumber.get()
                    vmStudentNumberString = vmStudentNumber.get();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {



                if (vm != null) {
                    // read vm.schoolStr
                    vmSchoolStr = vm.getSchoolStr();
                }
                updateRegistration(1, vmSchoolStr);


                if (vmSchoolStr != null) {
                    // read vm.schoolStr.get()
                    vmSchoolStrString = vmSchoolStr.get();
                }
        }
        // Sex follows the same pattern with bit 0x10, so its mask is 0x10 | 0x20 | 0x80 = 0xb0.
        if ((dirtyFlags & 0xb0L) != 0) {



                if (vm != null) {
                    // read vm.sexStr
                    vmSexStr = vm.getSexStr();
                }
                updateRegistration(4, vmSexStr);


                if (vmSexStr != null) {
                    // read vm.sexStr.get()
                    vmSexStrString = vmSexStr.get();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUserNameString);
        }
        // one-time setup of click listeners and two-way text watchers
        if ((dirtyFlags & 0x80L) != 0) {

            // Only invalidateAll sets 0x80, so watchers and click listeners are attached on a full
            // refresh, not on ordinary field changes. mboundView5, textView10 and textView12 get
            // both: a click opens the choice, and their text still flows back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            this.sportsUserRegister.setOnClickListener(mCallback6);
            this.textView10.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView10, null, null, null, textView10androidTextAttrChanged);
            this.textView12.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView12, null, null, null, textView12androidTextAttrChanged);
        }
        // On a full refresh this text is written after the watchers are attached, so each write
        // also passes through its watcher back into the same field.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, vmFacultyStrString);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, vmSchoolStrString);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSexStrString);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStudentNumberString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.ralrono.sports.ui.activity.SportsRegisterActivity.RegisterClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // sourceId is the id each adapter was built with: 1 is textView10 calling chooseSchool, 2
        // is textView12 calling chooseCollege, 3 is mboundView5 calling chooseSex, and 4 is
        // sportsUserRegister calling confirm.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // mClick is read once into a local, so one click sees a single proxy. When no
                // proxy is set, the click does nothing.
                if (clickJavaLangObjectNull) {

                    click.chooseSchool();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.chooseCollege();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.chooseSex();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.confirm();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.facultyStr
        flag 1 (0x2L): vm.schoolStr
        flag 2 (0x4L): vm.studentNumber
        flag 3 (0x8L): vm.userName
        flag 4 (0x10L): vm.sexStr
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): null
    flag mapping end*/
}
