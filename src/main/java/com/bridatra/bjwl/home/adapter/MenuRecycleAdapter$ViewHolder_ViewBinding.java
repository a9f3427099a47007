/*
 * Binds the canteen name text and label image of a MenuRecycleAdapter row onto its ViewHolder, and
 * clears them on unbind. ButterKnife.bind in the ViewHolder constructor runs this constructor once
 * per inflated layout_grid_menu_item.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MenuRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuRecycleAdapter.ViewHolder target;

  public MenuRecycleAdapter$ViewHolder_ViewBinding(MenuRecycleAdapter.ViewHolder target,
                                                   View source) {
    this.target = target;

    target.mTextCanteensName = Utils.findRequiredViewAsType(source, R.id.text_canteens_name, "field 'mTextCanteensName'", TextView.class);
    // The image_canteens view is kept in the field mImageLabel, which onBindViewHolder fills with
    // the label's logo.
    target.mImageLabel = Utils.findRequiredViewAsType(source, R.id.image_canteens, "field 'mImageLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCanteensName = null;
    target.mImageLabel = null;
  }
}
