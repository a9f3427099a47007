/*
 * Binds the four views of a periphery store row in HomeStoreAdapter onto the PeripheryViewHolder
 * fields, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by name and runs its constructor with the inflated row, so every ID used here must exist
 * in layout_periphery_item.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class HomeStoreAdapter$PeripheryViewHolder_ViewBinding implements Unbinder {
  private HomeStoreAdapter.PeripheryViewHolder target;

  /**
   * Each lookup throws when the ID is missing or the view has another type, so a layout change
   * fails as soon as a row is inflated rather than later in getView.
   */
  public HomeStoreAdapter$PeripheryViewHolder_ViewBinding(HomeStoreAdapter.PeripheryViewHolder target,
      View source) {
    this.target = target;

    target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'mImageStore'", ImageView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    target.mTextDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mTextDistance'", TextView.class);
    target.mCouponListView = Utils.findRequiredViewAsType(source, R.id.list_coupon_view, "field 'mCouponListView'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    HomeStoreAdapter.PeripheryViewHolder target = this.target;
    // unbind can run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageStore = null;
    target.mTextStoreName = null;
    target.mTextDistance = null;
    target.mCouponListView = null;
  }
}
