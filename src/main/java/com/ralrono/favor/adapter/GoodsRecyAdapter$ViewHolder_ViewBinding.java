/*
 * Looks up every view field of GoodsRecyAdapter.ViewHolder in a row's root view and later clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by its name and runs
 * the constructor, which assigns each field from its layout id. unbind reverses that and may run
 * only once. A second call throws because the target reference has already been dropped.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

/**
 * Holds the bound holder only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class GoodsRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsRecyAdapter.ViewHolder target;

  public GoodsRecyAdapter$ViewHolder_ViewBinding(GoodsRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the quoted field name goes into that error message.
    target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'mImageStore'", ImageView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    target.mivAddShopCar = Utils.findRequiredViewAsType(source, R.id.iv_add_shop_car, "field 'mivAddShopCar'", Button.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'tvLimitNum'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    target.tvOlderPrice = Utils.findRequiredViewAsType(source, R.id.tv_older_price, "field 'tvOlderPrice'", TextView.class);
    target.ivGoodsTitle = Utils.findRequiredViewAsType(source, R.id.iv_goods_title, "field 'ivGoodsTitle'", ImageView.class);
    target.ivSoldOut = Utils.findRequiredViewAsType(source, R.id.iv_sold_out, "field 'ivSoldOut'", ImageView.class);
    target.ivSoldInvalid = Utils.findRequiredViewAsType(source, R.id.iv_sold_invalid, "field 'ivSoldInvalid'", ImageView.class);
    target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_num, "field 'tvShopCarNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated unbind fails at the
    // check above instead of clearing twice.
    this.target = null;

    target.mImageStore = null;
    target.mTextStoreName = null;
    target.mivAddShopCar = null;
    target.tvStock = null;
    target.tvLimitNum = null;
    target.tvSellPrice = null;
    target.tvOlderPrice = null;
    target.ivGoodsTitle = null;
    target.ivSoldOut = null;
    target.ivSoldInvalid = null;
    target.tvShopCarNum = null;
  }
}
