/*
 * Holds typed, non-null references to a SwipeRecyclerView and a submit TextView from
 * sports_list_layout_no_refresh, and creates instances by inflating that layout or by binding an
 * existing view of it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the ones that take one, which call into ViewDataBinding.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Typed holder for R.layout.sports_list_layout_no_refresh: a swipe list and its submit button.
 */
public abstract class SportsListLayoutNoRefreshBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView listRecyclerView;

  @NonNull
  public final TextView sportTvSubmitRecord;

  /**
   * The subclass supplies the field count and the views, already cast to these types.
   */
  protected SportsListLayoutNoRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView listRecyclerView,
      TextView sportTvSubmitRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.sportTvSubmitRecord = sportTvSubmitRecord;
  }

  /**
   * root gives the layout parameters; with attachToRoot true, the inflated view is also added to
   * it.
   */
  @NonNull
  public static SportsListLayoutNoRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component; inflateInternal inflates
   * R.layout.sports_list_layout_no_refresh with it.
   */
  @NonNull
  @Deprecated
  public static SportsListLayoutNoRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsListLayoutNoRefreshBinding>inflateInternal(inflater, R.layout.sports_list_layout_no_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static SportsListLayoutNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is unattached and inflated without parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static SportsListLayoutNoRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SportsListLayoutNoRefreshBinding>inflateInternal(inflater, R.layout.sports_list_layout_no_refresh, null, false, component);
  }

  public static SportsListLayoutNoRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's binding for this layout id; the view must be the root of an inflated
   * sports_list_layout_no_refresh.
   */
  @Deprecated
  public static SportsListLayoutNoRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    return (SportsListLayoutNoRefreshBinding)bind(component, view, R.layout.sports_list_layout_no_refresh);
  }
}
