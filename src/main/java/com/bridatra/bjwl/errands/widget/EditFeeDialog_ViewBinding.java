/*
 * Fills EditFeeDialog's input and title fields from a root view and routes both the confirm text
 * and the cancel image to onViewClick. unbind reverses all of this.
 */
package com.bridatra.bjwl.errands.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class EditFeeDialog_ViewBinding implements Unbinder {
  private EditFeeDialog target;

  private View view2131296912;

  private View view2131298169;

  /**
   * Searches from the dialog window's decor view.
   */
  public EditFeeDialog_ViewBinding(EditFeeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is required, so a layout missing any of these ids fails here. The two clickable
   * views are held only in the view fields, so that unbind can detach them.
   */
  public EditFeeDialog_ViewBinding(final EditFeeDialog target, View source) {
    this.target = target;

    View view;
    target.mEditFeeView = Utils.findRequiredViewAsType(source, R.id.edit_fee, "field 'mEditFeeView'", EditText.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm_action, "method 'onViewClick'");
    view2131298169 = view;
    // Clicks that arrive while one is still being handled are dropped by the debouncing listener
    // before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'onViewClick'");
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditFeeDialog target = this.target;
    // A second call throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditFeeView = null;
    target.mTextTitle = null;

    view2131298169.setOnClickListener(null);
    view2131298169 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
  }
}
