/*
 * Binds six views of the order list layout into fields of a BicycleOrderFragment and releases
 * them. The constructor takes the inflated root view that onCreateView passes to ButterKnife.bind,
 * and each lookup fails at once if the id is missing or has another view class. unbind clears the
 * target first, so a second call throws, then nulls every field, which is why code running after
 * onDestroyView sees null views.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class BicycleOrderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private BicycleOrderFragment target;

    public BicycleOrderFragment_ViewBinding(BicycleOrderFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bicycle_refresh_layout, "field 'mRefreshLayout'", QRefreshLayout.class);
        target.mOrderListView = Utils.findRequiredViewAsType(source, R.id.bicycle_list_order, "field 'mOrderListView'", ListView.class);
        target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
        target.mRelativeEmptyLogin = Utils.findRequiredViewAsType(source, R.id.relative_empty_login, "field 'mRelativeEmptyLogin'", RelativeLayout.class);
        target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmpty'", TextView.class);
        target.mRelativeTimeOut = Utils.findRequiredViewAsType(source, R.id.bicycle_relative_time_out, "field 'mRelativeTimeOut'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BicycleOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields are checked for null elsewhere in the fragment because late callbacks can
        // arrive after this point.
        target.mRefreshLayout = null;
        target.mOrderListView = null;
        target.mRelativeEmptyView = null;
        target.mRelativeEmptyLogin = null;
        target.mTextEmpty = null;
        target.mRelativeTimeOut = null;
    }
}
