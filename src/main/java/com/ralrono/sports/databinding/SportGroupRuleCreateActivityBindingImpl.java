/*
 * Binds the group-rule creation screen to a SportCreateGroupRuleViewModel and a click proxy. Four
 * StringObservableField values from the view model (name, content, start time, end time) are shown
 * in an EditText and three TextViews. Four InverseBindingListener objects copy user edits back
 * into those fields. Changes are tracked as bits in mDirtyFlags, laid out in the flag mapping at
 * the end. setVm, setClick, field change callbacks and invalidateAll each set bits and request a
 * rebind. executeBindings takes and clears the bits, re-reads only the affected fields and updates
 * only the matching views. Clicks on four views reach _internalCallbackOnClick with ids 1 to 4,
 * which call the proxy.
 */
package com.ralrono.sports.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.BR;
import com.ralrono.sports.R;

public class SportGroupRuleCreateActivityBindingImpl extends SportGroupRuleCreateActivityBinding implements com.ralrono.sports.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views reached only by id are placed in fixed slots 7 to 16. Slot 0 is the root ScrollView,
    // and slots 1 to 6 are the views that executeBindings updates or attaches listeners to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sport_group_rule_cl_info, 7);
    sViewsWithIds.put(R.id.textView36, 8);
    sViewsWithIds.put(R.id.textView37, 9);
    sViewsWithIds.put(R.id.textView39, 10);
    sViewsWithIds.put(R.id.textView40, 11);
    sViewsWithIds.put(R.id.textView42, 12);
    sViewsWithIds.put(R.id.textView44, 13);
    sViewsWithIds.put(R.id.textView45, 14);
    sViewsWithIds.put(R.id.textView58, 15);
    sViewsWithIds.put(R.id.imageView8, 16);
  }

  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  // click callbacks
  private final View.OnClickListener mCallback21;
  /**
   * Each click wrapper carries a fixed id that _internalCallbackOnClick switches on: mCallback19
   * is id 1 (start time), mCallback20 id 2 (end time), mCallback21 id 3 (submit) and mCallback22
   * id 4 (picture).
   */
  private final View.OnClickListener mCallback19;
  private final View.OnClickListener mCallback20;
  private final View.OnClickListener mCallback22;
  // listeners
  private InverseBindingListener editTextTextPersonNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText text changes: reads the current text and stores it into
        // vm.getGroupRuleName(), skipping the write when the view model or the field is null. The
        // set fires the field's change callback, which raises bit 0x1, so a rebind writes the same
        // text back to the view.
        @Override
        public void onChange() {
            // Inverse of vm.getGroupRuleName()
            //         is vm.getGroupRuleName().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextTextPersonName);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.ralrono.sports.ui.viewmodel.SportCreateGroupRuleViewModel vm = mVm;
            // vm.getGroupRuleName() != null
            boolean vmGroupRuleNameJavaLangObjectNull = false;
            // vm.getGroupRuleName()
            me.hgj.mvvmhelper.core.databinding.StringObservableField vmGroupRuleName = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGroupRuleName = vm.getGroupRuleName();

                vmGroupRuleNameJavaLangObjectNull = (vmGroupRuleName) != (null);
                if (vmGroupRuleNameJavaLangObjectNull) {




                    vmGroupRuleName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  /**
   * Same write-back as the name listener, for the start time field shown in textView38.
   */
  private InverseBindingListener textView38androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getGroupRuleStartTime()
            //         is vm.getGroupRuleStartTime().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView38);
            // localize variables for thread safety
            // vm.getGroupRuleStartTime()
            me.hgj.mvvmhelper.core.databinding.StringObservableField vmGroupRuleStartTime = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.ralrono.sports.ui.viewmodel.SportCreateGroupRuleViewModel vm = mVm;
            // vm.getGroupRuleStartTime() != null
            boolean vmGroupRuleStartTimeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGroupRuleStartTime = vm.getGroupRuleStartTime();

                vmGroupRuleStartTimeJavaLangObjectNull = (vmGroupRuleStartTime) != (null);
                if (vmGroupRuleStartTimeJavaLangObjectNull) {




                    vmGroupRuleStartTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  /**
   * Same write-back as the name listener, for the end time field shown in textView43.
   */
  private InverseBindingListener textView43androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getGroupRuleEndTime()
            //         is vm.getGroupRuleEndTime().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView43);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getGroupRuleEndTime()
            me.hgj.mvvmhelper.core.databinding.StringObservableField vmGroupRuleEndTime = null;
            // vm
            com.ralrono.sports.ui.viewmodel.SportCreateGroupRuleViewModel vm = mVm;
            // vm.getGroupRuleEndTime() != null
            boolean vmGroupRuleEndTimeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGroupRuleEndTime = vm.getGroupRuleEndTime();

                vmGroupRuleEndTimeJavaLangObjectNull = (vmGroupRuleEndTime) != (null);
                if (vmGroupRuleEndTimeJavaLangObjectNull) {




                    vmGroupRuleEndTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  /**
   * Same write-back as the name listener, for the content field shown in textView46.
   */
  private InverseBindingListener textView46androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.getGroupRuleContent()
            //         is vm.getGroupRuleContent().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textView46);
            // localize variables for thread safety
            // vm
            com.ralrono.sports.ui.viewmodel.SportCreateGroupRuleViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getGroupRuleContent() != null
            boolean vmGroupRuleContentJavaLangObjectNull = false;
            // vm.getGroupRuleContent()
            me.hgj.mvvmhelper.core.databinding.StringObservableField vmGroupRuleContent = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGroupRuleContent = vm.getGroupRuleContent();

                vmGroupRuleContentJavaLangObjectNull = (vmGroupRuleContent) != (null);
                if (vmGroupRuleContentJavaLangObjectNull) {




                    vmGroupRuleContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

  /**
   * Bits follow the flag mapping at the end; -1 marks everything dirty until the constructor's
   * invalidateAll sets it to 0x40.
   */
  private long mDirtyFlags = -1L;

  public SportGroupRuleCreateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root at 0, six bound views at 1 to 6 and the ten id-only views at 7 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private SportGroupRuleCreateActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observable fields registered through updateRegistration, local ids 0 to
    // 3. Slots go to the base constructor in its parameter order, so textView38 comes from slot 2
    // while textView37 comes from slot 9.
    super(bindingComponent, root, 4
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        );
    // Clears the matched tags on each bound view once it is mapped.
    this.editTextTextPersonName.setTag(null);
    // Root ScrollView from slot 0; only this class holds it, because the base class has no field
    // for it.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.sportGroupCreateRuleIvCover.setTag(null);
    this.sportGroupCreateRuleSubmit.setTag(null);
    this.textView38.setTag(null);
    this.textView43.setTag(null);
    this.textView46.setTag(null);
    setRootTag(root);
    // listeners
    mCallback21 = new com.ralrono.sports.generated.callback.OnClickListener(this, 3);
    // These ids must match the cases in _internalCallbackOnClick, because each wrapper calls back
    // into this object with its own id.
    mCallback19 = new com.ralrono.sports.generated.callback.OnClickListener(this, 1);
    mCallback20 = new com.ralrono.sports.generated.callback.OnClickListener(this, 2);
    mCallback22 = new com.ralrono.sports.generated.callback.OnClickListener(this, 4);
    // Must come after the click wrappers are built, since the first executeBindings attaches them
    // to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is inside every mask that executeBindings tests, so this one bit re-reads all four
        // fields and reattaches every listener and text watcher.
        mDirtyFlags = 0x40L;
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
    // Routes the vm and click ids to their setters and returns false for any other id, so the
    // caller knows it was not handled. A value of the wrong type throws ClassCastException at the
    // cast.
    if (BR.vm == variableId) {
      setVm((com.ralrono.sports.ui.viewmodel.SportCreateGroupRuleViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((com.ralrono.sports.ui.activity.SportCreateGroupRuleActivity.CreateGroupRuleClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.ralrono.sports.ui.viewmodel.SportCreateGroupRuleViewModel Vm) {
    // Bit 0x10 is in each field mask (0x51 to 0x58), so every field is fetched again from the new
    // view model and re-registered. A null view model registers null for all four and writes null
    // text to the views.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable com.ralrono.sports.ui.activity.SportCreateGroupRuleActivity.CreateGroupRuleClickProxy Click) {
    // Bit 0x20 is in no mask that executeBindings tests; the click wrappers read mClick at click
    // time, so a new proxy takes effect without any view update.
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 name, 1 content,
    // 2 start time, 3 end time. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmGroupRuleName((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
      case 1 :
        return onChangeVmGroupRuleContent((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
      case 2 :
        return onChangeVmGroupRuleStartTime((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
      case 3 :
        return onChangeVmGroupRuleEndTime((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmGroupRuleName(me.hgj.mvvmhelper.core.databinding.StringObservableField VmGroupRuleName, int fieldId) {
    // Only a whole-object change (_all) marks the field dirty; any other fieldId returns false.
    // Example: a name change sets 0x1, and in executeBindings only the 0x51 tests match, so only
    // the EditText text is rewritten.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmGroupRuleContent(me.hgj.mvvmhelper.core.databinding.StringObservableField VmGroupRuleContent, int fieldId) {
    // Same rule for the content field, bit 0x2, which only the 0x52 tests match.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmGroupRuleStartTime(me.hgj.mvvmhelper.core.databinding.StringObservableField VmGroupRuleStartTime, int fieldId) {
    // Same rule for the start time field, bit 0x4, which only the 0x54 tests match.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmGroupRuleEndTime(me.hgj.mvvmhelper.core.databinding.StringObservableField VmGroupRuleEndTime, int fieldId) {
    // Same rule for the end time field, bit 0x8, which only the 0x58 tests match.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are copied and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String vmGroupRuleNameGet = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmGroupRuleStartTime = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmGroupRuleName = null;
        java.lang.String vmGroupRuleEndTimeGet = null;
        java.lang.String vmGroupRuleStartTimeGet = null;
        com.ralrono.sports.ui.viewmodel.SportCreateGroupRuleViewModel vm = mVm;
        java.lang.String vmGroupRuleContentGet = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmGroupRuleContent = null;
        me.hgj.mvvmhelper.core.databinding.StringObservableField vmGroupRuleEndTime = null;
        com.ralrono.sports.ui.activity.SportCreateGroupRuleActivity.CreateGroupRuleClickProxy click = mClick;

        // 0x5f covers the four field bits, the view model bit 0x10 and the full-refresh bit 0x40;
        // a click-only change (0x20) skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Runs when the name field, the view model or a full refresh is dirty.
            if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.getGroupRuleName()
                    vmGroupRuleName = vm.getGroupRuleName();
                }
                // Registers the field under local id 0 so its changes reach
                // onChangeVmGroupRuleName; passing null drops the earlier registration.
                updateRegistration(0, vmGroupRuleName);


                if (vmGroupRuleName != null) {
                    // read vm.getGroupRuleName().get()
                    vmGroupRuleNameGet = vmGroupRuleName.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.getGroupRuleContent()
                        vmGroupRuleContent = vm.getGroupRuleContent();
                    }
                    // Local id 1, which case 1 of onFieldChange routes to
                    // onChangeVmGroupRuleContent.
                    updateRegistration(1, vmGroupRuleContent);


                    if (vmGroupRuleContent != null) {
                        // read vm.getGroupRuleContent().get()
                        vmGroupRuleContentGet = vmGroupRuleContent.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.getGroupRuleStartTime()
                        vmGroupRuleStartTime = vm.getGroupRuleStartTime();
                    }
                    // Local id 2, which case 2 of onFieldChange routes to
                    // onChangeVmGroupRuleStartTime.
                    updateRegistration(2, vmGroupRuleStartTime);


                    if (vmGroupRuleStartTime != null) {
                        // read vm.getGroupRuleStartTime().get()
                        vmGroupRuleStartTimeGet = vmGroupRuleStartTime.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.getGroupRuleEndTime()
                        vmGroupRuleEndTime = vm.getGroupRuleEndTime();
                    }
                    // Local id 3, which case 3 of onFieldChange routes to
                    // onChangeVmGroupRuleEndTime.
                    updateRegistration(3, vmGroupRuleEndTime);


                    if (vmGroupRuleEndTime != null) {
                        // read vm.getGroupRuleEndTime().get()
                        vmGroupRuleEndTimeGet = vmGroupRuleEndTime.get();
                    }
            }
        }
        // Uses the same mask as the read above, so the text is written only in a pass where
        // vmGroupRuleNameGet was actually read.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTextPersonName, vmGroupRuleNameGet);
        }
        // Listeners and text watchers are attached only on a full refresh, which the constructor's
        // invalidateAll triggers once. They read mVm and mClick when they fire, so later passes
        // can leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextTextPersonName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextTextPersonNameandroidTextAttrChanged);
            this.sportGroupCreateRuleIvCover.setOnClickListener(mCallback22);
            this.sportGroupCreateRuleSubmit.setOnClickListener(mCallback21);
            this.textView38.setOnClickListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView38, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView38androidTextAttrChanged);
            this.textView43.setOnClickListener(mCallback20);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView43, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView43androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView46, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView46androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, vmGroupRuleStartTimeGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, vmGroupRuleEndTimeGet);
        }
        // The content text is written only when its own bit, the view model bit or the full
        // refresh bit is set.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView46, vmGroupRuleContentGet);
        }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // click
    com.ralrono.sports.ui.activity.SportCreateGroupRuleActivity.CreateGroupRuleClickProxy click = mClick;
    // sourceId is the id each click wrapper got in the constructor. The proxy is read once, each
    // case does nothing while it is null, and an id outside 1 to 4 matches no case.
    boolean clickJavaLangObjectNull = false;



    switch(sourceId) {
      // Id 1 comes from clicks on textView38.
      case 1: {
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.chooseStartTime();
        }
        break;
      }
      // Id 2 comes from clicks on textView43.
      case 2: {
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.chooseEndTime();
        }
        break;
      }
      // Id 3 comes from clicks on the submit button.
      case 3: {
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.submitCreate();
        }
        break;
      }
      // Id 4 comes from clicks on the cover image.
      case 4: {
        // click != null
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.choosePic();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.groupRuleName
      flag 1 (0x2L): vm.groupRuleContent
      flag 2 (0x4L): vm.groupRuleStartTime
      flag 3 (0x8L): vm.groupRuleEndTime
      flag 4 (0x10L): vm
      flag 5 (0x20L): click
      flag 6 (0x40L): null
    flag mapping end*/
}
