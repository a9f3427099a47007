/*
 * Finds the category list, the goods RecyclerView and the parent layout of the ordering screen in
 * the fragment's view and assigns them to its fields. unbind nulls those fields again and may run
 * only once.
 */
package com.bridatra.bjwl.seller.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderDishesFragment_ViewBinding implements Unbinder {
  private OrderDishesFragment target;

  public OrderDishesFragment_ViewBinding(OrderDishesFragment target, View source) {
    this.target = target;

    target.mGoodsCateGoryView = Utils.findRequiredViewAsType(source, R.id.goods_category_list, "field 'mGoodsCateGoryView'", ListView.class);
    target.mGoodsView = Utils.findRequiredViewAsType(source, R.id.goods_recycleView, "field 'mGoodsView'", RecyclerView.class);
    target.mRelativeParent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'mRelativeParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDishesFragment target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsCateGoryView = null;
    target.mGoodsView = null;
    target.mRelativeParent = null;
  }
}
