/*
 * Holds typed, non-null references to the refreshable list layout's RecyclerView and
 * SmartRefreshLayout, and builds instances either by inflating that layout or by binding a view
 * already inflated from it. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which delegates to
 * ViewDataBinding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for R.layout.sports_list_layout: a refreshable list.
 */
public abstract class SportsListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  /**
   * The field count and views come from the concrete subclass, which resolves them from the
   * inflated layout.
   */
  protected SportsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecyclerView,
      SmartRefreshLayout listSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.listSmartRefresh = listSmartRefresh;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and attachToRoot also adds the
   * inflated view to it.
   */
  @NonNull
  public static SportsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsListLayoutBinding>inflateInternal(inflater, R.layout.sports_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static SportsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SportsListLayoutBinding>inflateInternal(inflater, R.layout.sports_list_layout, null, false, component);
  }

  /**
   * Wraps a view that was inflated from sports_list_layout; the cast relies on the library
   * returning this layout's binding.
   */
  public static SportsListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SportsListLayoutBinding)bind(component, view, R.layout.sports_list_layout);
  }
}
