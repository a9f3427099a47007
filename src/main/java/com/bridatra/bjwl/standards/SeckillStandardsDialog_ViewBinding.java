/*
 * Connects the dialog's view fields and click handlers to views found under a source view, and
 * later disconnects them. The constructor looks up each required view by id and casts it to the
 * field's type. For the buy and close views it attaches debounced click listeners that forward to
 * onViewClick. Those two views are kept in fields so unbind can detach their listeners; unbind
 * nulls every bound field and throws if called a second time.
 */
package com.bridatra.bjwl.standards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class SeckillStandardsDialog_ViewBinding implements Unbinder {
  private SeckillStandardsDialog target;

  private View view7f090848;

  private View view7f090299;

  public SeckillStandardsDialog_ViewBinding(SeckillStandardsDialog target) {
    // Without an explicit source view, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillStandardsDialog_ViewBinding(final SeckillStandardsDialog target, View source) {
    this.target = target;

    View view;
    target.mStandardRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_standard, "field 'mStandardRecycleView'", RecyclerView.class);
    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextStandardsDesc = Utils.findRequiredViewAsType(source, R.id.text_standards_desc, "field 'mTextStandardsDesc'", TextView.class);
    target.mImageFood = Utils.findRequiredViewAsType(source, R.id.image_food, "field 'mImageFood'", ImageView.class);
    target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextTotalPrice'", TextView.class);
    target.mTextShopAction = Utils.findRequiredViewAsType(source, R.id.text_shop_action, "field 'mTextShopAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_shop_action_buy, "field 'textShopActionBuy' and method 'onViewClick'");
    target.textShopActionBuy = Utils.castView(view, R.id.text_shop_action_buy, "field 'textShopActionBuy'", TextView.class);
    // Kept so unbind can remove this listener.
    view7f090848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextSinglePrice = Utils.findRequiredViewAsType(source, R.id.text_single_price, "field 'mTextSinglePrice'", TextView.class);
    // The close view has no field on the dialog; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeckillStandardsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // running twice.
    this.target = null;

    target.mStandardRecycleView = null;
    target.mTextFoodName = null;
    target.mTextStandardsDesc = null;
    target.mImageFood = null;
    target.mTextTotalPrice = null;
    target.mTextShopAction = null;
    target.textShopActionBuy = null;
    target.mTextSinglePrice = null;

    view7f090848.setOnClickListener(null);
    view7f090848 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
