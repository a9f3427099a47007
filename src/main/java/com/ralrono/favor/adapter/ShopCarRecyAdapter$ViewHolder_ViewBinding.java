/*
 * Connects the twelve views of a shopping-cart row to the matching ShopCarRecyAdapter.ViewHolder
 * fields and detaches them on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a
 * missing view or a type mismatch fails in the constructor with the field name in the message,
 * rather than later as a null. After unbind every holder field is null, and the binding cannot be
 * unbound again.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.QCheckBox;
import com.ralrono.favor.R;

public class ShopCarRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarRecyAdapter.ViewHolder target;

  @UiThread
  public ShopCarRecyAdapter$ViewHolder_ViewBinding(ShopCarRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbGood = Utils.findRequiredViewAsType(source, R.id.cb_good, "field 'cbGood'", QCheckBox.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvGoodsMax = Utils.findRequiredViewAsType(source, R.id.tv_goods_max, "field 'tvGoodsMax'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tvGoodsOldPrice'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // etNumber is typed as TextView here, matching the holder field, whatever subclass the layout
    // declares.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextView.class);
    target.favorShopCarSellOut = Utils.findRequiredViewAsType(source, R.id.favor_shop_car_sell_out, "field 'favorShopCarSellOut'", ImageView.class);
    target.favorShopCarInvalid = Utils.findRequiredViewAsType(source, R.id.favor_shop_car_invalid, "field 'favorShopCarInvalid'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarRecyAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbGood = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvGoodsMax = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOldPrice = null;
    target.tvDelete = null;
    target.tvAdd = null;
    target.etNumber = null;
    target.favorShopCarSellOut = null;
    target.favorShopCarInvalid = null;
  }
}
