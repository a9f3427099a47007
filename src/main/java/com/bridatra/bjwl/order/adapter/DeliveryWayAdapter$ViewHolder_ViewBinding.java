/*
 * Sets the delivery row holder's single text field from the view with id text_tab_platform, and
 * nulls it on unbind. The lookup throws if that view is missing or is not a TextView. unbind works
 * once and throws when called again.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class DeliveryWayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryWayAdapter.ViewHolder target;

  public DeliveryWayAdapter$ViewHolder_ViewBinding(DeliveryWayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextDelivery = Utils.findRequiredViewAsType(source, R.id.text_tab_platform, "field 'mTextDelivery'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryWayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDelivery = null;
  }
}
