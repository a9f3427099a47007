/*
 * Holds the fragment_sh_home layout as two included bindings, one for the toolbar and one for the
 * refresh list, plus two text views. It has no data variable, so it only gives typed access to
 * views. The inflate and bind methods hand the work to ViewDataBinding, which creates the concrete
 * subclass.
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

public abstract class FragmentShHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.ralrono.secondhand.databinding.ShToolbarLayoutBinding include;

  @NonNull
  public final com.ralrono.secondhand.databinding.LayoutRefreshRecyclerviewBinding layoutCommonRefresh;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView tvTypeList;

  /**
   * Arguments are stored by position, so the subclass must pass the two included bindings first
   * and then the two text views.
   */
  protected FragmentShHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralrono.secondhand.databinding.ShToolbarLayoutBinding include,
      com.ralrono.secondhand.databinding.LayoutRefreshRecyclerviewBinding layoutCommonRefresh,
      android.widget.TextView textView2,
      android.widget.TextView tvTypeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.layoutCommonRefresh = layoutCommonRefresh;
    this.textView2 = textView2;
    this.tvTypeList = tvTypeList;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static FragmentShHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_sh_home. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentShHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShHomeBinding>inflateInternal(inflater, R.layout.fragment_sh_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentShHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShHomeBinding>inflateInternal(inflater, R.layout.fragment_sh_home, null, false, component);
  }

  /**
   * For a view already inflated from fragment_sh_home.
   */
  public static FragmentShHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the view having come from fragment_sh_home.
   */
  @Deprecated
  public static FragmentShHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShHomeBinding)bind(component, view, R.layout.fragment_sh_home);
  }
}
