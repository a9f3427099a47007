/*
 * Holds one view reference per layout child and the bound SHTopicDetailViewModel for the
 * activity_topic_detail layout. Its static inflate and bind methods hand the work to
 * ViewDataBinding, which builds the concrete subclass. The constructor only stores views already
 * found by that subclass. setVm is abstract because storing the view model must also mark the
 * binding dirty and schedule a rebind, which only the subclass can do.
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
 * Every view field is final and set once in the constructor, so callers may read them straight
 * after inflate or bind returns.
 */
public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView2;

  /**
   * Binding of the included toolbar layout rather than a plain view, so its own views and rebinds
   * are reached through it.
   */
  @NonNull
  public final com.ralrono.secondhand.databinding.ShToolbarLayoutBinding include;

  @NonNull
  public final android.widget.LinearLayout linearLayout3;

  @NonNull
  public final android.widget.LinearLayout linearLayout4;

  @NonNull
  public final android.widget.LinearLayout linearLayout5;

  @NonNull
  public final android.widget.LinearLayout linearLayout6;

  @NonNull
  public final android.widget.LinearLayout linearLayout7;

  @NonNull
  public final android.widget.LinearLayout linearLayout8;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView2;

  @NonNull
  public final android.widget.TextView shDetailContactWayCopy;

  @NonNull
  public final android.widget.TextView shDetailData;

  @NonNull
  public final android.widget.TextView shDetailDataTitle;

  @NonNull
  public final android.widget.TextView shDetailPrice;

  @NonNull
  public final android.widget.TextView shDetailPriceTitle;

  @NonNull
  public final android.widget.TextView shDetailTvButtonClose;

  @NonNull
  public final android.widget.TextView shDetailTvButtonReDelete;

  @NonNull
  public final android.widget.TextView shDetailTvButtonReSubmit;

  @NonNull
  public final android.widget.TextView shDetailTvButtonTop;

  @NonNull
  public final android.widget.TextView tvBrowseNum;

  @NonNull
  public final android.widget.TextView tvContactWay;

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
   * Written only by setVm in the subclass. getVm returns whatever was set last, and null before
   * any call.
   */
  @Bindable
  protected com.ralrono.secondhand.viewmodel.SHTopicDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observable sources the subclass can watch. The view
   * arguments must arrive in this exact order because each one is assigned by position.
   */
  protected ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView2,
      com.ralrono.secondhand.databinding.ShToolbarLayoutBinding include,
      android.widget.LinearLayout linearLayout3,
      android.widget.LinearLayout linearLayout4,
      android.widget.LinearLayout linearLayout5,
      android.widget.LinearLayout linearLayout6,
      android.widget.LinearLayout linearLayout7,
      android.widget.LinearLayout linearLayout8,
      androidx.recyclerview.widget.RecyclerView recyclerView2,
      android.widget.TextView shDetailContactWayCopy,
      android.widget.TextView shDetailData,
      android.widget.TextView shDetailDataTitle,
      android.widget.TextView shDetailPrice,
      android.widget.TextView shDetailPriceTitle,
      android.widget.TextView shDetailTvButtonClose,
      android.widget.TextView shDetailTvButtonReDelete,
      android.widget.TextView shDetailTvButtonReSubmit,
      android.widget.TextView shDetailTvButtonTop,
      android.widget.TextView tvBrowseNum,
      android.widget.TextView tvContactWay,
      android.widget.TextView tvDescription,
      android.widget.TextView tvNickName,
      android.widget.TextView tvPostTime,
      android.widget.TextView tvSchoolName,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.include = include;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.recyclerView2 = recyclerView2;
    this.shDetailContactWayCopy = shDetailContactWayCopy;
    this.shDetailData = shDetailData;
    this.shDetailDataTitle = shDetailDataTitle;
    this.shDetailPrice = shDetailPrice;
    this.shDetailPriceTitle = shDetailPriceTitle;
    this.shDetailTvButtonClose = shDetailTvButtonClose;
    this.shDetailTvButtonReDelete = shDetailTvButtonReDelete;
    this.shDetailTvButtonReSubmit = shDetailTvButtonReSubmit;
    this.shDetailTvButtonTop = shDetailTvButtonTop;
    this.tvBrowseNum = tvBrowseNum;
    this.tvContactWay = tvContactWay;
    this.tvDescription = tvDescription;
    this.tvNickName = tvNickName;
    this.tvPostTime = tvPostTime;
    this.tvSchoolName = tvSchoolName;
    this.tvTitle = tvTitle;
  }

  /**
   * Takes null to clear the data shown. The subclass then sets every bound text to null on the
   * next rebind.
   */
  public abstract void setVm(@Nullable com.ralrono.secondhand.viewmodel.SHTopicDetailViewModel vm);

  @Nullable
  public com.ralrono.secondhand.viewmodel.SHTopicDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_topic_detail through ViewDataBinding.inflateInternal. With
   * attachToRoot true the new view is added to root, and with false root is used only for layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere and must be added
   * by the caller.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so no layout parameters come from a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, null, false, component);
  }

  /**
   * For a view already inflated from activity_topic_detail, for example by setContentView, instead
   * of inflating a new one.
   */
  public static ActivityTopicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_topic_detail. ViewDataBinding.bind is given that
   * layout id to pick the matching binding class.
   */
  @Deprecated
  public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
  }
}
