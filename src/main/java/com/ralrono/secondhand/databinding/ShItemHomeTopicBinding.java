/*
 * Describes a binding for the sh_item_home_topic layout, with typed fields for the avatar, the
 * image RecyclerView and five text views, plus one bindable TopicDetailBean variable. The concrete
 * subclass fills the fields through the protected constructor and implements setBean. setBean
 * stores the bean into mBean and triggers a rebind that copies the bean's text into the views, and
 * getBean reads mBean back. The inflate and bind overloads that take no component fetch
 * DataBindingUtil's default component and forward to the overloads that inflate or wrap the
 * layout.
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

public abstract class ShItemHomeTopicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemIvHomeAvatar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyItemImage;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.TextView tvPostTime;

  @NonNull
  public final android.widget.TextView tvSchoolName;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Read by the concrete subclass whenever it binds. It is null until setBean is called, and while
   * it is null the text views are given null text.
   */
  @Bindable
  protected com.ralrono.secondhand.data.bean.TopicDetailBean mBean;

  /**
   * The view arguments after _localFieldCount must follow the field order above, with the avatar
   * first and the title last.
   */
  protected ShItemHomeTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView itemIvHomeAvatar,
      androidx.recyclerview.widget.RecyclerView recyItemImage,
      android.widget.TextView tvDescription,
      android.widget.TextView tvNickName,
      android.widget.TextView tvPostTime,
      android.widget.TextView tvSchoolName,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIvHomeAvatar = itemIvHomeAvatar;
    this.recyItemImage = recyItemImage;
    this.tvDescription = tvDescription;
    this.tvNickName = tvNickName;
    this.tvPostTime = tvPostTime;
    this.tvSchoolName = tvSchoolName;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the bean and schedule a rebind; a null bean is accepted.
   */
  public abstract void setBean(@Nullable com.ralrono.secondhand.data.bean.TopicDetailBean bean);

  @Nullable
  public com.ralrono.secondhand.data.bean.TopicDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static ShItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates sh_item_home_topic; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ShItemHomeTopicBinding>inflateInternal(inflater, R.layout.sh_item_home_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ShItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent together with false leaves the inflated view detached.
    return ViewDataBinding.<ShItemHomeTopicBinding>inflateInternal(inflater, R.layout.sh_item_home_topic, null, false, component);
  }

  public static ShItemHomeTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShItemHomeTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sh_item_home_topic for the cast to hold.
    return (ShItemHomeTopicBinding)bind(component, view, R.layout.sh_item_home_topic);
  }
}
