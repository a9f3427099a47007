/*
 * Creates bindings for the sh_item_image_list layout and exposes its single ImageView as
 * imageView3. The inflate and bind overloads that take no component look up DataBindingUtil's
 * default component. They forward to the overloads that inflate through
 * ViewDataBinding.inflateInternal or wrap an existing root view. The field is set once by the
 * protected constructor, which the concrete subclass calls after locating the view.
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

public abstract class ShItemImageListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView3;

  /**
   * The concrete subclass passes the view it found by id as the last argument.
   */
  protected ShItemImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
  }

  @NonNull
  public static ShItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return ViewDataBinding.<ShItemImageListBinding>inflateInternal(inflater, R.layout.sh_item_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static ShItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated view detached.
    return ViewDataBinding.<ShItemImageListBinding>inflateInternal(inflater, R.layout.sh_item_image_list, null, false, component);
  }

  public static ShItemImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShItemImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of sh_item_image_list.
    return (ShItemImageListBinding)bind(component, view, R.layout.sh_item_image_list);
  }
}
