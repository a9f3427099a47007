/*
 * Concrete search-screen binding that resolves seven slots from the view tree and drives the two
 * included bindings along with itself. It has no variables of its own. Invalidation, lifecycle
 * owner changes, pending-binding checks and binding execution are each forwarded to the toolbar
 * and refresh-list bindings, and whole-binding changes reported by those includes set their own
 * dirty bits.
 */
package com.ralrono.secondhand.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrono.secondhand.BR;
import com.ralrono.secondhand.R;

public class ActivityShSearchLayoutBindingImpl extends ActivityShSearchLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root at 0, the two included layouts at 1 and 2 inside the root, and the
    // four id-bearing views at 3 to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"sh_toolbar_layout", "layout_refresh_recyclerview"},
        new int[] {1, 2},
        new int[] {com.ralrono.secondhand.R.layout.sh_toolbar_layout,
            com.ralrono.secondhand.R.layout.layout_refresh_recyclerview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout3, 3);
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.textView46, 5);
    sViewsWithIds.put(R.id.textView3, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // 0x1L: layoutCommonRefresh, 0x2L: include, 0x4L: initial binding
  private long mDirtyFlags = -1L;

  public ActivityShSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityShSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 2 because the includes are watched as observable fields 0 and 1; the
    // casts follow slot order, e.g. textView3 comes from slot 6 and textView46 from slot 5.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.ralrono.secondhand.databinding.ShToolbarLayoutBinding) bindings[1]
        , (com.ralrono.secondhand.databinding.LayoutRefreshRecyclerviewBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks the first binding; the includes are invalidated too so they rebind with this
        // one.
        mDirtyFlags = 0x4L;
    }
    include.invalidateAll();
    layoutCommonRefresh.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending here, even when this binding's own flags
    // are clear.
    if (include.hasPendingBindings()) {
      return true;
    }
    if (layoutCommonRefresh.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Pushed down so the includes observe with the same owner as this binding.
    include.setLifecycleOwner(lifecycleOwner);
    layoutCommonRefresh.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is layoutCommonRefresh and field 1 is include, matching dirty bits 0x1 and 0x2.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutCommonRefresh((com.ralrono.secondhand.databinding.LayoutRefreshRecyclerviewBinding) object, fieldId);
      case 1 :
        return onChangeInclude((com.ralrono.secondhand.databinding.ShToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutCommonRefresh(LayoutRefreshRecyclerviewBinding LayoutCommonRefresh, int fieldId) {
    // Only a whole-binding change (BR._all) marks it dirty; any other field id returns false and
    // leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude(ShToolbarLayoutBinding Include, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared before the includes run, so a change they report during execution sets a
    // fresh bit instead of being wiped.
    executeBindingsOn(include);
    executeBindingsOn(layoutCommonRefresh);
  }
}
