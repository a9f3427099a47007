/*
 * Connects a MenuGridAdapter.ViewHolder to its item view: the constructor finds the name text view
 * and the image view by id and stores them in the holder's fields. unbind clears those fields and
 * the stored holder.
 */
package com.bridatra.bjwl.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MenuGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuGridAdapter.ViewHolder target;

  @UiThread
  public MenuGridAdapter$ViewHolder_ViewBinding(MenuGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextCanteensName = Utils.findRequiredViewAsType(source, R.id.text_canteens_name, "field 'mTextCanteensName'", TextView.class);
    target.mImageLabel = Utils.findRequiredViewAsType(source, R.id.image_canteens, "field 'mImageLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuGridAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCanteensName = null;
    target.mImageLabel = null;
  }
}
