/*
 * Binds the tag row's text view into SearchTagAdapter.ViewHolder by id and releases it again. The
 * constructor must run once per holder before mTextName is read, and unbind clears that field.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class SearchTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchTagAdapter.ViewHolder target;

  @UiThread
  public SearchTagAdapter$ViewHolder_ViewBinding(SearchTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTagAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
  }
}
