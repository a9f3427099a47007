/*
 * Binds the amount TextView into a ChinaPayShareDialog and routes clicks on the close and share
 * images to its onViewClick. It keeps each clicked view so unbind can remove the listeners and
 * clear the field. ButterKnife.bind in the dialog's initViews builds this with the inflated layout
 * as the source.
 */
package com.bridatra.bjwl.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ChinaPayShareDialog_ViewBinding implements Unbinder {
  private ChinaPayShareDialog target;

  private View viewClose;

  private View viewActionShare;

  public ChinaPayShareDialog_ViewBinding(ChinaPayShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChinaPayShareDialog_ViewBinding(final ChinaPayShareDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view is not a TextView, so the layout must
    // contain it.
    target.mTextTotalMoney = Utils.findRequiredViewAsType(source, R.id.text_total_money, "field 'mTextTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    viewClose = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // one quick double tap cannot run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_action_share, "method 'onViewClick'");
    viewActionShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the target's bound field is still
    // reachable; a second call throws.
    ChinaPayShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTotalMoney = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewActionShare.setOnClickListener(null);
    viewActionShare = null;
  }
}
