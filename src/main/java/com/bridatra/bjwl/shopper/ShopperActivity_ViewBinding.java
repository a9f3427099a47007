/*
 * Connects ShopperActivity to the views of its layout and sends taps on four of them to its
 * onViewClick, then undoes both in unbind. The constructor looks up each id under a root view,
 * casts it to the field's type and stores it on the activity. The four views that get a click
 * listener are also kept in fields here, so unbind can detach the listeners later. unbind may run
 * only once, because the first call clears target and a second call throws.
 */
package com.bridatra.bjwl.shopper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.GridViewForScrollView;
import com.example.commonlibrary.widget.NoScrollListView;
import com.google.android.material.appbar.AppBarLayout;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;
import com.youth.banner.Banner;

public class ShopperActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private ShopperActivity target;

  /**
   * The views that have click listeners are kept so unbind can remove the listeners.
   * text_coupon_action and image_back have no field on the activity, so these fields are the only
   * references to them.
   */
  private View imageShopCarView;

  private View textConfirmView;

  private View textCouponActionView;

  private View imageBackView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's layout must
   * already be set. Otherwise the required lookups fail.
   */
  public ShopperActivity_ViewBinding(ShopperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopperActivity_ViewBinding(final ShopperActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that also gets a click listener, so the same view can
    // be stored and wired in one pass.
    View view;
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_page_view, "field 'mRollPagerView'", Banner.class);
    target.mTextOnlineTime = Utils.findRequiredViewAsType(source, R.id.text_online_time, "field 'mTextOnlineTime'", TextView.class);
    target.mGoodsClassifyView = Utils.findRequiredViewAsType(source, R.id.recycle_classify_view, "field 'mGoodsClassifyView'", ScrollRecyclerView.class);
    target.mFoodListView = Utils.findRequiredViewAsType(source, R.id.food_list_view, "field 'mFoodListView'", NoScrollListView.class);
    target.mRelativeParent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'mRelativeParent'", RelativeLayout.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.image_shop_car, "field 'mImageShopCar' and method 'onViewClick'");
    target.mImageShopCar = Utils.castView(view, R.id.image_shop_car, "field 'mImageShopCar'", ImageView.class);
    imageShopCarView = view;
    // The debouncing listener filters rapid repeated taps and then hands the tapped view to
    // onViewClick. The activity tells the four views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextCarCount = Utils.findRequiredViewAsType(source, R.id.text_car_count, "field 'mTextCarCount'", TextView.class);
    target.mRelativeMain = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'mRelativeMain'", RelativeLayout.class);
    target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextTotalPrice'", TextView.class);
    target.mTextMiniFee = Utils.findRequiredViewAsType(source, R.id.text_mini_fee, "field 'mTextMiniFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onViewClick'");
    target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLinearCoupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'mLinearCoupon'", LinearLayout.class);
    target.mTextScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mTextScore'", TextView.class);
    target.mTextShopState = Utils.findRequiredViewAsType(source, R.id.text_shop_state, "field 'mTextShopState'", TextView.class);
    // Stored as a plain View, with no cast, because the field's type is View.
    target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
    target.mTextBannerCount = Utils.findRequiredViewAsType(source, R.id.text_banner_count, "field 'mTextBannerCount'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mPppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_scrolling_view_behavior, "field 'mPppBarLayout'", AppBarLayout.class);
    target.mCouponTypeGridView = Utils.findRequiredViewAsType(source, R.id.coupon_grid_view, "field 'mCouponTypeGridView'", GridViewForScrollView.class);
    target.mRelativeBanner = Utils.findRequiredViewAsType(source, R.id.relative_banner, "field 'mRelativeBanner'", RelativeLayout.class);
    target.mRelativeBar = Utils.findRequiredViewAsType(source, R.id.relative_title_bar, "field 'mRelativeBar'", RelativeLayout.class);
    target.mTextMini = Utils.findRequiredViewAsType(source, R.id.text_mini, "field 'mTextMini'", TextView.class);
    // This view is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.text_coupon_action, "method 'onViewClick'");
    textCouponActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and then cleared before any other work. A second call finds null and throws
    // instead of touching fields that are already cleared.
    ShopperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity, so it holds no views after unbind.
    target.mRollPagerView = null;
    target.mTextOnlineTime = null;
    target.mGoodsClassifyView = null;
    target.mFoodListView = null;
    target.mRelativeParent = null;
    target.mImageShopCar = null;
    target.mTextCarCount = null;
    target.mRelativeMain = null;
    target.mTextTotalPrice = null;
    target.mTextMiniFee = null;
    target.mTextConfirm = null;
    target.mLinearCoupon = null;
    target.mTextScore = null;
    target.mTextShopState = null;
    target.mViewFloat = null;
    target.mTextBannerCount = null;
    target.mTextTitle = null;
    target.mPppBarLayout = null;
    target.mCouponTypeGridView = null;
    target.mRelativeBanner = null;
    target.mRelativeBar = null;
    target.mTextMini = null;

    // Each listener is removed before the reference is dropped. Each anonymous listener captures
    // the activity, so a view that outlives the binding would otherwise still reach it.
    imageShopCarView.setOnClickListener(null);
    imageShopCarView = null;
    textConfirmView.setOnClickListener(null);
    textConfirmView = null;
    textCouponActionView.setOnClickListener(null);
    textCouponActionView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
