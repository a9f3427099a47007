/*
 * Fills FragmentShMineBinding from a four-slot mapped view array. It binds no data of its own and
 * passes invalidation, pending checks, the lifecycle owner and rebinds on to the included toolbar.
 * Its single dirty bit only records that a pass is due.
 */
package com.ralrono.secondhand.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrono.secondhand.BR;
import com.ralrono.secondhand.R;

public class FragmentShMineBindingImpl extends FragmentShMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots. Root slot 0 holds the toolbar include at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"sh_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.sh_toolbar_layout});
    // The tab layout and the pager are found by id and take slots 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dachshund_tab_layout, 2);
    sViewsWithIds.put(R.id.vp_topic_layout, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentShMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills the four slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentShMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, as nothing here is observed. The tabs come from slot 2 and the toolbar
    // from slot 1, matching the order of the base constructor's parameters.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (com.ralrono.secondhand.databinding.ShToolbarLayoutBinding) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    // Links the toolbar binding to this one so they rebind together.
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first pass whose only work is the toolbar's bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resetting to 0x1 marks a pass as due. No other bit is used here.
      mDirtyFlags = 0x1L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Has no variables. It returns true for every id without storing anything.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The toolbar's pending bindings are the only work a pass does.
    executeBindingsOn(include);
  }
}
