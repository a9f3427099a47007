/*
 * Connects FavorMyAccountActivity to its layout. The constructor finds five text views and assigns
 * them to the activity, then wires four clickable views to its onViewClick through debouncing
 * listeners. unbind undoes both steps and throws if it is called a second time.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class FavorMyAccountActivity_ViewBinding implements Unbinder {
  private FavorMyAccountActivity target;

  private View tvAccountWithdrawalSubmitView;

  private View favorToolbarIvBackView;

  private View tvAccountDetailView;

  private View llWaiEnterView;

  /**
   * For an activity the search root is the window's decor view, so this form finds the views only
   * after the content view has been set.
   */
  public FavorMyAccountActivity_ViewBinding(FavorMyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavorMyAccountActivity_ViewBinding(final FavorMyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.favorToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'favorToolbarTvTitle'", TextView.class);
    target.tvBalanceOfAccount = Utils.findRequiredViewAsType(source, R.id.tv_my_balance_of_account, "field 'tvBalanceOfAccount'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvWaitEnter = Utils.findRequiredViewAsType(source, R.id.tv_my_wait_enter, "field 'tvWaitEnter'", TextView.class);
    target.tvMyBalanceOfCash = Utils.findRequiredViewAsType(source, R.id.tv_my_balance_of_cash, "field 'tvMyBalanceOfCash'", TextView.class);
    // Clickable views are stored in this binding rather than on the activity, which only sees them
    // as the View passed to onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_account_withdrawal_submit, "method 'onViewClick'");
    tvAccountWithdrawalSubmitView = view;
    // Because the listener is debounced, a fast double tap on withdraw opens the withdrawal screen
    // once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    favorToolbarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_detail, "method 'onViewClick'");
    tvAccountDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wai_enter, "method 'onViewClick'");
    llWaiEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and then nulling the field makes a second call throw
    // IllegalStateException instead of clearing twice.
    FavorMyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorToolbarTvTitle = null;
    target.tvBalanceOfAccount = null;
    target.tvTodayIncome = null;
    target.tvWaitEnter = null;
    target.tvMyBalanceOfCash = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep the activity alive.
    tvAccountWithdrawalSubmitView.setOnClickListener(null);
    tvAccountWithdrawalSubmitView = null;
    favorToolbarIvBackView.setOnClickListener(null);
    favorToolbarIvBackView = null;
    tvAccountDetailView.setOnClickListener(null);
    tvAccountDetailView = null;
    llWaiEnterView.setOnClickListener(null);
    llWaiEnterView = null;
  }
}
