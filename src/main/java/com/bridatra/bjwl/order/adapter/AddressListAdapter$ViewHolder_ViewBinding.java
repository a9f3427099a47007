/*
 * Fills the six view fields of an AddressListAdapter row holder from the row's view, and nulls
 * them again on unbind. Each lookup throws if its id is missing or the view has the wrong type,
 * and names the field, so the row layout must carry all six ids. unbind clears the target
 * reference first, so only the first call succeeds and a repeat throws.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run against the row view passed in, not an activity window, so each row resolves its
    // own ids.
    target.mImageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'mImageCheck'", ImageView.class);
    target.mTextUser = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'mTextUser'", TextView.class);
    target.mTextTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'mTextTel'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
    target.mImageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'mImageEdit'", ImageView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'mTextState'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCheck = null;
    target.mTextUser = null;
    target.mTextTel = null;
    target.mTextAddress = null;
    target.mImageEdit = null;
    target.mTextState = null;
  }
}
