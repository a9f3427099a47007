/*
 * Builds the binding for one history row: at construction it looks up the required text view under
 * the row's root view and stores it in the holder. unbind later clears that field.
 */
package com.bridatra.bjwl.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class StoreSearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreSearchHistoryAdapter.ViewHolder target;

  public StoreSearchHistoryAdapter$ViewHolder_ViewBinding(StoreSearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreSearchHistoryAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call finds nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
  }
}
