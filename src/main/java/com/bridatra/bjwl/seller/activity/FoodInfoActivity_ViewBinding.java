/*
 * Fills the view fields of a FoodInfoActivity from a layout and sends taps on seven of those views
 * to the activity's onViewClick method. Construction looks up each view by resource id, casts it
 * to the field's type where the field is typed, and keeps every view that got a click listener in
 * a field of its own. A later call to unbind undoes this: it nulls the activity's view fields,
 * detaches each stored listener and clears the stored references, and a second call fails.
 */
package com.bridatra.bjwl.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class FoodInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FoodInfoActivity target;

  /**
   * Each of the seven View fields like this one holds a view that received a click listener, so
   * unbind can detach it later.
   */
  private View view7f09003c;

  private View view7f09004d;

  private View view7f0902cd;

  private View view7f090778;

  private View view7f0902cb;

  private View view7f09028b;

  private View view7f0902ca;

  /**
   * Searches from the window's decor view, so every id must exist somewhere in the activity's
   * window, and the content view has to be set before this constructor runs.
   */
  public FoodInfoActivity_ViewBinding(FoodInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses a required-view helper, which throws when an id is not found under source;
   * the quoted description names the field or method that needed it and appears in that error.
   */
  public FoodInfoActivity_ViewBinding(final FoodInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTextFoodsName = Utils.findRequiredViewAsType(source, R.id.text_foods_name, "field 'mTextFoodsName'", TextView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_foods_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextFoodPrice = Utils.findRequiredViewAsType(source, R.id.text_food_price, "field 'mTextFoodPrice'", TextView.class);
    target.mTextMouthSale = Utils.findRequiredViewAsType(source, R.id.text_mouth_sale, "field 'mTextMouthSale'", TextView.class);
    target.mTextFoodDesc = Utils.findRequiredViewAsType(source, R.id.text_food_desc, "field 'mTextFoodDesc'", TextView.class);
    target.mImageFoodPic = Utils.findRequiredViewAsType(source, R.id.image_food_pic, "field 'mImageFoodPic'", ImageView.class);
    // Finding and casting are separate steps here because the same view is both stored in a typed
    // field and given a listener; castView reports a type mismatch using the field description.
    view = Utils.findRequiredView(source, R.id.action_add, "field 'mImageActionAdd' and method 'onViewClick'");
    target.mImageActionAdd = Utils.castView(view, R.id.action_add, "field 'mImageActionAdd'", ImageView.class);
    view7f09003c = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClick and pass the tapped view, so the activity
        // has to tell them apart by the view's id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_reduce, "field 'mImageActionReduce' and method 'onViewClick'");
    target.mImageActionReduce = Utils.castView(view, R.id.action_reduce, "field 'mImageActionReduce'", ImageView.class);
    view7f09004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_standards, "field 'mImageStandards' and method 'onViewClick'");
    target.mImageStandards = Utils.castView(view, R.id.image_standards, "field 'mImageStandards'", ImageView.class);
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLinearShopAction = Utils.findRequiredViewAsType(source, R.id.linear_shop_action, "field 'mLinearShopAction'", LinearLayout.class);
    target.mTextStandardsPointCount = Utils.findRequiredViewAsType(source, R.id.text_standards_point_count, "field 'mTextStandardsPointCount'", TextView.class);
    target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextTotalPrice'", TextView.class);
    target.mTextMiniFee = Utils.findRequiredViewAsType(source, R.id.text_mini_fee, "field 'mTextMiniFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onViewClick'");
    target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    view7f090778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee, "field 'mTextDeliveryFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_shop_car, "field 'mImageShopCar' and method 'onViewClick'");
    target.mImageShopCar = Utils.castView(view, R.id.image_shop_car, "field 'mImageShopCar'", ImageView.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextCarCount = Utils.findRequiredViewAsType(source, R.id.text_car_count, "field 'mTextCarCount'", TextView.class);
    target.mRelativeMain = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'mRelativeMain'", RelativeLayout.class);
    // Kept as a plain View, so no cast is done and any view type at this id is accepted.
    target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
    target.mTextFoodCount = Utils.findRequiredViewAsType(source, R.id.foods_count, "field 'mTextFoodCount'", TextView.class);
    target.textFoodLimit = Utils.findRequiredViewAsType(source, R.id.text_food_limit, "field 'textFoodLimit'", TextView.class);
    // The back and share views get only a listener; the activity has no field for them, so only
    // this class keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'onViewClick'");
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodInfoActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every one of these activity fields reads as null, so code that still runs on the
    // activity must not use them.
    target.mTextFoodsName = null;
    target.mTextSellPrice = null;
    target.mTextFoodPrice = null;
    target.mTextMouthSale = null;
    target.mTextFoodDesc = null;
    target.mImageFoodPic = null;
    target.mImageActionAdd = null;
    target.mImageActionReduce = null;
    target.mImageStandards = null;
    target.mLinearShopAction = null;
    target.mTextStandardsPointCount = null;
    target.mTextTotalPrice = null;
    target.mTextMiniFee = null;
    target.mTextConfirm = null;
    target.mTextDeliveryFee = null;
    target.mImageShopCar = null;
    target.mTextCarCount = null;
    target.mRelativeMain = null;
    target.mViewFloat = null;
    target.mTextFoodCount = null;
    target.textFoodLimit = null;

    // Removing each listener drops the link from the view to the listener object, which holds the
    // activity, before the stored reference is cleared.
    view7f09003c.setOnClickListener(null);
    view7f09003c = null;
    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    view7f090778.setOnClickListener(null);
    view7f090778 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
  }
}
