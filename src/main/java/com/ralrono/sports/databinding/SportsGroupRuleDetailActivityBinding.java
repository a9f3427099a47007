/*
 * Gives typed access to the views of the sports_group_rule_detail_activity layout and to one
 * nullable GroupRuleDetailViewModel variable. All inflate and bind overloads resolve to
 * R.layout.sports_group_rule_detail_activity. The protected constructor stores the view references
 * a subclass passes in. SportsGroupRuleDetailActivityBindingImpl implements setVm and fills
 * textView55 with the rule content.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrono.sports.R;
import com.ralrono.sports.ui.viewmodel.GroupRuleDetailViewModel;

public abstract class SportsGroupRuleDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sportGroupRecycleRuleCover;

  @NonNull
  public final RecyclerView sportGroupRecycleRuleJoinMember;

  @NonNull
  public final ConstraintLayout sportGroupRuleCl1;

  @NonNull
  public final Button sportGroupRuleJoinSubmit;

  @NonNull
  public final TextView sportGroupRuleTvEndTime;

  @NonNull
  public final TextView sportGroupRuleTvStartTime;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @Bindable
  protected GroupRuleDetailViewModel mVm;

  /**
   * The parameter order fixes which bindings index lands in which field. The subclass's casts must
   * follow the same order.
   */
  protected SportsGroupRuleDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView sportGroupRecycleRuleCover,
      RecyclerView sportGroupRecycleRuleJoinMember, ConstraintLayout sportGroupRuleCl1,
      Button sportGroupRuleJoinSubmit, TextView sportGroupRuleTvEndTime,
      TextView sportGroupRuleTvStartTime, TextView textView47, TextView textView48,
      TextView textView50, TextView textView51, TextView textView53, TextView textView54,
      TextView textView55, TextView textView56, TextView textView57) {
    // The subclass passes 1 here, for its single observed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.sportGroupRecycleRuleCover = sportGroupRecycleRuleCover;
    this.sportGroupRecycleRuleJoinMember = sportGroupRecycleRuleJoinMember;
    this.sportGroupRuleCl1 = sportGroupRuleCl1;
    this.sportGroupRuleJoinSubmit = sportGroupRuleJoinSubmit;
    this.sportGroupRuleTvEndTime = sportGroupRuleTvEndTime;
    this.sportGroupRuleTvStartTime = sportGroupRuleTvStartTime;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
  }

  /**
   * The implementation also requests a rebind, which makes textView55 pick up the rule content of
   * the new view model.
   */
  public abstract void setVm(@Nullable GroupRuleDetailViewModel vm);

  /**
   * Returns the stored reference as is, and null until setVm is called.
   */
  @Nullable
  public GroupRuleDetailViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new view is added to
   * root, as in LayoutInflater.inflate.
   */
  @NonNull
  public static SportsGroupRuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsGroupRuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsGroupRuleDetailActivityBinding>inflateInternal(inflater, R.layout.sports_group_rule_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SportsGroupRuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsGroupRuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view stays detached until the caller
    // adds it.
    return ViewDataBinding.<SportsGroupRuleDetailActivityBinding>inflateInternal(inflater, R.layout.sports_group_rule_detail_activity, null, false, component);
  }

  /**
   * For a view that was already inflated from sports_group_rule_detail_activity, such as an
   * activity's content view.
   */
  @NonNull
  public static SportsGroupRuleDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsGroupRuleDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because bind is handed this layout's id.
    return (SportsGroupRuleDetailActivityBinding)bind(component, view, R.layout.sports_group_rule_detail_activity);
  }
}
