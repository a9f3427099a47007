/*
 * Gives typed access to the two ImageViews of the sh_item_choose_image layout and creates bindings
 * for it. The inflate overloads without a component fetch DataBindingUtil's default component and
 * forward to the overloads that take one. Those inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a root view that was already inflated. The two
 * view fields are final and are set once, by the protected constructor the concrete subclass
 * calls.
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

public abstract class ShItemChooseImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView shIvClose;

  @NonNull
  public final android.widget.ImageView shIvImage;

  /**
   * The view arguments must follow the field order above, so the caller passes the close view
   * first and the image view second.
   */
  protected ShItemChooseImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView shIvClose,
      android.widget.ImageView shIvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shIvClose = shIvClose;
    this.shIvImage = shIvImage;
  }

  @NonNull
  public static ShItemChooseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemChooseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sh_item_choose_image and returns the binding created for
    // the new view. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ShItemChooseImageBinding>inflateInternal(inflater, R.layout.sh_item_choose_image, root, attachToRoot, component);
  }

  @NonNull
  public static ShItemChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemChooseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<ShItemChooseImageBinding>inflateInternal(inflater, R.layout.sh_item_choose_image, null, false, component);
  }

  public static ShItemChooseImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShItemChooseImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the cast assumes the binding found for it
    // is of this type.
    return (ShItemChooseImageBinding)bind(component, view, R.layout.sh_item_choose_image);
  }
}
