/*
 * Binds the one description text view of a tip row into TipConfigAdapter.ViewHolder and releases
 * it on unbind. The constructor fails if text_desc is missing or not a TextView. A repeated unbind
 * throws because target is cleared first.
 */
package com.bridatra.bjwl.errands.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class TipConfigAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipConfigAdapter.ViewHolder target;

  public TipConfigAdapter$ViewHolder_ViewBinding(TipConfigAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TipConfigAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDesc = null;
  }
}
