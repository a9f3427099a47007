/*
 * A dialog that shows a recharge reward and offers to share a WeChat mini program card. Both
 * amounts arrive as integers and are displayed after dividing by 100. The share path reads the
 * signed-in user's phone at tap time and hands the built share params to ShareSDK's WeChat friends
 * platform.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.network.ApiDataFactory;

public class RechargeShareDialog extends BaseDialog {
    @BindView(R.id.text_total_money)
    TextView mTextTotalMoney;
    @BindView(R.id.text_share_money)
    TextView mTextShareMoney;
    private Context mContext;
    private int mTotalMoney;
    private int mShareMoney;

    public RechargeShareDialog(Context context, int totalMoney, int shareMoney) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mTotalMoney = totalMoney;
        mShareMoney = shareMoney;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recharge_share_view, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Integer division drops the remainder, so 1050 shows as 10 and 99 shows as 0.
        mTextTotalMoney.setText(String.format("%s元消费券", mTotalMoney / 100));
        mTextShareMoney.setText(String.format("分享给同学额外获得%s元优惠券", mShareMoney / 100));
    }

    @OnClick({R.id.image_close, R.id.image_action_share})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_action_share:
                // Both buttons dismiss, then call closeRechargeShareDialog with -1 and null; this
                // one then shares with the user's phone as the spread code.
                dismiss();
                ApiDataFactory.closeRechargeShareDialog(-1, null);
                // The phone is looked up when the button is tapped, not when the dialog is built.
                shareWeChatAction(UserAuthInfo.Companion.getUserAuthInfo().getUserInfo().getPhone());
                break;
            case R.id.image_close:
                dismiss();
                ApiDataFactory.closeRechargeShareDialog(-1, null);
                break;
        }
    }

    /**
     * 微信分享
     */
    private void shareWeChatAction(String phone) {
        // For phone "123", the path becomes "/packagesCredit/pages/index/index?spreadCode=123".
        String path = "/packagesCredit/pages/index/index?spreadCode=" + phone;
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("饭团君 请你吃饭");
        sp.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
        sp.setWxPath(path);
        sp.setText("饭团君 请你吃饭");
        sp.setImageUrl("https://m.app.example/resources/images/credit/share-bg.jpg");
        sp.setUrl("https://m.app.example/resources/images/credit/share-bg.jpg");
        // The mini program share type is what makes the WeChat user name and path set above take
        // effect.
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        sp.setWxMiniProgramType(0);

        // The platform is looked up by the name of the WeChat friends class imported above.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }
}
