/*
 * Holds typed references to the twenty views of the sports_activity_running layout and offers
 * static factories that create the binding either by inflating that layout or by attaching to a
 * view tree already inflated from it. Every factory ends in one of two ViewDataBinding helpers,
 * inflateInternal or bind, each given the same layout resource id. The concrete subclass those
 * helpers produce passes the located views to the protected constructor, which fills the final
 * fields. The overloads without a component argument first fetch DataBindingUtil's default
 * component. Since the fields are final, a binding stays tied to the one view tree it was built
 * for.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.MapView;
import com.ralrono.sports.R;
import com.ralrono.sports.widget.LongPressToFinishButton;
import com.ralrono.sports.widget.SlideUnlockView;

/**
 * Abstract because the subclass decides how the views are found and handed to the constructor;
 * this class only declares the fields and the factories.
 */
public abstract class SportsActivityRunningBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationCenterViewBg;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Chronometer cmPasstime;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Map view from the com.amap library, held as a plain view reference; this binding forwards none
   * of the map's lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout sportClLockView;

  @NonNull
  public final ImageView sportRunningIvLockButton;

  @NonNull
  public final SlideUnlockView sportSlideUnlockView;

  @NonNull
  public final LongPressToFinishButton sportsButtonStop;

  @NonNull
  public final ImageView sportsCenterIvView;

  @NonNull
  public final ConstraintLayout sportsFreeRunningContainer;

  @NonNull
  public final ConstraintLayout sportsMapViewParents;

  @NonNull
  public final TextView sportsTvRunningType;

  @NonNull
  public final TextView sportsTvSpeed;

  @NonNull
  public final TextView sportsTvSportmile;

  @NonNull
  public final ImageView sportsUploadingIv;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvGpsStatus;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The view
   * arguments are stored exactly as given, so a subclass must pass them in this parameter order.
   * Seven are TextViews, four are ConstraintLayouts and three are ImageViews, so a swapped
   * argument would still compile but would bind the wrong view.
   */
  protected SportsActivityRunningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationCenterViewBg, LottieAnimationView animationView,
      Chronometer cmPasstime, ConstraintLayout constraintLayout3, MapView mapView,
      ConstraintLayout sportClLockView, ImageView sportRunningIvLockButton,
      SlideUnlockView sportSlideUnlockView, LongPressToFinishButton sportsButtonStop,
      ImageView sportsCenterIvView, ConstraintLayout sportsFreeRunningContainer,
      ConstraintLayout sportsMapViewParents, TextView sportsTvRunningType,
      TextView sportsTvSpeed, TextView sportsTvSportmile, ImageView sportsUploadingIv,
      TextView textView3, TextView textView5, TextView textView6, TextView tvGpsStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationCenterViewBg = animationCenterViewBg;
    this.animationView = animationView;
    this.cmPasstime = cmPasstime;
    this.constraintLayout3 = constraintLayout3;
    this.mapView = mapView;
    this.sportClLockView = sportClLockView;
    this.sportRunningIvLockButton = sportRunningIvLockButton;
    this.sportSlideUnlockView = sportSlideUnlockView;
    this.sportsButtonStop = sportsButtonStop;
    this.sportsCenterIvView = sportsCenterIvView;
    this.sportsFreeRunningContainer = sportsFreeRunningContainer;
    this.sportsMapViewParents = sportsMapViewParents;
    this.sportsTvRunningType = sportsTvRunningType;
    this.sportsTvSpeed = sportsTvSpeed;
    this.sportsTvSportmile = sportsTvSportmile;
    this.sportsUploadingIv = sportsUploadingIv;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvGpsStatus = tvGpsStatus;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and the tree stays detached.
   */
  @NonNull
  public static SportsActivityRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call or the one in the two-argument overload, always
    // with R.layout.sports_activity_running.
    return ViewDataBinding.<SportsActivityRunningBinding>inflateInternal(inflater, R.layout.sports_activity_running, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, through the overload below with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static SportsActivityRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportsActivityRunningBinding>inflateInternal(inflater, R.layout.sports_activity_running, null, false, component);
  }

  /**
   * For a view already inflated from sports_activity_running; binds it using the default
   * component.
   */
  public static SportsActivityRunningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsActivityRunningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when bind produces a binding for this same layout id.
    return (SportsActivityRunningBinding)bind(component, view, R.layout.sports_activity_running);
  }
}
