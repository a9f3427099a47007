/*
 * Connects StoreListActivity's refresh layout and list view to the views in its layout, and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument form searches any given view. A second unbind throws IllegalStateException.
 */
package com.bridatra.bjwl.store;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // If setContentView has not run yet, the ids are not under the decor view and the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mStoreListView = Utils.findRequiredViewAsType(source, R.id.store_list_view, "field 'mStoreListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mStoreListView = null;
  }
}
