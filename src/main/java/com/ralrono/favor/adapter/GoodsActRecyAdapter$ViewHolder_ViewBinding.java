/*
 * Connects the eight view fields of a GoodsActRecyAdapter row holder, an image, a Button and six
 * text views, to the row's views by id. It nulls them again on unbind. All lookups run in the
 * constructor, and unbind throws if the bindings were already cleared.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class GoodsActRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind so that a repeated unbind can be detected.
   */
  private GoodsActRecyAdapter.ViewHolder target;

  public GoodsActRecyAdapter$ViewHolder_ViewBinding(GoodsActRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'mImageStore'", ImageView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    // The add-to-cart control is looked up as a Button despite its iv_ id, so the layout view must
    // be a Button or a subclass or the lookup fails.
    target.mivAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_add_shop_car, "field 'mivAddShopCar'", Button.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvOlderPrice = Utils.findRequiredViewAsType(source, R.id.tv_older_price, "field 'tvOlderPrice'", TextView.class);
    // Each required lookup fails immediately when the id is missing or the view has another type.
    target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_num, "field 'tvShopCarNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsActRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageStore = null;
    target.mTextStoreName = null;
    target.mivAddShopCar = null;
    target.tvStock = null;
    target.tvLimitNum = null;
    target.tvSellPrice = null;
    target.tvOlderPrice = null;
    target.tvShopCarNum = null;
  }
}
