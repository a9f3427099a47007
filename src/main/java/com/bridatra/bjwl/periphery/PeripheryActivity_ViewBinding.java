/*
 * Fills and clears PeripheryActivity's @BindView fields: the constructors look up the refresh
 * layout, store list, empty view and toolbar by id, and unbind nulls them.
 */
package com.bridatra.bjwl.periphery;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class PeripheryActivity_ViewBinding implements Unbinder {
  private PeripheryActivity target;

  public PeripheryActivity_ViewBinding(PeripheryActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PeripheryActivity_ViewBinding(PeripheryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", QRefreshLayout.class);
    target.mStoreListView = Utils.findRequiredViewAsType(source, R.id.list_store_view, "field 'mStoreListView'", ListView.class);
    target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PeripheryActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mStoreListView = null;
    target.mRelativeEmptyView = null;
    target.mToolbar = null;
  }
}
