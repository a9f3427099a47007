/*
 * Sets and clears the store name and image views of a HalfStoreAdapter.ViewHolder by id, throwing
 * if a view is missing or of the wrong type.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

@SuppressWarnings("unchecked")
public class HalfStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HalfStoreAdapter.ViewHolder target;

    public HalfStoreAdapter$ViewHolder_ViewBinding(HalfStoreAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
        target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'mImageStore'", ImageView.class);
    }

    @Override
    public void unbind() {
        HalfStoreAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Unbinding twice throws, because the first call sets target to null.
        this.target = null;

        target.mTextStoreName = null;
        target.mImageStore = null;
    }
}
