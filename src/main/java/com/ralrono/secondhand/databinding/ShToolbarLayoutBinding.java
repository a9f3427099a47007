/*
 * Exposes the four views of sh_toolbar_layout: the ConstraintLayout root, the back and tip-off
 * image views and the title text. It declares no binding variables. Every inflate and bind
 * overload resolves to inflateInternal or bind with R.layout.sh_toolbar_layout, and the short
 * forms default the component to DataBindingUtil.getDefaultComponent(). ShToolbarLayoutBindingImpl
 * makes the concrete constructor call, and ShPublisLayoutBinding holds an instance of this type as
 * include2.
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

public abstract class ShToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clToolbarParent;

  @NonNull
  public final android.widget.ImageView shIvBack;

  @NonNull
  public final android.widget.ImageView toolbarIvTipOff;

  @NonNull
  public final android.widget.TextView tvShTitle;

  /**
   * Only stores the views; the local field count passed on by ShToolbarLayoutBindingImpl is 0
   * because this layout observes nothing.
   */
  protected ShToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clToolbarParent,
      android.widget.ImageView shIvBack,
      android.widget.ImageView toolbarIvTipOff,
      android.widget.TextView tvShTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbarParent = clToolbarParent;
    this.shIvBack = shIvBack;
    this.toolbarIvTipOff = toolbarIvTipOff;
    this.tvShTitle = tvShTitle;
  }

  /**
   * attachToRoot true adds the toolbar to root straight away, and false leaves that to the caller.
   */
  @NonNull
  public static ShToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShToolbarLayoutBinding>inflateInternal(inflater, R.layout.sh_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShToolbarLayoutBinding>inflateInternal(inflater, R.layout.sh_toolbar_layout, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from sh_toolbar_layout, since the cast below assumes
   * the binding for that layout id.
   */
  public static ShToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShToolbarLayoutBinding)bind(component, view, R.layout.sh_toolbar_layout);
  }
}
