/*
 * Holds typed references to the four views of the home layout: an ImageView, a ConstraintLayout, a
 * TabLayout and a ViewPager2. It also offers static factories to inflate that layout or bind a
 * view already inflated from it. Overloads without a component supply DataBindingUtil's default
 * and forward to the deprecated overloads, which give R.layout.sports_fragment_home to the base
 * class. The constructor stores exactly the views a concrete subclass passes, in parameter order.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ralrono.sports.R;

/**
 * Typed holder for the views of R.layout.sports_fragment_home: the title bar, the rule tabs and their pager.
 */
public abstract class SportsFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sportsHomeIvBack;

  @NonNull
  public final ConstraintLayout sportsHomeTabbar;

  @NonNull
  public final TabLayout sportsHomeTablayout;

  @NonNull
  public final ViewPager2 sportsHomeViewpager;

  /**
   * The parameter order follows the alphabetical order of the view ids, and the subclass passes
   * array slots 1 to 4 in the same order.
   */
  protected SportsFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sportsHomeIvBack,
      ConstraintLayout sportsHomeTabbar,
      TabLayout sportsHomeTablayout,
      ViewPager2 sportsHomeViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportsHomeIvBack = sportsHomeIvBack;
    this.sportsHomeTabbar = sportsHomeTabbar;
    this.sportsHomeTablayout = sportsHomeTablayout;
    this.sportsHomeViewpager = sportsHomeViewpager;
  }

  @NonNull
  public static SportsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates, so every public inflate ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsFragmentHomeBinding>inflateInternal(inflater, R.layout.sports_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static SportsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root returns unattached and a fragment can
    // hand it back as its own view.
    return ViewDataBinding.<SportsFragmentHomeBinding>inflateInternal(inflater, R.layout.sports_fragment_home, null, false, component);
  }

  public static SportsFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from, and its result is cast to
    // this type.
    return (SportsFragmentHomeBinding)bind(component, view, R.layout.sports_fragment_home);
  }
}
