/*
 * Connects the two text views and the check-mark image of an AddressPoiSearchResultAdapter row
 * holder to the row's views. It clears them on unbind, which throws if called a second time.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class AddressPoiSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressPoiSearchResultAdapter.ViewHolder target;

  public AddressPoiSearchResultAdapter$ViewHolder_ViewBinding(
      AddressPoiSearchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.poiResultName = Utils.findRequiredViewAsType(source, R.id.poiResultName, "field 'poiResultName'", TextView.class);
    target.poiResultDetail = Utils.findRequiredViewAsType(source, R.id.poiResultDetail, "field 'poiResultDetail'", TextView.class);
    // This lookup checks for an ImageView, so imgCheck must be an ImageView or a subclass in the
    // layout.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressPoiSearchResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poiResultName = null;
    target.poiResultDetail = null;
    target.imgCheck = null;
  }
}
