/*
 * Connects GroupPeopleDialog's list view to its field and routes clicks on the close text to
 * onViewClick, detaching both in unbind. Unbind can run only once; a repeat call throws.
 */
package com.bridatra.bjwl.group;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class GroupPeopleDialog_ViewBinding implements Unbinder {
  private GroupPeopleDialog target;

  private View view7f090774;

  public GroupPeopleDialog_ViewBinding(GroupPeopleDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must be set first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPeopleDialog_ViewBinding(GroupPeopleDialog target, View source) {
    this.target = target;

    target.mGroupPeopleListView = Utils.findRequiredViewAsType(source, R.id.group_people_list_view, "field 'mGroupPeopleListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_close_action, "method 'onViewClick'");
    view7f090774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupPeopleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupPeopleListView = null;

    // Removes the listener first because it captures the dialog, then drops the view reference.
    view7f090774.setOnClickListener(null);
    view7f090774 = null;
  }
}
