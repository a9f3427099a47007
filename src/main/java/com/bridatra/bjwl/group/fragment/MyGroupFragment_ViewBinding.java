/*
 * Connects MyGroupFragment's three view fields to views in an inflated layout and later clears
 * them. The constructor looks up each id in source and assigns the cast view to the fragment.
 * unbind drops the fragment reference and nulls the same fields, so it can succeed only once.
 */
package com.bridatra.bjwl.group.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.zhangxq.refreshlayout.QRefreshLayout;

public class MyGroupFragment_ViewBinding implements Unbinder {
  private MyGroupFragment target;

  @UiThread
  public MyGroupFragment_ViewBinding(MyGroupFragment target, View source) {
    this.target = target;

    // A lookup throws, naming the field, if the id is missing or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", QRefreshLayout.class);
    target.mFoodListView = Utils.findRequiredViewAsType(source, R.id.food_list_view, "field 'mFoodListView'", ListView.class);
    target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFoodListView = null;
    target.mRelativeEmptyView = null;
  }
}
