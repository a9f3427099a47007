/*
 * Holds the layout_refresh_recyclerview layout: an empty-state ConstraintLayout, a
 * SwipeRefreshLayout and a SwipeRecyclerView, with no data variable. It is included by the home
 * fragment's layout, which reaches it through that binding's layoutCommonRefresh. Its inflate and
 * bind methods hand the work to ViewDataBinding.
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

/**
 * Showing the empty view or the list is left to the caller.
 */
public abstract class LayoutRefreshRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clEmptyView;

  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView recycleView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshView;

  /**
   * Stored by position in the order empty view, list, refresh layout. This differs from their slot
   * order in the subclass.
   */
  protected LayoutRefreshRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clEmptyView,
      com.yanzhenjie.recyclerview.SwipeRecyclerView recycleView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyView = clEmptyView;
    this.recycleView = recycleView;
    this.refreshView = refreshView;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static LayoutRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.layout_refresh_recyclerview. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static LayoutRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRefreshRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_refresh_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRefreshRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_refresh_recyclerview, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static LayoutRefreshRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRefreshRecyclerviewBinding)bind(component, view, R.layout.layout_refresh_recyclerview);
  }
}
