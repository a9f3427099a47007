/*
 * Connects the four TextView fields of an AccountWaitEnterListAdapter row holder to the views in
 * the row and clears them again on unbind. All lookups run in the constructor. unbind can succeed
 * only once, because it nulls target first and a repeated call then throws.
 */
package com.ralrono.favor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrono.favor.R;

public class AccountWaitEnterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which marks the bindings as cleared.
   */
  private AccountWaitEnterListAdapter.ViewHolder target;

  public AccountWaitEnterListAdapter$ViewHolder_ViewBinding(AccountWaitEnterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails right away if source lacks the id or the view is not a TextView.
    // A missing view is therefore caught when the holder is built, not when a bind first runs.
    target.favorWaitEnterDate = Utils.findRequiredViewAsType(source, R.id.favor_wait_enter_date, "field 'favorWaitEnterDate'", TextView.class);
    target.favorWaitEnterDateDes = Utils.findRequiredViewAsType(source, R.id.favor_wait_enter_date_des, "field 'favorWaitEnterDateDes'", TextView.class);
    target.favorWaitEnterType = Utils.findRequiredViewAsType(source, R.id.favor_wait_enter_type, "field 'favorWaitEnterType'", TextView.class);
    target.favorWaitEnterMoney = Utils.findRequiredViewAsType(source, R.id.favor_wait_enter_money, "field 'favorWaitEnterMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountWaitEnterListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorWaitEnterDate = null;
    target.favorWaitEnterDateDes = null;
    target.favorWaitEnterType = null;
    target.favorWaitEnterMoney = null;
  }
}
