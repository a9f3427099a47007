/*
 * Declares the public view handles of the main secondhand screen layout and the static entry
 * points that create its binding, either by inflating the layout or by binding an already inflated
 * view; the concrete work is done by the Impl subclass.
 */
package com.ralrono.secondhand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrono.secondhand.R;

public abstract class ActivitySecondhandMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivShPublish;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Subclasses pass the views they resolved from the layout; the fields are final, so they are
   * fixed for the binding's lifetime.
   */
  protected ActivitySecondhandMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivShPublish, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivShPublish = ivShPublish;
    this.navView = navView;
  }

  /**
   * Delegates with DataBindingUtil's default component; attachToRoot behaves as in LayoutInflater.
   */
  @NonNull
  public static ActivitySecondhandMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecondhandMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecondhandMainBinding>inflateInternal(inflater, R.layout.activity_secondhand_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecondhandMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecondhandMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and the layout params of the XML root
    // are not applied.
    return ViewDataBinding.<ActivitySecondhandMainBinding>inflateInternal(inflater, R.layout.activity_secondhand_main, null, false, component);
  }

  public static ActivitySecondhandMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecondhandMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the binding mapper, which throws if the view's tag is not the tag of
    // activity_secondhand_main.
    return (ActivitySecondhandMainBinding)bind(component, view, R.layout.activity_secondhand_main);
  }
}
