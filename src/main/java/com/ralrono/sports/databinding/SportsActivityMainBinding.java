/*
 * Holds typed references to the main screen layout's ViewPager2 and BottomNavigationView, and
 * offers static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component supply DataBindingUtil's default and forward to the deprecated
 * overloads, which pass R.layout.sports_activity_main to the base class. The constructor only
 * stores the two views handed to it by a concrete subclass.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrono.sports.R;

/**
 * Typed holder for the views of R.layout.sports_activity_main: the page pager and the bottom navigation.
 */
public abstract class SportsActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView mainNavigation;

  @NonNull
  public final ViewPager2 mainViewPager;

  /**
   * The parameter order, navigation first and then pager, must match the order in which a subclass
   * passes its mapped views.
   */
  protected SportsActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView mainNavigation,
      ViewPager2 mainViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainNavigation = mainNavigation;
    this.mainViewPager = mainViewPager;
  }

  @NonNull
  public static SportsActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and reuses the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsActivityMainBinding>inflateInternal(inflater, R.layout.sports_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static SportsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and its layout_ attributes are
    // not resolved against a container.
    return ViewDataBinding.<SportsActivityMainBinding>inflateInternal(inflater, R.layout.sports_activity_main, null, false, component);
  }

  public static SportsActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to, and its result is cast
    // to this type.
    return (SportsActivityMainBinding)bind(component, view, R.layout.sports_activity_main);
  }
}
