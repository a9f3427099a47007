/*
 * Binds the five view fields of a pay-type row holder to views in an inflated row, and clears them
 * again. The constructor looks up each id through findRequiredViewAsType, which fails if a view is
 * absent or of another type. unbind nulls every field and the stored target.
 */
package com.bridatra.bjwl.bicycle.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicyclePayTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BicyclePayTypeAdapter.ViewHolder target;

  public BicyclePayTypeAdapter$ViewHolder_ViewBinding(BicyclePayTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageLab = Utils.findRequiredViewAsType(source, R.id.img_lab, "field 'mImageLab'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTextName'", TextView.class);
    target.mImageArrow = Utils.findRequiredViewAsType(source, R.id.img_bicycle_arrow, "field 'mImageArrow'", ImageView.class);
    target.mTextAcDesc = Utils.findRequiredViewAsType(source, R.id.txt_ac_desc, "field 'mTextAcDesc'", TextView.class);
    target.mTextBicycle = Utils.findRequiredViewAsType(source, R.id.txt_bicycle, "field 'mTextBicycle'", TextView.class);
  }

  @Override
  public void unbind() {
    BicyclePayTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLab = null;
    target.mTextName = null;
    target.mImageArrow = null;
    target.mTextAcDesc = null;
    target.mTextBicycle = null;
  }
}
