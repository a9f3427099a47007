/*
 * Shows a share prompt with a coupon amount and, when the share image is tapped, shares a link to
 * WeChat through ShareSDK. The constructor stores the context, amount and activity id, then
 * initViews inflates the layout and binds the views before the amount label is filled. ButterKnife
 * routes the close and share images to onViewClick. Both images dismiss the dialog and call
 * ApiDataFactory.closeChinaPayShare(-1, null). Only the share image, and only while user auth info
 * is present, records a tracking event and starts the share.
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
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.login.bean.UserAuthInfo;
import com.bridatra.bjwl.network.ApiDataFactory;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

public class ChinaPayShareDialog extends BaseDialog {
    @BindView(R.id.text_total_money)
    TextView mTextTotalMoney;
    private Context mContext;
    /**
     * Held in hundredths of the shown unit and divided by 100 only for the label.
     */
    private int mTotalMoney;
    private String mActivityId;
    private ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();

    public ChinaPayShareDialog(Context context, String activityId, int money) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mTotalMoney = money;
        this.mActivityId = activityId;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_china_pay_share_view, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Integer division drops the remainder: a money of 1250 shows 12, and anything under 100
        // shows 0.
        mTextTotalMoney.setText(String.format("%s元消费券", mTotalMoney / 100));
    }

    @OnClick({R.id.image_close, R.id.image_action_share})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.image_close) {
            dismiss();
            ApiDataFactory.closeChinaPayShare(-1, null);
            return;
        }
        if (id == R.id.image_action_share) {
            dismiss();
            ApiDataFactory.closeChinaPayShare(-1, null);
            // Without auth info the dialog still closes and the close call still runs, but nothing
            // is tracked or shared.
            if (UserAuthInfo.Companion.getUserAuthInfo() !=null) {
                mZhugeTrackAction.actionCloudCouponShare(ApiCache.getInstance().getString("schoolName"));
                shareWeChatAction();
            }
            return;
        }
    }

    private void shareWeChatAction() {
        // The same string resource serves as both title and text of the share.
        String title = mContext.getString(R.string.china_pay_share_title);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(title);
        sp.setImageUrl("https://m.campus-app.example/resources/images/ysfshare.png");
        // The link carries the activity id and the cached school name as query values, appended as
        // they are.
        sp.setUrl("https://m.campus-app.example/pay/i.html?unionpayId=" + mActivityId + "&school=" + ApiCache.getInstance().getString("schoolName") + "&from=安卓");
        sp.setShareType(4);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    
}
