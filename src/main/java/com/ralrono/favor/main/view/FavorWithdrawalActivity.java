/*
 * Withdrawal screen that moves a balance to a bound WeChat account, guarded by a withdrawal
 * password. On start it shows the balance from the launch intent and asks the presenter for the
 * openId, password and phone, which come back through setOpenIdAndPassWord and feed the submit
 * checks. Binding runs ShareSDK WeChat authorization and passes the openid to the presenter. A
 * password-setup success event reloads the same data. Submitting converts the amount to cents,
 * asks for the password in a dialog and sends a FavorCashParams request, then toasts the result
 * and posts an account-refresh event.
 */
package com.ralrono.favor.main.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.rxbus.RxBus;
import com.example.commonlibrary.bean.UserAuthInfo;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.global.ApiCache;
import com.example.commonlibrary.mvp.XActivity;
import com.example.commonlibrary.router.Router;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.widget.NotationDialog;
import com.example.commonlibrary.widget.PayPwdDialog;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.FavorCashParams;
import com.ralrono.favor.bean.OpenIdAndPassWord;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentFavorWithdrawal;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

/**
 * 提现
 */
public class FavorWithdrawalActivity extends XActivity<PresentFavorWithdrawal> {

    @BindView(R2.id.favor_toolbar_tv_title)
    TextView favorToolbarTvTitle;
    @BindView(R2.id.favor_withdrawal_bind_wx)
    ConstraintLayout favorWithdrawalBindWx;
    @BindView(R2.id.favor_withdrawal_wx_avatar)
    ImageView favorWithdrawalWxAvatar;
    @BindView(R2.id.favor_withdrawal_wx_name)
    TextView favorWithdrawalWxName;
    @BindView(R2.id.favor_withdrawal_et_num)
    EditText favorWithdrawalEtNum;
    @BindView(R2.id.favor_withdrawal_account)
    TextView favorWithdrawalAccount;
    @BindView(R2.id.tv_account_withdrawal_submit)
    TextView tvAccountWithdrawalSubmit;


