/*
 * Binds SetSchoolActivity's five views from the given root, which is the window's decor view by
 * default: the two lists, the match heading, the search field and the cancel text. The cancel text
 * is both a field and a click target. It is found once as a plain View, cast to TextView and kept
 * in view7f0803b8, so that unbind can remove its debounced listener. unbind works only once and
 * nulls every bound field.
 */
package com.bridatra.bjwl.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class SetSchoolActivity_ViewBinding implements Unbinder {
  private SetSchoolActivity target;

  private View view7f0803b8;

  public SetSchoolActivity_ViewBinding(SetSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetSchoolActivity_ViewBinding(final SetSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_school, "field 'mListView'", ListView.class);
    target.mMatchListView = Utils.findRequiredViewAsType(source, R.id.match_list_school, "field 'mMatchListView'", ListView.class);
    target.mTextMatchSchool = Utils.findRequiredViewAsType(source, R.id.text_match_school, "field 'mTextMatchSchool'", TextView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // The description names both the field and the method, for use in the error raised if the view
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'mTextCancel' and method 'onViewClick'");
    target.mTextCancel = Utils.castView(view, R.id.text_cancel, "field 'mTextCancel'", TextView.class);
    view7f0803b8 = view;
    // Taps on the cancel text are debounced and forwarded to onViewClick, which clears the search
    // field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetSchoolActivity target = this.target;
    // target doubles as the already-unbound flag: the first call nulls it, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mMatchListView = null;
    target.mTextMatchSchool = null;
    target.mEditSearch = null;
    target.mTextCancel = null;

    view7f0803b8.setOnClickListener(null);
    view7f0803b8 = null;
  }
}
