/*
 * Connects FoodArriveTimeWindow's seven view fields to views found by id in the popup content and
 * sends clicks on the default row to onViewClick; unbind clears all of it. Each lookup throws an
 * exception naming the field when an id is missing or the view has the wrong type. Binding has to
 * happen before the window reads any of these fields, since every field starts null.
 */
package com.bridatra.bjwl.errands.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class FoodArriveTimeWindow_ViewBinding implements Unbinder {
  private FoodArriveTimeWindow target;

  private View relativeDefaultView;

  public FoodArriveTimeWindow_ViewBinding(final FoodArriveTimeWindow target, View source) {
    this.target = target;

    target.mTimeListView = Utils.findRequiredViewAsType(source, R.id.list_time_view, "field 'mTimeListView'", ListView.class);
    target.mImageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'mImageState'", ImageView.class);
    target.mTextToday = Utils.findRequiredViewAsType(source, R.id.text_today, "field 'mTextToday'", RadioButton.class);
    target.mTextTomorrow = Utils.findRequiredViewAsType(source, R.id.text_tomorrow, "field 'mTextTomorrow'", RadioButton.class);
    target.mArriveTimeRg = Utils.findRequiredViewAsType(source, R.id.arrive_time_rg, "field 'mArriveTimeRg'", RadioGroup.class);
    target.mTvDefaultStr = Utils.findRequiredViewAsType(source, R.id.tv_default_str, "field 'mTvDefaultStr'", TextView.class);
    View view;
    // The default row is both a field and a click target, so it is looked up once and then cast to
    // RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.relative_default, "field 'mRelativeDefault' and method 'onViewClick'");
    target.mRelativeDefault = Utils.castView(view, R.id.relative_default, "field 'mRelativeDefault'", RelativeLayout.class);
    relativeDefaultView = view;
    // Debounced, so a fast second tap on the default row does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodArriveTimeWindow target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeListView = null;
    target.mImageState = null;
    target.mTextToday = null;
    target.mTextTomorrow = null;
    target.mArriveTimeRg = null;
    target.mTvDefaultStr = null;
    target.mRelativeDefault = null;

    // Removing the listener drops the row's reference back to the window.
    relativeDefaultView.setOnClickListener(null);
    relativeDefaultView = null;
  }
}
