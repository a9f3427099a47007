/*
 * Looks up AddressListWindow's two lists and its cancel and add buttons in the given root. It
 * stores the lists in the window's fields and routes both buttons through a debouncing listener to
 * onViewClick. A missing or wrongly typed view makes the constructor throw. unbind reverses all of
 * this and throws if called twice.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class AddressListWindow_ViewBinding implements Unbinder {
  private AddressListWindow target;

  /**
   * Held only so unbind can remove the cancel button's listener; the next field does the same for
   * the add button.
   */
  private View view2131296603;

  private View view2131296595;

  @UiThread
  public AddressListWindow_ViewBinding(final AddressListWindow target, View source) {
    this.target = target;

    View view;
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'mAddressView'", NoScrollListView.class);
    target.mDisableAddressView = Utils.findRequiredViewAsType(source, R.id.list_disable_address, "field 'mDisableAddressView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'onViewClick'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add, "method 'onViewClick'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that a repeated unbind hits the check above.
    this.target = null;

    target.mAddressView = null;
    target.mDisableAddressView = null;

    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
