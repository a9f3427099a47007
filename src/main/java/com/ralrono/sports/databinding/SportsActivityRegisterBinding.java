/*
 * Declares the typed binding for the registration layout: public final fields for the views the
 * activity reaches directly, plus two bindable variables, the view model and the click proxy.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.sports_activity_register, which return the concrete subclass that fills these fields.
 * setVm and setClick are abstract here, and the subclass implements them to store the value and
 * schedule a rebind.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrono.sports.R;
import com.ralrono.sports.ui.activity.SportsRegisterActivity;
import com.ralrono.sports.ui.viewmodel.SportRegisterViewModel;

public abstract class SportsActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout sportClFaculty;

  @NonNull
  public final ConstraintLayout sportClSchool;

  @NonNull
  public final ConstraintLayout sportClUeserInfo;

  @NonNull
  public final TextView sportsUserRegister;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Read by the subclass during binding and by getVm. In the shown code it is written only through
   * setVm.
   */
  @Bindable
  protected SportRegisterViewModel mVm;

  /**
   * Held for click handling. The subclass reads it at the moment a click happens, not while
   * binding.
   */
  @Bindable
  protected SportsRegisterActivity.RegisterClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The views arrive already cast from the mapped array.
   */
  protected SportsActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout sportClFaculty, ConstraintLayout sportClSchool,
      ConstraintLayout sportClUeserInfo, TextView sportsUserRegister, TextView textView10,
      TextView textView11, TextView textView12, TextView textView13, TextView textView4,
      TextView textView7, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportClFaculty = sportClFaculty;
    this.sportClSchool = sportClSchool;
    this.sportClUeserInfo = sportClUeserInfo;
    this.sportsUserRegister = sportsUserRegister;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public abstract void setVm(@Nullable SportRegisterViewModel vm);

  @Nullable
  public SportRegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable SportsRegisterActivity.RegisterClickProxy click);

  @Nullable
  public SportsRegisterActivity.RegisterClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static SportsActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SportsActivityRegisterBinding>inflateInternal(inflater, R.layout.sports_activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static SportsActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<SportsActivityRegisterBinding>inflateInternal(inflater, R.layout.sports_activity_register, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout: it wraps the existing tree instead of
   * inflating a new one.
   */
  public static SportsActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from sports_activity_register. The layout id is what
    // lets the library pick the matching binding class.
    return (SportsActivityRegisterBinding)bind(component, view, R.layout.sports_activity_register);
  }
}
