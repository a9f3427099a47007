/*
 * Connects TimeDialog to its layout through ButterKnife: it fills the time picker field, routes
 * the cancel and confirm clicks to onViewClick, and detaches all of it in unbind.
 */
package com.bridatra.bjwl.take.view;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class TimeDialog_ViewBinding implements Unbinder {
  private TimeDialog target;

  private View view864;

  private View view868;

  /**
   * Searches from the dialog window's decor view, so the content view must already be set when
   * this runs.
   */
  public TimeDialog_ViewBinding(TimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeDialog_ViewBinding(final TimeDialog target, View source) {
    this.target = target;

    View view;
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClick'");
    view864 = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm, "method 'onViewClick'");
    view868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeDialog target = this.target;
    // A second unbind throws instead of clearing again; otherwise the picker field and both click
    // listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePicker = null;

    view864.setOnClickListener(null);
    view864 = null;
    view868.setOnClickListener(null);
    view868 = null;
  }
}
