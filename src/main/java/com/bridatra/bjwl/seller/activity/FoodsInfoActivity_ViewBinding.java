/*
 * Connects FoodsInfoActivity's annotated fields and its onViewClick handler to the views of the
 * inflated layout, and later undoes that. The constructor looks up each id under the root view,
 * assigns typed views into the activity's fields, and attaches to six clickable views a debouncing
 * listener that forwards to onViewClick. Those six views are also kept in this object's own
 * fields. unbind, allowed once, nulls the activity's fields and removes each listener so the views
 * no longer call into the activity.
 */
package com.bridatra.bjwl.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class FoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; null marks that the bindings are already
   * cleared.
   */
  private FoodsInfoActivity target;

  /**
   * Each of the six View fields keeps one clickable view so unbind can remove its listener.
   */
  private View view7f090009;

  private View view7f09001a;

  private View view7f09008f;

  private View view7f09007b;

  private View view7f090161;

  private View view7f0901ad;

  @UiThread
  public FoodsInfoActivity_ViewBinding(FoodsInfoActivity target) {
    // Using the window's decor view as root means setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodsInfoActivity_ViewBinding(final FoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; the quoted field name appears in the
    // error raised when the id is missing or has another type.
    target.mImageFoods = Utils.findRequiredViewAsType(source, R.id.image_foods, "field 'mImageFoods'", ImageView.class);
    target.mTextFoodsName = Utils.findRequiredViewAsType(source, R.id.text_foods_name, "field 'mTextFoodsName'", TextView.class);
    target.mTextUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'mTextUnit'", TextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.foods_count, "field 'mTextCount'", TextView.class);
    // A view that is both a field and a click target is looked up once: castView types it for the
    // field, and the raw view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.action_add, "field 'mImageAdd' and method 'onViewClick'");
    target.mImageAdd = Utils.castView(view, R.id.action_add, "field 'mImageAdd'", ImageView.class);
    view7f090009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_reduce, "field 'mImageReduce' and method 'onViewClick'");
    target.mImageReduce = Utils.castView(view, R.id.action_reduce, "field 'mImageReduce'", ImageView.class);
    view7f09001a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
    target.mTextCarCount = Utils.findRequiredViewAsType(source, R.id.text_car_count, "field 'mTextCarCount'", TextView.class);
    target.mRelativeMain = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'mRelativeMain'", RelativeLayout.class);
    // The float view's field is a plain View, so it needs no cast.
    target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
    target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_specs, "field 'mTextSpecs' and method 'onViewClick'");
    target.mTextSpecs = Utils.castView(view, R.id.text_specs, "field 'mTextSpecs'", TextView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLinearCount = Utils.findRequiredViewAsType(source, R.id.li_add_jian, "field 'mLinearCount'", LinearLayout.class);
    target.mTextMiniFee = Utils.findRequiredViewAsType(source, R.id.text_mini_fee, "field 'mTextMiniFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onViewClick'");
    target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_shop_car, "field 'mImageShopCar' and method 'onViewClick'");
    target.mImageShopCar = Utils.castView(view, R.id.image_shop_car, "field 'mImageShopCar'", ImageView.class);
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back button is bound only for clicks and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is nulled, so its fields can
    // still be cleared.
    FoodsInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout.
    target.mImageFoods = null;
    target.mTextFoodsName = null;
    target.mTextUnit = null;
    target.mTextCount = null;
    target.mImageAdd = null;
    target.mImageReduce = null;
    target.mTextPrice = null;
    target.mTextCarCount = null;
    target.mRelativeMain = null;
    target.mViewFloat = null;
    target.mTextTotalPrice = null;
    target.mTextSpecs = null;
    target.mLinearCount = null;
    target.mTextMiniFee = null;
    target.mTextConfirm = null;
    target.mTextDesc = null;
    target.mImageShopCar = null;

    // Removing each listener stops the kept views from calling onViewClick after unbinding.
    view7f090009.setOnClickListener(null);
    view7f090009 = null;
    view7f09001a.setOnClickListener(null);
    view7f09001a = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
