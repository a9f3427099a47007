/*
 * Fills StoreListActivity's three view fields by looking up their ids in a root view, and clears
 * them on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type,
 * so layout problems show up at bind time.
 */
package com.bridatra.bjwl.home;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.zhangxq.refreshlayout.QRefreshLayout;

@SuppressWarnings("unchecked")
public class StoreListActivity_ViewBinding implements Unbinder {
    private StoreListActivity target;

    public StoreListActivity_ViewBinding(StoreListActivity target) {
        // With no explicit source, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public StoreListActivity_ViewBinding(StoreListActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", QRefreshLayout.class);
        target.mMsgListView = Utils.findRequiredViewAsType(source, R.id.msg_list_view, "field 'mMsgListView'", ListView.class);
        target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoreListActivity target = this.target;
        // A second unbind throws instead of passing quietly, because target is set to null just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mMsgListView = null;
        target.mRelativeEmptyView = null;
    }
}
