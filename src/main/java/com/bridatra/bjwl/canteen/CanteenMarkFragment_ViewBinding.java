/*
 * ButterKnife binding for the fragment's single list view: the constructor looks it up in the
 * inflated view, and unbind nulls it, throwing if called a second time.
 */
package com.bridatra.bjwl.canteen;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanteenMarkFragment_ViewBinding implements Unbinder {
  private CanteenMarkFragment target;

  public CanteenMarkFragment_ViewBinding(CanteenMarkFragment target, View source) {
    this.target = target;

    target.mCanteenListView = Utils.findRequiredViewAsType(source, R.id.list_canteen_view, "field 'mCanteenListView'", ListView.class);
  }

  @Override
  public void unbind() {
    CanteenMarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCanteenListView = null;
  }
}
