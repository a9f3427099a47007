/*
 * Holds typed references to the two views of the history screen layout, a TabLayout and a
 * ViewPager2, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each inflate or bind overload without a component argument fills in
 * the default component from DataBindingUtil and forwards to its deprecated twin, which hands the
 * layout id to the base class. The constructor only stores the views it is given, so the concrete
 * subclass decides which inflated views end up in the two fields.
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
import com.google.android.material.tabs.TabLayout;
import com.ralrono.sports.R;

/**
 * Typed holder for the views of R.layout.sports_activity_history: the tabs and their pager.
 */
public abstract class SportsActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout sportsHistoryTabLayout;

  @NonNull
  public final ViewPager2 sportsHistoryViewpager;

  protected SportsActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout sportsHistoryTabLayout,
      ViewPager2 sportsHistoryViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportsHistoryTabLayout = sportsHistoryTabLayout;
    this.sportsHistoryViewpager = sportsHistoryViewpager;
  }

  @NonNull
  public static SportsActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default component, so callers that have none still take the same
    // inflation path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsActivityHistoryBinding>inflateInternal(inflater, R.layout.sports_activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static SportsActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the layout root comes back detached, and its layout_
    // attributes have no parent to be resolved against.
    return ViewDataBinding.<SportsActivityHistoryBinding>inflateInternal(inflater, R.layout.sports_activity_history, null, false, component);
  }

  public static SportsActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is told which layout the view came from, and its result is cast to this type.
    return (SportsActivityHistoryBinding)bind(component, view, R.layout.sports_activity_history);
  }
}
