/*
 * Connects FavorWithdrawalActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, stores it in the activity, and routes clicks on the bind,
 * submit, back and set-password views to onViewClick; unbind reverses this by nulling the fields
 * and removing the listeners, and may run only once per binding.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class FavorWithdrawalActivity_ViewBinding implements Unbinder {
  private FavorWithdrawalActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; the other bound views need only
   * their target fields cleared.
   */
  private View favorWithdrawalBindWxView;

  private View tvAccountWithdrawalSubmitView;

  private View favorToolbarIvBackView;

  private View favorWithdrawalSettingPasswordView;

  @UiThread
  public FavorWithdrawalActivity_ViewBinding(FavorWithdrawalActivity target) {
    // An activity binds against its window's decor view, so each id is searched in the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavorWithdrawalActivity_ViewBinding(final FavorWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with the quoted description when the id is missing
    // or of another type, rather than leaving a null field.
    target.favorToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'favorToolbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.favor_withdrawal_bind_wx, "field 'favorWithdrawalBindWx' and method 'onViewClick'");
    target.favorWithdrawalBindWx = Utils.castView(view, R.id.favor_withdrawal_bind_wx, "field 'favorWithdrawalBindWx'", ConstraintLayout.class);
    favorWithdrawalBindWxView = view;
    // Debouncing listeners drop further clicks until the main looper has run once after the last
    // handled one, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.favorWithdrawalWxAvatar = Utils.findRequiredViewAsType(source, R.id.favor_withdrawal_wx_avatar, "field 'favorWithdrawalWxAvatar'", ImageView.class);
    target.favorWithdrawalWxName = Utils.findRequiredViewAsType(source, R.id.favor_withdrawal_wx_name, "field 'favorWithdrawalWxName'", TextView.class);
    target.favorWithdrawalEtNum = Utils.findRequiredViewAsType(source, R.id.favor_withdrawal_et_num, "field 'favorWithdrawalEtNum'", EditText.class);
    target.favorWithdrawalAccount = Utils.findRequiredViewAsType(source, R.id.favor_withdrawal_account, "field 'favorWithdrawalAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_withdrawal_submit, "field 'tvAccountWithdrawalSubmit' and method 'onViewClick'");
    target.tvAccountWithdrawalSubmit = Utils.castView(view, R.id.tv_account_withdrawal_submit, "field 'tvAccountWithdrawalSubmit'", TextView.class);
    tvAccountWithdrawalSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back and set-password views have click handlers but no fields, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    favorToolbarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_withdrawal_setting_password, "method 'onViewClick'");
    favorWithdrawalSettingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorWithdrawalActivity target = this.target;
    // A second unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorToolbarTvTitle = null;
    target.favorWithdrawalBindWx = null;
    target.favorWithdrawalWxAvatar = null;
    target.favorWithdrawalWxName = null;
    target.favorWithdrawalEtNum = null;
    target.favorWithdrawalAccount = null;
    target.tvAccountWithdrawalSubmit = null;

    // Listeners are removed so the views no longer reach the activity through onViewClick.
    favorWithdrawalBindWxView.setOnClickListener(null);
    favorWithdrawalBindWxView = null;
    tvAccountWithdrawalSubmitView.setOnClickListener(null);
    tvAccountWithdrawalSubmitView = null;
    favorToolbarIvBackView.setOnClickListener(null);
    favorToolbarIvBackView = null;
    favorWithdrawalSettingPasswordView.setOnClickListener(null);
    favorWithdrawalSettingPasswordView = null;
  }
}
