/*
 * Connects PublishTakeActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each required view under the source view, casts it to the field's type and
 * assigns it to the activity. On the four clickable views it installs a debouncing listener that
 * forwards the clicked view to onViewClick, so rapid repeated taps are not all delivered. It keeps
 * those views so unbind can remove the listeners and clear every field.
 */
package com.bridatra.bjwl.take;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PublishTakeActivity_ViewBinding implements Unbinder {
  private PublishTakeActivity target;

  /**
   * References to the clickable views are held only so unbind can detach their listeners.
   */
  private View canteenView;

  private View buildingView;

  private View finishTimeView;

  private View mealView;

  public PublishTakeActivity_ViewBinding(PublishTakeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PublishTakeActivity_ViewBinding(final PublishTakeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field or method when the id is missing from
    // the layout, instead of leaving a null field.
    target.mRelativeParent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'mRelativeParent'", RelativeLayout.class);
    target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
    view = Utils.findRequiredView(source, R.id.text_action_canteen, "field 'mTextCanteen' and method 'onViewClick'");
    target.mTextCanteen = Utils.castView(view, R.id.text_action_canteen, "field 'mTextCanteen'", TextView.class);
    canteenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        // The clicked view is passed through, so the activity's single onViewClick tells the four
        // views apart by id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_building, "field 'mTextBuilding' and method 'onViewClick'");
    target.mTextBuilding = Utils.castView(view, R.id.text_action_building, "field 'mTextBuilding'", TextView.class);
    buildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_finish_limit_time, "field 'mTextFinishTime' and method 'onViewClick'");
    target.mTextFinishTime = Utils.castView(view, R.id.text_finish_limit_time, "field 'mTextFinishTime'", TextView.class);
    finishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This view is only a click target, so no field is assigned, only the listener.
    view = Utils.findRequiredView(source, R.id.text_action_meal, "method 'onViewClick'");
    mealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishTakeActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeParent = null;
    target.mViewFloat = null;
    target.mTextCanteen = null;
    target.mTextBuilding = null;
    target.mTextFinishTime = null;

    canteenView.setOnClickListener(null);
    canteenView = null;
    buildingView.setOnClickListener(null);
    buildingView = null;
    finishTimeView.setOnClickListener(null);
    finishTimeView = null;
    mealView.setOnClickListener(null);
    mealView = null;
  }
}
