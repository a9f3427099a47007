/*
 * Binds the twelve views of a regular store card in HomeStoreAdapter onto the ViewHolder fields,
 * and unbind releases them. The constructor runs once per inflated layout_home_store_item_view,
 * when the ViewHolder constructor calls ButterKnife.bind; getView then reads these fields each
 * time the row is reused. The field descriptions passed with each ID appear only in the error
 * raised when a view is missing or of the wrong type.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.bridatra.bjwl.R;

public class HomeStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeStoreAdapter.ViewHolder target;

  public HomeStoreAdapter$ViewHolder_ViewBinding(HomeStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageStoreLogo = Utils.findRequiredViewAsType(source, R.id.image_store_logo, "field 'mImageStoreLogo'", ImageView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    // The field named for monthly sales is bound to text_store_sale, and HomeStoreAdapter writes
    // both the score and the monthly sales into it.
    target.mTextMouthSale = Utils.findRequiredViewAsType(source, R.id.text_store_sale, "field 'mTextMouthSale'", TextView.class);
    target.mTextMiniFee = Utils.findRequiredViewAsType(source, R.id.text_mini_fee, "field 'mTextMiniFee'", TextView.class);
    target.mTextCanBargain = Utils.findRequiredViewAsType(source, R.id.text_can_bargain, "field 'mTextCanBargain'", TextView.class);
    // Only the view is found here; HomeStoreAdapter gives this RecyclerView its FlowLayoutManager
    // after binding, when the row is first inflated.
    target.mRecyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycle_coupon, "field 'mRecyclerCoupon'", RecyclerView.class);
    target.mTextStoreState = Utils.findRequiredViewAsType(source, R.id.text_store_state, "field 'mTextStoreState'", TextView.class);
    target.mFoodGridView = Utils.findRequiredViewAsType(source, R.id.food_grid_view, "field 'mFoodGridView'", GridViewForScrollView.class);
    target.mImageWeather = Utils.findRequiredViewAsType(source, R.id.image_weather, "field 'mImageWeather'", ImageView.class);
    target.mTextStoreTime = Utils.findRequiredViewAsType(source, R.id.text_store_time, "field 'mTextStoreTime'", TextView.class);
    target.mLinearStoreTimer = Utils.findRequiredViewAsType(source, R.id.linear_store_timer, "field 'mLinearStoreTimer'", LinearLayout.class);
    target.homeTvCanteen = Utils.findRequiredViewAsType(source, R.id.home_tv_canteen, "field 'homeTvCanteen'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // repeated unbind throws instead of clearing twice.
    HomeStoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageStoreLogo = null;
    target.mTextStoreName = null;
    target.mTextMouthSale = null;
    target.mTextMiniFee = null;
    target.mTextCanBargain = null;
    target.mRecyclerCoupon = null;
    target.mTextStoreState = null;
    target.mFoodGridView = null;
    target.mImageWeather = null;
    target.mTextStoreTime = null;
    target.mLinearStoreTimer = null;
    target.homeTvCanteen = null;
  }
}
