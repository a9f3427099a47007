/*
 * Looks up the grid view by id and assigns it to the fragment's mGridView field, then on unbind
 * clears that field and its own target; a second unbind throws IllegalStateException.
 */
package com.bridatra.bjwl.statistic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.bridatra.bjwl.R;

public class StatisticFragment_ViewBinding implements Unbinder {
  private StatisticFragment target;

  @UiThread
  public StatisticFragment_ViewBinding(StatisticFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated unbind hit the check above.
    this.target = null;

    target.mGridView = null;
  }
}
