/*
 * Binds the four child views of one pay-type row onto a PayTypeAdapter.ViewHolder by resource id,
 * and clears those fields again on unbind, so the holder's view fields are usable only between
 * construction and unbind.
 */
package com.bridatra.bjwl.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PayTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayTypeAdapter.ViewHolder target;

  /**
   * Each lookup fails, naming the quoted field, if the row layout lacks the id or the view found
   * has a different type.
   */
  public PayTypeAdapter$ViewHolder_ViewBinding(PayTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageLab = Utils.findRequiredViewAsType(source, R.id.image_lab, "field 'mImageLab'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mImageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'mImageArrow'", ImageView.class);
    target.mTextAcDesc = Utils.findRequiredViewAsType(source, R.id.text_ac_desc, "field 'mTextAcDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PayTypeAdapter.ViewHolder target = this.target;
    // Reading target into a local first lets a second unbind fail fast instead of clearing a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLab = null;
    target.mTextName = null;
    target.mImageArrow = null;
    target.mTextAcDesc = null;
  }
}
