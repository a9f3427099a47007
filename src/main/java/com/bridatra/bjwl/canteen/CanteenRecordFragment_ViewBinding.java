/*
 * ButterKnife binding for the fragment's single record list view: the constructor looks it up in
 * the inflated view, and unbind nulls it, throwing if called again.
 */
package com.bridatra.bjwl.canteen;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanteenRecordFragment_ViewBinding implements Unbinder {
  private CanteenRecordFragment target;

  public CanteenRecordFragment_ViewBinding(CanteenRecordFragment target, View source) {
    this.target = target;

    target.mRecordListView = Utils.findRequiredViewAsType(source, R.id.list_record_view, "field 'mRecordListView'", ListView.class);
  }

  @Override
  public void unbind() {
    CanteenRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordListView = null;
  }
}
