/*
 * Describes a binding for the sh_item_topic_type_list layout, with one text view, tvTypeName, and
 * one bindable PublishType variable. The concrete subclass supplies the view through the protected
 * constructor and implements setBean. setBean stores the bean into mBean and schedules the rebind
 * that shows the type name, and getBean returns mBean. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component and forward to the overloads that inflate or
 * wrap the layout.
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

public abstract class ShItemTopicTypeListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTypeName;

  /**
   * Null until setBean is called; while it is null, a rebind leaves tvTypeName with empty text.
   */
  @Bindable
  protected com.ralrono.secondhand.data.bean.PublishType mBean;

  protected ShItemTopicTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTypeName = tvTypeName;
  }

  /**
   * Implementations store the bean and schedule a rebind.
   */
  public abstract void setBean(@Nullable com.ralrono.secondhand.data.bean.PublishType bean);

  @Nullable
  public com.ralrono.secondhand.data.bean.PublishType getBean() {
    return mBean;
  }

  @NonNull
  public static ShItemTopicTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemTopicTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ShItemTopicTypeListBinding>inflateInternal(inflater, R.layout.sh_item_topic_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static ShItemTopicTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemTopicTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated view detached.
    return ViewDataBinding.<ShItemTopicTypeListBinding>inflateInternal(inflater, R.layout.sh_item_topic_type_list, null, false, component);
  }

  public static ShItemTopicTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShItemTopicTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sh_item_topic_type_list for the cast to hold.
    return (ShItemTopicTypeListBinding)bind(component, view, R.layout.sh_item_topic_type_list);
  }
}
