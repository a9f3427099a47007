/*
 * Binds the popup's search field and list view by resource id, and clears them again on unbind.
 */
package com.bridatra.bjwl.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.ConstraintHeightListView;
import com.bridatra.bjwl.R;

public class SchoolListWindow_ViewBinding implements Unbinder {
  private SchoolListWindow target;

  public SchoolListWindow_ViewBinding(SchoolListWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or if the view
    // has a different type.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mSchoolListView = Utils.findRequiredViewAsType(source, R.id.list_school_view, "field 'mSchoolListView'", ConstraintHeightListView.class);
  }

  @Override
  public void unbind() {
    SchoolListWindow target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mSchoolListView = null;
  }
}
