/*
 * Looks up the twelve views of a TakeRecordHistoryAdapter row by id and stores them in the holder.
 * These include the nested ListView of per-user orders and the expand/collapse bar, and unbind
 * sets all of them back to null. A missing id or a view of the wrong class makes the constructor
 * throw with a message naming the field, so the row layout and the holder must change together.
 */
package com.bridatra.bjwl.take.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class TakeRecordHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TakeRecordHistoryAdapter.ViewHolder target;

  /**
   * A failed lookup aborts the holder's construction, so a row never gets a partly bound holder.
   */
  public TakeRecordHistoryAdapter$ViewHolder_ViewBinding(TakeRecordHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'mImageUser'", ImageView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    target.mTextAppointTime = Utils.findRequiredViewAsType(source, R.id.text_appoint_time, "field 'mTextAppointTime'", TextView.class);
    target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'mTextState'", TextView.class);
    target.mTextCanteenAddress = Utils.findRequiredViewAsType(source, R.id.text_canteen_address, "field 'mTextCanteenAddress'", TextView.class);
    target.mTextUserAddress = Utils.findRequiredViewAsType(source, R.id.text_user_address, "field 'mTextUserAddress'", TextView.class);
    // The field name differs from its id, text_count_user; the error message uses the field name.
    target.mTextUserCount = Utils.findRequiredViewAsType(source, R.id.text_count_user, "field 'mTextUserCount'", TextView.class);
    target.mTextAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'mTextAction'", TextView.class);
    // The nested ListView that getView fills with a TakeUserRecordAdapter.
    target.mUserRecordListView = Utils.findRequiredViewAsType(source, R.id.list_record_user, "field 'mUserRecordListView'", ListView.class);
    target.mRelativeActionArrow = Utils.findRequiredViewAsType(source, R.id.relative_action_arrow, "field 'mRelativeActionArrow'", RelativeLayout.class);
    target.mTextActionArrow = Utils.findRequiredViewAsType(source, R.id.text_action_arrow, "field 'mTextActionArrow'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeRecordHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUser = null;
    target.mTextUserName = null;
    target.mTextAppointTime = null;
    target.mTextCreateTime = null;
    target.mTextState = null;
    target.mTextCanteenAddress = null;
    target.mTextUserAddress = null;
    target.mTextUserCount = null;
    target.mTextAction = null;
    target.mUserRecordListView = null;
    target.mRelativeActionArrow = null;
    target.mTextActionArrow = null;
  }
}
