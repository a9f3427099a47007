/*
 * Fills ExpressDialog's seven annotated view fields from a root view, routes the cancel and
 * confirm labels to onViewClick, and reverses both in unbind.
 */
package com.bridatra.bjwl.errands.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.bridatra.bjwl.R;

public class ExpressDialog_ViewBinding implements Unbinder {
  private ExpressDialog target;

  private View view2131298091;

  private View view2131298093;

  /**
   * Searches from the dialog window's decor view.
   */
  public ExpressDialog_ViewBinding(ExpressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any listed id fails during binding, and a view
   * of the wrong type fails the cast.
   */
  public ExpressDialog_ViewBinding(final ExpressDialog target, View source) {
    this.target = target;

    View view;
    target.mGridDataView = Utils.findRequiredViewAsType(source, R.id.grid_data_vew, "field 'mGridDataView'", GridViewForScrollView.class);
    // The cancel and confirm labels are stored in their fields and also kept in view2131298091 and
    // view2131298093, so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.text_action_cancel, "field 'mTextActionCancel' and method 'onViewClick'");
    target.mTextActionCancel = Utils.castView(view, R.id.text_action_cancel, "field 'mTextActionCancel'", TextView.class);
    view2131298091 = view;
    // The debouncing listener drops taps that arrive while one is still being handled. Confirm
    // uses the same kind of listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_confirm, "field 'mTextActionConfirm' and method 'onViewClick'");
    target.mTextActionConfirm = Utils.castView(view, R.id.text_action_confirm, "field 'mTextActionConfirm'", TextView.class);
    view2131298093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mAddressListView = Utils.findRequiredViewAsType(source, R.id.address_list_view, "field 'mAddressListView'", ListView.class);
    target.mEditExpressCode = Utils.findRequiredViewAsType(source, R.id.edit_express_code, "field 'mEditExpressCode'", EditText.class);
    target.mEditExpressContact = Utils.findRequiredViewAsType(source, R.id.edit_express_contact, "field 'mEditExpressContact'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws IllegalStateException.
    ExpressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled so that the dialog keeps no references to the bound views after
    // unbinding.
    target.mGridDataView = null;
    target.mTextActionCancel = null;
    target.mTextActionConfirm = null;
    target.mTextTitle = null;
    target.mAddressListView = null;
    target.mEditExpressCode = null;
    target.mEditExpressContact = null;

    // Only the two clickable views were given listeners, so only they are detached.
    view2131298091.setOnClickListener(null);
    view2131298091 = null;
    view2131298093.setOnClickListener(null);
    view2131298093 = null;
  }
}
