/*
 * Fills NotationDialog's message, button, divider and cancel-layout fields from an inflated
 * layout. It also attaches debouncing click listeners to four views, the cancel text, confirm
 * text, cancel layout and confirm layout, each forwarding to onViewClick. The four click views are
 * kept in fields so that unbind can detach their listeners after clearing the dialog's fields.
 * unbind may run only once.
 */
package com.bridatra.bjwl.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class NotationDialog_ViewBinding implements Unbinder {
  private NotationDialog target;

  private View view7f080345;

  private View view7f08034a;

  private View view7f08035a;

  private View view7f08034b;

  @UiThread
  public NotationDialog_ViewBinding(NotationDialog target) {
    // Without a source view, lookups use the dialog window's decor view, so the dialog's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotationDialog_ViewBinding(final NotationDialog target, View source) {
    this.target = target;

    View view;
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    // The cancel text is both a field and a click target, so it is found once, cast to TextView
    // for the field and then given its listener.
    view = Utils.findRequiredView(source, R.id.text_action_cancel, "field 'mBtnCancel' and method 'onViewClick'");
    target.mBtnCancel = Utils.castView(view, R.id.text_action_cancel, "field 'mBtnCancel'", TextView.class);
    view7f08035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "field 'mBtnConFirm' and method 'onViewClick'");
    target.mBtnConFirm = Utils.castView(view, R.id.text_action_confirm, "field 'mBtnConFirm'", TextView.class);
    view7f08034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The divider line gets no listener, so it is looked up directly as a TextView without being
    // stored for unbind.
    target.textActionLine = Utils.findRequiredViewAsType(source, R.id.text_action_line, "field 'textActionLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_action_cancel, "field 'relativeActionCancel' and method 'onViewClick'");
    target.relativeActionCancel = Utils.castView(view, R.id.relative_action_cancel, "field 'relativeActionCancel'", RelativeLayout.class);
    view7f08034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The confirm layout has no field in the dialog, only a click handler, so it is looked up
    // without a cast and kept only here.
    view = Utils.findRequiredView(source, R.id.relative_action_confirm, "method 'onViewClick'");
    view7f080345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotationDialog target = this.target;
    // A second unbind throws IllegalStateException, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextContent = null;
    target.mBtnCancel = null;
    target.mBtnConFirm = null;
    target.textActionLine = null;
    target.relativeActionCancel = null;

    // Each stored click view has its listener removed before its reference is dropped, so detached
    // views no longer call onViewClick.
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
    view7f08034b.setOnClickListener(null);
    view7f08034b = null;
    view7f08034a.setOnClickListener(null);
    view7f08034a = null;
    view7f080345.setOnClickListener(null);
    view7f080345 = null;
  }
}
