/*
 * Connects the fragment to its layout by looking up the empty view, the refresh layout and the
 * recycler under the given root and storing them in the fragment's fields. unbind sets those
 * fields back to null and may run only once. No click listeners are bound here, so unbinding has
 * nothing to detach.
 */
package com.ralrono.favor.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FavorAccountListFragment_ViewBinding implements Unbinder {
  private FavorAccountListFragment target;

  @UiThread
  public FavorAccountListFragment_ViewBinding(FavorAccountListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.clEmptyView = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmptyView'", ConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorAccountListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.clEmptyView = null;
    target.mRefreshLayout = null;
    target.recycleView = null;
  }
}
