/*
 * Binds the description text and the check-state image of a weight row into
 * WeightConfigAdapter.ViewHolder, and nulls both on unbind. The constructor fails if either id is
 * missing from the row or has the wrong view type. unbind may run only once, because the cleared
 * target makes a second call throw.
 */
package com.bridatra.bjwl.errands.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class WeightConfigAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeightConfigAdapter.ViewHolder target;

  public WeightConfigAdapter$ViewHolder_ViewBinding(WeightConfigAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
    target.mImageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'mImageState'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeightConfigAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDesc = null;
    target.mImageState = null;
  }
}
