/*
 * Declares the view handles of the search screen layout, including two nested bindings for its
 * included toolbar and refresh-list layouts, plus the static inflate and bind entry points. The
 * nested bindings are registered as contained, so rebind requests from them are routed through
 * this binding.
 */
package com.ralrono.secondhand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrono.secondhand.R;

public abstract class ActivityShSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Binding of the included toolbar layout rather than a plain view; the Impl subclass forwards
   * invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final ShToolbarLayoutBinding include;

  @NonNull
  public final LayoutRefreshRecyclerviewBinding layoutCommonRefresh;

  @NonNull
  public final AppCompatEditText textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView46;

  /**
   * Parameter order matters: the Impl passes views by slot index in this same order.
   */
  protected ActivityShSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout3, ShToolbarLayoutBinding include,
      LayoutRefreshRecyclerviewBinding layoutCommonRefresh, AppCompatEditText textView2,
      TextView textView3, TextView textView46) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.include = include;
    // Registers the nested binding with this one so its rebind requests go to this binding; the
    // same is done for layoutCommonRefresh below.
    setContainedBinding(this.include);
    this.layoutCommonRefresh = layoutCommonRefresh;
    setContainedBinding(this.layoutCommonRefresh);
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView46 = textView46;
  }

  /**
   * Every inflate variant inflates activity_sh_search_layout and delegates to inflateInternal; the
   * variants taking an Object component are deprecated.
   */
  @NonNull
  public static ActivityShSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShSearchLayoutBinding>inflateInternal(inflater, R.layout.activity_sh_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShSearchLayoutBinding>inflateInternal(inflater, R.layout.activity_sh_search_layout, null, false, component);
  }

  public static ActivityShSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper rejects a view whose tag is not the tag of activity_sh_search_layout.
    return (ActivityShSearchLayoutBinding)bind(component, view, R.layout.activity_sh_search_layout);
  }
}
