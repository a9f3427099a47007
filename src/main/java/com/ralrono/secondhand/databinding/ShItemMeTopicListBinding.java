/*
 * Describes a binding for the sh_item_me_topic_list layout, with typed fields for a state icon, a
 * state label, three further text views, the post time and the title, plus one bindable
 * TopicBeanRecord variable. The concrete subclass fills the fields through the protected
 * constructor and implements setBean. setBean stores the record into mBean and schedules the
 * rebind that fills the title and post time, and getBean reads mBean back. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads that inflate or wrap the layout.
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

public abstract class ShItemMeTopicListBinding extends ViewDataBinding {
  /**
   * The state and button views are exposed for callers to set directly; the concrete binding
   * writes only to tvTitle and tvPostTime.
   */
  @NonNull
  public final android.widget.ImageView shItemIvState;

  @NonNull
  public final android.widget.TextView shItemTvButtonClose;

  @NonNull
  public final android.widget.TextView shItemTvButtonReSubmit;

  @NonNull
  public final android.widget.TextView shItemTvButtonTop;

  @NonNull
  public final android.widget.TextView shItemTvState;

  @NonNull
  public final android.widget.TextView tvPostTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null until setBean is called; the concrete subclass reads it on each rebind.
   */
  @Bindable
  protected com.ralrono.secondhand.data.bean.TopicBeanRecord mBean;

  /**
   * The view arguments must follow the field order above, from the state icon to the title.
   */
  protected ShItemMeTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView shItemIvState,
      android.widget.TextView shItemTvButtonClose,
      android.widget.TextView shItemTvButtonReSubmit,
      android.widget.TextView shItemTvButtonTop,
      android.widget.TextView shItemTvState,
      android.widget.TextView tvPostTime,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shItemIvState = shItemIvState;
    this.shItemTvButtonClose = shItemTvButtonClose;
    this.shItemTvButtonReSubmit = shItemTvButtonReSubmit;
    this.shItemTvButtonTop = shItemTvButtonTop;
    this.shItemTvState = shItemTvState;
    this.tvPostTime = tvPostTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the record and schedule a rebind; null is accepted.
   */
  public abstract void setBean(@Nullable com.ralrono.secondhand.data.bean.TopicBeanRecord bean);

  @Nullable
  public com.ralrono.secondhand.data.bean.TopicBeanRecord getBean() {
    return mBean;
  }

  @NonNull
  public static ShItemMeTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemMeTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates sh_item_me_topic_list; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ShItemMeTopicListBinding>inflateInternal(inflater, R.layout.sh_item_me_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ShItemMeTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemMeTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated view detached.
    return ViewDataBinding.<ShItemMeTopicListBinding>inflateInternal(inflater, R.layout.sh_item_me_topic_list, null, false, component);
  }

  public static ShItemMeTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShItemMeTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sh_item_me_topic_list for the cast to hold.
    return (ShItemMeTopicListBinding)bind(component, view, R.layout.sh_item_me_topic_list);
  }
}
