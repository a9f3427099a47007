/*
 * Holds the fragment_sh_mine layout: a TabLayout, an included toolbar binding and a ViewPager2,
 * with no data variable. Its inflate and bind methods hand the work to ViewDataBinding, which
 * creates the concrete subclass.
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
 * Gives typed access only. Pairing the tabs with the pager is left to the caller.
 */
public abstract class FragmentShMineBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout dachshundTabLayout;

  @NonNull
  public final com.ralrono.secondhand.databinding.ShToolbarLayoutBinding include;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpTopicLayout;

  /**
   * Views are stored by position, in the order tabs, toolbar, pager.
   */
  protected FragmentShMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout dachshundTabLayout,
      com.ralrono.secondhand.databinding.ShToolbarLayoutBinding include,
      androidx.viewpager2.widget.ViewPager2 vpTopicLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dachshundTabLayout = dachshundTabLayout;
    this.include = include;
    this.vpTopicLayout = vpTopicLayout;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static FragmentShMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_sh_mine. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentShMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShMineBinding>inflateInternal(inflater, R.layout.fragment_sh_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentShMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShMineBinding>inflateInternal(inflater, R.layout.fragment_sh_mine, null, false, component);
  }

  /**
   * For a view already inflated from fragment_sh_mine.
   */
  public static FragmentShMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the view having come from fragment_sh_mine.
   */
  @Deprecated
  public static FragmentShMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShMineBinding)bind(component, view, R.layout.fragment_sh_mine);
  }
}
