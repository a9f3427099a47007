/*
 * Declares the binding for sprots_group_code_layout: two ImageViews and one TextView exposed as
 * final fields, plus the variable vm of type SportGroupCodeViewMode. The concrete subclass passes
 * the views to the constructor once and implements setVm. getVm returns the last value set, or
 * null at first. Callers reach the views through the fields. They obtain a binding through the
 * inflate overloads, which inflate the layout, or the bind overloads, which wrap a view already
 * inflated from it. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrono.sports.R;
import com.ralrono.sports.ui.viewmodel.SportGroupCodeViewMode;

/**
 * Typed holder for R.layout.sprots_group_code_layout, plus the layout variable vm.
 */
public abstract class SprotsGroupCodeLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view with id sports_iv_group_code_img.
   */
  @NonNull
  public final ImageView sportsIvGroupCodeImg;

  @NonNull
  public final ImageView sportsIvGroupCoverImg;

  @NonNull
  public final TextView sportsTvGroupName;

  @Bindable
  protected SportGroupCodeViewMode mVm;

  /**
   * The parameter order is code image, cover image, then name, which differs from the slot order
   * the subclass maps them from.
   */
  protected SprotsGroupCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sportsIvGroupCodeImg,
      ImageView sportsIvGroupCoverImg,
      TextView sportsTvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportsIvGroupCodeImg = sportsIvGroupCodeImg;
    this.sportsIvGroupCoverImg = sportsIvGroupCoverImg;
    this.sportsTvGroupName = sportsTvGroupName;
  }

  public abstract void setVm(@Nullable SportGroupCodeViewMode vm);

  @Nullable
  public SportGroupCodeViewMode getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root may be null and
   * only informs layout parameters.
   */
  @NonNull
  public static SprotsGroupCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SprotsGroupCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SprotsGroupCodeLayoutBinding>inflateInternal(inflater, R.layout.sprots_group_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SprotsGroupCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SprotsGroupCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SprotsGroupCodeLayoutBinding>inflateInternal(inflater, R.layout.sprots_group_code_layout, null, false, component);
  }

  /**
   * Uses the default component; the deprecated overload below lets a caller pass its own.
   */
  public static SprotsGroupCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SprotsGroupCodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SprotsGroupCodeLayoutBinding)bind(component, view, R.layout.sprots_group_code_layout);
  }
}
