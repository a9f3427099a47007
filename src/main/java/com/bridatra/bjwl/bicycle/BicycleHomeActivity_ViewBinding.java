/*
 * A Butter Knife Unbinder for BicycleHomeActivity. The constructor looks up each view by id and
 * writes it into the activity's package-visible field, and unbind sets those fields back to null.
 * No click listeners are attached here, so the activity wires up its own clicks.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bridatra.bjwl.R;

/**
 * Assigns BicycleHomeActivity's eight bound fields from its layout and nulls them on unbind
 * (written by hand in the generated style; the first commit has none).
 */
public class BicycleHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets a second unbind detect that it has already run.
   */
  private BicycleHomeActivity target;

  public BicycleHomeActivity_ViewBinding(BicycleHomeActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BicycleHomeActivity_ViewBinding(BicycleHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field description into the message. Any layout change to these ids must keep each
    // view's class.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bicycle_map, "field 'mMapView'", MapView.class);
    target.mTxtScan = Utils.findRequiredViewAsType(source, R.id.bicycle_main_scan, "field 'mTxtScan'", TextView.class);
    target.mTxtOpenLock = Utils.findRequiredViewAsType(source, R.id.bicycle_main_open_lock, "field 'mTxtOpenLock'", TextView.class);
    target.mTxtJjSs = Utils.findRequiredViewAsType(source, R.id.bicycle_main_jfss, "field 'mTxtJjSs'", TextView.class);
    target.mTxtQxzn = Utils.findRequiredViewAsType(source, R.id.bicycle_main_qxzn, "field 'mTxtQxzn'", TextView.class);
    target.mTxtGzsb = Utils.findRequiredViewAsType(source, R.id.bicycle_main_gzsb, "field 'mTxtGzsb'", TextView.class);
    target.mImgBuy = Utils.findRequiredViewAsType(source, R.id.bicycle_main_buy, "field 'mImgBuy'", ImageView.class);
    target.mTxtJjgz = Utils.findRequiredViewAsType(source, R.id.bicycle_main_jjgz, "field 'mTxtJjgz'", TextView.class);
  }

  @Override
  public void unbind() {
    BicycleHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references. Nothing here pauses or
    // destroys the MapView.
    target.mMapView = null;
    target.mTxtScan = null;
    target.mTxtOpenLock = null;
    target.mTxtJjSs = null;
    target.mTxtQxzn = null;
    target.mTxtGzsb = null;
    target.mImgBuy = null;
    target.mTxtJjgz = null;
  }
}
