/*
 * Gives typed access to the views of the sports_group_search_activity layout, which declares no
 * variables. There is no setter or getter for data, so callers take an instance from one of the
 * inflate or bind overloads and use the public final view fields directly. Every overload resolves
 * to R.layout.sports_group_search_activity.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrono.sports.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SportsGroupSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  /**
   * Typed as a plain View, so without a cast only View methods such as setVisibility can be called
   * on it.
   */
  @NonNull
  public final View searchEmptyLayout;

  @NonNull
  public final ImageView sportFroupIvBack;

  @NonNull
  public final LinearLayout sportFroupLlSearch;

  @NonNull
  public final EditText sportsGroupSearchEt;

  @NonNull
  public final TextView sportsGroupSearchTv;

  /**
   * Unlike the two bindings above, there is no variable field here. The constructor only passes
   * _localFieldCount to the base class and stores each view.
   */
  protected SportsGroupSearchActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout6, RecyclerView listRecyclerView,
      SmartRefreshLayout listSmartRefresh, View searchEmptyLayout, ImageView sportFroupIvBack,
      LinearLayout sportFroupLlSearch, EditText sportsGroupSearchEt, TextView sportsGroupSearchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout6 = constraintLayout6;
    this.listRecyclerView = listRecyclerView;
    this.listSmartRefresh = listSmartRefresh;
    this.searchEmptyLayout = searchEmptyLayout;
    this.sportFroupIvBack = sportFroupIvBack;
    this.sportFroupLlSearch = sportFroupLlSearch;
    this.sportsGroupSearchEt = sportsGroupSearchEt;
    this.sportsGroupSearchTv = sportsGroupSearchTv;
  }

  @NonNull
  public static SportsGroupSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsGroupSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsGroupSearchActivityBinding>inflateInternal(inflater, R.layout.sports_group_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SportsGroupSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsGroupSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached anywhere.
    return ViewDataBinding.<SportsGroupSearchActivityBinding>inflateInternal(inflater, R.layout.sports_group_search_activity, null, false, component);
  }

  @NonNull
  public static SportsGroupSearchActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsGroupSearchActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id given to bind being sports_group_search_activity.
    return (SportsGroupSearchActivityBinding)bind(component, view, R.layout.sports_group_search_activity);
  }
}
