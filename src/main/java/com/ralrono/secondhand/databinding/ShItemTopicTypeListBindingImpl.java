/*
 * Binds a PublishType to the sh_item_topic_type_list row by showing its type name. mapBindings
 * fills two slots, the root LinearLayout at 0 and the tagged tvTypeName at 1. setBean or
 * setVariable stores the bean, sets a dirty bit and schedules a rebind. executeBindings then
 * clears mDirtyFlags and writes the name.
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

public class ShItemTopicTypeListBindingImpl extends ShItemTopicTypeListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both views are found through their binding tags, so no id map is needed.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a full invalidation, 0x2 a new bean and 0x4 a change on local field 0. Starting
   * at -1 marks every bit as pending.
   */
  private long mDirtyFlags = -1L;

  public ShItemTopicTypeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShItemTopicTypeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves the single observable local field that onFieldChange checks.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tag is cleared after mapBindings has used it to locate the view.
    this.tvTypeName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Only BR.bean is accepted; any other id returns false.
    if (BR.bean == variableId) {
      setBean((com.ralrono.secondhand.data.bean.PublishType) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.ralrono.secondhand.data.bean.PublishType bean) {
    this.mBean = bean;
    synchronized(this) {
      // From a cleared state this leaves 0x2, which hasPendingBindings reports as pending until
      // the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change on local field 0 marks the binding dirty.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
    final com.ralrono.secondhand.data.bean.PublishType bean = mBean;
    // The text is written on every pass whatever bits were set; a null bean clears it.
    TextViewBindingAdapter.setText(this.tvTypeName, bean != null ? bean.getTypeName() : null);
  }
}
