/*
 * Wires ScanPayActivity to its layout. The constructor looks up nine views by id and stores them
 * in the activity's fields, throwing if any is missing or of the wrong type. Four views (the
 * confirm text, clear image, coupon text and close image) also get debouncing click listeners. All
 * four call the activity's onViewClick with the clicked view, so that method must tell them apart
 * by id. unbind reverses this: it clears the nine fields, detaches the four listeners and drops
 * the target, and it throws if called twice.
 */
package com.bridatra.bjwl.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ScanPayActivity_ViewBinding implements Unbinder {
  private ScanPayActivity target;

  /**
   * These references are kept so that unbind can remove their listeners; the close image has no
   * field in the activity.
   */
  private View textConfirmView;
  private View imageClearView;
  private View textCouponView;
  private View imageCloseView;

  /**
   * Searches from the window's decor view, which covers the whole activity layout.
   */
  public ScanPayActivity_ViewBinding(ScanPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanPayActivity_ViewBinding(final ScanPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks the view; the quoted text names the field
    // in any error.
    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditMoney'", EditText.class);
    target.mListPayView = Utils.findRequiredViewAsType(source, R.id.list_pay_view, "field 'mListPayView'", ListView.class);
    // For views with both a field and a handler, the lookup and the cast are separate steps, so
    // the same found view can also receive a listener.
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onViewClick'");
    target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'mImageClear' and method 'onViewClick'");
    target.mImageClear = Utils.castView(view, R.id.image_clear, "field 'mImageClear'", ImageView.class);
    imageClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_coupon, "field 'mTextCoupon' and method 'onViewClick'");
    target.mTextCoupon = Utils.castView(view, R.id.text_coupon, "field 'mTextCoupon'", TextView.class);
    textCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextCouponFee = Utils.findRequiredViewAsType(source, R.id.text_coupon_fee, "field 'mTextCouponFee'", TextView.class);
    target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'mImageStore'", ImageView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    target.textStoreLocation = Utils.findRequiredViewAsType(source, R.id.text_store_location, "field 'textStoreLocation'", TextView.class);
    // The close image only has a click handler, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind fails the check above.
    this.target = null;

    target.mEditMoney = null;
    target.mListPayView = null;
    target.mTextConfirm = null;
    target.mImageClear = null;
    target.mTextCoupon = null;
    target.mTextCouponFee = null;
    target.mImageStore = null;
    target.mTextStoreName = null;
    target.textStoreLocation = null;

    // Removing the listeners stops the views from holding them, and each listener refers to the
    // activity.
    textConfirmView.setOnClickListener(null);
    textConfirmView = null;
    imageClearView.setOnClickListener(null);
    imageClearView = null;
    textCouponView.setOnClickListener(null);
    textCouponView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
