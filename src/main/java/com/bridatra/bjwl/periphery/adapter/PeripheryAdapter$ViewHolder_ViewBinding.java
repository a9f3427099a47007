/*
 * Connects a PeripheryAdapter.ViewHolder to the views inside one inflated store row. The
 * constructor fills the five holder fields by id and throws if any of them is missing or has the
 * wrong type. unbind nulls those fields and throws if it is called a second time.
 */
package com.bridatra.bjwl.periphery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class PeripheryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PeripheryAdapter.ViewHolder target;

    public PeripheryAdapter$ViewHolder_ViewBinding(PeripheryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'mImageStore'", ImageView.class);
        target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
        target.mTextDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mTextDistance'", TextView.class);
        // The divider is stored as a plain View. findRequiredView does no type cast, so only the
        // id needs to exist.
        target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
        target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.list_coupon_view, "field 'mCouponListView'", NoScrollListView.class);
    }

    @Override
    public void unbind() {
        PeripheryAdapter.ViewHolder target = this.target;
        // Guards against a double unbind. target becomes null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageStore = null;
        target.mTextStoreName = null;
        target.mTextDistance = null;
        target.mViewSplit = null;
        target.mCouponListView = null;
    }
}
