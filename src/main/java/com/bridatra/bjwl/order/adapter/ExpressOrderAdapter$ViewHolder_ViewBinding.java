/*
 * Looks up the four text views of an ExpressOrderAdapter row (address, type, code and phone),
 * stores them in the row holder and nulls them on unbind. Each lookup throws, naming the field,
 * when its id is absent from the row or refers to a view that is not a TextView. unbind nulls the
 * target first, so a second call throws.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ExpressOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressOrderAdapter.ViewHolder target;

  public ExpressOrderAdapter$ViewHolder_ViewBinding(ExpressOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextExpressAddress = Utils.findRequiredViewAsType(source, R.id.text_express_address, "field 'mTextExpressAddress'", TextView.class);
    target.mTextExpressType = Utils.findRequiredViewAsType(source, R.id.text_express_type, "field 'mTextExpressType'", TextView.class);
    target.mTextExpressCode = Utils.findRequiredViewAsType(source, R.id.text_express_code, "field 'mTextExpressCode'", TextView.class);
    target.mTextExpressPhone = Utils.findRequiredViewAsType(source, R.id.text_express_phone, "field 'mTextExpressPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextExpressAddress = null;
    target.mTextExpressType = null;
    target.mTextExpressCode = null;
    target.mTextExpressPhone = null;
  }
}
