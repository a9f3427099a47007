/*
 * Wires a HomeView to its layout. The constructor looks up each widget by id in the source view,
 * casts it to the field's type and stores it in the target. It also attaches click listeners to
 * the five ids that HomeView.onViewClick handles. ButterKnife.bind in HomeView's constructor
 * builds this class and returns it as the Unbinder. unbind reverses the work: it clears every
 * bound field, detaches the listeners, drops its own references, and may run only once.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.example.commonlibrary.widget.NoScrollListView;
import com.example.commonlibrary.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.youth.banner.Banner;

/**
 * Keeps the target and the clickable views so that unbind can undo exactly what the constructor
 * set up.
 */
public class HomeView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads null here as a sign of a repeated call.
   */
  private HomeView target;

  /**
   * The clickable views are held only so unbind can remove their listeners; apart from image_msg,
   * none of them is stored in HomeView.
   */
  private View imageMsgView;

  private View relativeSearchView;

  private View textSeckillMoreView;

  private View textGroupMoreView;

  private View homeTvHalfMoreView;

  /**
   * Every lookup is required: if source lacks an id, or the view has an incompatible type,
   * ButterKnife throws, and the description string names the field or method in the message.
   */
  public HomeView_ViewBinding(final HomeView target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, so that the view can be stored, cast where
    // needed and given a listener.
    View view;
    target.mTextSchool = Utils.findRequiredViewAsType(source, R.id.text_school, "field 'mTextSchool'", TextView.class);
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_page_view, "field 'mRollPagerView'", Banner.class);
    target.mStoreListView = Utils.findRequiredViewAsType(source, R.id.store_list_view, "field 'mStoreListView'", NoScrollListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'mRefreshLayout'", VpSwipeRefreshLayout.class);
    // Fields declared as plain View need no cast, so findRequiredView is used directly.
    target.mViewBarTitle = Utils.findRequiredView(source, R.id.view_bar_title, "field 'mViewBarTitle'");
    target.mViewBarGradient = Utils.findRequiredView(source, R.id.view_bar_gradient, "field 'mViewBarGradient'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.custom_scroll_view, "field 'mScrollView'", CustomScrollView.class);
    target.mRecycleRecommendView = Utils.findRequiredViewAsType(source, R.id.recycler_recommend_view, "field 'mRecycleRecommendView'", ScrollRecyclerView.class);
    target.recyclerHalfView = Utils.findRequiredViewAsType(source, R.id.recycler_half_view, "field 'recyclerHalfView'", ScrollRecyclerView.class);
    target.mRecycleLikeView = Utils.findRequiredViewAsType(source, R.id.recycler_like_view, "field 'mRecycleLikeView'", ScrollRecyclerView.class);
    target.mRecycleModuleView = Utils.findRequiredViewAsType(source, R.id.recycler_home_module_view, "field 'mRecycleModuleView'", ScrollRecyclerView.class);
    target.mLinearGuessLike = Utils.findRequiredViewAsType(source, R.id.linear_guess_like, "field 'mLinearGuessLike'", LinearLayout.class);
    target.mTextLikePageNum = Utils.findRequiredViewAsType(source, R.id.text_like_page_num, "field 'mTextLikePageNum'", TextView.class);
    target.mImageLoc = Utils.findRequiredViewAsType(source, R.id.image_loc, "field 'mImageLoc'", ImageView.class);
    target.mImageScan = Utils.findRequiredViewAsType(source, R.id.image_scan, "field 'mImageScan'", ImageView.class);
    // image_msg is both a bound field and a click target, so it is looked up once, cast for the
    // field, and then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.image_msg, "field 'mImageMsg' and method 'onViewClick'");
    target.mImageMsg = Utils.castView(view, R.id.image_msg, "field 'mImageMsg'", ImageView.class);
    imageMsgView = view;
    // The debouncing listener drops a click that arrives before its re-enable post has run on the
    // main thread, so a quick double tap reaches onViewClick only once; the anonymous subclass
    // just forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLinearHaggle = Utils.findRequiredViewAsType(source, R.id.linear_haggle, "field 'mLinearHaggle'", LinearLayout.class);
    target.linearHalfView = Utils.findRequiredViewAsType(source, R.id.linear_half_view, "field 'linearHalfView'", LinearLayout.class);
    target.mLinearGroup = Utils.findRequiredViewAsType(source, R.id.linear_group, "field 'mLinearGroup'", LinearLayout.class);
    target.mHaggleListView = Utils.findRequiredViewAsType(source, R.id.recycler_haggle_view, "field 'mHaggleListView'", ScrollRecyclerView.class);
    target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.grid_group_view, "field 'mGroupListView'", GridViewForScrollView.class);
    target.mSeckillListView = Utils.findRequiredViewAsType(source, R.id.grid_seckill_view, "field 'mSeckillListView'", GridViewForScrollView.class);
    target.mLinearSeckill = Utils.findRequiredViewAsType(source, R.id.linear_seckill, "field 'mLinearSeckill'", LinearLayout.class);
    target.mTextHour = Utils.findRequiredViewAsType(source, R.id.text_hour, "field 'mTextHour'", TextView.class);
    target.mTextMinute = Utils.findRequiredViewAsType(source, R.id.text_minute, "field 'mTextMinute'", TextView.class);
    target.mTextSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'mTextSecond'", TextView.class);
    target.mTextSeckillState = Utils.findRequiredViewAsType(source, R.id.text_seckill_state, "field 'mTextSeckillState'", TextView.class);
    target.mLinearRecommend = Utils.findRequiredViewAsType(source, R.id.linear_recommend, "field 'mLinearRecommend'", LinearLayout.class);
    target.mTextPageNum = Utils.findRequiredViewAsType(source, R.id.text_page_num, "field 'mTextPageNum'", TextView.class);
    target.mViewMsgCount = Utils.findRequiredViewAsType(source, R.id.view_msg_count, "field 'mViewMsgCount'", TextView.class);
    target.mLinearNotation = Utils.findRequiredViewAsType(source, R.id.linear_notation, "field 'mLinearNotation'", LinearLayout.class);
    target.mTextNotation = Utils.findRequiredViewAsType(source, R.id.text_notation_desc, "field 'mTextNotation'", TextView.class);
    target.mViewIndicatorStart = Utils.findRequiredView(source, R.id.view_indicator_start, "field 'mViewIndicatorStart'");
    target.mViewIndicatorEnd = Utils.findRequiredView(source, R.id.view_indicator_end, "field 'mViewIndicatorEnd'");
    target.appbarTabLayout = Utils.findRequiredViewAsType(source, R.id.appbar_tab_layout, "field 'appbarTabLayout'", TabLayout.class);
    target.clLayoutShopType = Utils.findRequiredViewAsType(source, R.id.cl_layout_shop_type, "field 'clLayoutShopType'", ConstraintLayout.class);
    target.homeRgSecondTab = Utils.findRequiredViewAsType(source, R.id.home_rg_second_tab, "field 'homeRgSecondTab'", RadioGroup.class);
    target.homeTvCanteen = Utils.findRequiredViewAsType(source, R.id.home_tv_canteen, "field 'homeTvCanteen'", TextView.class);
    target.homeIvCanteenIcon = Utils.findRequiredViewAsType(source, R.id.home_iv_canteen_icon, "field 'homeIvCanteenIcon'", ImageView.class);
    target.mPppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_scrolling_view_behavior, "field 'mPppBarLayout'", AppBarLayout.class);
    // The remaining four click targets are not fields of HomeView; they are looked up only to
    // attach the handler, and the saved reference is what lets unbind detach it later.
    view = Utils.findRequiredView(source, R.id.relative_search, "method 'onViewClick'");
    relativeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_seckill_more, "method 'onViewClick'");
    textSeckillMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_group_more, "method 'onViewClick'");
    textGroupMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tv_half_more, "method 'onViewClick'");
    homeTvHalfMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws, because target is cleared first; the guard trips on the second
   * call before any of the already-null view references are touched.
   */
  @Override
  public void unbind() {
    HomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so HomeView no longer holds the widgets; HomeView's
    // non-bound fields, such as the school and activity, are left alone.
    target.mTextSchool = null;
    target.mRollPagerView = null;
    target.mStoreListView = null;
    target.mRefreshLayout = null;
    target.mViewBarTitle = null;
    target.mViewBarGradient = null;
    target.mScrollView = null;
    target.mRecycleRecommendView = null;
    target.recyclerHalfView = null;
    target.mRecycleLikeView = null;
    target.mRecycleModuleView = null;
    target.mLinearGuessLike = null;
    target.mTextLikePageNum = null;
    target.mImageLoc = null;
    target.mImageScan = null;
    target.mImageMsg = null;
    target.mLinearHaggle = null;
    target.linearHalfView = null;
    target.mLinearGroup = null;
    target.mHaggleListView = null;
    target.mGroupListView = null;
    target.mSeckillListView = null;
    target.mLinearSeckill = null;
    target.mTextHour = null;
    target.mTextMinute = null;
    target.mTextSecond = null;
    target.mTextSeckillState = null;
    target.mLinearRecommend = null;
    target.mTextPageNum = null;
    target.mViewMsgCount = null;
    target.mLinearNotation = null;
    target.mTextNotation = null;
    target.mViewIndicatorStart = null;
    target.mViewIndicatorEnd = null;
    target.appbarTabLayout = null;
    target.clLayoutShopType = null;
    target.homeRgSecondTab = null;
    target.homeTvCanteen = null;
    target.homeIvCanteenIcon = null;
    target.mPppBarLayout = null;

    // Removing each listener breaks the link from the view back to this binding and HomeView; it
    // must happen before the reference is nulled, since these fields are the only handle on those
    // views here.
    imageMsgView.setOnClickListener(null);
    imageMsgView = null;
    relativeSearchView.setOnClickListener(null);
    relativeSearchView = null;
    textSeckillMoreView.setOnClickListener(null);
    textSeckillMoreView = null;
    textGroupMoreView.setOnClickListener(null);
    textGroupMoreView = null;
    homeTvHalfMoreView.setOnClickListener(null);
    homeTvHalfMoreView = null;
  }
}
