/*
 * Wires RemarkOrderActivity's three view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, so it must run
 * after the content view is set. unbind nulls the target reference first, so only the first call
 * succeeds and a second one throws.
 */
package com.bridatra.bjwl.order;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RemarkOrderActivity_ViewBinding implements Unbinder {
  private RemarkOrderActivity target;

  public RemarkOrderActivity_ViewBinding(RemarkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkOrderActivity_ViewBinding(RemarkOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRemarkGridView = Utils.findRequiredViewAsType(source, R.id.remark_grid, "field 'mRemarkGridView'", GridView.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'mEditRemark'", EditText.class);
    target.mTextLimit = Utils.findRequiredViewAsType(source, R.id.text_limit, "field 'mTextLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    RemarkOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemarkGridView = null;
    target.mEditRemark = null;
    target.mTextLimit = null;
  }
}
