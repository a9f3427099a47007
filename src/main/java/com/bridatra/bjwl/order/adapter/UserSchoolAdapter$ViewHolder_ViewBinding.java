/*
 * Binds the school name text and the arrow image of a UserSchoolAdapter row holder, and clears
 * them on unbind. unbind works only once; a second call throws because the target is already null.
 */
package com.bridatra.bjwl.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class UserSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserSchoolAdapter.ViewHolder target;

  public UserSchoolAdapter$ViewHolder_ViewBinding(UserSchoolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped id throws here, and the quoted field name appears in the message.
    target.mTextSchoolName = Utils.findRequiredViewAsType(source, R.id.text_school_name, "field 'mTextSchoolName'", TextView.class);
    target.mImageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'mImageArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserSchoolAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextSchoolName = null;
    target.mImageArrow = null;
  }
}
