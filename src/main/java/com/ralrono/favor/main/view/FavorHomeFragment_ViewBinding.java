/*
 * Binds the home fragment's view fields to views in its inflated layout and sends clicks on four
 * views to onViewClick; unbind undoes both. findRequiredView and findRequiredViewAsType throw when
 * an id is missing or the view has the wrong type, so the layout must contain every id used here.
 * Each click goes through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind clears the fields and the listeners and can succeed only once, because a second
 * call throws IllegalStateException.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.CountDownView;
import com.example.commonlibrary.widget.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralrono.favor.R;
import com.youth.banner.Banner;

public class FavorHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings were already released.
   */
  private FavorHomeFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View favorClSearchView;
  private View rlPickStoreView;
  private View ivShareView;
  private View favorTvTitleView;

  public FavorHomeFragment_ViewBinding(final FavorHomeFragment target, View source) {
    this.target = target;

    View view;
    target.ivPickLogo = Utils.findRequiredViewAsType(source, R.id.iv_pick_logo, "field 'ivPickLogo'", ImageView.class);
    target.tvPickName = Utils.findRequiredViewAsType(source, R.id.tv_pick_name, "field 'tvPickName'", TextView.class);
    target.tvPickDesc = Utils.findRequiredViewAsType(source, R.id.tv_pick_desc, "field 'tvPickDesc'", TextView.class);
    target.mScrollPageIndicator = Utils.findRequiredViewAsType(source, R.id.scroll_page_indicator, "field 'mScrollPageIndicator'", TabLayout.class);
    target.mScrollListViewpager = Utils.findRequiredViewAsType(source, R.id.scroll_list_viewpager, "field 'mScrollListViewpager'", ViewPager.class);
    target.countdownTimerHour = Utils.findRequiredViewAsType(source, R.id.countdown_timer_hour, "field 'countdownTimerHour'", CountDownView.class);
    target.mfavorHomeBanner = Utils.findRequiredViewAsType(source, R.id.favor_home_banner, "field 'mfavorHomeBanner'", Banner.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ivHomeBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivHomeBg'", ImageView.class);
    // favor_cl_search is both a field and a click target, so it is looked up once, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.favor_cl_search, "field 'favor_cl_search' and method 'onViewClick'");
    target.favor_cl_search = Utils.castView(view, R.id.favor_cl_search, "field 'favor_cl_search'", ConstraintLayout.class);
    favorClSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.favorCvBeginningSell = Utils.findRequiredViewAsType(source, R.id.favor_cv_beginning_sell, "field 'favorCvBeginningSell'", CardView.class);
    target.tvBeginningSellCountHint = Utils.findRequiredViewAsType(source, R.id.tv_beginning_sell_count_hint, "field 'tvBeginningSellCountHint'", TextView.class);
    target.favorHomeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.favor_home_swipe_layout, "field 'favorHomeSwipeLayout'", VpSwipeRefreshLayout.class);
    // These three views are click targets only; no field on the fragment receives them.
    view = Utils.findRequiredView(source, R.id.rl_pick_store, "method 'onViewClick'");
    rlPickStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_tv_title, "method 'onViewClick'");
    favorTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavorHomeFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the views be released while the fragment object lives on;
    // refreshFinish's null check covers calls made after this point.
    target.ivPickLogo = null;
    target.tvPickName = null;
    target.tvPickDesc = null;
    target.mScrollPageIndicator = null;
    target.mScrollListViewpager = null;
    target.countdownTimerHour = null;
    target.mfavorHomeBanner = null;
    target.appbar = null;
    target.ivHomeBg = null;
    target.favor_cl_search = null;
    target.favorCvBeginningSell = null;
    target.tvBeginningSellCountHint = null;
    target.favorHomeSwipeLayout = null;

    // Removing the listeners stops the views from holding on to the fragment through their click
    // callbacks.
    favorClSearchView.setOnClickListener(null);
    favorClSearchView = null;
    rlPickStoreView.setOnClickListener(null);
    rlPickStoreView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    favorTvTitleView.setOnClickListener(null);
    favorTvTitleView = null;
  }
}
