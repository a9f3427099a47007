/*
 * Wires a CollegeListWindow to its layout: it stores the list and title views into the window's
 * fields, and routes clicks on the confirm and close views to onViewClick through debouncing
 * listeners that ignore repeat taps until the first is handled. unbind nulls both fields and
 * detaches both listeners, and throws IllegalStateException if the bindings were already cleared.
 */
package com.bridatra.bjwl.health.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CollegeListWindow_ViewBinding implements Unbinder {
  private CollegeListWindow target;

  /**
   * Kept so unbind can remove the listener from the confirm view.
   */
  private View view7f09017a;

  /**
   * Kept so unbind can remove the listener from the close view.
   */
  private View view7f090210;

  public CollegeListWindow_ViewBinding(CollegeListWindow target) {
    // Uses the window's decor view as the search root, so it only finds the views after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CollegeListWindow_ViewBinding(final CollegeListWindow target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout has no list_data view or it is not a ListView.
    target.mCollegeListView = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'mCollegeListView'", ListView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "method 'onViewClick'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollegeListWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollegeListView = null;
    target.mTextTitle = null;

    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
  }
}
