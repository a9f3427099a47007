/*
 * Connects SettingWithdrawalPasswordActivity to its layout through ButterKnife's Unbinder. The
 * constructor finds each required view under the source view, casts it, and stores it in the
 * activity's fields. It also gives the get-code, submit and back views click listeners that
 * forward to onViewClick. unbind reverses all of this exactly once.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class SettingWithdrawalPasswordActivity_ViewBinding implements Unbinder {
  private SettingWithdrawalPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f0b0385;

  private View view7f0b01bd;

  private View view7f0b01ad;

  public SettingWithdrawalPasswordActivity_ViewBinding(
      SettingWithdrawalPasswordActivity target) {
    // With no source view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingWithdrawalPasswordActivity_ViewBinding(
      final SettingWithdrawalPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // the error.
    target.favorToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'favorToolbarTvTitle'", TextView.class);
    target.favorWithdrawalEtPassword = Utils.findRequiredViewAsType(source, R.id.favor_withdrawal_et_password, "field 'favorWithdrawalEtPassword'", EditText.class);
    target.favorWithdrawalEtCode = Utils.findRequiredViewAsType(source, R.id.favor_withdrawal_et_code, "field 'favorWithdrawalEtCode'", EditText.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.favor_withdrawal_get_code, "field 'favorWithdrawalGetCode' and method 'onViewClick'");
    target.favorWithdrawalGetCode = Utils.castView(view, R.id.favor_withdrawal_get_code, "field 'favorWithdrawalGetCode'", TextView.class);
    view7f0b0385 = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps before passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.favorWithdrawalTvPhone = Utils.findRequiredViewAsType(source, R.id.favor_withdrawal_tv_phone, "field 'favorWithdrawalTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_setting_submit, "field 'tvWithdrawalSettingSubmit' and method 'onViewClick'");
    target.tvWithdrawalSettingSubmit = Utils.castView(view, R.id.tv_withdrawal_setting_submit, "field 'tvWithdrawalSettingSubmit'", TextView.class);
    view7f0b01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back icon has no field and only gets a click listener.
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    view7f0b01ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingWithdrawalPasswordActivity target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorToolbarTvTitle = null;
    target.favorWithdrawalEtPassword = null;
    target.favorWithdrawalEtCode = null;
    target.favorWithdrawalGetCode = null;
    target.favorWithdrawalTvPhone = null;
    target.tvWithdrawalSettingSubmit = null;

    // Removing the listeners stops the views from keeping the activity reachable through target.
    view7f0b0385.setOnClickListener(null);
    view7f0b0385 = null;
    view7f0b01bd.setOnClickListener(null);
    view7f0b01bd = null;
    view7f0b01ad.setOnClickListener(null);
    view7f0b01ad = null;
  }
}
