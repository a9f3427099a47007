/*
 * Connects BargainOrderActivity's @BindView fields and its onViewClick handler to views in a given
 * view tree, and unbind undoes the connection. The constructor looks up each required view by id
 * and assigns it to the activity field with a type check. For the five clickable ids it attaches a
 * debounced click listener that forwards to onViewClick. References to those clickable views are
 * kept so that unbind can remove their listeners.
 */
package com.bridatra.bjwl.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.NoScrollListView;
import com.bridatra.bjwl.R;

public class BargainOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings have already been removed.
   */
  private BargainOrderActivity target;

  private View viewImageArrowShow;

  private View viewImageActionPay;

  private View viewImageActionShare;

  private View viewImageActionRule;

  private View viewImageBack;

  /**
   * Searches from the activity window's decor view, so setContentView must already have run.
   */
  public BargainOrderActivity_ViewBinding(BargainOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view, or one of the wrong type, fails the lookup, and the quoted string names the
   * field or method in the error.
   */
  public BargainOrderActivity_ViewBinding(final BargainOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTextBargainPrice = Utils.findRequiredViewAsType(source, R.id.text_bargain_price, "field 'mTextBargainPrice'", TextView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'mTextStoreName'", TextView.class);
    target.mTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'mTextTotalPrice'", TextView.class);
    target.mRecordsView = Utils.findRequiredViewAsType(source, R.id.list_records_view, "field 'mRecordsView'", NoScrollListView.class);
    target.mFoodListView = Utils.findRequiredViewAsType(source, R.id.list_food_view, "field 'mFoodListView'", NoScrollListView.class);
    target.mTextRecordEmpty = Utils.findRequiredViewAsType(source, R.id.text_record_empty, "field 'mTextRecordEmpty'", TextView.class);
    // image_arrow_show is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.image_arrow_show, "field 'mImageArrowShow' and method 'onViewClick'");
    target.mImageArrowShow = Utils.castView(view, R.id.image_arrow_show, "field 'mImageArrowShow'", ImageView.class);
    viewImageArrowShow = view;
    // Every click target forwards to the same onViewClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTextFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'mTextFoodName'", TextView.class);
    target.mTextStandards = Utils.findRequiredViewAsType(source, R.id.text_standards_desc, "field 'mTextStandards'", TextView.class);
    target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_food_sell_price, "field 'mTextSellPrice'", TextView.class);
    target.mTextFoodCount = Utils.findRequiredViewAsType(source, R.id.text_food_count, "field 'mTextFoodCount'", TextView.class);
    target.mImageFoods = Utils.findRequiredViewAsType(source, R.id.image_foods, "field 'mImageFoods'", ImageView.class);
    // The action images and the back image are click targets only, and no field receives them.
    view = Utils.findRequiredView(source, R.id.image_action_pay, "method 'onViewClick'");
    viewImageActionPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_action_share, "method 'onViewClick'");
    viewImageActionShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_action_rule, "method 'onViewClick'");
    viewImageActionRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Throws if called a second time. Clears every view field on the activity, then removes each
   * click listener and drops the stored views.
   */
  @Override
  public void unbind() {
    BargainOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBargainPrice = null;
    target.mTextStoreName = null;
    target.mTextTotalPrice = null;
    target.mRecordsView = null;
    target.mFoodListView = null;
    target.mTextRecordEmpty = null;
    target.mImageArrowShow = null;
    target.mRefreshLayout = null;
    target.mTextFoodName = null;
    target.mTextStandards = null;
    target.mTextSellPrice = null;
    target.mTextFoodCount = null;
    target.mImageFoods = null;

    viewImageArrowShow.setOnClickListener(null);
    viewImageArrowShow = null;
    viewImageActionPay.setOnClickListener(null);
    viewImageActionPay = null;
    viewImageActionShare.setOnClickListener(null);
    viewImageActionShare = null;
    viewImageActionRule.setOnClickListener(null);
    viewImageActionRule = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
