/*
 * Wires a StoreLabelsAdapter.ViewHolder to its row view. The constructor finds the relative_labels
 * container, the image_labels icon and the text_labels text, each of which must exist with the
 * matching type, and stores them in the holder. unbind nulls all three fields and drops the
 * target.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class StoreLabelsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreLabelsAdapter.ViewHolder target;

  public StoreLabelsAdapter$ViewHolder_ViewBinding(StoreLabelsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRelativeLabels = Utils.findRequiredViewAsType(source, R.id.relative_labels, "field 'mRelativeLabels'", RelativeLayout.class);
    target.mImageLabels = Utils.findRequiredViewAsType(source, R.id.image_labels, "field 'mImageLabels'", ImageView.class);
    target.mTextLabels = Utils.findRequiredViewAsType(source, R.id.text_labels, "field 'mTextLabels'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreLabelsAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLabels = null;
    target.mImageLabels = null;
    target.mTextLabels = null;
  }
}
