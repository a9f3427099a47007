/*
 * Exposes the six views of the sports_fragment_free_to_run layout as final fields and offers
 * static factories that either inflate that layout or bind to a view already built from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind, given the same layout id. The overloads
 * without a component first fetch DataBindingUtil's default component. The subclass those helpers
 * create passes the located views to the protected constructor, which stores each one once.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.R;
import com.ralrono.sports.widget.StepBarCustomView;

public abstract class SportsFragmentFreeToRunBinding extends ViewDataBinding {
  @NonNull
  public final TextView sportsKil;

  @NonNull
  public final TextView sportsRecordDetails;

  @NonNull
  public final TextView sportsRule;

  @NonNull
  public final TextView sportsStartRunning;

  @NonNull
  public final TextView sportsTargetRange;

  @NonNull
  public final StepBarCustomView stepBarCustomView;

  /**
   * Five of the six arguments are TextViews, so only the parameter order keeps each field on the
   * right view; the types would not catch a swap.
   */
  protected SportsFragmentFreeToRunBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sportsKil, TextView sportsRecordDetails, TextView sportsRule,
      TextView sportsStartRunning, TextView sportsTargetRange, StepBarCustomView stepBarCustomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportsKil = sportsKil;
    this.sportsRecordDetails = sportsRecordDetails;
    this.sportsRule = sportsRule;
    this.sportsStartRunning = sportsStartRunning;
    this.sportsTargetRange = sportsTargetRange;
    this.stepBarCustomView = stepBarCustomView;
  }

  /**
   * attachToRoot true adds the inflated tree to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static SportsFragmentFreeToRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsFragmentFreeToRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsFragmentFreeToRunBinding>inflateInternal(inflater, R.layout.sports_fragment_free_to_run, root, attachToRoot, component);
  }

  @NonNull
  public static SportsFragmentFreeToRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsFragmentFreeToRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportsFragmentFreeToRunBinding>inflateInternal(inflater, R.layout.sports_fragment_free_to_run, null, false, component);
  }

  /**
   * The view must come from sports_fragment_free_to_run, or the cast in the overload below fails.
   */
  public static SportsFragmentFreeToRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsFragmentFreeToRunBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the one the inflate overloads use.
    return (SportsFragmentFreeToRunBinding)bind(component, view, R.layout.sports_fragment_free_to_run);
  }
}
