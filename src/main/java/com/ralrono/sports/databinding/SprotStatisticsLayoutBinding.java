/*
 * Gives typed access to the two views of the sprot_statistics_layout layout and the static ways to
 * obtain an instance. Each inflate overload inflates the layout through
 * ViewDataBinding.inflateInternal. Each bind overload wraps a view already inflated from it.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * fills both view fields once, in its constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ralrono.sports.R;

/**
 * Typed holder for R.layout.sprot_statistics_layout: the total distance and the record list.
 */
public abstract class SprotStatisticsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sportStatisticsRecycle;

  @NonNull
  public final TextView sportTotalTv;

  /**
   * Both views are fixed here and never reassigned; _localFieldCount is the number of observable
   * slots the subclass watches.
   */
  protected SprotStatisticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sportStatisticsRecycle,
      TextView sportTotalTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportStatisticsRecycle = sportStatisticsRecycle;
    this.sportTotalTv = sportTotalTv;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static SprotStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SprotStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SprotStatisticsLayoutBinding>inflateInternal(inflater, R.layout.sprot_statistics_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root layout_ attributes are not applied until the
   * view is added to a container.
   */
  @NonNull
  public static SprotStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SprotStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SprotStatisticsLayoutBinding>inflateInternal(inflater, R.layout.sprot_statistics_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from sprot_statistics_layout; the cast below relies on the view
   * coming from that layout.
   */
  public static SprotStatisticsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SprotStatisticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SprotStatisticsLayoutBinding)bind(component, view, R.layout.sprot_statistics_layout);
  }
}
