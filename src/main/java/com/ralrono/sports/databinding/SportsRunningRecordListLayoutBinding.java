/*
 * Holds typed, non-null references to the running-record list's RecyclerView, SmartRefreshLayout
 * and time TextView, plus the layout variable vm of type SpotsRunningRecordViewModel. setVm is
 * left to the concrete subclass, which stores the model in mVm and schedules a rebind; getVm
 * returns the model last set, or null before any set. The static inflate and bind methods create
 * instances from sports_running_record_list_layout, passing DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrono.sports.R;
import com.ralrono.sports.ui.viewmodel.SpotsRunningRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for R.layout.sports_running_record_list_layout, plus the layout variable vm (its yearStr shows in the time view).
 */
public abstract class SportsRunningRecordListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  @NonNull
  public final TextView sportRecordTvTime;

  @Bindable
  protected SpotsRunningRecordViewModel mVm;

  /**
   * Receives the views already resolved from the inflated layout; the field count sizes the
   * observed-value slots.
   */
  protected SportsRunningRecordListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRecyclerView,
      SmartRefreshLayout listSmartRefresh,
      TextView sportRecordTvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRecyclerView = listRecyclerView;
    this.listSmartRefresh = listSmartRefresh;
    this.sportRecordTvTime = sportRecordTvTime;
  }

  /**
   * Implementations must also mark the binding dirty so the new model's values reach the views.
   */
  public abstract void setVm(@Nullable SpotsRunningRecordViewModel vm);

  @Nullable
  public SpotsRunningRecordViewModel getVm() {
    return mVm;
  }

  /**
   * root gives layout parameters, and attachToRoot true also adds the inflated view to it.
   */
  @NonNull
  public static SportsRunningRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsRunningRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsRunningRecordListLayoutBinding>inflateInternal(inflater, R.layout.sports_running_record_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SportsRunningRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsRunningRecordListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SportsRunningRecordListLayoutBinding>inflateInternal(inflater, R.layout.sports_running_record_list_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and casts the library's result.
   */
  public static SportsRunningRecordListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsRunningRecordListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SportsRunningRecordListLayoutBinding)bind(component, view, R.layout.sports_running_record_list_layout);
  }
}
