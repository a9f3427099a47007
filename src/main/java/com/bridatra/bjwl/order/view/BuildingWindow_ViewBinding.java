/*
 * Assigns the building popup's title, list and search box from the given root view, and clears
 * them on unbind.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BuildingWindow_ViewBinding implements Unbinder {
  private BuildingWindow target;

  /**
   * The caller must pass the inflated content view; no constructor finds a root on its own.
   */
  public BuildingWindow_ViewBinding(BuildingWindow target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mListBuildingView = Utils.findRequiredViewAsType(source, R.id.list_school_view, "field 'mListBuildingView'", ListView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    BuildingWindow target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mListBuildingView = null;
    target.mEditSearch = null;
  }
}
