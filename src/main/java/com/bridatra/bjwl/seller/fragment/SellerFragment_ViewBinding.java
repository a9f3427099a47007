/*
 * Finds the delivery text and the business-hours list in the fragment's view and assigns them to
 * its fields. unbind nulls them again and throws if called a second time.
 */
package com.bridatra.bjwl.seller.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class SellerFragment_ViewBinding implements Unbinder {
  private SellerFragment target;

  public SellerFragment_ViewBinding(SellerFragment target, View source) {
    this.target = target;

    // Either lookup throws with the field name if the layout lacks the id or holds a view of
    // another type.
    target.mTextDeliver = Utils.findRequiredViewAsType(source, R.id.text_deliver, "field 'mTextDeliver'", TextView.class);
    target.mListBusinessTimeView = Utils.findRequiredViewAsType(source, R.id.list_business_time_view, "field 'mListBusinessTimeView'", ListView.class);
  }

  @Override
  public void unbind() {
    SellerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDeliver = null;
    target.mListBusinessTimeView = null;
  }
}
