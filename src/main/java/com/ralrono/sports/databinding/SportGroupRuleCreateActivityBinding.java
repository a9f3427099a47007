/*
 * Declares the binding for the sport_group_rule_create_activity layout: one final field per view
 * that code reaches directly, plus two bindable variables. The variables are a
 * SportCreateGroupRuleViewModel (mVm) and a SportCreateGroupRuleActivity.CreateGroupRuleClickProxy
 * (mClick). The constructor only stores the views it is handed.
 * SportGroupRuleCreateActivityBindingImpl decides which mapped slot feeds each field and
 * implements setVm and setClick. Callers get an instance through inflate or bind, then set both
 * variables so the views show the view model's text and forward clicks.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.R;
import com.ralrono.sports.ui.activity.SportCreateGroupRuleActivity;
import com.ralrono.sports.ui.viewmodel.SportCreateGroupRuleViewModel;

public abstract class SportGroupRuleCreateActivityBinding extends ViewDataBinding {
  /**
   * Two-way bound in SportGroupRuleCreateActivityBindingImpl to the view model's group rule name:
   * model changes are shown and user edits are written back.
   */
  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final ImageView imageView8;

  /**
   * A click on it calls choosePic on the click proxy.
   */
  @NonNull
  public final ImageView sportGroupCreateRuleIvCover;

  /**
   * A click on it calls submitCreate on the click proxy.
   */
  @NonNull
  public final Button sportGroupCreateRuleSubmit;

  @NonNull
  public final ConstraintLayout sportGroupRuleClInfo;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  /**
   * Shows the group rule start time two-way; a click calls chooseStartTime on the proxy.
   */
  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  /**
   * Shows the group rule end time two-way; a click calls chooseEndTime on the proxy.
   */
  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  /**
   * Shows the group rule content two-way.
   */
  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView58;

  /**
   * Source of the four bound texts; while null, executeBindings writes null text to those views
   * and the write-back listeners drop user edits.
   */
  @Bindable
  protected SportCreateGroupRuleViewModel mVm;

  /**
   * Receiver of the four click actions; while null, clicks on those views do nothing.
   */
  @Bindable
  protected SportCreateGroupRuleActivity.CreateGroupRuleClickProxy mClick;

  protected SportGroupRuleCreateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextTextPersonName, ImageView imageView8,
      ImageView sportGroupCreateRuleIvCover, Button sportGroupCreateRuleSubmit,
      ConstraintLayout sportGroupRuleClInfo, TextView textView36, TextView textView37,
      TextView textView38, TextView textView39, TextView textView40, TextView textView42,
      TextView textView43, TextView textView44, TextView textView45, TextView textView46,
      TextView textView58) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextTextPersonName = editTextTextPersonName;
    this.imageView8 = imageView8;
    this.sportGroupCreateRuleIvCover = sportGroupCreateRuleIvCover;
    this.sportGroupCreateRuleSubmit = sportGroupCreateRuleSubmit;
    this.sportGroupRuleClInfo = sportGroupRuleClInfo;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView58 = textView58;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass, not during this call.
   */
  public abstract void setVm(@Nullable SportCreateGroupRuleViewModel vm);

  @Nullable
  public SportCreateGroupRuleViewModel getVm() {
    return mVm;
  }

  /**
   * Same pattern as setVm, but only the stored proxy changes; click listeners read it when a click
   * arrives.
   */
  public abstract void setClick(
      @Nullable SportCreateGroupRuleActivity.CreateGroupRuleClickProxy click);

  @Nullable
  public SportCreateGroupRuleActivity.CreateGroupRuleClickProxy getClick() {
    return mClick;
  }

  /**
   * The non-deprecated entry points supply the default component and delegate to the deprecated
   * overloads.
   */
  @NonNull
  public static SportGroupRuleCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportGroupRuleCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportGroupRuleCreateActivityBinding>inflateInternal(inflater, R.layout.sport_group_rule_create_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SportGroupRuleCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SportGroupRuleCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the inflated view detached.
    return ViewDataBinding.<SportGroupRuleCreateActivityBinding>inflateInternal(inflater, R.layout.sport_group_rule_create_activity, null, false, component);
  }

  public static SportGroupRuleCreateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportGroupRuleCreateActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a sport_group_rule_create_activity layout for this cast to
    // hold.
    return (SportGroupRuleCreateActivityBinding)bind(component, view, R.layout.sport_group_rule_create_activity);
  }
}
