/*
 * Exposes the nineteen views of the sports_fragment_ground layout, including three RecyclerView
 * lists, plus one bindable click-handler property of type GroundHomeFragment.GroupHomeClickProxy.
 * Static factories inflate the layout or bind an existing view through ViewDataBinding helpers
 * keyed by the layout id. The subclass those helpers produce stores the found views through the
 * protected constructor. The click handler is the only mutable state: setClick is left to the
 * subclass, and getClick reads back whatever mClick currently holds, which is null until a handler
 * is stored.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrono.sports.R;
import com.ralrono.sports.ui.fragment.GroundHomeFragment;

public abstract class SportsFragmentGroundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout sportFroupClAddGroup;

  @NonNull
  public final ConstraintLayout sportFroupClCreateGroup;

  @NonNull
  public final ImageView sportFroupIvScan;

  @NonNull
  public final LinearLayout sportFroupLlSearch;

  @NonNull
  public final ConstraintLayout sportGroupClMyGroupView;

  /**
   * One of three separate lists; this binding sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView sportGroupRecyHotGroup;

  @NonNull
  public final RecyclerView sportGroupRecyMyGroup;

  @NonNull
  public final RecyclerView sportGroupRecyNearbyGroup;

  @NonNull
  public final TextView sportGroupTvHotGroup;

  @NonNull
  public final TextView sportGroupTvMyGroup;

  @NonNull
  public final TextView sportGroupTvNearbyGroup;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @Bindable
  protected GroundHomeFragment.GroupHomeClickProxy mClick;

  /**
   * Nineteen view references, stored in parameter order. There are eight TextViews, four
   * ConstraintLayouts, three ImageViews and three RecyclerViews, so a reordered argument of the
   * same type would compile and bind the wrong view.
   */
  protected SportsFragmentGroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout6, ImageView imageView4, ImageView imageView5,
      ConstraintLayout sportFroupClAddGroup, ConstraintLayout sportFroupClCreateGroup,
      ImageView sportFroupIvScan, LinearLayout sportFroupLlSearch,
      ConstraintLayout sportGroupClMyGroupView, RecyclerView sportGroupRecyHotGroup,
      RecyclerView sportGroupRecyMyGroup, RecyclerView sportGroupRecyNearbyGroup,
      TextView sportGroupTvHotGroup, TextView sportGroupTvMyGroup,
      TextView sportGroupTvNearbyGroup, TextView textView29, TextView textView30, TextView textView31,
      TextView textView33, TextView textView35) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout6 = constraintLayout6;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.sportFroupClAddGroup = sportFroupClAddGroup;
    this.sportFroupClCreateGroup = sportFroupClCreateGroup;
    this.sportFroupIvScan = sportFroupIvScan;
    this.sportFroupLlSearch = sportFroupLlSearch;
    this.sportGroupClMyGroupView = sportGroupClMyGroupView;
    this.sportGroupRecyHotGroup = sportGroupRecyHotGroup;
    this.sportGroupRecyMyGroup = sportGroupRecyMyGroup;
    this.sportGroupRecyNearbyGroup = sportGroupRecyNearbyGroup;
    this.sportGroupTvHotGroup = sportGroupTvHotGroup;
    this.sportGroupTvMyGroup = sportGroupTvMyGroup;
    this.sportGroupTvNearbyGroup = sportGroupTvNearbyGroup;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView35 = textView35;
  }

  /**
   * Abstract, so how the value reaches mClick is decided by the subclass; this class only declares
   * the property and reads it back.
   */
  public abstract void setClick(@Nullable GroundHomeFragment.GroupHomeClickProxy click);

  @Nullable
  public GroundHomeFragment.GroupHomeClickProxy getClick() {
    // Returns null if no handler has been stored yet.
    return mClick;
  }

  @NonNull
  public static SportsFragmentGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsFragmentGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call or the one below, always with
    // R.layout.sports_fragment_ground.
    return ViewDataBinding.<SportsFragmentGroundBinding>inflateInternal(inflater, R.layout.sports_fragment_ground, root, attachToRoot, component);
  }

  @NonNull
  public static SportsFragmentGroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsFragmentGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportsFragmentGroundBinding>inflateInternal(inflater, R.layout.sports_fragment_ground, null, false, component);
  }

  /**
   * The view must come from sports_fragment_ground; the binding is built with the default
   * component.
   */
  public static SportsFragmentGroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsFragmentGroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when bind returns a binding for this same layout id.
    return (SportsFragmentGroundBinding)bind(component, view, R.layout.sports_fragment_ground);
  }
}
