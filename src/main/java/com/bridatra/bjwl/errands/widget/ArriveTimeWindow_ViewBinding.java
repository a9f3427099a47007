/*
 * Fills ArriveTimeWindow's annotated view fields from a root view, routes the default row's clicks
 * to onViewClick, and undoes both in unbind.
 */
package com.bridatra.bjwl.errands.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ArriveTimeWindow_ViewBinding implements Unbinder {
  private ArriveTimeWindow target;

  private View view2131297652;

  /**
   * Uses the dialog window's decor view as the search root.
   */
  public ArriveTimeWindow_ViewBinding(ArriveTimeWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if its id is missing from the layout. The relative_default view is stored in
   * mRelativeDefault and also kept in view2131297652, so that unbind can remove its listener.
   */
  public ArriveTimeWindow_ViewBinding(final ArriveTimeWindow target, View source) {
    this.target = target;

    View view;
    target.mTimeListView = Utils.findRequiredViewAsType(source, R.id.list_time_view, "field 'mTimeListView'", ListView.class);
    target.mImageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'mImageState'", ImageView.class);
    target.mTextToday = Utils.findRequiredViewAsType(source, R.id.text_today, "field 'mTextToday'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.relative_default, "field 'mRelativeDefault' and method 'onViewClick'");
    target.mRelativeDefault = Utils.castView(view, R.id.relative_default, "field 'mRelativeDefault'", RelativeLayout.class);
    view2131297652 = view;
    // The debouncing listener drops repeat clicks that arrive while one is still being handled,
    // then forwards the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    ArriveTimeWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeListView = null;
    target.mImageState = null;
    target.mTextToday = null;
    target.mRelativeDefault = null;

    view2131297652.setOnClickListener(null);
    view2131297652 = null;
  }
}
