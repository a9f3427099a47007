/*
 * ButterKnife binder for RemarkDialog. It assigns the remark EditText and attaches click listeners
 * on the close and confirm views, and both listeners call onViewClick. unbind clears the field and
 * the listeners and may run only once.
 */
package com.bridatra.bjwl.errands.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RemarkDialog_ViewBinding implements Unbinder {
  private RemarkDialog target;

  private View imageCloseView;
  private View textActionConfirmView;

  public RemarkDialog_ViewBinding(RemarkDialog target) {
    // Uses the dialog window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkDialog_ViewBinding(final RemarkDialog target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is absent from source.
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'mEditRemark'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    imageCloseView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on confirm does not
    // call the remark listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "method 'onViewClick'");
    textActionConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditRemark = null;

    // Listeners are removed so the views stop holding references back to the dialog.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    textActionConfirmView.setOnClickListener(null);
    textActionConfirmView = null;
  }
}
