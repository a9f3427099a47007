/*
 * Shows the member's account figures. On start it sets the toolbar title and asks the
 * PresentMyAccount presenter to load the account. setMemberAccount writes four formatted amounts
 * into the bound text views and keeps the formatted balance, which is later handed to the
 * withdrawal screen. A FavorEvent with the refresh tag on the shared bus runs the same load again.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.DataUtil;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.MemberAccount;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentMyAccount;

public class FavorMyAccountActivity extends XActivity<PresentMyAccount> {

    @BindView(R2.id.favor_toolbar_tv_title)
    TextView favorToolbarTvTitle;

    @BindView(R2.id.tv_my_balance_of_account)
    TextView tvBalanceOfAccount;
    @BindView(R2.id.tv_my_today_income)
    TextView tvTodayIncome;
    @BindView(R2.id.tv_my_wait_enter)
    TextView tvWaitEnter;
    @BindView(R2.id.tv_my_balance_of_cash)
    TextView tvMyBalanceOfCash;

    /**
     * Passed to the withdrawal screen. It stays "0.00" until setMemberAccount runs, so tapping
     * withdraw before the account loads sends that default.
     */
    String balance = "0.00";

    @Override
    public void initData(Bundle savedInstanceState) {
        favorToolbarTvTitle.setText("我的收入");
        getP().getMemberAccount(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor_account;
    }

    @Override
    public PresentMyAccount newP() {
        return new PresentMyAccount();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(FavorMyAccountActivity.class)
                .launch();
    }

    /**
     * The annotation lists R2 ids because annotation values must be compile-time constants. The
     * branches below compare against R ids at run time, and both name the same views.
     */
    @OnClick({R2.id.favor_toolbar_iv_back, R2.id.ll_wai_enter, R2.id.tv_account_detail, R2.id.tv_account_withdrawal_submit})
    public void onViewClick(View v) {
        if (v.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_account_withdrawal_submit) {
            FavorWithdrawalActivity.launch(context, balance);
        } else if (v.getId() == R.id.tv_account_detail) {
            FavorAccountDetailActivity.launch(context);
        } else if (v.getId() == R.id.ll_wai_enter) {
            FavorWaitEnterActivity.launch(context);
        }
    }

    public void setMemberAccount(MemberAccount memberAccount) {
        // Only the balance is kept in a field; the other three amounts go straight into their
        // views.
        balance = DataUtil.formatPrice(memberAccount.getBalance());
        tvBalanceOfAccount.setText(balance);
        tvTodayIncome.setText(DataUtil.formatPrice(memberAccount.getToday()));
        tvWaitEnter.setText(DataUtil.formatPrice(memberAccount.getNotRecorded()));
        tvMyBalanceOfCash.setText(DataUtil.formatPrice(memberAccount.getTotalCush()));
    }

    @Override
    public void bindEvent() {
        // Subscribes with this activity as the subscriber key, so the callback belongs to this
        // instance.
        BusProvider.getBus()
                .subscribe(this, new RxBus.Callback<FavorEvent>() {
                    @Override
                    public void onEvent(FavorEvent favorEvent) {
                        // 2008: member account changed, reload it
                        if (TagUtils.EVENT_FAVOR_REFRESH_ACCOUNT == favorEvent.getTag()) {
                            getP().getMemberAccount(context);
                        }
                    }
                });
    }
}
