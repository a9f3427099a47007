/*
 * Binds a RechargeShareDialog by filling its two amount text fields from the layout and sending
 * clicks on the close and share images to onViewClick through debouncing listeners. unbind clears
 * those fields and listeners, and it may run only once.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RechargeShareDialog_ViewBinding implements Unbinder {
  private RechargeShareDialog target;

  private View view7f090299;

  private View view7f09027f;

  public RechargeShareDialog_ViewBinding(RechargeShareDialog target) {
    // The decor view is the search root, so the dialog's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeShareDialog_ViewBinding(final RechargeShareDialog target, View source) {
    this.target = target;

    View view;
    // Besides finding the view, this checks that it is a TextView and fails with the quoted field
    // name if not.
    target.mTextTotalMoney = Utils.findRequiredViewAsType(source, R.id.text_total_money, "field 'mTextTotalMoney'", TextView.class);
    target.mTextShareMoney = Utils.findRequiredViewAsType(source, R.id.text_share_money, "field 'mTextShareMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_action_share, "method 'onViewClick'");
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeShareDialog target = this.target;
    // This guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTotalMoney = null;
    target.mTextShareMoney = null;

    // Removing the listeners stops them from calling back into a dialog whose bindings are
    // cleared.
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
  }
}
