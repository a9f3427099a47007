/*
 * "Mine" tab showing the user's profile, account amounts and order badges, plus shortcuts to order
 * lists and services. initData fills the toolbar and profile from the stored auth info.
 * onStartLazy and the bus events ask the presenter for account data and order counts, which come
 * back through setMemberAccount and setOrderCount. setOrderCount also sends the combined count to
 * the host activity's tab badge.
 */
package com.ralrono.favor.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.rxbus.RxBus;
import com.example.commonlibrary.bean.UserAuthInfo;
import com.example.commonlibrary.bean.UserInfo;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.mvp.XLazyFragment;
import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.DataUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.PicUtil;
import com.example.commonlibrary.util.QRCodeUtil;
import com.example.commonlibrary.widget.ImageViewDialog;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.bean.MemberAccount;
import com.ralrono.favor.bean.OrderCount;
import com.ralrono.favor.event.FavorEvent;
import com.ralrono.favor.global.TagUtils;
import com.ralrono.favor.main.present.PresentFavorMineFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 我的
 */
public class FavorMineFragment extends XLazyFragment<PresentFavorMineFragment> {
    @BindView(R2.id.include_toolbar)
    ConstraintLayout includeToolbar;
    @BindView(R2.id.favor_toolbar_iv_back)
    ImageView favorToolbarIvBack;
    @BindView(R2.id.favor_toolbar_tv_title)
    TextView favorToolbarTvTitle;
    @BindView(R2.id.favor_mine_iv_avatar)
    ImageView favorMineIvAvatar;
    @BindView(R2.id.favor_mine_tv_nickname)
    TextView favorMineTvNickname;
    @BindView(R2.id.favor_uer_tv_phone_number)
    TextView favorUerTvPhoneNumber;
    /**
     * Order badges stay hidden unless their count is non-zero.
     */
    @BindView(R2.id.favor_mine_order_pay_count)
    TextView favorMineOrderPayCount;
    @BindView(R2.id.favor_mine_order_pick_count)
    TextView favorMineOrderPickCount;
    @BindView(R2.id.tv_balance_of_account)
    TextView tvBalanceOfAccount;
    @BindView(R2.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R2.id.tv_wait_enter)
    TextView tvWaitEnter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The back arrow is hidden because this fragment is a top-level tab, not a pushed screen.
        favorToolbarIvBack.setVisibility(View.GONE);
        favorToolbarTvTitle.setText(CommonUtil.getString(R.string.favor_mine));
        includeToolbar.setBackgroundColor(CommonUtil.getColor(R.color.transparent));
        // 初始化个人信息
        UserAuthInfo userAuth = CommonUtil.getUserAuthInfo();
        // Without auth info the profile views keep their layout defaults.
        if (userAuth != null) {
            UserInfo userInfo = userAuth.getUserInfo();
            favorMineTvNickname.setText(CommonUtil.getString(userInfo.getNickname()));
            favorUerTvPhoneNumber.setText(CommonUtil.getString(userInfo.getPhone()));
            String picUrl = userInfo.getAvatar();
            // An avatar URL that is null or empty falls back to the local user icon; otherwise it
            // is loaded as a circular image.
            if (picUrl == null || TextUtils.isEmpty(picUrl)) {
                favorMineIvAvatar.setImageResource(R.drawable.ic_focus_user);
            } else {
                PicUtil.loadCirclePic(getActivity(), picUrl, favorMineIvAvatar);
            }
        }
    }

    @Override
    protected void onStartLazy() {
        // The account is requested even without a login, but order counts need a user id, so they
        // are fetched only when auth info exists.
        getP().getMemberAccount(context);
        if (!Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
            String userId = CommonUtil.getUserAuthInfo().getXUserId();
            getP().countNum(userId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmen_fravor_mine;
    }

    @Override
    public PresentFavorMineFragment newP() {
        return new PresentFavorMineFragment();
    }

    /**
     * Creates the fragment with an empty arguments bundle; the activity calls this once for the
     * third tab.
     */
    public static FavorMineFragment newInstance() {
        Bundle args = new Bundle();
        FavorMineFragment fragment = new FavorMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R2.id.favor_iv_edit, R2.id.tv_all_order, R2.id.ll_wait_pay,
            R2.id.ll_wait_pick_up, R2.id.ll_already_pick_up, R2.id.ll_refund, R2.id.ll_pick_up_code,
            R2.id.ll_commander, R2.id.ll_service, R2.id.ll_setting, R2.id.ll_mine_account,R2.id.ll_favor_mine_wait_enter
    })
    public void onViewClick(View v) {
        if (v.getId() == R.id.favor_iv_edit) {
        } else if (v.getId() == R.id.tv_all_order) {
            // 跳转到全部订单页面
            FavorOrderActivity.launch(context, 3);
        } else if (v.getId() == R.id.ll_wait_pay) {
            // 跳转到待付款页面
            FavorOrderActivity.launch(context, 0);
        } else if (v.getId() == R.id.ll_wait_pick_up) {
            // 跳转到待取货页面
            FavorOrderActivity.launch(context, 1);
        } else if (v.getId() == R.id.ll_already_pick_up) {
        } else if (v.getId() == R.id.ll_refund) {
            // 退款退货
            FavorOrderActivity.launch(context, 2);
        } else if (v.getId() == R.id.ll_pick_up_code) {
            // 取货码
            UserAuthInfo userAuth = CommonUtil.getUserAuthInfo();
            // Logged-in users get a QR image whose text is "fetchGoodsByUserId=" plus their id,
            // for example "fetchGoodsByUserId=42" for id 42; others are routed to the login
            // screen.
            if (!Kits.Empty.check(userAuth)) {
                String userId = userAuth.getXUserId();
                ImageViewDialog imageViewDialog = new ImageViewDialog(context);
                imageViewDialog.initDialog(false, QRCodeUtil.createImage("fetchGoodsByUserId=" + userId));
                imageViewDialog.show();
            } else {
                ARouter.getInstance().build("/bjwl/login/LoginActivity")
                        .navigation();
            }
        } else if (v.getId() == R.id.ll_service) {
            // 客服
            CommonUtil.actionCall("客服电话（工作时间10:00-20:00）",
                    "000-00000000", context);
        } else if (v.getId() == R.id.ll_commander) {
            jumpToMini();
        } else if (v.getId() == R.id.ll_setting) {
        } else if (v.getId() == R.id.ll_mine_account) {
            // 账户详情
            FavorMyAccountActivity.launch(context);
        } else if (v.getId() == R.id.ll_favor_mine_wait_enter) {
            // 待入账
            FavorWaitEnterActivity.launch(context);
        }
    }

    /**
     * Opens the index page of the release build of a mini program through the WeChat open SDK
     * request.
     */
    private void jumpToMini() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "/pages/index/index";//拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void setMemberAccount(MemberAccount memberAccount) {
        // With an empty result all three amounts are set to a formatted zero, so values from an
        // earlier load are replaced.
        if (!Kits.Empty.check(memberAccount)) {
            tvBalanceOfAccount.setText(DataUtil.formatPrice(memberAccount.getBalance()));
            tvTodayIncome.setText(DataUtil.formatPrice(memberAccount.getToday()));
            tvWaitEnter.setText(DataUtil.formatPrice(memberAccount.getNotRecorded()));
        } else {
            tvBalanceOfAccount.setText(DataUtil.formatPrice(0.0f));
            tvTodayIncome.setText(DataUtil.formatPrice(0.0f));
            tvWaitEnter.setText(DataUtil.formatPrice(0.0f));
        }
    }

    public void setOrderCount(OrderCount orderCount) {
        // Both badges are hidden first, so a count of zero or an empty result leaves them hidden
        // instead of showing old numbers.
        favorMineOrderPickCount.setVisibility(View.GONE);
        favorMineOrderPayCount.setVisibility(View.GONE);
        if (!Kits.Empty.check(orderCount)) {
            int waiTake = orderCount.getWaiTake();
            int waitPay = orderCount.getWaitPay();
            if (waiTake != 0) {
                favorMineOrderPickCount.setVisibility(View.VISIBLE);
                favorMineOrderPickCount.setText(waiTake + "");
            }
            if (waitPay != 0) {
                favorMineOrderPayCount.setVisibility(View.VISIBLE);
                favorMineOrderPayCount.setText(waitPay + "");
            }
            // The activity badge gets the sum, for example 2 waiting for pickup plus 1 waiting for
            // payment shows 3. It is updated only when counts arrive and the host is
            // FavorMainActivity.
            if (getActivity() instanceof FavorMainActivity) {
                ((FavorMainActivity) getActivity()).setMinButIndexNum(waiTake + waitPay);
            }
        }
    }

    @Override
    public void bindEvent() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<FavorEvent>() {
            @Override
            public void onEvent(FavorEvent event) {
                // The order count event refreshes only when logged in, because the request needs
                // the user id; the account refresh event fetches without that check.
                if (TagUtils.EVENT_FAVOR_NOTIFY_ORDER_NUM == event.getTag()) {
                    if (!Kits.Empty.check(CommonUtil.getUserAuthInfo())) {
                        String userId = CommonUtil.getUserAuthInfo().getXUserId();
                        getP().countNum(userId);
                    }
                } else if (TagUtils.EVENT_FAVOR_REFRESH_ACCOUNT == event.getTag()) {
                    getP().getMemberAccount(context);
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
