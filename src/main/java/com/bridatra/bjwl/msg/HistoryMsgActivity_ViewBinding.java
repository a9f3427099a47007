/*
 * Binds HistoryMsgActivity's three view fields by resource id and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view. Each lookup fails with the
 * quoted field name if its id is missing or the view has the wrong type. unbind may run once per
 * binding.
 */
package com.bridatra.bjwl.msg;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class HistoryMsgActivity_ViewBinding implements Unbinder {
  private HistoryMsgActivity target;

  public HistoryMsgActivity_ViewBinding(HistoryMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryMsgActivity_ViewBinding(HistoryMsgActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", QRefreshLayout.class);
    target.mMsgListView = Utils.findRequiredViewAsType(source, R.id.msg_list_view, "field 'mMsgListView'", ListView.class);
    target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind call throw.
    this.target = null;

    target.mRefreshLayout = null;
    target.mMsgListView = null;
    target.mRelativeEmptyView = null;
  }
}
