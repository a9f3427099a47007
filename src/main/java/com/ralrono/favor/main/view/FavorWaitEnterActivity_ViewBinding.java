/*
 * Binds FavorWaitEnterActivity's title, empty view, refresh layout and list to views found by id
 * under a root view, and forwards back-button clicks to onViewClick. unbind clears those fields
 * and the listener.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FavorWaitEnterActivity_ViewBinding implements Unbinder {
  private FavorWaitEnterActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131689638;

  public FavorWaitEnterActivity_ViewBinding(FavorWaitEnterActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FavorWaitEnterActivity_ViewBinding(final FavorWaitEnterActivity target, View source) {
    this.target = target;

    View view;
    target.favorToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'favorToolbarTvTitle'", TextView.class);
    target.clEmptyView = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmptyView'", ConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    view2131689638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavorWaitEnterActivity target = this.target;
    // A second unbind fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorToolbarTvTitle = null;
    target.clEmptyView = null;
    target.mRefreshLayout = null;
    target.recycleView = null;

    view2131689638.setOnClickListener(null);
    view2131689638 = null;
  }
}
