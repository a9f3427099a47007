/*
 * Creates bindings for the sh_item_choose_layout layout, which exposes no views or variables
 * beyond the root the base class keeps. The inflate overloads without a component look up
 * DataBindingUtil's default component and forward to the overloads that inflate through
 * ViewDataBinding.inflateInternal. bind wraps a view that was already inflated from this layout.
 */
package com.ralrono.secondhand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrono.secondhand.R;

public abstract class ShItemChooseLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no view fields to set.
   */
  protected ShItemChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShItemChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ShItemChooseLayoutBinding>inflateInternal(inflater, R.layout.sh_item_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShItemChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the returned view detached and without parent layout parameters.
    return ViewDataBinding.<ShItemChooseLayoutBinding>inflateInternal(inflater, R.layout.sh_item_choose_layout, null, false, component);
  }

  public static ShItemChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShItemChooseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of sh_item_choose_layout.
    return (ShItemChooseLayoutBinding)bind(component, view, R.layout.sh_item_choose_layout);
  }
}
