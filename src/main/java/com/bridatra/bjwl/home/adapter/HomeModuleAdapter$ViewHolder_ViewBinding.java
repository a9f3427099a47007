/*
 * Binds the module name text and the new-tag image of a HomeModuleAdapter.ViewHolder by id, and
 * clears both on unbind. Each lookup throws if its view is missing or is of another class. unbind
 * throws when called a second time, since the first call set target to null.
 */
package com.bridatra.bjwl.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class HomeModuleAdapter$ViewHolder_ViewBinding implements Unbinder {
   private HomeModuleAdapter.ViewHolder target;

   public HomeModuleAdapter$ViewHolder_ViewBinding(HomeModuleAdapter.ViewHolder target, View source) {
      this.target = target;

      target.mTextModuleName = Utils.findRequiredViewAsType(source, R.id.text_module_name, "field 'mTextModuleName'", TextView.class);
      target.ivNewTagIcon = Utils.findRequiredViewAsType(source, R.id.iv_new_tag_icon, "field 'ivNewTagIcon'", ImageView.class);
   }

   @Override
   public void unbind() {
      HomeModuleAdapter.ViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTextModuleName = null;
      target.ivNewTagIcon = null;
   }
}
