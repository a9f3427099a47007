/*
 * Binds the five views of an express info row into an ExpressInfoAdapter.ViewHolder, and clears
 * them again on unbind. The constructor looks up each view by id under the given source view and
 * writes it straight into the holder's package-visible fields. unbind nulls the same fields and
 * works only once per binding.
 */
package com.bridatra.bjwl.errands.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ExpressInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressInfoAdapter.ViewHolder target;

  public ExpressInfoAdapter$ViewHolder_ViewBinding(ExpressInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row layout or the view is not of
    // the given class; the quoted field name is used in that error.
    target.mTextExpressAddress = Utils.findRequiredViewAsType(source, R.id.text_express_address, "field 'mTextExpressAddress'", TextView.class);
    target.mTextExpressType = Utils.findRequiredViewAsType(source, R.id.text_express_type, "field 'mTextExpressType'", TextView.class);
    target.mTextExpressCode = Utils.findRequiredViewAsType(source, R.id.text_express_code, "field 'mTextExpressCode'", TextView.class);
    target.mTextTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'mTextTel'", TextView.class);
    target.mLinearPhone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'mLinearPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpressInfoAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextExpressAddress = null;
    target.mTextExpressType = null;
    target.mTextExpressCode = null;
    target.mTextTel = null;
    target.mLinearPhone = null;
  }
}