    /**
     * Filled by setOpenIdAndPassWord; an empty openId blocks submission with a bind prompt, and an
     * empty passWord opens the set-password dialog instead.
     */
    String openId;
    String passWord;
    String phone;
    /**
     * Set to WEIXIN only when an openId is present; until then it stays null and is sent as the
     * cash type as it is.
     */
    String cashType;
    String cushNo;
    /**
     * Starts empty so the withdrawal request carries an empty name rather than null when no user
     * info is cached.
     */
    String nickName="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_layout;
    }

    @Override
    public PresentFavorWithdrawal newP() {
        return new PresentFavorWithdrawal();
    }

    /**
     * The balance travels as a string extra under the key balance, which initData shows as-is
     * without parsing.
     */
    public static void launch(final Activity activity, String balance) {
        Router.newIntent(activity).to(FavorWithdrawalActivity.class)
                .putString("balance", balance)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        favorToolbarTvTitle.setText("我要提现");
        String balance = getIntent().getStringExtra("balance");
        favorWithdrawalAccount.setText(balance);
        favorWithdrawalEtNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        CommonUtil.afterDotTwo(favorWithdrawalEtNum, true);
        // The binding and password fields stay null until the presenter answers, so a submit tap
        // before then is treated as not bound.
        getUserSetting();
    }

    /**
     * The lookup is issued only when a cached user with a non-empty id exists; the nickname is
     * read from that cached record separately.
     */
    private void getUserSetting() {
        UserAuthInfo userAuthInfo = CommonUtil.getUserAuthInfo();
        if (!Kits.Empty.check(userAuthInfo)) {
            if (!Kits.Empty.check(userAuthInfo.getXUserId())) {
                getP().openIdAndPassword(context, userAuthInfo.getXUserId());
            }
        }
        if (!Kits.Empty.check(userAuthInfo)) {
            nickName = CommonUtil.getString(userAuthInfo.getUserInfo().getNickname());
        }
    }

    @Override
    public void bindEvent() {
        // A successful password setup in another screen triggers a reload, so passWord becomes
        // non-empty without reopening this screen.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<FavorEvent>() {
            @Override
            public void onEvent(FavorEvent favorEvent) {
                if (TagUtils.EVENT_FAVOR_SETTING_PASSWORD_SUCCESS == favorEvent.getTag()) {
                    getUserSetting();
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R2.id.tv_account_withdrawal_submit, R2.id.favor_toolbar_iv_back, R2.id.favor_withdrawal_setting_password, R2.id.favor_withdrawal_bind_wx})
    public void onViewClick(View view) {
        if (view.getId() == R.id.favor_toolbar_iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_account_withdrawal_submit) {
            String moneyText = favorWithdrawalEtNum.getText().toString().trim();
            // An empty or unparsable entry leaves money at 0, so cashMoneyInt is 0 and the check
            // below rejects it; rint rounds to whole cents, e.g. 0.29 * 100 is 28.999999999999996
            // as a double, which a plain cast makes 28 but rint makes 29.
            double money = 0;
            try {
                money = Double.parseDouble(moneyText);
            } catch (Exception ignored) {
            }
            // 元转分，四舍五入避免浮点误差
            int cashMoneyInt = (int) Math.rint(money * Double.valueOf(100));
            // Checks run in a fixed order, binding first, then password, then amount, so an
            // unbound user is told to bind even when the amount is empty.
            if (Kits.Empty.check(openId)) {
                Toasty.normal(context, "请先绑定微信").show();
                return;
            }
            if (Kits.Empty.check(passWord)) {
                actionMsgDialog(true);
                return;
            }
            if (cashMoneyInt == 0) {
                Toasty.normal(context, "请正确输入提现金额").show();
                return;
            }
            actionInputPassWordDialog(cashMoneyInt);
        } else if (view.getId() == R.id.favor_withdrawal_setting_password) {
            // phone comes from the presenter's last answer and may still be null if that answer
            // has not arrived.
            SettingWithdrawalPasswordActivity.launch(context, phone);
        }else if(view.getId()==R.id.favor_withdrawal_bind_wx){
            // The listener is set before showUser so the authorization result reaches this screen.
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            ShareSDK.setActivity(context);
// 设置授权事件回调
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // The callback may arrive off the main thread, so the openid is read and
                    // handed to the presenter on the UI thread.
                    runOnUiThread(() -> {
                        String openId = (String) hashMap.get("openid");
                        getP().setOpenId(context, openId);
                    });

                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    Toasty.normal(context, "微信授权失败").show();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    Toasty.normal(context, "微信授权取消").show();
                }
            });
            // Any existing authorization is removed first, so each tap asks WeChat again and
            // returns a fresh openid.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }
            platform.SSOSetting(false);
            // showUser with null requests the authorizing user's own profile, whose result map
            // carries the openid key read in onComplete.
            platform.showUser(null);
        }
    }


    /**
     * cashMoneyIntValue is the amount in cents; the dialog shows it and, once the password is
     * complete, builds and sends the withdrawal request.
     */
    private void actionInputPassWordDialog(int cashMoneyIntValue) {

        final PayPwdDialog payPwdDialog = new PayPwdDialog(FavorWithdrawalActivity.this);
        payPwdDialog.initMoney(cashMoneyIntValue);
        payPwdDialog.show();

        // Focus and keyboard are requested 300 ms later so they take effect after show() has put
        // the dialog's window on screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                EditText text = payPwdDialog.getEditView();
                text.setFocusable(true);
                text.setFocusableInTouchMode(true);
                text.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(text, 0);
            }

        }, 300L);

        payPwdDialog.setInputCompleteListener(new PayPwdDialog.InputCompleteListener() {
            @Override
            public void inputComplete(String password) {
                // The app id is read from the API cache and replaced by a fixed literal when the
                // cache holds none.
                String wxAppId = ApiCache.getInstance().getString("WXAppId");
                if(TextUtils.isEmpty(wxAppId)) {
                    wxAppId = "YOUR_WX_APP_ID";
                }
                payPwdDialog.dismiss();
                FavorCashParams cashParams = new FavorCashParams();
                cashParams.setCushMoney(cashMoneyIntValue);
                cashParams.setPhone(phone);
                cashParams.setCushType(cashType);
                // The account number is taken from openId as last reported by the presenter.
                cashParams.setCushNo(openId);
                cashParams.setAppId(wxAppId);
                cashParams.setName(nickName);
                cashParams.setId(CommonUtil.getUserAuthInfo().getXUserId());
                cashParams.setPassword(password);
                getP().cashMoney(context, cashParams);
            }
        });
    }

    /**
     * passwordSetting picks the dialog text and whether confirm opens the set-password screen;
     * with false, confirm does nothing, and cancel runs no code in either case.
     */
    private void actionMsgDialog(final boolean passwordSetting) {
        NotationDialog dialog = new NotationDialog(context, new NotationDialog.DialogClickListener() {
            @Override
            public void actionConfirm() {
                if (passwordSetting) {
                    SettingWithdrawalPasswordActivity.launch(context, phone);
                }
            }

            @Override
            public void actionCancel() {

            }
        });

        String info;
        String confirmText;
        if (passwordSetting) {
            info = "请设置提现密码?";
            confirmText = "去设置";
        } else {
            info = "确定绑定微信吗?";
            confirmText = "绑定";
        }
        dialog.initViews(info, confirmText, getString(R.string.text_no));
        dialog.show();

    }

    /**
     * A null or empty answer sets openId, passWord and phone to empty strings, which the submit
     * checks treat as not bound and no password; cashType and cushNo are set only in the bound
     * branch and otherwise keep earlier values.
     */
    public void setOpenIdAndPassWord(OpenIdAndPassWord openIdAndPassWord) {
        if (!Kits.Empty.check(openIdAndPassWord)) {
            openId = openIdAndPassWord.getOpenId();
            passWord = openIdAndPassWord.getPassword();
            phone= openIdAndPassWord.getPhone();
            if (Kits.Empty.check(openId)) {
                favorWithdrawalWxName.setText("");
            } else {
                favorWithdrawalWxName.setText("微信");
                cashType="WEIXIN";
                cushNo=openId;
            }
        } else {
            openId = "";
            passWord = "";
            phone = "";
            favorWithdrawalWxName.setText("");
        }
    }

    public void setOnFail(String msg) {
        Toasty.normal(context, msg).show();
    }

    /**
     * After a successful bind the state is fetched again rather than using the new openid, so the
     * name and cash type follow the server's answer.
     */
    public void setOpenSuccess() {
        getUserSetting();
    }

    /**
     * The refresh event is posted whatever the outcome, so subscribers to that tag can reload the
     * account.
     */
    public void showWithDrawalResult(boolean withDrawalSuccess, String msg) {
        Toasty.normal(context, msg).show();
        BusProvider.getBus().post(new FavorEvent(TagUtils.EVENT_FAVOR_REFRESH_ACCOUNT));

    }
}
