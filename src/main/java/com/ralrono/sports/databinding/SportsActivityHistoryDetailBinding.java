/*
 * Holds typed references to the eight views of the history detail layout: six TextViews, an
 * ImageView and a map view. It also provides static factories that inflate that layout or bind a
 * view already inflated from it. Factories without a component argument pass the default component
 * from DataBindingUtil to the deprecated overloads, and those hand
 * R.layout.sports_activity_history_detail to the base class. The concrete subclass supplies the
 * views in constructor order, and they are stored as final public fields.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.ralrono.sports.R;

/**
 * Typed holder for the views of R.layout.sports_activity_history_detail: the track map and the run figures.
 */
public abstract class SportsActivityHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView sportDetailTvType;

  @NonNull
  public final ImageView sportHistoryIvAppeal;

  @NonNull
  public final MapView sportHistoryMapView;

  @NonNull
  public final TextView sportsDetailTvCreattime;

  @NonNull
  public final TextView sportsDetailTvPasstime;

  @NonNull
  public final TextView sportsDetailTvSpeed;

  @NonNull
  public final TextView sportsDetailTvSportmile;

  @NonNull
  public final TextView sportsDetailTvState;

  /**
   * The parameters follow the fields' order, which is the alphabetical order of the view ids; the
   * subclass passes array slots 1 to 8 in exactly this sequence, so reordering one side without
   * the other puts views in the wrong fields.
   */
  protected SportsActivityHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sportDetailTvType,
      ImageView sportHistoryIvAppeal,
      MapView sportHistoryMapView,
      TextView sportsDetailTvCreattime,
      TextView sportsDetailTvPasstime,
      TextView sportsDetailTvSpeed,
      TextView sportsDetailTvSportmile,
      TextView sportsDetailTvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportDetailTvType = sportDetailTvType;
    this.sportHistoryIvAppeal = sportHistoryIvAppeal;
    this.sportHistoryMapView = sportHistoryMapView;
    this.sportsDetailTvCreattime = sportsDetailTvCreattime;
    this.sportsDetailTvPasstime = sportsDetailTvPasstime;
    this.sportsDetailTvSpeed = sportsDetailTvSpeed;
    this.sportsDetailTvSportmile = sportsDetailTvSportmile;
    this.sportsDetailTvState = sportsDetailTvState;
  }

  @NonNull
  public static SportsActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so both three-argument and four-argument callers reach the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsActivityHistoryDetailBinding>inflateInternal(inflater, R.layout.sports_activity_history_detail, root, attachToRoot, component);
  }

  @NonNull
  public static SportsActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attachToRoot return the layout root unattached, leaving the caller to
    // add it to a container.
    return ViewDataBinding.<SportsActivityHistoryDetailBinding>inflateInternal(inflater, R.layout.sports_activity_history_detail, null, false, component);
  }

  public static SportsActivityHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsActivityHistoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view must come from, and its result is
    // cast to this type.
    return (SportsActivityHistoryDetailBinding)bind(component, view, R.layout.sports_activity_history_detail);
  }
}
