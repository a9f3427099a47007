/*
 * Wires a HistoryMsgAdapter.ViewHolder to the views of one inflated row and clears those
 * references again. The constructor looks up each required view by id in the source view and
 * assigns it straight into the holder's fields. unbind nulls those fields and drops the target, so
 * it may run only once per binding.
 */
package com.bridatra.bjwl.msg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.expand.ExpandableTextView;

public class HistoryMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryMsgAdapter.ViewHolder target;

  public HistoryMsgAdapter$ViewHolder_ViewBinding(HistoryMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type; the quoted text names the field in that error.
    target.mExpandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mExpandTextView'", ExpandableTextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);
    target.mLinearWeb = Utils.findRequiredViewAsType(source, R.id.linear_web, "field 'mLinearWeb'", LinearLayout.class);
    target.mTextWebContent = Utils.findRequiredViewAsType(source, R.id.text_web_content, "field 'mTextWebContent'", TextView.class);
    target.mTextWebAction = Utils.findRequiredViewAsType(source, R.id.text_web_action, "field 'mTextWebAction'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryMsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandTextView = null;
    target.mTextTitle = null;
    target.mTextCreateTime = null;
    target.mLinearWeb = null;
    target.mTextWebContent = null;
    target.mTextWebAction = null;
  }
}
