/*
 * Wires a ClassListWindow to its layout: it stores the year list, class list and title views into
 * the window's fields, and routes clicks on the confirm and close views to onViewClick through
 * debouncing listeners. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind nulls the fields and detaches both click listeners, and
 * throws if called a second time.
 */
package com.bridatra.bjwl.health.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ClassListWindow_ViewBinding implements Unbinder {
  private ClassListWindow target;

  /**
   * Kept so unbind can remove the listener from the confirm view.
   */
  private View view7f09017a;

  /**
   * Kept so unbind can remove the listener from the close view.
   */
  private View view7f090210;

  public ClassListWindow_ViewBinding(ClassListWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassListWindow_ViewBinding(final ClassListWindow target, View source) {
    this.target = target;

    View view;
    target.mListYearView = Utils.findRequiredViewAsType(source, R.id.list_year_view, "field 'mListYearView'", ListView.class);
    target.mListClassView = Utils.findRequiredViewAsType(source, R.id.list_class_view, "field 'mListClassView'", ListView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "method 'onViewClick'");
    view7f09017a = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread, so a fast double tap calls onViewClick once.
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
    ClassListWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListYearView = null;
    target.mListClassView = null;
    target.mTextTitle = null;

    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
  }
}
