/*
 * Connects CanTakeRecordWindow to its inflated layout through ButterKnife: it fills the list field
 * and routes both button clicks to onViewClick, then undoes all of that in unbind.
 */
package com.bridatra.bjwl.take.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanTakeRecordWindow_ViewBinding implements Unbinder {
  private CanTakeRecordWindow target;

  private View view863;

  private View view865;

  public CanTakeRecordWindow_ViewBinding(final CanTakeRecordWindow target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is absent from the layout, so the layout must
    // contain the list and both buttons.
    target.mListRecordView = Utils.findRequiredViewAsType(source, R.id.list_record_view, "field 'mListRecordView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.text_action_cancel, "method 'onViewClick'");
    view863 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "method 'onViewClick'");
    view865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CanTakeRecordWindow target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRecordView = null;

    view863.setOnClickListener(null);
    view863 = null;
    view865.setOnClickListener(null);
    view865 = null;
  }
}
