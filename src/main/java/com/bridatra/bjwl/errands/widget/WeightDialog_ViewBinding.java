/*
 * Links WeightDialog's list field and its onViewClick method to views under a source root, and
 * reverses this in unbind. Only the list becomes a field; the close image and the confirm text are
 * looked up just to route their debounced clicks to onViewClick.
 */
package com.bridatra.bjwl.errands.widget;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class WeightDialog_ViewBinding implements Unbinder {
  private WeightDialog target;

  /**
   * Kept only so unbind can detach the close view's listener; the next field does the same for the
   * confirm view.
   */
  private View view7f090299;

  private View view7f09072d;

  public WeightDialog_ViewBinding(WeightDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeightDialog_ViewBinding(final WeightDialog target, View source) {
    this.target = target;

    target.mListDataView = Utils.findRequiredViewAsType(source, R.id.list_data_vew, "field 'mListDataView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "method 'onViewClick'");
    view7f09072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WeightDialog target = this.target;
    // Unbinding works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListDataView = null;

    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09072d.setOnClickListener(null);
    view7f09072d = null;
  }
}
