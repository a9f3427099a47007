/*
 * Binds FoodActivity's annotated views and click handlers. The constructor finds each view by id
 * in the source hierarchy, casts it to the field's type and assigns it to the activity, then gives
 * four views debouncing click listeners that all call onViewClick. unbind reverses this: it nulls
 * the activity's view fields, removes those listeners and drops its own references, and a second
 * unbind throws.
 */
package com.bridatra.bjwl.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.example.commonlibrary.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.bridatra.bjwl.home.view.CustomScrollView;
import com.youth.banner.Banner;

public class FoodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FoodActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View imageBackView;

  private View relativeSearchView;

  private View relativeScaleView;

  private View relativeScoreView;

  public FoodActivity_ViewBinding(FoodActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public FoodActivity_ViewBinding(final FoodActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the hierarchy or the view is not of the given type; the
    // quoted text names the field in that error.
    target.mStoreListView = Utils.findRequiredViewAsType(source, R.id.store_list_view, "field 'mStoreListView'", NoScrollListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.custom_scroll_view, "field 'mScrollView'", CustomScrollView.class);
    target.mImageFoodBg = Utils.findRequiredViewAsType(source, R.id.image_food_bg, "field 'mImageFoodBg'", ImageView.class);
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_page_view, "field 'mRollPagerView'", Banner.class);
    target.mPppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_scrolling_view_behavior, "field 'mPppBarLayout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'mRefreshLayout'", VpSwipeRefreshLayout.class);
    target.mTextNoMore = Utils.findRequiredViewAsType(source, R.id.text_no_more, "field 'mTextNoMore'", TextView.class);
    // The underline views are plain Views, so no type check is needed.
    target.mViewScale = Utils.findRequiredView(source, R.id.view_scale, "field 'mViewScale'");
    target.mTextScale = Utils.findRequiredViewAsType(source, R.id.text_scale, "field 'mTextScale'", TextView.class);
    target.mTextScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mTextScore'", TextView.class);
    target.mViewScore = Utils.findRequiredView(source, R.id.view_score, "field 'mViewScore'");
    target.mTextEmptyData = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'mTextEmptyData'", TextView.class);
    target.mRelativeStateTab = Utils.findRequiredViewAsType(source, R.id.relative_state_tab_title, "field 'mRelativeStateTab'", RelativeLayout.class);
    target.mRelativeTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_title_bar, "field 'mRelativeTitleBar'", RelativeLayout.class);
    target.mCanteenRecyclerView = Utils.findRequiredViewAsType(source, R.id.canteen_recycle_view, "field 'mCanteenRecyclerView'", ScrollRecyclerView.class);
    target.mLabelRecycleView = Utils.findRequiredViewAsType(source, R.id.label_recycle_view, "field 'mLabelRecycleView'", ScrollRecyclerView.class);
    target.tabStoreParents = Utils.findRequiredViewAsType(source, R.id.tab_store_parents, "field 'tabStoreParents'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    imageBackView = view;
    // The debouncing listener drops a repeat click that arrives before it resets; the sort cases
    // in onViewClick add their own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_search, "method 'onViewClick'");
    relativeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_scale, "method 'onViewClick'");
    relativeScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_score, "method 'onViewClick'");
    relativeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FoodActivity target = this.target;
    // Unbinding twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity stop holding its views once unbound.
    target.mStoreListView = null;
    target.mScrollView = null;
    target.mImageFoodBg = null;
    target.mRollPagerView = null;
    target.mPppBarLayout = null;
    target.mRefreshLayout = null;
    target.mTextNoMore = null;
    target.mViewScale = null;
    target.mTextScale = null;
    target.mTextScore = null;
    target.mViewScore = null;
    target.mTextEmptyData = null;
    target.mRelativeStateTab = null;
    target.mRelativeTitleBar = null;
    target.mCanteenRecyclerView = null;
    target.mLabelRecycleView = null;
    target.tabStoreParents = null;

    // Each listener is an anonymous class that captures the activity, so removing it keeps the
    // views from holding the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    relativeSearchView.setOnClickListener(null);
    relativeSearchView = null;
    relativeScaleView.setOnClickListener(null);
    relativeScaleView = null;
    relativeScoreView.setOnClickListener(null);
    relativeScoreView = null;
  }
}
