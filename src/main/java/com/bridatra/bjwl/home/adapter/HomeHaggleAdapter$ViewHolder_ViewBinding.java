/*
 * Binds the single haggle image of a HomeHaggleAdapter.ViewHolder by id and clears it again on
 * unbind. The constructor throws if the view is missing or is not an ImageView. unbind throws on a
 * second call, because the first call already set target to null.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class HomeHaggleAdapter$ViewHolder_ViewBinding implements Unbinder {
   private HomeHaggleAdapter.ViewHolder target;

   public HomeHaggleAdapter$ViewHolder_ViewBinding(HomeHaggleAdapter.ViewHolder target, View source) {
      this.target = target;

      target.mImageHaggle = Utils.findRequiredViewAsType(source, R.id.image_haggle, "field 'mImageHaggle'", ImageView.class);
   }

   @Override
   public void unbind() {
      HomeHaggleAdapter.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mImageHaggle = null;
   }
}
