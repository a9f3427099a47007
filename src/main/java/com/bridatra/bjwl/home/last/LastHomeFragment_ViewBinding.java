/*
 * Fills LastHomeFragment's view fields from its inflated layout and makes twelve views forward
 * clicks to target.onViewClick, each through its own debouncing listener. Fields are bound one by
 * one, while the clickable ids sit in a single array whose views are kept in clickViews. unbind
 * walks that same array, so binding and release stay in step whatever the array holds. unbind
 * clears target first and throws on a second call.
 */
package com.bridatra.bjwl.home.last;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.bridatra.bjwl.home.view.CustomScrollView;
import com.example.commonlibrary.widget.GridViewForScrollView;
import com.example.commonlibrary.widget.NoScrollListView;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

/**
 * Binds LastHomeFragment's fields in its inflated layout and routes its entries' clicks to onViewClick
 * (written by hand in the generated style; the first commit has none). Every id is required.
 */
public class LastHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; the null check there is the only guard against a
   * double release.
   */
  private LastHomeFragment target;

  /** The clicked views, kept so unbind can detach their listeners. */
  private View[] clickViews;

  public LastHomeFragment_ViewBinding(final LastHomeFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong class throws at once, naming the field in
    // the message.
    target.mLinearSeckill = Utils.findRequiredViewAsType(source, R.id.linear_seckill, "field 'mLinearSeckill'", LinearLayout.class);
    target.mRecycleRecommendView = Utils.findRequiredViewAsType(source, R.id.recycler_recommend_view, "field 'mRecycleRecommendView'", ScrollRecyclerView.class);
    target.mLinearRecommend = Utils.findRequiredViewAsType(source, R.id.linear_recommend, "field 'mLinearRecommend'", LinearLayout.class);
    target.mLinearGroup = Utils.findRequiredViewAsType(source, R.id.linear_group, "field 'mLinearGroup'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'mRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.mLinearGuessLike = Utils.findRequiredViewAsType(source, R.id.linear_guess_like, "field 'mLinearGuessLike'", LinearLayout.class);
    target.mRecycleLikeView = Utils.findRequiredViewAsType(source, R.id.recycler_like_view, "field 'mRecycleLikeView'", ScrollRecyclerView.class);
    target.mSeckillListView = Utils.findRequiredViewAsType(source, R.id.grid_seckill_view, "field 'mSeckillListView'", GridViewForScrollView.class);
    target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.grid_group_view, "field 'mGroupListView'", GridViewForScrollView.class);
    target.mStoreListView = Utils.findRequiredViewAsType(source, R.id.store_list_view, "field 'mStoreListView'", NoScrollListView.class);
    target.mTextSchool = Utils.findRequiredViewAsType(source, R.id.text_school, "field 'mTextSchool'", TextView.class);
    target.mTextPageNum = Utils.findRequiredViewAsType(source, R.id.text_page_num, "field 'mTextPageNum'", TextView.class);
    target.mTextLikePageNum = Utils.findRequiredViewAsType(source, R.id.text_like_page_num, "field 'mTextLikePageNum'", TextView.class);
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_page_view, "field 'mRollPagerView'", Banner.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.custom_scroll_view, "field 'mScrollView'", CustomScrollView.class);
    // mViewBarTitle and mViewBarGradient are bound with no cast step; the found view is assigned
    // as a plain View.
    target.mViewBarTitle = Utils.findRequiredView(source, R.id.view_bar_title, "field 'mViewBarTitle'");
    target.mViewMsgCount = Utils.findRequiredViewAsType(source, R.id.view_msg_count, "field 'mViewMsgCount'", TextView.class);
    target.mViewBarGradient = Utils.findRequiredView(source, R.id.view_bar_gradient, "field 'mViewBarGradient'");
    target.mImageLoc = Utils.findRequiredViewAsType(source, R.id.image_loc, "field 'mImageLoc'", ImageView.class);
    target.mImageMsg = Utils.findRequiredViewAsType(source, R.id.image_msg, "field 'mImageMsg'", ImageView.class);
    target.mImageScan = Utils.findRequiredViewAsType(source, R.id.image_scan, "field 'mImageScan'", ImageView.class);
    target.mTextNotation = Utils.findRequiredViewAsType(source, R.id.text_notation_desc, "field 'mTextNotation'", TextView.class);
    target.mLinearNotation = Utils.findRequiredViewAsType(source, R.id.linear_notation, "field 'mLinearNotation'", LinearLayout.class);
    target.mTextHour = Utils.findRequiredViewAsType(source, R.id.text_hour, "field 'mTextHour'", TextView.class);
    target.mTextMinute = Utils.findRequiredViewAsType(source, R.id.text_minute, "field 'mTextMinute'", TextView.class);
    target.mTextSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'mTextSecond'", TextView.class);
    target.mTextSeckillState = Utils.findRequiredViewAsType(source, R.id.text_seckill_state, "field 'mTextSeckillState'", TextView.class);
    target.mLinearHaggle = Utils.findRequiredViewAsType(source, R.id.linear_haggle, "field 'mLinearHaggle'", LinearLayout.class);
    target.mHaggleListView = Utils.findRequiredViewAsType(source, R.id.recycler_haggle_view, "field 'mHaggleListView'", ScrollRecyclerView.class);
    // To make another view clickable, append its id here; binding and unbind both follow the
    // array, so no other change in this class is needed. image_scan, image_msg and text_school are
    // also field-bound above and get their listener here, on the same view.
    int[] clickIds = {R.id.text_group_more, R.id.image_scan, R.id.image_msg, R.id.text_shop_action, R.id.text_home_food, R.id.text_home_meal, R.id.text_seckill_more, R.id.text_bicycle_action, R.id.text_errands_action, R.id.text_periphery_action, R.id.text_school, R.id.relative_search};
    // Sized from the id array, so index i of both arrays refers to the same view.
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // The description names only the method, so a missing id reports that onViewClick could not
      // be bound.
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClick'");
      // A separate listener per view, all capturing the final target parameter; they keep reaching
      // the fragment until unbind removes them.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The handler receives the clicked view and has to tell the twelve sources apart from
          // it.
          target.onViewClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Kept in a local because the field is cleared on the next line, while the fragment's fields
    // still need nulling.
    LastHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's hold on views of a layout being torn down.
    target.mLinearSeckill = null;
    target.mRecycleRecommendView = null;
    target.mLinearRecommend = null;
    target.mLinearGroup = null;
    target.mRefreshLayout = null;
    target.mLinearGuessLike = null;
    target.mRecycleLikeView = null;
    target.mSeckillListView = null;
    target.mGroupListView = null;
    target.mStoreListView = null;
    target.mTextSchool = null;
    target.mTextPageNum = null;
    target.mTextLikePageNum = null;
    target.mRollPagerView = null;
    target.mScrollView = null;
    target.mViewBarTitle = null;
    target.mViewMsgCount = null;
    target.mViewBarGradient = null;
    target.mImageLoc = null;
    target.mImageMsg = null;
    target.mImageScan = null;
    target.mTextNotation = null;
    target.mLinearNotation = null;
    target.mTextHour = null;
    target.mTextMinute = null;
    target.mTextSecond = null;
    target.mTextSeckillState = null;
    target.mLinearHaggle = null;
    target.mHaggleListView = null;
    // Detaching the listeners breaks each view's reference back to the fragment; clickViews is
    // still set here because the guard above stops a repeat call.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews = null;
  }
}
