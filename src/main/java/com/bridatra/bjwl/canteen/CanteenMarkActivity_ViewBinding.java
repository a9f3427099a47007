/*
 * ButterKnife binding that fills the activity's four view fields from a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so it
 * only finds the views once the content view has been set.
 */
package com.bridatra.bjwl.canteen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanteenMarkActivity_ViewBinding implements Unbinder {
  private CanteenMarkActivity target;

  public CanteenMarkActivity_ViewBinding(CanteenMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CanteenMarkActivity_ViewBinding(CanteenMarkActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mCanteenListView = Utils.findRequiredViewAsType(source, R.id.list_canteen_view, "field 'mCanteenListView'", ListView.class);
    target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
    target.mImageEmpty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'mImageEmpty'", ImageView.class);
    target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    CanteenMarkActivity target = this.target;
    // Target is nulled below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCanteenListView = null;
    target.mRelativeEmptyView = null;
    target.mImageEmpty = null;
    target.mTextEmpty = null;
  }
}
