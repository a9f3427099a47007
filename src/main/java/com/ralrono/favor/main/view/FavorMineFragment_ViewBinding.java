/*
 * Looks up the fragment's views inside a given root view and writes eleven of them into the
 * fragment's fields. It attaches click handlers to twelve more views, and every one of those
 * handlers calls the fragment's onViewClick. The constructor does all lookups at once, so every id
 * must exist in the layout passed as source. unbind reverses the work by nulling the fragment
 * fields and detaching the listeners, and it may run only once.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class FavorMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and that null is also how a second unbind
   * call is detected.
   */
  private FavorMineFragment target;

  /**
   * Views bound only for clicks are kept here, not on the fragment, so that unbind can remove
   * their listeners later.
   */
  private View favorIvEditView;

  private View tvAllOrderView;

  private View llWaitPayView;

  private View llWaitPickUpView;

  private View llAlreadyPickUpView;

  private View llRefundView;

  private View llPickUpCodeView;

  private View llServiceView;

  private View llCommanderView;

  private View llSettingView;

  private View llMineAccountView;

  private View llFavorMineWaitEnterView;

  /**
   * There is no overload taking only the fragment, so the caller must supply the inflated root
   * view; every lookup searches inside it.
   */
  public FavorMineFragment_ViewBinding(final FavorMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field text, when the id is absent or the view has
    // another type. A layout change that drops or retypes one of these views therefore fails here
    // at bind time instead of leaving a null field.
    target.favorToolbarIvBack = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_iv_back, "field 'favorToolbarIvBack'", ImageView.class);
    target.includeToolbar = Utils.findRequiredViewAsType(source, R.id.include_toolbar, "field 'includeToolbar'", ConstraintLayout.class);
    target.favorToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'favorToolbarTvTitle'", TextView.class);
    target.favorMineIvAvatar = Utils.findRequiredViewAsType(source, R.id.favor_mine_iv_avatar, "field 'favorMineIvAvatar'", ImageView.class);
    target.favorMineTvNickname = Utils.findRequiredViewAsType(source, R.id.favor_mine_tv_nickname, "field 'favorMineTvNickname'", TextView.class);
    target.favorUerTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.favor_uer_tv_phone_number, "field 'favorUerTvPhoneNumber'", TextView.class);
    target.tvBalanceOfAccount = Utils.findRequiredViewAsType(source, R.id.tv_balance_of_account, "field 'tvBalanceOfAccount'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvWaitEnter = Utils.findRequiredViewAsType(source, R.id.tv_wait_enter, "field 'tvWaitEnter'", TextView.class);
    target.favorMineOrderPickCount = Utils.findRequiredViewAsType(source, R.id.favor_mine_order_pick_count, "field 'favorMineOrderPickCount'", TextView.class);
    target.favorMineOrderPayCount = Utils.findRequiredViewAsType(source, R.id.favor_mine_order_pay_count, "field 'favorMineOrderPayCount'", TextView.class);
    // One local variable is reused for each clickable id: find the view, keep it in its own field
    // for unbind, then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.favor_iv_edit, "method 'onViewClick'");
    favorIvEditView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables, so a quick
    // double tap on the edit icon reaches onViewClick once. The fragment tells the sources apart
    // by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClick'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "method 'onViewClick'");
    llWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_pick_up, "method 'onViewClick'");
    llWaitPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_already_pick_up, "method 'onViewClick'");
    llAlreadyPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "method 'onViewClick'");
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_up_code, "method 'onViewClick'");
    llPickUpCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commander, "method 'onViewClick'");
    llCommanderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_account, "method 'onViewClick'");
    llMineAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This is the last of the twelve click bindings. Adding a clickable id needs a field, a block
    // like this one, and the matching two lines in unbind, or the listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.ll_favor_mine_wait_enter, "method 'onViewClick'");
    llFavorMineWaitEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local first lets the method null this.target while it can still
    // reach the fragment.
    FavorMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorToolbarIvBack = null;
    target.includeToolbar = null;
    target.favorToolbarTvTitle = null;
    target.favorMineIvAvatar = null;
    target.favorMineTvNickname = null;
    target.favorUerTvPhoneNumber = null;
    target.tvBalanceOfAccount = null;
    target.tvTodayIncome = null;
    target.tvWaitEnter = null;
    target.favorMineOrderPickCount = null;
    target.favorMineOrderPayCount = null;

    // Each anonymous listener captures the fragment as target, so leaving a listener attached
    // would keep the fragment reachable through its view.
    favorIvEditView.setOnClickListener(null);
    favorIvEditView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    llWaitPayView.setOnClickListener(null);
    llWaitPayView = null;
    llWaitPickUpView.setOnClickListener(null);
    llWaitPickUpView = null;
    llAlreadyPickUpView.setOnClickListener(null);
    llAlreadyPickUpView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    llPickUpCodeView.setOnClickListener(null);
    llPickUpCodeView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llCommanderView.setOnClickListener(null);
    llCommanderView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llMineAccountView.setOnClickListener(null);
    llMineAccountView = null;
    llFavorMineWaitEnterView.setOnClickListener(null);
    llFavorMineWaitEnterView = null;
  }
}
