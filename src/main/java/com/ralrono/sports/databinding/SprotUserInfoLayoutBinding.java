/*
 * Declares the binding for sprot_user_info_layout, which exposes no views as fields and carries
 * one variable, a SportsHomeViewModel. The subclass implements setVm and reads mVm when it binds.
 * getVm returns whatever was last set, or null before any set. The static inflate and bind
 * overloads create or attach an instance; those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrono.sports.R;
import com.ralrono.sports.ui.viewmodel.SportsHomeViewModel;

/**
 * Typed holder for R.layout.sprot_user_info_layout, plus the layout variable vm.
 */
public abstract class SprotUserInfoLayoutBinding extends ViewDataBinding {
  @Bindable
  protected SportsHomeViewModel mVm;

  /**
   * Takes no view arguments, since no view of this layout is exposed as a field.
   */
  protected SprotUserInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SportsHomeViewModel vm);

  @Nullable
  public SportsHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SprotUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unless attachToRoot is true, root is only consulted for layout parameters; with true, the
   * inflated view is added to it.
   */
  @NonNull
  @Deprecated
  public static SprotUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SprotUserInfoLayoutBinding>inflateInternal(inflater, R.layout.sprot_user_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SprotUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SprotUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SprotUserInfoLayoutBinding>inflateInternal(inflater, R.layout.sprot_user_info_layout, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from sprot_user_info_layout, using the default
   * component.
   */
  public static SprotUserInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SprotUserInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SprotUserInfoLayoutBinding)bind(component, view, R.layout.sprot_user_info_layout);
  }
}
