/*
 * Fills the four widget fields of one GroupMemberAdapter.ViewHolder from a row view and nulls them
 * in unbind. It attaches no listeners. A missing view throws during construction, and a second
 * unbind throws.
 */
package com.bridatra.bjwl.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class GroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.ViewHolder target;

  public GroupMemberAdapter$ViewHolder_ViewBinding(GroupMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is scoped to this row's view, so holders of different rows never share widgets.
    target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mImageUser'", ImageView.class);
    target.mTextMemberName = Utils.findRequiredViewAsType(source, R.id.text_member_name, "field 'mTextMemberName'", TextView.class);
    target.mTextJoinTime = Utils.findRequiredViewAsType(source, R.id.text_join_time, "field 'mTextJoinTime'", TextView.class);
    target.mTextMemberRole = Utils.findRequiredViewAsType(source, R.id.text_member_role, "field 'mTextMemberRole'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cached locally before this.target is nulled so the fields below can still be
    // cleared.
    GroupMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUser = null;
    target.mTextMemberName = null;
    target.mTextJoinTime = null;
    target.mTextMemberRole = null;
  }
}
