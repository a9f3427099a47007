/*
 * Binds the order-submit screen's layout views to fields of an OrderSubmitActivity and routes
 * clicks on thirteen of those views to its single onViewClick method. The constructor looks up
 * each view by resource id under a root view and fails at once if a required one is missing or has
 * the wrong type. Views that carry a click listener are also kept in private fields here. The
 * unbind method can then detach those listeners. The constructor must run after the activity's
 * layout is in place, and unbind may be called only once; a second call throws.
 */
package com.bridatra.bjwl.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.ScrollRecyclerView;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Only unbind clears it, and that null value is how unbind detects a
   * repeated call.
   */
  private OrderSubmitActivity target;

  /**
   * Each of the thirteen ...ClickView fields keeps a view that got a click listener in the
   * constructor. They exist only so unbind can remove those listeners, and nothing else reads
   * them.
   */
  private View btnConfirmClickView;

  private View textRemarkClickView;

  private View relativeCouponClickView;

  private View textHintAddressClickView;

  private View textRuleClickView;

  private View linearDeliveryTimeClickView;

  private View linearSelfTimeClickView;

  private View textUnableSubmitClickView;

  private View relativePromotionClickView;

  private View linearHintDeliveryClickView;

  private View imageBackClickView;

  private View textBargainClickView;

  private View textPayActionClickView;

  /**
   * Uses the window's decor view as the search root, so the activity must have called
   * setContentView first; otherwise the lookups find nothing and throw.
   */
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns views in a fixed sequence. Plain fields use findRequiredViewAsType. Clickable views
   * are first found as a plain View, then cast for the field, saved for unbind, and given a
   * listener. Any missing or mistyped view throws, which leaves the binding half-built.
   */
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.mTextDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee, "field 'mTextDeliveryFee'", TextView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_seller_price, "field 'mTextSellPrice'", TextView.class);
    target.mFoodsListView = Utils.findRequiredViewAsType(source, R.id.foods_list_view, "field 'mFoodsListView'", NoScrollListView.class);
    target.mTextCoupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'mTextCoupon'", TextView.class);
    target.mTextPackingFee = Utils.findRequiredViewAsType(source, R.id.text_packing_fee, "field 'mTextPackingFee'", TextView.class);
    target.mTextUser = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'mTextUser'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    // The description names both the field and the method because this one view serves as a field
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmClickView = view;
    // Every listener in this class forwards the clicked view to the same target.onViewClick, so
    // that method must tell the views apart by id. The debouncing base class ignores a click that
    // follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLinearTakeAddress = Utils.findRequiredViewAsType(source, R.id.linear_take_address, "field 'mLinearTakeAddress'", LinearLayout.class);
    target.mLinearDeliverAddress = Utils.findRequiredViewAsType(source, R.id.linear_deliver_address, "field 'mLinearDeliverAddress'", LinearLayout.class);
    target.mTextStoreAddress = Utils.findRequiredViewAsType(source, R.id.text_store_address, "field 'mTextStoreAddress'", TextView.class);
    target.mRelativeParent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'mRelativeParent'", RelativeLayout.class);
    // Bound without a cast, so mViewFloat is typed only as View.
    target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
    view = Utils.findRequiredView(source, R.id.text_remark, "field 'mTextRemark' and method 'onViewClick'");
    target.mTextRemark = Utils.castView(view, R.id.text_remark, "field 'mTextRemark'", TextView.class);
    textRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_coupon, "field 'mRelativeCoupon' and method 'onViewClick'");
    target.mRelativeCoupon = Utils.castView(view, R.id.relative_coupon, "field 'mRelativeCoupon'", RelativeLayout.class);
    relativeCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTextDiscount = Utils.findRequiredViewAsType(source, R.id.text_discount, "field 'mTextDiscount'", TextView.class);
    target.mTextDeliveryTime = Utils.findRequiredViewAsType(source, R.id.text_delivery_time, "field 'mTextDeliveryTime'", TextView.class);
    target.mEditUserTel = Utils.findRequiredViewAsType(source, R.id.edit_user_tel, "field 'mEditUserTel'", EditText.class);
    target.mTextSelfTime = Utils.findRequiredViewAsType(source, R.id.text_self_time, "field 'mTextSelfTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_hint_address, "field 'mTextHintAddress' and method 'onViewClick'");
    target.mTextHintAddress = Utils.castView(view, R.id.text_hint_address, "field 'mTextHintAddress'", TextView.class);
    textHintAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLinearBargain = Utils.findRequiredViewAsType(source, R.id.linear_bargain, "field 'mLinearBargain'", LinearLayout.class);
    target.mLinearUserAddress = Utils.findRequiredViewAsType(source, R.id.linear_user_address, "field 'mLinearUserAddress'", LinearLayout.class);
    target.mDeliveryTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_tab_recycle_view, "field 'mDeliveryTabRecyclerView'", ScrollRecyclerView.class);
    // The lookup goes by id alone. The view with id text_seckill_desc lands in mTextRule even
    // though the names differ.
    view = Utils.findRequiredView(source, R.id.text_seckill_desc, "field 'mTextRule' and method 'onViewClick'");
    target.mTextRule = Utils.castView(view, R.id.text_seckill_desc, "field 'mTextRule'", TextView.class);
    textRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delivery_time, "field 'mLinearDeliveryTime' and method 'onViewClick'");
    target.mLinearDeliveryTime = Utils.castView(view, R.id.linear_delivery_time, "field 'mLinearDeliveryTime'", LinearLayout.class);
    linearDeliveryTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_self_time, "field 'mLinearSelfTime' and method 'onViewClick'");
    target.mLinearSelfTime = Utils.castView(view, R.id.linear_self_time, "field 'mLinearSelfTime'", LinearLayout.class);
    linearSelfTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTextDiscountHint = Utils.findRequiredViewAsType(source, R.id.text_discount_hint, "field 'mTextDiscountHint'", TextView.class);
    target.mTextCurrentAppoint = Utils.findRequiredViewAsType(source, R.id.text_current_appoint, "field 'mTextCurrentAppoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_unable_submit, "field 'mTextUnableSubmit' and method 'onViewClick'");
    target.mTextUnableSubmit = Utils.castView(view, R.id.text_unable_submit, "field 'mTextUnableSubmit'", TextView.class);
    textUnableSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTextNotationMsg = Utils.findRequiredViewAsType(source, R.id.text_notation_msg, "field 'mTextNotationMsg'", TextView.class);
    target.mTextAppointNotation = Utils.findRequiredViewAsType(source, R.id.text_appoint_notation, "field 'mTextAppointNotation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_promotion, "field 'mRelativePromotion' and method 'onViewClick'");
    target.mRelativePromotion = Utils.castView(view, R.id.relative_promotion, "field 'mRelativePromotion'", RelativeLayout.class);
    relativePromotionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvBigPromotionHint = Utils.findRequiredViewAsType(source, R.id.tv_big_promotion_hint, "field 'mTvBigPromotionHint'", TextView.class);
    target.mtvBigPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_promotion_title, "field 'mtvBigPromotionTitle'", TextView.class);
    target.rlHalfFeeView = Utils.findRequiredViewAsType(source, R.id.rl_half_fee_view, "field 'rlHalfFeeView'", RelativeLayout.class);
    target.textHalfDiscountFee = Utils.findRequiredViewAsType(source, R.id.text_half_discount_fee, "field 'textHalfDiscountFee'", TextView.class);
    // This view and the three after it get a listener but no activity field, so their descriptions
    // mention only the method.
    view = Utils.findRequiredView(source, R.id.linear_hint_delivery, "method 'onViewClick'");
    linearHintDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    imageBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bargain, "method 'onViewClick'");
    textBargainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay_action, "method 'onViewClick'");
    textPayActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target and clears the field before any other work. A second unbind then fails at the
    // null check instead of running again.
    OrderSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor placed on the activity, including the fields of
    // clickable views.
    target.mTextDeliveryFee = null;
    target.mTextSellPrice = null;
    target.mFoodsListView = null;
    target.mTextCoupon = null;
    target.mTextPackingFee = null;
    target.mTextUser = null;
    target.mTextAddress = null;
    target.mTextStoreName = null;
    target.mBtnConfirm = null;
    target.mLinearTakeAddress = null;
    target.mLinearDeliverAddress = null;
    target.mTextStoreAddress = null;
    target.mRelativeParent = null;
    target.mViewFloat = null;
    target.mTextRemark = null;
    target.mRelativeCoupon = null;
    target.mTextDiscount = null;
    target.mTextDeliveryTime = null;
    target.mEditUserTel = null;
    target.mTextSelfTime = null;
    target.mTextHintAddress = null;
    target.mLinearBargain = null;
    target.mLinearUserAddress = null;
    target.mDeliveryTabRecyclerView = null;
    target.mTextRule = null;
    target.mLinearDeliveryTime = null;
    target.mLinearSelfTime = null;
    target.mTextDiscountHint = null;
    target.mTextCurrentAppoint = null;
    target.mTextUnableSubmit = null;
    target.mTextNotationMsg = null;
    target.mTextAppointNotation = null;
    target.mRelativePromotion = null;
    target.mTvBigPromotionHint = null;
    target.mtvBigPromotionTitle = null;
    target.rlHalfFeeView = null;
    target.textHalfDiscountFee = null;

    // Each listener captured target, so detaching it removes the view's reference back to the
    // activity. None of these fields can be null here, because the constructor either set all
    // thirteen or threw.
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    textRemarkClickView.setOnClickListener(null);
    textRemarkClickView = null;
    relativeCouponClickView.setOnClickListener(null);
    relativeCouponClickView = null;
    textHintAddressClickView.setOnClickListener(null);
    textHintAddressClickView = null;
    textRuleClickView.setOnClickListener(null);
    textRuleClickView = null;
    linearDeliveryTimeClickView.setOnClickListener(null);
    linearDeliveryTimeClickView = null;
    linearSelfTimeClickView.setOnClickListener(null);
    linearSelfTimeClickView = null;
    textUnableSubmitClickView.setOnClickListener(null);
    textUnableSubmitClickView = null;
    relativePromotionClickView.setOnClickListener(null);
    relativePromotionClickView = null;
    linearHintDeliveryClickView.setOnClickListener(null);
    linearHintDeliveryClickView = null;
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    textBargainClickView.setOnClickListener(null);
    textBargainClickView = null;
    textPayActionClickView.setOnClickListener(null);
    textPayActionClickView = null;
  }
}
