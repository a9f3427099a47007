/*
 * Connects the address bottom sheet's fields and click handlers to its inflated views, and
 * disconnects them again. The constructor looks up the two address lists and the cancel and add
 * views by id, and wires both clicks to onViewClick. unbind reverses all of it, and only once.
 */
package com.bridatra.bjwl.order.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class AddressBottomSheetDialog_ViewBinding implements Unbinder {
  private AddressBottomSheetDialog target;

  private View view7f090290;

  private View view7f090747;

  public AddressBottomSheetDialog_ViewBinding(AddressBottomSheetDialog target) {
    // Without an explicit root view, lookups run against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressBottomSheetDialog_ViewBinding(final AddressBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'mAddressView'", NoScrollListView.class);
    target.mDisableAddressView = Utils.findRequiredViewAsType(source, R.id.list_disable_address, "field 'mDisableAddressView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'onViewClick'");
    view7f090290 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a single tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add, "method 'onViewClick'");
    view7f090747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressBottomSheetDialog target = this.target;
    // A second unbind fails here, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressView = null;
    target.mDisableAddressView = null;

    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f090747.setOnClickListener(null);
    view7f090747 = null;
  }
}
