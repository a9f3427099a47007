/*
 * Binds the group_running_activity layout and exposes its one FrameLayout, groupRunningFl, as a
 * final field set once by the constructor. The inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with the layout id. bind wraps a view that is already inflated
 * through ViewDataBinding.bind with the same id. GroupRunningActivityBindingImpl below extends
 * this class and passes the FrameLayout in.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.R;

public abstract class GroupRunningActivityBinding extends ViewDataBinding {
  /**
   * Frame container of the layout; GroupRunningActivityBindingImpl takes it from slot 0 of the
   * mapped views.
   */
  @NonNull
  public final FrameLayout groupRunningFl;

  protected GroupRunningActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout groupRunningFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRunningFl = groupRunningFl;
  }

  @NonNull
  public static GroupRunningActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupRunningActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<GroupRunningActivityBinding>inflateInternal(inflater, R.layout.group_running_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GroupRunningActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupRunningActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is left detached for the
    // caller to place.
    return ViewDataBinding.<GroupRunningActivityBinding>inflateInternal(inflater, R.layout.group_running_activity, null, false, component);
  }

  public static GroupRunningActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupRunningActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a group_running_activity layout for this cast to
    // hold.
    return (GroupRunningActivityBinding)bind(component, view, R.layout.group_running_activity);
  }
}
