/*
 * Binds the sport_popu_layout layout, exposing two views, a RecyclerView and a plain View, as
 * final fields, with no bindable variables. The constructor only stores the views passed to it.
 * The inflate overloads without a component fall back to DataBindingUtil.getDefaultComponent() and
 * reach ViewDataBinding.inflateInternal with the layout id. bind wraps a view that is already
 * inflated.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrono.sports.R;

public abstract class SportPopuLayoutBinding extends ViewDataBinding {
  /**
   * List view of the layout; nothing here sets its adapter or items, so callers must.
   */
  @NonNull
  public final RecyclerView sportPopuTabRecy;

  /**
   * Typed only as View, so callers that need more than View methods must cast it.
   */
  @NonNull
  public final View viewCouponFloat;

  protected SportPopuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sportPopuTabRecy, View viewCouponFloat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportPopuTabRecy = sportPopuTabRecy;
    this.viewCouponFloat = viewCouponFloat;
  }

  @NonNull
  public static SportPopuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportPopuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root at once; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SportPopuLayoutBinding>inflateInternal(inflater, R.layout.sport_popu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SportPopuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportPopuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the inflated view detached, for the caller to add
    // wherever it is shown.
    return ViewDataBinding.<SportPopuLayoutBinding>inflateInternal(inflater, R.layout.sport_popu_layout, null, false, component);
  }

  public static SportPopuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportPopuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a sport_popu_layout layout for this cast to hold.
    return (SportPopuLayoutBinding)bind(component, view, R.layout.sport_popu_layout);
  }
}
