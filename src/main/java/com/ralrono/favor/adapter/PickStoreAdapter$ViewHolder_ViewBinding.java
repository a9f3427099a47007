/*
 * Finds the five views of a store-picker row for PickStoreAdapter.ViewHolder and clears them on
 * unbind. ButterKnife.bind in the holder constructor creates it, so the fields are filled before
 * PickStoreAdapter binds any data.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class PickStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickStoreAdapter.ViewHolder target;

  @UiThread
  public PickStoreAdapter$ViewHolder_ViewBinding(PickStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, and the exception message names
    // the field.
    target.iv_store_logo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'iv_store_logo'", ImageView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_address_desc = Utils.findRequiredViewAsType(source, R.id.tv_store_address_desc, "field 'tv_store_address_desc'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    // The choose button is looked up as a TextView; PickStoreAdapter enables and styles it for
    // each store.
    target.tv_store_check_button = Utils.findRequiredViewAsType(source, R.id.tv_store_check_button, "field 'tv_store_check_button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickStoreAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_store_logo = null;
    target.tv_store_name = null;
    target.tv_store_address_desc = null;
    target.tv_store_address = null;
    target.tv_store_check_button = null;
  }
}
