/*
 * Connects FoodOrderInfoActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields, then attaches click listeners to eleven views, all of which
 * call the activity's single onViewClick. The click views are also kept here so that unbind can
 * later detach their listeners. A binding can be created only after the layout is inflated,
 * because every lookup is required and fails otherwise. unbind then nulls the activity's view
 * fields and the listeners, and it may run only once.
 */
package com.bridatra.bjwl.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;
import com.example.commonlibrary.widget.NoScrollListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class FoodOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how unbind
   * detects a second call.
   */
  private FoodOrderInfoActivity target;

  /**
   * Each of these eleven fields holds a view that got a click listener in the constructor, kept
   * only so unbind can remove that listener. Several are the same objects as activity fields, such
   * as the store name and order state texts.
   */
  private View imageBackClickView;
  private View linearCallDeliveryClickView;
  private View linearCallSellerClickView;
  private View linearDeliveryFeeDetailClickView;
  private View textOrderStateClickView;
  private View textPeripheryRuleClickView;
  private View textStoreNameClickView;
  private View imageQrCodeClickView;
  private View textActionStartClickView;
  private View textActionEndClickView;
  private View textActionCopyClickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found. The content view must already be set, or the first required lookup throws.
   */
  public FoodOrderInfoActivity_ViewBinding(FoodOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's view fields first and wires the clicks second. Both steps search only
   * below source, so passing a subtree limits every lookup to that subtree.
   */
  public FoodOrderInfoActivity_ViewBinding(final FoodOrderInfoActivity target, View source) {
    this.target = target;

    // A single reused local that holds each click view in turn; its value is copied into the
    // matching field before the listener is attached.
    View view;
    // Each required lookup throws IllegalStateException when the id is absent under source or the
    // view cannot be cast to the given class, with the quoted field name in the message. A layout
    // edit that drops or retypes one of these views therefore crashes at bind time rather than
    // later.
    target.mTextOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'mTextOrderNo'", TextView.class);
    target.mTextOrderDate = Utils.findRequiredViewAsType(source, R.id.text_order_date, "field 'mTextOrderDate'", TextView.class);
    target.mTextAppointTime = Utils.findRequiredViewAsType(source, R.id.text_appoint_time, "field 'mTextAppointTime'", TextView.class);
    target.mTextTotalFee = Utils.findRequiredViewAsType(source, R.id.text_total_fee, "field 'mTextTotalFee'", TextView.class);
    target.mTextRealFee = Utils.findRequiredViewAsType(source, R.id.text_real_fee, "field 'mTextRealFee'", TextView.class);
    target.mTextPackingFee = Utils.findRequiredViewAsType(source, R.id.text_packing_fee, "field 'mTextPackingFee'", TextView.class);
    target.mTextDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee, "field 'mTextDeliveryFee'", TextView.class);
    target.mTextDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.text_delivery_address, "field 'mTextDeliveryAddress'", TextView.class);
    target.mTextStore = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStore'", TextView.class);
    target.mTextOrderRemark = Utils.findRequiredViewAsType(source, R.id.text_order_remark, "field 'mTextOrderRemark'", TextView.class);
    target.mTextFoodType = Utils.findRequiredViewAsType(source, R.id.text_food_type, "field 'mTextFoodType'", TextView.class);
    target.mTextDeliveryType = Utils.findRequiredViewAsType(source, R.id.text_delivery_type, "field 'mTextDeliveryType'", TextView.class);
    // The found view must be a NoScrollListView or a subclass of it, since the lookup casts to
    // exactly this class.
    target.mFoodsListView = Utils.findRequiredViewAsType(source, R.id.list_foods_view, "field 'mFoodsListView'", NoScrollListView.class);
    target.mTextCallSeller = Utils.findRequiredViewAsType(source, R.id.text_call_seller, "field 'mTextCallSeller'", TextView.class);
    target.mTextDeliveryFeeDetail = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee_detail, "field 'mTextDeliveryFeeDetail'", TextView.class);
    target.mLinearFoodInfo = Utils.findRequiredViewAsType(source, R.id.linear_food_info, "field 'mLinearFoodInfo'", LinearLayout.class);
    target.mLinearPeripheryInfo = Utils.findRequiredViewAsType(source, R.id.linear_periphery_info, "field 'mLinearPeripheryInfo'", LinearLayout.class);
    target.mTextCouponName = Utils.findRequiredViewAsType(source, R.id.text_coupon_name, "field 'mTextCouponName'", TextView.class);
    target.mTextCouponSellerPrice = Utils.findRequiredViewAsType(source, R.id.text_coupon_seller_price, "field 'mTextCouponSellerPrice'", TextView.class);
    target.mTextCouponPrice = Utils.findRequiredViewAsType(source, R.id.text_coupon_price, "field 'mTextCouponPrice'", TextView.class);
    target.mTextValidTime = Utils.findRequiredViewAsType(source, R.id.text_valid_time, "field 'mTextValidTime'", TextView.class);
    target.mTextCouponType = Utils.findRequiredViewAsType(source, R.id.text_coupon_type, "field 'mTextCouponType'", TextView.class);
    target.mTextPeripheryTotalFee = Utils.findRequiredViewAsType(source, R.id.text_periphery_total_fee, "field 'mTextPeripheryTotalFee'", TextView.class);
    target.mTextOrderState = Utils.findRequiredViewAsType(source, R.id.text_order_state, "field 'mTextOrderState'", TextView.class);
    target.mLinearCallDelivery = Utils.findRequiredViewAsType(source, R.id.linear_call_delivery, "field 'mLinearCallDelivery'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTextOrderDesc = Utils.findRequiredViewAsType(source, R.id.text_order_desc, "field 'mTextOrderDesc'", TextView.class);
    target.mLinearActionState = Utils.findRequiredViewAsType(source, R.id.linear_action_state, "field 'mLinearActionState'", LinearLayout.class);
    target.mImageQrCode = Utils.findRequiredViewAsType(source, R.id.image_qr_code, "field 'mImageQrCode'", ImageView.class);
    target.mLinearCoupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon_view, "field 'mLinearCoupon'", LinearLayout.class);
    target.mTextCouponFee = Utils.findRequiredViewAsType(source, R.id.text_coupon_fee, "field 'mTextCouponFee'", TextView.class);
    target.mTextHintAddress = Utils.findRequiredViewAsType(source, R.id.text_hint_address, "field 'mTextHintAddress'", TextView.class);
    target.mTextActionStart = Utils.findRequiredViewAsType(source, R.id.text_action_start, "field 'mTextActionStart'", TextView.class);
    target.mTextActionEnd = Utils.findRequiredViewAsType(source, R.id.text_action_end, "field 'mTextActionEnd'", TextView.class);
    target.mLinearPromotionView = Utils.findRequiredViewAsType(source, R.id.linear_promotion_view, "field 'mLinearPromotionView'", LinearLayout.class);
    target.mTextPayDiscountFee = Utils.findRequiredViewAsType(source, R.id.text_pay_discount_fee, "field 'mTextPayDiscountFee'", TextView.class);
    target.mTextPromotionFree = Utils.findRequiredViewAsType(source, R.id.text_promotion_free, "field 'mTextPromotionFree'", TextView.class);
    target.mTextCallDelivery = Utils.findRequiredViewAsType(source, R.id.text_call_delivery, "field 'mTextCallDelivery'", TextView.class);
    target.mLinearPayDiscountView = Utils.findRequiredViewAsType(source, R.id.linear_pay_discount_view, "field 'mLinearPayDiscountView'", LinearLayout.class);
    target.mllCouponBg = Utils.findRequiredViewAsType(source, R.id.ll_coupon_bg, "field 'mllCouponBg'", LinearLayout.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    target.linearHalfDiscountView = Utils.findRequiredViewAsType(source, R.id.linear_half_discount_view, "field 'linearHalfDiscountView'", LinearLayout.class);
    target.textHalfDiscountFee = Utils.findRequiredViewAsType(source, R.id.text_half_discount_fee, "field 'textHalfDiscountFee'", TextView.class);
    // The field name does not follow the id here: textValueOrder is the view with id tv_pay_type,
    // so a search by field name will not find it in the layout.
    target.textValueOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'textValueOrder'", TextView.class);
    target.mTextPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'mTextPayTime'", TextView.class);
    target.textPayEndTime = Utils.findRequiredViewAsType(source, R.id.text_pay_end_time, "field 'textPayEndTime'", TextView.class);
    // The back image gets only a click listener and no activity field. The same holds for
    // linear_call_seller, linear_delivery_fee_detail, text_periphery_rule and text_action_copy
    // below.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    imageBackClickView = view;
    // ButterKnife's debouncing listener ignores further clicks while one is being handled, until
    // the main thread has run its re-enable post, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onViewClick has to tell the eleven
        // sources apart, for example by view id.
        target.onViewClick(p0);
      }
    });
    // linear_call_delivery is also bound to mLinearCallDelivery above, so that field and this
    // click field hold the same view object.
    view = Utils.findRequiredView(source, R.id.linear_call_delivery, "method 'onViewClick'");
    linearCallDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Listens on the linear_call_seller container, which is a different id from text_call_seller,
    // the view bound only as the field mTextCallSeller.
    view = Utils.findRequiredView(source, R.id.linear_call_seller, "method 'onViewClick'");
    linearCallSellerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Likewise, the click goes to linear_delivery_fee_detail, not to text_delivery_fee_detail,
    // which is bound as mTextDeliveryFeeDetail.
    view = Utils.findRequiredView(source, R.id.linear_delivery_fee_detail, "method 'onViewClick'");
    linearDeliveryFeeDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // text_order_state, text_store_name, image_qr_code, text_action_start and text_action_end are
    // both activity fields and click sources. Activity code that hides or disables those fields
    // also changes what the user can tap.
    view = Utils.findRequiredView(source, R.id.text_order_state, "method 'onViewClick'");
    textOrderStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_periphery_rule, "method 'onViewClick'");
    textPeripheryRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_store_name, "method 'onViewClick'");
    textStoreNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qr_code, "method 'onViewClick'");
    imageQrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_start, "method 'onViewClick'");
    textActionStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_end, "method 'onViewClick'");
    textActionEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The copy action has no activity field, so only onViewClick ever sees this view.
    view = Utils.findRequiredView(source, R.id.text_action_copy, "method 'onViewClick'");
    textActionCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is cleared before any other work, so the binding must
   * be unbound exactly once.
   */
  @Override
  public void unbind() {
    // Reads target into a local so the activity's fields can still be cleared after this.target
    // has been set to null.
    FoodOrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound view field of the activity is null, so activity code
    // that touches them after unbind fails with a NullPointerException.
    target.mTextOrderNo = null;
    target.mTextOrderDate = null;
    target.mTextAppointTime = null;
    target.mTextTotalFee = null;
    target.mTextRealFee = null;
    target.mTextPackingFee = null;
    target.mTextDeliveryFee = null;
    target.mTextDeliveryAddress = null;
    target.mTextStore = null;
    target.mTextOrderRemark = null;
    target.mTextFoodType = null;
    target.mTextDeliveryType = null;
    target.mFoodsListView = null;
    target.mTextCallSeller = null;
    target.mTextDeliveryFeeDetail = null;
    target.mLinearFoodInfo = null;
    target.mLinearPeripheryInfo = null;
    target.mTextCouponName = null;
    target.mTextCouponSellerPrice = null;
    target.mTextCouponPrice = null;
    target.mTextValidTime = null;
    target.mTextCouponType = null;
    target.mTextPeripheryTotalFee = null;
    target.mTextOrderState = null;
    target.mLinearCallDelivery = null;
    target.mMapView = null;
    target.mScrollView = null;
    target.mTextOrderDesc = null;
    target.mLinearActionState = null;
    target.mImageQrCode = null;
    target.mLinearCoupon = null;
    target.mTextCouponFee = null;
    target.mTextHintAddress = null;
    target.mTextActionStart = null;
    target.mTextActionEnd = null;
    target.mLinearPromotionView = null;
    target.mTextPayDiscountFee = null;
    target.mTextPromotionFree = null;
    target.mTextCallDelivery = null;
    target.mLinearPayDiscountView = null;
    target.mllCouponBg = null;
    target.mLlRemark = null;
    target.linearHalfDiscountView = null;
    target.textHalfDiscountFee = null;
    target.textValueOrder = null;
    target.mTextPayTime = null;
    target.textPayEndTime = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity, even if the view itself outlives this binding.
    imageBackClickView.setOnClickListener(null);
    // Nulling the click fields means the binding itself no longer holds any view.
    imageBackClickView = null;
    linearCallDeliveryClickView.setOnClickListener(null);
    linearCallDeliveryClickView = null;
    linearCallSellerClickView.setOnClickListener(null);
    linearCallSellerClickView = null;
    linearDeliveryFeeDetailClickView.setOnClickListener(null);
    linearDeliveryFeeDetailClickView = null;
    textOrderStateClickView.setOnClickListener(null);
    textOrderStateClickView = null;
    textPeripheryRuleClickView.setOnClickListener(null);
    textPeripheryRuleClickView = null;
    textStoreNameClickView.setOnClickListener(null);
    textStoreNameClickView = null;
    imageQrCodeClickView.setOnClickListener(null);
    imageQrCodeClickView = null;
    textActionStartClickView.setOnClickListener(null);
    textActionStartClickView = null;
    textActionEndClickView.setOnClickListener(null);
    textActionEndClickView = null;
    textActionCopyClickView.setOnClickListener(null);
    textActionCopyClickView = null;
  }
}
