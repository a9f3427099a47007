/*
 * Fills FragmentShHomeBinding from a five-slot mapped view array and forwards every binding
 * lifecycle call to its two included layouts. It binds no data of its own, so its dirty flag only
 * marks whether a pass is due. Invalidation, pending checks, the lifecycle owner and
 * executeBindings all reach the toolbar and then the refresh list, in that order.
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

public class FragmentShHomeBindingImpl extends FragmentShHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots. Root slot 0 holds the toolbar include at slot 1 and the refresh list include at
    // slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"sh_toolbar_layout", "layout_refresh_recyclerview"},
        new int[] {1, 2},
        new int[] {R.layout.sh_toolbar_layout, R.layout.layout_refresh_recyclerview});
    // The two views found by id take slots 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView2, 3);
    sViewsWithIds.put(R.id.tv_type_list, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentShHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills the five slots from the tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentShHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (com.ralrono.secondhand.databinding.ShToolbarLayoutBinding) bindings[1]
        , (com.ralrono.secondhand.databinding.LayoutRefreshRecyclerviewBinding) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Each included binding is linked to this one as its parent so they rebind together.
    setContainedBinding(this.include);
    setContainedBinding(this.layoutCommonRefresh);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first pass, which exists only to run the included bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only bit used. Nothing else ever sets mDirtyFlags.
      mDirtyFlags = 0x1L;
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
    // Reports pending if either include has work, even when this binding's own flag is clear.
    if (include.hasPendingBindings()) {
      return true;
    }
    if (layoutCommonRefresh.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Has no variables. It returns true for every id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
    // Both includes need the owner for any LiveData they observe.
    layoutCommonRefresh.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings and then the refresh list's.
    executeBindingsOn(include);
    executeBindingsOn(layoutCommonRefresh);
  }
}
