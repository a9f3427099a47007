/*
 * Connects a ShopCarListWindow to its inflated layout. The constructor looks up the list and
 * packing-fee views and the three clickable views, stores them, and routes each click to
 * target.onClickView. unbind reverses this by nulling the window's fields and removing the
 * listeners, and it can run only once.
 */
package com.bridatra.bjwl.shopcar.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ShopCarListWindow_ViewBinding implements Unbinder {
  private ShopCarListWindow target;

  private View viewToPayView;

  private View textClearView;

  private View viewCarView;

  public ShopCarListWindow_ViewBinding(ShopCarListWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field or method if the id is not found in source,
    // instead of leaving a null.
    target.mListCarFoods = Utils.findRequiredViewAsType(source, R.id.list_car_foods, "field 'mListCarFoods'", ListView.class);
    target.mTextPackingFee = Utils.findRequiredViewAsType(source, R.id.text_packing_fee, "field 'mTextPackingFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_to_pay, "method 'onClickView'");
    viewToPayView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not clear the car or start payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clear, "method 'onClickView'");
    textClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_car, "method 'onClickView'");
    viewCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarListWindow target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListCarFoods = null;
    target.mTextPackingFee = null;

    viewToPayView.setOnClickListener(null);
    viewToPayView = null;
    textClearView.setOnClickListener(null);
    textClearView = null;
    viewCarView.setOnClickListener(null);
    viewCarView = null;
  }
}
