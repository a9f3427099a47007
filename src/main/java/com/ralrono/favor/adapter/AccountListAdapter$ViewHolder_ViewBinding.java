/*
 * Connects the five TextView fields of an AccountListAdapter row holder to the views with matching
 * ids in the row, then later clears them. The constructor does every lookup at once from the given
 * source view. unbind releases the holder and may run only once: a second call finds target
 * already null and throws.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class AccountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private AccountListAdapter.ViewHolder target;

  public AccountListAdapter$ViewHolder_ViewBinding(AccountListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if source has no view with that id or the view is not a TextView,
    // so a layout change shows up when the row is created.
    target.favorAccountDetailType = Utils.findRequiredViewAsType(source, R.id.favor_account_detail_type, "field 'favorAccountDetailType'", TextView.class);
    target.favorAccountDetailData = Utils.findRequiredViewAsType(source, R.id.favor_account_detail_data, "field 'favorAccountDetailData'", TextView.class);
    target.favorAccountDetailMoney = Utils.findRequiredViewAsType(source, R.id.favor_account_detail_money, "field 'favorAccountDetailMoney'", TextView.class);
    target.favorAccountDetailBalance = Utils.findRequiredViewAsType(source, R.id.favor_account_detail_balance, "field 'favorAccountDetailBalance'", TextView.class);
    target.cushStatus = Utils.findRequiredViewAsType(source, R.id.cush_status, "field 'cushStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorAccountDetailType = null;
    target.favorAccountDetailData = null;
    target.favorAccountDetailMoney = null;
    target.favorAccountDetailBalance = null;
    target.cushStatus = null;
  }
}
