/*
 * Fills the three view fields of CanteenListDialog from the inflated layout and clears them again
 * in unbind; no click handlers are attached here.
 */
package com.bridatra.bjwl.take.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanteenListDialog_ViewBinding implements Unbinder {
  private CanteenListDialog target;

  public CanteenListDialog_ViewBinding(CanteenListDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_school_view, "field 'mListView'", ListView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CanteenListDialog target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mListView = null;
    target.mTextTitle = null;
  }
}
