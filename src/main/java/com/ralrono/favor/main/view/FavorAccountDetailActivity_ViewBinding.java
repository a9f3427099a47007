/*
 * Connects the activity to its layout by looking up the title, tab layout, pager and back button
 * under a root view and storing them in the activity's fields. Clicks on the back button are
 * passed to onViewClick. The one-argument constructor uses the window's decor view as the root.
 * unbind reverses every step and may run only once.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrono.favor.R;

public class FavorAccountDetailActivity_ViewBinding implements Unbinder {
  private FavorAccountDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View backView;

  @UiThread
  public FavorAccountDetailActivity_ViewBinding(FavorAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavorAccountDetailActivity_ViewBinding(final FavorAccountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the message
    // names the field.
    target.topTvTitleMiddle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'topTvTitleMiddle'", TextView.class);
    target.orderTabTl = Utils.findRequiredViewAsType(source, R.id.order_tab_tl, "field 'orderTabTl'", TabLayout.class);
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    backView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap reaches
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorAccountDetailActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvTitleMiddle = null;
    target.orderTabTl = null;
    target.orderVp = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    backView.setOnClickListener(null);
    backView = null;
  }
}
