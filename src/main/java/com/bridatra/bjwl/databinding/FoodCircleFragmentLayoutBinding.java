/*
 * Binding base class for the food_circle_fragment_layout resource, exposing circleTitleBarParents,
 * foodHomeTitleView and recycleClassifyTab as non-null fields. Each inflate overload names the
 * layout resource and passes it to ViewDataBinding.inflateInternal. When no component is given,
 * the default binding component is used. bind wraps a view that is already inflated instead of
 * creating one. A concrete subclass locates the views and passes them to the protected
 * constructor.
 */
package com.bridatra.bjwl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridatra.bjwl.R;

public abstract class FoodCircleFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout circleTitleBarParents;

  @NonNull
  public final TextView foodHomeTitleView;

  @NonNull
  public final RecyclerView recycleClassifyTab;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the three views must already be
   * located by the caller.
   */
  protected FoodCircleFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout circleTitleBarParents, TextView foodHomeTitleView,
      RecyclerView recycleClassifyTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleTitleBarParents = circleTitleBarParents;
    this.foodHomeTitleView = foodHomeTitleView;
    this.recycleClassifyTab = recycleClassifyTab;
  }

  @NonNull
  public static FoodCircleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodCircleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FoodCircleFragmentLayoutBinding>inflateInternal(inflater, R.layout.food_circle_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FoodCircleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodCircleFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<FoodCircleFragmentLayoutBinding>inflateInternal(inflater, R.layout.food_circle_fragment_layout, null, false, component);
  }

  public static FoodCircleFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodCircleFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this same layout.
    return (FoodCircleFragmentLayoutBinding)bind(component, view, R.layout.food_circle_fragment_layout);
  }
}
