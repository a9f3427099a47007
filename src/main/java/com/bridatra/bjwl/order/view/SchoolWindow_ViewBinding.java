/*
 * ButterKnife binding for SchoolWindow. It assigns the popup's three view fields from the inflated
 * layout by id, and unbind sets them back to null.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class SchoolWindow_ViewBinding implements Unbinder {
  private SchoolWindow target;

  public SchoolWindow_ViewBinding(SchoolWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of a
    // different type.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mListSchoolView = Utils.findRequiredViewAsType(source, R.id.list_school_view, "field 'mListSchoolView'", ListView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SchoolWindow target = this.target;
    // Clearing target first makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mListSchoolView = null;
    target.mEditSearch = null;
  }
}
