/*
 * Connects a PickStoreHeadView to its layout: the constructor resolves nine views by id into the
 * view's fields, failing through findRequiredViewAsType if one is absent or of another type. It
 * attaches debouncing click listeners to the address-more and store-check views, and both
 * listeners call onViewClick. The two clickable views are kept in their own fields so unbind can
 * detach their listeners; unbind nulls the view fields and those listeners and may run only once.
 */
package com.ralrono.favor.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class PickStoreHeadView_ViewBinding implements Unbinder {
  private PickStoreHeadView target;

  /**
   * Held only so unbind can remove the listener; the target has no field for this view.
   */
  private View viewAddressMore;

  private View viewStoreCheckButton;

  @UiThread
  public PickStoreHeadView_ViewBinding(PickStoreHeadView target) {
    // The view is its own source, matching how PickStoreHeadView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public PickStoreHeadView_ViewBinding(final PickStoreHeadView target, View source) {
    this.target = target;

    View view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.headIvStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'headIvStoreLogo'", ImageView.class);
    target.headTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'headTvStoreName'", TextView.class);
    target.headTvStoreAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_store_address_desc, "field 'headTvStoreAddressDesc'", TextView.class);
    target.headTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'headTvStoreAddress'", TextView.class);
    target.headTvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'headTvCurrentAddress'", TextView.class);
    target.tvPickUpState = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_state, "field 'tvPickUpState'", TextView.class);
    target.favorClShopHeadEmptyView = Utils.findRequiredViewAsType(source, R.id.favor_cl_shop_head_empty_view, "field 'favorClShopHeadEmptyView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_more, "method 'onViewClick'");
    viewAddressMore = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_check_button, "method 'onViewClick'");
    viewStoreCheckButton = view;
    // Both listeners go to the same onViewClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickStoreHeadView target = this.target;
    // Guards against a double unbind: target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.textView = null;
    target.headIvStoreLogo = null;
    target.headTvStoreName = null;
    target.headTvStoreAddressDesc = null;
    target.headTvStoreAddress = null;
    target.headTvCurrentAddress = null;
    target.tvPickUpState = null;
    target.favorClShopHeadEmptyView = null;

    // Listeners are removed so the stored views no longer call back into the target.
    viewAddressMore.setOnClickListener(null);
    viewAddressMore = null;
    viewStoreCheckButton.setOnClickListener(null);
    viewStoreCheckButton = null;
  }
}
