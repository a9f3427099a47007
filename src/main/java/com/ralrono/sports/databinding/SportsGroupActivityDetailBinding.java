/*
 * Gives typed access to the views of the sports_group_activity_detail layout and to one nullable
 * SportsDetailViewModel variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.sports_group_activity_detail, so the
 * result is always tied to that layout. The abstract class only stores the view references given
 * to its protected constructor. SportsGroupActivityDetailBindingImpl finds those views, implements
 * setVm and keeps the bound texts current.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralrono.sports.R;
import com.ralrono.sports.ui.viewmodel.SportsDetailViewModel;

/**
 * The class is abstract so callers can hold this type while the subclass supplies the view lookup
 * and the rebinding.
 */
public abstract class SportsGroupActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView sportGroupDetailIvGroupCode;

  @NonNull
  public final ImageView sportGroupDetailIvGroupCover;

  @NonNull
  public final TextView sportGroupDetailIvViewMember;

  @NonNull
  public final TabLayout sportGroupDetailTbTitle;

  @NonNull
  public final TextView sportGroupDetailTvExitGroup;

  @NonNull
  public final TextView sportGroupDetailTvGroupDesc;

  @NonNull
  public final TextView sportGroupDetailTvGroupMember;

  @NonNull
  public final TextView sportGroupDetailTvGroupShortId;

  @NonNull
  public final TextView sportGroupDetailTvGroupTitle;

  @NonNull
  public final TextView sportGroupDetailTvViewGroupDesc;

  @NonNull
  public final ViewPager2 sportGroupDetailVp;

  @NonNull
  public final ImageView sportGroupRuleIvPublish;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @Bindable
  protected SportsDetailViewModel mVm;

  /**
   * Each view argument is stored once into a final field. The parameter order must match the casts
   * the subclass applies to its bindings array, or the fields would point at the wrong views.
   */
  protected SportsGroupActivityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView sportGroupDetailIvGroupCode,
      ImageView sportGroupDetailIvGroupCover, TextView sportGroupDetailIvViewMember,
      TabLayout sportGroupDetailTbTitle, TextView sportGroupDetailTvExitGroup,
      TextView sportGroupDetailTvGroupDesc, TextView sportGroupDetailTvGroupMember,
      TextView sportGroupDetailTvGroupShortId, TextView sportGroupDetailTvGroupTitle,
      TextView sportGroupDetailTvViewGroupDesc, ViewPager2 sportGroupDetailVp,
      ImageView sportGroupRuleIvPublish, TextView textView41,
      CollapsingToolbarLayout toolbarLayout) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 1, for
    // its single LiveData slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.sportGroupDetailIvGroupCode = sportGroupDetailIvGroupCode;
    this.sportGroupDetailIvGroupCover = sportGroupDetailIvGroupCover;
    this.sportGroupDetailIvViewMember = sportGroupDetailIvViewMember;
    this.sportGroupDetailTbTitle = sportGroupDetailTbTitle;
    this.sportGroupDetailTvExitGroup = sportGroupDetailTvExitGroup;
    this.sportGroupDetailTvGroupDesc = sportGroupDetailTvGroupDesc;
    this.sportGroupDetailTvGroupMember = sportGroupDetailTvGroupMember;
    this.sportGroupDetailTvGroupShortId = sportGroupDetailTvGroupShortId;
    this.sportGroupDetailTvGroupTitle = sportGroupDetailTvGroupTitle;
    this.sportGroupDetailTvViewGroupDesc = sportGroupDetailTvViewGroupDesc;
    this.sportGroupDetailVp = sportGroupDetailVp;
    this.sportGroupRuleIvPublish = sportGroupRuleIvPublish;
    this.textView41 = textView41;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The subclass also sets a dirty flag and requests a rebind, so writing mVm directly would leave
   * the bound texts stale.
   */
  public abstract void setVm(@Nullable SportsDetailViewModel vm);

  /**
   * Returns exactly what the last setVm stored, which is null before the first call or after
   * setVm(null).
   */
  @Nullable
  public SportsDetailViewModel getVm() {
    return mVm;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated view to root. With false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static SportsGroupActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsGroupActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsGroupActivityDetailBinding>inflateInternal(inflater, R.layout.sports_group_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SportsGroupActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsGroupActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportsGroupActivityDetailBinding>inflateInternal(inflater, R.layout.sports_group_activity_detail, null, false, component);
  }

  @NonNull
  public static SportsGroupActivityDetailBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, for example one set through setContentView, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsGroupActivityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is given this layout's id,
    // R.layout.sports_group_activity_detail.
    return (SportsGroupActivityDetailBinding)bind(component, view, R.layout.sports_group_activity_detail);
  }
}
