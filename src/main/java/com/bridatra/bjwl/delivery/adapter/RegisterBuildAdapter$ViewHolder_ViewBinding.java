/*
 * Binds a row holder's name text and state image to the views found by id in an inflated row, and
 * clears both fields on unbind so the holder no longer points at those views.
 */
package com.bridatra.bjwl.delivery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RegisterBuildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegisterBuildAdapter.ViewHolder target;

  public RegisterBuildAdapter$ViewHolder_ViewBinding(RegisterBuildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the row layout lacks the id, so a layout change
    // fails at bind time instead of later.
    target.mImageBuildState = Utils.findRequiredViewAsType(source, R.id.image_build_state, "field 'mImageBuildState'", ImageView.class);
    target.mTextBuildName = Utils.findRequiredViewAsType(source, R.id.text_build_name, "field 'mTextBuildName'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterBuildAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBuildState = null;
    target.mTextBuildName = null;
  }
}
