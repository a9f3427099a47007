/*
 * Binds FavorOrderActivity's title, tip, tab and pager views from the given root and routes clicks
 * on the back icon to onViewClick. unbind nulls those fields and removes the listener, and it
 * throws if run twice.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrono.favor.R;

public class FavorOrderActivity_ViewBinding implements Unbinder {
  private FavorOrderActivity target;

  private View favorToolbarIvBackView;

  /**
   * Uses the window's decor view as the root, which holds these views only once the activity's
   * layout is set.
   */
  public FavorOrderActivity_ViewBinding(FavorOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavorOrderActivity_ViewBinding(final FavorOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topTvTitleMiddle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'topTvTitleMiddle'", TextView.class);
    target.tvOrderTipView = Utils.findRequiredViewAsType(source, R.id.tv_order_tip_view, "field 'tvOrderTipView'", TextView.class);
    target.orderTabTl = Utils.findRequiredViewAsType(source, R.id.order_tab_tl, "field 'orderTabTl'", TabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
    // The back icon is kept only in this binding; the activity sees it only as the View argument
    // of onViewClick.
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    favorToolbarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FavorOrderActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvTitleMiddle = null;
    target.tvOrderTipView = null;
    target.orderTabTl = null;
    target.orderVp = null;

    favorToolbarIvBackView.setOnClickListener(null);
    favorToolbarIvBackView = null;
  }
}
