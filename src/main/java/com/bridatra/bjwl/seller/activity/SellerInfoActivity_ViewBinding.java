/*
 * Binds the seller info screen's views from a root view into fields of SellerInfoActivity, and
 * routes clicks on six views to the activity's single onViewClick method. The constructor looks up
 * each view by resource id through Butter Knife's Utils, which throws if a required view is
 * missing or has the wrong type, so the layout must contain every id listed here. Each click
 * listener is a DebouncingOnClickListener that passes the clicked view to target.onViewClick, so
 * that method has to tell the views apart by id. The six clickable views are also kept in fields
 * here, so unbind can detach their listeners; unbind clears everything and may run only once per
 * binding.
 */
package com.bridatra.bjwl.seller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.bridatra.bjwl.R;

public class SellerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private SellerInfoActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the five view fields below exist
   * for the same reason.
   */
  private View mImageCallSellerView;

  private View mRelativeTabFoodsView;

  private View mRelativeTabSellerView;

  private View mImageBackView;

  private View mTvCouponShowView;

  private View mImageActionShareView;

  public SellerInfoActivity_ViewBinding(SellerInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SellerInfoActivity_ViewBinding(final SellerInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that receives a click listener, holding it between the lookup and the
    // listener setup.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mImageStorePic = Utils.findRequiredViewAsType(source, R.id.image_default_pic, "field 'mImageStorePic'", ImageView.class);
    target.mTextTabFoods = Utils.findRequiredViewAsType(source, R.id.text_tab_foods, "field 'mTextTabFoods'", TextView.class);
    target.mTextTabSeller = Utils.findRequiredViewAsType(source, R.id.text_tab_seller, "field 'mTextTabSeller'", TextView.class);
    target.mRelativeParent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'mRelativeParent'", RelativeLayout.class);
    // Found without a type check, so any view with this id is accepted.
    target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
    target.mTextCanteen = Utils.findRequiredViewAsType(source, R.id.text_canteen, "field 'mTextCanteen'", TextView.class);
    target.mTextOnlineTime = Utils.findRequiredViewAsType(source, R.id.text_online_time, "field 'mTextOnlineTime'", TextView.class);
    target.mTextMouthSale = Utils.findRequiredViewAsType(source, R.id.text_mouth_sale, "field 'mTextMouthSale'", TextView.class);
    target.mCouponTypeGridView = Utils.findRequiredViewAsType(source, R.id.coupon_grid_view, "field 'mCouponTypeGridView'", GridViewForScrollView.class);
    target.mRelativeCoupon = Utils.findRequiredViewAsType(source, R.id.relative_coupon, "field 'mRelativeCoupon'", RelativeLayout.class);
    target.mRelativeStoreInfo = Utils.findRequiredViewAsType(source, R.id.relative_store_info, "field 'mRelativeStoreInfo'", RelativeLayout.class);
    target.mTextScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mTextScore'", TextView.class);
    target.mViewSplitFood = Utils.findRequiredView(source, R.id.view_split_food, "field 'mViewSplitFood'");
    target.mViewSplitSeller = Utils.findRequiredView(source, R.id.view_split_seller, "field 'mViewSplitSeller'");
    target.mLinearNotation = Utils.findRequiredViewAsType(source, R.id.linear_notation, "field 'mLinearNotation'", LinearLayout.class);
    target.mTextNoticeDesc = Utils.findRequiredViewAsType(source, R.id.text_notation_desc, "field 'mTextNoticeDesc'", TextView.class);
    target.mTextStoreTime = Utils.findRequiredViewAsType(source, R.id.text_store_time, "field 'mTextStoreTime'", TextView.class);
    target.mImageWeather = Utils.findRequiredViewAsType(source, R.id.image_weather, "field 'mImageWeather'", ImageView.class);
    target.mLinearStoreTime = Utils.findRequiredViewAsType(source, R.id.linear_store_time, "field 'mLinearStoreTime'", LinearLayout.class);
    target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextTotalPrice'", TextView.class);
    target.mTextMiniFee = Utils.findRequiredViewAsType(source, R.id.text_mini_fee, "field 'mTextMiniFee'", TextView.class);
    target.mTextConfirm = Utils.findRequiredViewAsType(source, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    target.mTextDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee, "field 'mTextDeliveryFee'", TextView.class);
    target.mImageShopCar = Utils.findRequiredViewAsType(source, R.id.image_shop_car, "field 'mImageShopCar'", ImageView.class);
    target.mTextCarCount = Utils.findRequiredViewAsType(source, R.id.text_car_count, "field 'mTextCarCount'", TextView.class);
    target.mRelativeMain = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'mRelativeMain'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view produces an error
    // that says which binding needed it.
    view = Utils.findRequiredView(source, R.id.image_call_seller, "field 'mImageCallSeller' and method 'onViewClick'");
    // castView checks that the found view is an ImageView before storing it on the activity, and
    // fails with the same description if it is not.
    target.mImageCallSeller = Utils.castView(view, R.id.image_call_seller, "field 'mImageCallSeller'", ImageView.class);
    mImageCallSellerView = view;
    // Each anonymous listener captures the final target, so the activity stays reachable from this
    // view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on, the views only get click listeners and are not stored on the activity; this
    // binding keeps the only references to them.
    view = Utils.findRequiredView(source, R.id.relative_tab_foods, "method 'onViewClick'");
    mRelativeTabFoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_tab_seller, "method 'onViewClick'");
    mRelativeTabSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    mImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_show, "method 'onViewClick'");
    mTvCouponShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_action_share, "method 'onViewClick'");
    mImageActionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellerInfoActivity target = this.target;
    // A second call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so even a call that fails partway through cannot clear
    // the bindings twice.
    this.target = null;

    // Nulling every bound field means the activity holds no views after unbind; any code that
    // reads these fields afterwards gets null.
    target.mViewPager = null;
    target.mImageStorePic = null;
    target.mTextTabFoods = null;
    target.mTextTabSeller = null;
    target.mRelativeParent = null;
    target.mViewFloat = null;
    target.mTextCanteen = null;
    target.mTextOnlineTime = null;
    target.mTextMouthSale = null;
    target.mCouponTypeGridView = null;
    target.mRelativeCoupon = null;
    target.mRelativeStoreInfo = null;
    target.mTextScore = null;
    target.mViewSplitFood = null;
    target.mViewSplitSeller = null;
    target.mLinearNotation = null;
    target.mTextNoticeDesc = null;
    target.mTextStoreTime = null;
    target.mImageWeather = null;
    target.mLinearStoreTime = null;
    target.mTextTotalPrice = null;
    target.mTextMiniFee = null;
    target.mTextConfirm = null;
    target.mTextDeliveryFee = null;
    target.mImageShopCar = null;
    target.mTextCarCount = null;
    target.mRelativeMain = null;
    target.mImageCallSeller = null;

    // Listeners are removed before the references are dropped, so these views no longer point
    // through the listeners back to the activity.
    mImageCallSellerView.setOnClickListener(null);
    mImageCallSellerView = null;
    mRelativeTabFoodsView.setOnClickListener(null);
    mRelativeTabFoodsView = null;
    mRelativeTabSellerView.setOnClickListener(null);
    mRelativeTabSellerView = null;
    mImageBackView.setOnClickListener(null);
    mImageBackView = null;
    mTvCouponShowView.setOnClickListener(null);
    mTvCouponShowView = null;
    mImageActionShareView.setOnClickListener(null);
    mImageActionShareView = null;
  }
}
