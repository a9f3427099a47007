/*
 * Holds typed references to every view of the layout R.layout.food_home_gragment_layout so callers
 * can reach them without looking views up by id. A concrete subclass gathers the views and hands
 * them to the protected constructor, which stores each one in a final field. It also registers the
 * included filter layout's binding as a child of this one. The static inflate overloads build the
 * view tree from the layout resource, and the bind overloads attach a binding to a tree that
 * already exists. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin.
 */
package com.bridatra.bjwl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlibrary.widget.CountDownView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bridatra.bjwl.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Abstract, so callers never construct it directly; they obtain instances only through inflate or
 * bind, which resolve the concrete binding for this layout id. All view fields are public and
 * final, so a binding instance keeps pointing at the views it was created with for its whole life.
 * Inflating the layout again yields a new binding with new views, and references kept from the old
 * one do not follow it.
 */
public abstract class FoodHomeGragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarScrollingViewBehavior;

  @NonNull
  public final TabLayout appbarTabLayout;

  /**
   * Typed as a NestedScrollView, unlike scrollView below, which is a CoordinatorLayout despite its
   * name; go by the declared types when casting or calling scroll methods.
   */
  @NonNull
  public final NestedScrollView customScrollView;

  @NonNull
  public final Banner foodHomeBanner;

  @NonNull
  public final ImageView foodHomeDoubleView1IvEvents;

  /**
   * CountDownView comes from the shared common library, and its API is not shown here. Several
   * sections each pair one with an ImageView, a BLTextView title and a ConstraintLayout parent, so
   * changes to one section usually need mirroring in the others.
   */
  @NonNull
  public final CountDownView foodHomeDoubleView1IvEventsCut;

  @NonNull
  public final BLTextView foodHomeDoubleView1IvEventsTitle;

  @NonNull
  public final ConstraintLayout foodHomeDoubleView1IvParents;

  @NonNull
  public final CountDownView foodHomeDoubleView1MultiDataCut;

  /**
   * The BL-prefixed types are subclasses of the platform layouts and text view from the background
   * library. They can be assigned wherever a ConstraintLayout, LinearLayout or TextView is
   * expected.
   */
  @NonNull
  public final BLConstraintLayout foodHomeDoubleView1MultiDataParents;

  @NonNull
  public final RecyclerView foodHomeDoubleView1MultiDataRecycle;

  @NonNull
  public final BLTextView foodHomeDoubleView1MultiDataTitle;

  @NonNull
  public final LinearLayout foodHomeDoubleView1Parents;

  @NonNull
  public final ImageView foodHomeDoubleView2IvEvents;

  @NonNull
  public final CountDownView foodHomeDoubleView2IvEventsCut;

  @NonNull
  public final BLTextView foodHomeDoubleView2IvEventsTitle;

  @NonNull
  public final ConstraintLayout foodHomeDoubleView2IvParents;

  @NonNull
  public final CountDownView foodHomeDoubleView2MultiDataCut;

  @NonNull
  public final BLConstraintLayout foodHomeDoubleView2MultiDataParents;

  @NonNull
  public final RecyclerView foodHomeDoubleView2MultiDataRecycle;

  @NonNull
  public final BLTextView foodHomeDoubleView2MultiDataTitle;

  @NonNull
  public final LinearLayout foodHomeDoubleViewParents;

  /**
   * The one field that is not a View. It is the binding object of an included layout, so its views
   * are reached through its own fields. The constructor registers it as a contained binding, which
   * ties it to this parent binding.
   */
  @NonNull
  public final LayoutHomeIncludeShopTypeItemBinding foodHomeIncludeFilterLayout;

  @NonNull
  public final LinearLayout foodHomeLlParents;

  @NonNull
  public final TextView foodHomeNoticeTv;

  @NonNull
  public final BLLinearLayout foodHomeNoticeViewParents;

  @NonNull
  public final RecyclerView foodHomeRecommendRecycle;

  @NonNull
  public final LinearLayout foodHomeRecommendViewParents;

  @NonNull
  public final ImageView foodHomeScane;

  @NonNull
  public final BLLinearLayout foodHomeSearchView;

  @NonNull
  public final CountDownView foodHomeSingleIvCut;

  @NonNull
  public final ImageView foodHomeSingleIvEvents;

  @NonNull
  public final ConstraintLayout foodHomeSingleIvParents;

  @NonNull
  public final BLTextView foodHomeSingleIvTitle;

  @NonNull
  public final CountDownView foodHomeSingleMultiDataCut;

  @NonNull
  public final BLConstraintLayout foodHomeSingleMultiDataParents;

  @NonNull
  public final RecyclerView foodHomeSingleMultiDataRecycle;

  @NonNull
  public final BLTextView foodHomeSingleMultiDataTitle;

  @NonNull
  public final LinearLayout foodHomeSingleViewParents;

  @NonNull
  public final CountDownView foodHomeTreble1Cut;

  @NonNull
  public final ImageView foodHomeTreble1IvEvents;

  @NonNull
  public final BLTextView foodHomeTreble1TvTab;

  /**
   * Declared as a plain TextView, while the matching sections 1 and Single use CountDownView here.
   * Code that treats every "Cut" view as a countdown would fail a cast on this field and on
   * foodHomeTreble3IvCut.
   */
  @NonNull
  public final TextView foodHomeTreble2IvCut;

  @NonNull
  public final BLTextView foodHomeTreble2IvTab;

  @NonNull
  public final ImageView foodHomeTreble2IvView;

  @NonNull
  public final ConstraintLayout foodHomeTreble2IvViewParents;

  @NonNull
  public final BLConstraintLayout foodHomeTreble2MultiDataParents;

  @NonNull
  public final RecyclerView foodHomeTreble2MultiDataRecycle;

  @NonNull
  public final BLTextView foodHomeTreble2MultiDataTab;

  @NonNull
  public final TextView foodHomeTreble3IvCut;

  @NonNull
  public final BLTextView foodHomeTreble3IvTab;

  @NonNull
  public final ImageView foodHomeTreble3IvView;

  @NonNull
  public final ConstraintLayout foodHomeTreble3IvViewParents;

  @NonNull
  public final BLConstraintLayout foodHomeTreble3MultiDataParents;

  @NonNull
  public final RecyclerView foodHomeTreble3MultiDataRecycle;

  @NonNull
  public final BLTextView foodHomeTreble3MultiDataTab;

  @NonNull
  public final LinearLayout foodHomeTrebleViewParents;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ConstraintLayout relativeTitle;

  /**
   * The declared type is CoordinatorLayout, not a scrolling view, so scroll calls belong on
   * customScrollView instead.
   */
  @NonNull
  public final CoordinatorLayout scrollView;

  @NonNull
  public final RecyclerView storeRecycleView;

  /**
   * SmartRefreshLayout from the scwang smart refresh library, not the platform SwipeRefreshLayout;
   * refresh listeners and finish calls must use that library's API.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView textSchool;

  @NonNull
  public final TextView viewMsgCount;

  /**
   * Typed only as View, so anything beyond View methods needs a cast whose target depends on the
   * layout XML.
   */
  @NonNull
  public final View appbarTabLayoutIndicator;

  /**
   * The parameters arrive in the same order as the fields are assigned below. A subclass that
   * changes the layout must keep the argument order in step, because most neighbouring parameters
   * share a type and a swap would compile silently.
   */
  protected FoodHomeGragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarScrollingViewBehavior, TabLayout appbarTabLayout,
      NestedScrollView customScrollView, Banner foodHomeBanner, ImageView foodHomeDoubleView1IvEvents,
      CountDownView foodHomeDoubleView1IvEventsCut, BLTextView foodHomeDoubleView1IvEventsTitle,
      ConstraintLayout foodHomeDoubleView1IvParents,
      CountDownView foodHomeDoubleView1MultiDataCut,
      BLConstraintLayout foodHomeDoubleView1MultiDataParents,
      RecyclerView foodHomeDoubleView1MultiDataRecycle,
      BLTextView foodHomeDoubleView1MultiDataTitle, LinearLayout foodHomeDoubleView1Parents,
      ImageView foodHomeDoubleView2IvEvents, CountDownView foodHomeDoubleView2IvEventsCut,
      BLTextView foodHomeDoubleView2IvEventsTitle, ConstraintLayout foodHomeDoubleView2IvParents,
      CountDownView foodHomeDoubleView2MultiDataCut,
      BLConstraintLayout foodHomeDoubleView2MultiDataParents,
      RecyclerView foodHomeDoubleView2MultiDataRecycle,
      BLTextView foodHomeDoubleView2MultiDataTitle, LinearLayout foodHomeDoubleViewParents,
      LayoutHomeIncludeShopTypeItemBinding foodHomeIncludeFilterLayout, LinearLayout foodHomeLlParents,
      TextView foodHomeNoticeTv, BLLinearLayout foodHomeNoticeViewParents,
      RecyclerView foodHomeRecommendRecycle, LinearLayout foodHomeRecommendViewParents,
      ImageView foodHomeScane, BLLinearLayout foodHomeSearchView,
      CountDownView foodHomeSingleIvCut, ImageView foodHomeSingleIvEvents,
      ConstraintLayout foodHomeSingleIvParents, BLTextView foodHomeSingleIvTitle,
      CountDownView foodHomeSingleMultiDataCut,
      BLConstraintLayout foodHomeSingleMultiDataParents,
      RecyclerView foodHomeSingleMultiDataRecycle, BLTextView foodHomeSingleMultiDataTitle,
      LinearLayout foodHomeSingleViewParents, CountDownView foodHomeTreble1Cut,
      ImageView foodHomeTreble1IvEvents, BLTextView foodHomeTreble1TvTab,
      TextView foodHomeTreble2IvCut, BLTextView foodHomeTreble2IvTab,
      ImageView foodHomeTreble2IvView, ConstraintLayout foodHomeTreble2IvViewParents,
      BLConstraintLayout foodHomeTreble2MultiDataParents,
      RecyclerView foodHomeTreble2MultiDataRecycle, BLTextView foodHomeTreble2MultiDataTab,
      TextView foodHomeTreble3IvCut, BLTextView foodHomeTreble3IvTab,
      ImageView foodHomeTreble3IvView, ConstraintLayout foodHomeTreble3IvViewParents,
      BLConstraintLayout foodHomeTreble3MultiDataParents,
      RecyclerView foodHomeTreble3MultiDataRecycle, BLTextView foodHomeTreble3MultiDataTab,
      LinearLayout foodHomeTrebleViewParents, ImageView imageMsg, ImageView imageView12,
      ConstraintLayout relativeTitle, CoordinatorLayout scrollView,
      RecyclerView storeRecycleView, SmartRefreshLayout swipeRefreshView, TextView textSchool,
      TextView viewMsgCount, View appbarTabLayoutIndicator) {
    // Must run first: the base class records the binding component and root view. It also sizes
    // its listener bookkeeping from _localFieldCount, the number of observable local fields it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarScrollingViewBehavior = appbarScrollingViewBehavior;
    this.appbarTabLayout = appbarTabLayout;
    this.customScrollView = customScrollView;
    this.foodHomeBanner = foodHomeBanner;
    this.foodHomeDoubleView1IvEvents = foodHomeDoubleView1IvEvents;
    this.foodHomeDoubleView1IvEventsCut = foodHomeDoubleView1IvEventsCut;
    this.foodHomeDoubleView1IvEventsTitle = foodHomeDoubleView1IvEventsTitle;
    this.foodHomeDoubleView1IvParents = foodHomeDoubleView1IvParents;
    this.foodHomeDoubleView1MultiDataCut = foodHomeDoubleView1MultiDataCut;
    this.foodHomeDoubleView1MultiDataParents = foodHomeDoubleView1MultiDataParents;
    this.foodHomeDoubleView1MultiDataRecycle = foodHomeDoubleView1MultiDataRecycle;
    this.foodHomeDoubleView1MultiDataTitle = foodHomeDoubleView1MultiDataTitle;
    this.foodHomeDoubleView1Parents = foodHomeDoubleView1Parents;
    this.foodHomeDoubleView2IvEvents = foodHomeDoubleView2IvEvents;
    this.foodHomeDoubleView2IvEventsCut = foodHomeDoubleView2IvEventsCut;
    this.foodHomeDoubleView2IvEventsTitle = foodHomeDoubleView2IvEventsTitle;
    this.foodHomeDoubleView2IvParents = foodHomeDoubleView2IvParents;
    this.foodHomeDoubleView2MultiDataCut = foodHomeDoubleView2MultiDataCut;
    this.foodHomeDoubleView2MultiDataParents = foodHomeDoubleView2MultiDataParents;
    this.foodHomeDoubleView2MultiDataRecycle = foodHomeDoubleView2MultiDataRecycle;
    this.foodHomeDoubleView2MultiDataTitle = foodHomeDoubleView2MultiDataTitle;
    this.foodHomeDoubleViewParents = foodHomeDoubleViewParents;
    this.foodHomeIncludeFilterLayout = foodHomeIncludeFilterLayout;
    // Marks the included binding as a child so that pending bindings, lifecycle owner and related
    // state set on this binding also reach the included layout. It must follow the field
    // assignment, because it is given the field, not the parameter.
    setContainedBinding(this.foodHomeIncludeFilterLayout);
    this.foodHomeLlParents = foodHomeLlParents;
    this.foodHomeNoticeTv = foodHomeNoticeTv;
    this.foodHomeNoticeViewParents = foodHomeNoticeViewParents;
    this.foodHomeRecommendRecycle = foodHomeRecommendRecycle;
    this.foodHomeRecommendViewParents = foodHomeRecommendViewParents;
    this.foodHomeScane = foodHomeScane;
    this.foodHomeSearchView = foodHomeSearchView;
    this.foodHomeSingleIvCut = foodHomeSingleIvCut;
    this.foodHomeSingleIvEvents = foodHomeSingleIvEvents;
    this.foodHomeSingleIvParents = foodHomeSingleIvParents;
    this.foodHomeSingleIvTitle = foodHomeSingleIvTitle;
    this.foodHomeSingleMultiDataCut = foodHomeSingleMultiDataCut;
    this.foodHomeSingleMultiDataParents = foodHomeSingleMultiDataParents;
    this.foodHomeSingleMultiDataRecycle = foodHomeSingleMultiDataRecycle;
    this.foodHomeSingleMultiDataTitle = foodHomeSingleMultiDataTitle;
    this.foodHomeSingleViewParents = foodHomeSingleViewParents;
    this.foodHomeTreble1Cut = foodHomeTreble1Cut;
    this.foodHomeTreble1IvEvents = foodHomeTreble1IvEvents;
    this.foodHomeTreble1TvTab = foodHomeTreble1TvTab;
    this.foodHomeTreble2IvCut = foodHomeTreble2IvCut;
    this.foodHomeTreble2IvTab = foodHomeTreble2IvTab;
    this.foodHomeTreble2IvView = foodHomeTreble2IvView;
    this.foodHomeTreble2IvViewParents = foodHomeTreble2IvViewParents;
    this.foodHomeTreble2MultiDataParents = foodHomeTreble2MultiDataParents;
    this.foodHomeTreble2MultiDataRecycle = foodHomeTreble2MultiDataRecycle;
    this.foodHomeTreble2MultiDataTab = foodHomeTreble2MultiDataTab;
    this.foodHomeTreble3IvCut = foodHomeTreble3IvCut;
    this.foodHomeTreble3IvTab = foodHomeTreble3IvTab;
    this.foodHomeTreble3IvView = foodHomeTreble3IvView;
    this.foodHomeTreble3IvViewParents = foodHomeTreble3IvViewParents;
    this.foodHomeTreble3MultiDataParents = foodHomeTreble3MultiDataParents;
    this.foodHomeTreble3MultiDataRecycle = foodHomeTreble3MultiDataRecycle;
    this.foodHomeTreble3MultiDataTab = foodHomeTreble3MultiDataTab;
    this.foodHomeTrebleViewParents = foodHomeTrebleViewParents;
    this.imageMsg = imageMsg;
    this.imageView12 = imageView12;
    this.relativeTitle = relativeTitle;
    this.scrollView = scrollView;
    this.storeRecycleView = storeRecycleView;
    this.swipeRefreshView = swipeRefreshView;
    this.textSchool = textSchool;
    this.viewMsgCount = viewMsgCount;
    this.appbarTabLayoutIndicator = appbarTabLayoutIndicator;
  }

  /**
   * Usual entry point, for example from a fragment's onCreateView: pass the parent container and
   * false so the layout params come from the parent while the fragment attaches the view itself.
   */
  @NonNull
  public static FoodHomeGragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null unless the app installs one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because passing a component per call is discouraged in favour of the default
   * component. It remains the overload that does the inflation work.
   */
  @NonNull
  @Deprecated
  public static FoodHomeGragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource into root (attaching only when attachToRoot is
    // true). It then maps the resulting tree to the concrete binding class for this layout id.
    return ViewDataBinding.<FoodHomeGragmentLayoutBinding>inflateInternal(inflater, R.layout.food_home_gragment_layout, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view; the root view is inflated detached and without layout params
   * taken from a parent.
   */
  @NonNull
  public static FoodHomeGragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FoodHomeGragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned binding's root has no parent. The
    // caller must add it to a container, and any layout_width or layout_height on the XML root is
    // not applied until then.
    return ViewDataBinding.<FoodHomeGragmentLayoutBinding>inflateInternal(inflater, R.layout.food_home_gragment_layout, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from this layout, for example one created by
   * the framework, without inflating it again.
   */
  public static FoodHomeGragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodHomeGragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the layout id and returns the general ViewDataBinding type,
    // hence the cast. The view passed in must be the root of a tree inflated from
    // food_home_gragment_layout for the lookup to yield this class.
    return (FoodHomeGragmentLayoutBinding)bind(component, view, R.layout.food_home_gragment_layout);
  }
}
