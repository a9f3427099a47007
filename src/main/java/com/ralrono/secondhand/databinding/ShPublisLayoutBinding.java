/*
 * Holds references to the views of the sh_publis_layout layout. These include the price, budget,
 * title, address, contact and description edit fields, the limit-day radio group with its three
 * buttons, a tab layout, a recycler view and the included toolbar as its own binding. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.sh_publis_layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the views it is
 * handed, so a subclass decides which view goes to which field. The view model lives in
 * mViewModel: setViewModel is left abstract for that subclass, and getViewModel returns null until
 * it has been set.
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

public abstract class ShPublisLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;

  @NonNull
  public final android.widget.EditText etBudgetPrice;

  /**
   * The included toolbar is exposed as a ShToolbarLayoutBinding rather than a plain view, so its
   * back icon, title and tip-off icon are reached through include2's own fields.
   */
  @NonNull
  public final com.ralrono.secondhand.databinding.ShToolbarLayoutBinding include2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.EditText shEtAddress;

  @NonNull
  public final android.widget.EditText shEtCardDescription;

  @NonNull
  public final android.widget.EditText shEtContactway;

  @NonNull
  public final android.widget.EditText shEtPrice;

  @NonNull
  public final android.widget.EditText shEtSellprice;

  @NonNull
  public final android.widget.EditText shEtTitle;

  /**
   * The three radio buttons are kept as fields beside their group shRgLimitDay, so a caller can
   * check or read one button directly instead of comparing the group's checked id.
   */
  @NonNull
  public final android.widget.RadioButton shRbTypeOneMonth;

  @NonNull
  public final android.widget.RadioButton shRbTypeOneWeek;

  @NonNull
  public final android.widget.RadioButton shRbTypeTwoWeek;

  @NonNull
  public final android.widget.RadioGroup shRgLimitDay;

  @NonNull
  public final android.widget.TextView shTvBudgetEnd;

  @NonNull
  public final android.widget.TextView shTvBudgetTitle;

  @NonNull
  public final android.widget.TextView shTvDate;

  @NonNull
  public final android.widget.TextView shTvDescriptionNum;

  @NonNull
  public final android.widget.TextView shTvFiltrate;

  @NonNull
  public final android.widget.TextView shTvPublishCancel;

  @NonNull
  public final android.widget.TextView shTvPublishConfirm;

  @NonNull
  public final android.widget.TextView shTvSchoolName;

  @NonNull
  public final android.widget.TextView shTvTitleHint;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView textView11;

  @NonNull
  public final android.widget.TextView textView12;

  @NonNull
  public final android.widget.TextView textView13;

  @NonNull
  public final android.widget.TextView textView15;

  @NonNull
  public final android.widget.TextView textView16;

  @NonNull
  public final android.widget.TextView textView17;

  @NonNull
  public final android.widget.TextView textView19;

  @NonNull
  public final android.widget.TextView textView20;

  @NonNull
  public final android.widget.TextView textView22;

  @NonNull
  public final android.widget.TextView textView23;

  @NonNull
  public final android.widget.TextView textView24;

  @NonNull
  public final android.widget.TextView textView25;

  @NonNull
  public final android.widget.TextView textView27;

  @NonNull
  public final android.widget.TextView textView28;

  @NonNull
  public final android.widget.TextView textView29;

  @NonNull
  public final android.widget.TextView textView30;

  @NonNull
  public final android.widget.TextView textView31;

  @NonNull
  public final android.widget.TextView textView32;

  @NonNull
  public final android.widget.TextView textView33;

  @NonNull
  public final android.widget.TextView textView35;

  @NonNull
  public final android.widget.TextView textView36;

  @NonNull
  public final android.widget.TextView textView37;

  @NonNull
  public final android.widget.TextView textView38;

  @NonNull
  public final android.widget.TextView textView39;

  @NonNull
  public final android.widget.TextView textView4;

  @NonNull
  public final android.widget.TextView textView41;

  @NonNull
  public final android.widget.TextView textView45;

  @NonNull
  public final android.widget.TextView textView6;

  @NonNull
  public final android.widget.TextView textView7;

  @NonNull
  public final android.widget.TextView textView8;

  @Bindable
  protected com.ralrono.secondhand.viewmodel.SHPublishViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; it is the number of observable fields the
   * subclass will register, and it sizes the listener slots the base class keeps.
   */
  protected ShPublisLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout4,
      android.widget.EditText etBudgetPrice,
      com.ralrono.secondhand.databinding.ShToolbarLayoutBinding include2,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.EditText shEtAddress,
      android.widget.EditText shEtCardDescription,
      android.widget.EditText shEtContactway,
      android.widget.EditText shEtPrice,
      android.widget.EditText shEtSellprice,
      android.widget.EditText shEtTitle,
      android.widget.RadioButton shRbTypeOneMonth,
      android.widget.RadioButton shRbTypeOneWeek,
      android.widget.RadioButton shRbTypeTwoWeek,
      android.widget.RadioGroup shRgLimitDay,
      android.widget.TextView shTvBudgetEnd,
      android.widget.TextView shTvBudgetTitle,
      android.widget.TextView shTvDate,
      android.widget.TextView shTvDescriptionNum,
      android.widget.TextView shTvFiltrate,
      android.widget.TextView shTvPublishCancel,
      android.widget.TextView shTvPublishConfirm,
      android.widget.TextView shTvSchoolName,
      android.widget.TextView shTvTitleHint,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView textView11,
      android.widget.TextView textView12,
      android.widget.TextView textView13,
      android.widget.TextView textView15,
      android.widget.TextView textView16,
      android.widget.TextView textView17,
      android.widget.TextView textView19,
      android.widget.TextView textView20,
      android.widget.TextView textView22,
      android.widget.TextView textView23,
      android.widget.TextView textView24,
      android.widget.TextView textView25,
      android.widget.TextView textView27,
      android.widget.TextView textView28,
      android.widget.TextView textView29,
      android.widget.TextView textView30,
      android.widget.TextView textView31,
      android.widget.TextView textView32,
      android.widget.TextView textView33,
      android.widget.TextView textView35,
      android.widget.TextView textView36,
      android.widget.TextView textView37,
      android.widget.TextView textView38,
      android.widget.TextView textView39,
      android.widget.TextView textView4,
      android.widget.TextView textView41,
      android.widget.TextView textView45,
      android.widget.TextView textView6,
      android.widget.TextView textView7,
      android.widget.TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.etBudgetPrice = etBudgetPrice;
    this.include2 = include2;
    this.recyclerView = recyclerView;
    this.shEtAddress = shEtAddress;
    this.shEtCardDescription = shEtCardDescription;
    this.shEtContactway = shEtContactway;
    this.shEtPrice = shEtPrice;
    this.shEtSellprice = shEtSellprice;
    this.shEtTitle = shEtTitle;
    this.shRbTypeOneMonth = shRbTypeOneMonth;
    this.shRbTypeOneWeek = shRbTypeOneWeek;
    this.shRbTypeTwoWeek = shRbTypeTwoWeek;
    this.shRgLimitDay = shRgLimitDay;
    this.shTvBudgetEnd = shTvBudgetEnd;
    this.shTvBudgetTitle = shTvBudgetTitle;
    this.shTvDate = shTvDate;
    this.shTvDescriptionNum = shTvDescriptionNum;
    this.shTvFiltrate = shTvFiltrate;
    this.shTvPublishCancel = shTvPublishCancel;
    this.shTvPublishConfirm = shTvPublishConfirm;
    this.shTvSchoolName = shTvSchoolName;
    this.shTvTitleHint = shTvTitleHint;
    this.tabLayout = tabLayout;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView4 = textView4;
    this.textView41 = textView41;
    this.textView45 = textView45;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Abstract here, so storing the model and marking the binding dirty is done by the subclass that
   * knows its own dirty flags.
   */
  public abstract void setViewModel(@Nullable com.ralrono.secondhand.viewmodel.SHPublishViewModel viewModel);

  @Nullable
  public com.ralrono.secondhand.viewmodel.SHPublishViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only lends its layout parameters to the inflated tree, and
   * the caller must add the returned root view itself.
   */
  @NonNull
  public static ShPublisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component picks which DataBindingComponent supplies binding adapters for this instance;
   * null is accepted and passed on as is.
   */
  @Deprecated
  @NonNull
  public static ShPublisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShPublisLayoutBinding>inflateInternal(inflater, R.layout.sh_publis_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShPublisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShPublisLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShPublisLayoutBinding>inflateInternal(inflater, R.layout.sh_publis_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from sh_publis_layout; the cast in the overload
   * below relies on ViewDataBinding.bind returning the binding class for that layout id.
   */
  public static ShPublisLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShPublisLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShPublisLayoutBinding)bind(component, view, R.layout.sh_publis_layout);
  }
}
