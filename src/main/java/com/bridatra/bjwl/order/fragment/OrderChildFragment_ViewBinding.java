/*
 * Binds the fragment's views and click handlers by resource id and undoes that in unbind. The
 * constructor looks up each required view, writes it into the fragment's fields, and wraps the
 * time-out panel and the login button in debouncing click listeners that forward to onViewClick.
 * Both clickable views are kept so unbind can detach their listeners.
 */
package com.bridatra.bjwl.order.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class OrderChildFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    private OrderChildFragment target;

    private View view2131297681;
    private View view2131296440;

    public OrderChildFragment_ViewBinding(final OrderChildFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view has another type; the quoted text
        // describes the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", QRefreshLayout.class);
        target.mOrderListView = Utils.findRequiredViewAsType(source, R.id.list_order, "field 'mOrderListView'", ListView.class);
        target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
        target.mRelativeEmptyLogin = Utils.findRequiredViewAsType(source, R.id.relative_empty_login, "field 'mRelativeEmptyLogin'", RelativeLayout.class);
        target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmpty'", TextView.class);
        // relative_time_out is both a field and a click target, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.relative_time_out, "field 'mRelativeTimeOut' and method 'onViewClick'");
        target.mRelativeTimeOut = Utils.castView(view, R.id.relative_time_out, "field 'mRelativeTimeOut'", RelativeLayout.class);
        view2131297681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // btn_login has no field; only its click listener is set.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClick'");
        view2131296440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulls the fragment's view fields so later callbacks see null, which the fragment's null
        // checks in onLoadFinished and onEmptyData handle.
        OrderChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mOrderListView = null;
        target.mRelativeEmptyView = null;
        target.mRelativeEmptyLogin = null;
        target.mTextEmpty = null;
        target.mRelativeTimeOut = null;

        view2131297681.setOnClickListener(null);
        view2131297681 = null;
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
    }
}
