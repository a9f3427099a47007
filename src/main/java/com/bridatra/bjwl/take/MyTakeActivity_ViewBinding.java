/*
 * Looks up the activity's record list, refresh layout and empty-view container, writes them into
 * its fields, and clears them on unbind. The one-argument constructor searches the window's decor
 * view, so setContentView must already have run.
 */
package com.bridatra.bjwl.take;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class MyTakeActivity_ViewBinding implements Unbinder {
    private MyTakeActivity target;

    @UiThread
    public MyTakeActivity_ViewBinding(MyTakeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTakeActivity_ViewBinding(MyTakeActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing from the layout or belongs
        // to a different view type.
        target.mRecordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'mRecordListView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", QRefreshLayout.class);
        target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTakeActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecordListView = null;
        target.mRefreshLayout = null;
        target.mRelativeEmptyView = null;
    }
}
