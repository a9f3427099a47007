/*
 * Binds the single text view of an express type row into ExpressTypeAdapter.ViewHolder and clears
 * it on unbind. The constructor fails if text_content is missing or is not a TextView. Calling
 * unbind a second time throws because target is already null.
 */
package com.bridatra.bjwl.errands.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ExpressTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressTypeAdapter.ViewHolder target;

  public ExpressTypeAdapter$ViewHolder_ViewBinding(ExpressTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextContent = null;
  }
}
