/*
 * Full-screen dialog that advertises a coupon activity and lets the user share it to WeChat as a
 * mini program page. The share button closes the dialog and then sends share parameters built from
 * the activity's name and id, the user id and the order number. The close button only dismisses.
 */
package com.bridatra.bjwl.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.order.bean.CouponActivityInfo;

public class CouponActivityDialog extends BaseDialog {

    @BindView(R.id.text_limit_money)
    TextView mTextLimitMoney;

    private CouponActivityInfo mCouponActivityInfo;
    private Context mContext;
    private String mUserId;
    private String mOrderNo;

    public CouponActivityDialog(Context context, CouponActivityInfo info,
                                String userId, String orderNo) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mUserId = userId;
        this.mOrderNo = orderNo;
        this.mCouponActivityInfo = info;
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(mContext).
                inflate(R.layout.layout_submit_coupon_dialog, null);
        Window window = getWindow();
        if (window != null) {
            // The transparent decor background leaves only the layout visible. With MATCH_PARENT
            // both ways, the window fills the screen.
            window.getDecorView().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            window.getDecorView().setPadding(0, -1, 0, -1);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.text_share_action, R.id.image_close_dialog})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_share_action:
                // Dismissing first means the dialog is already gone, whatever the share then does.
                dismiss();
                shareWeChatAction(mCouponActivityInfo.getActivityName(),
                        mCouponActivityInfo.getId(), mUserId, mOrderNo, "https://m.shop.example/resources/images/coupon-share-bg.png");
                break;
            case R.id.image_close_dialog:
                dismiss();
                break;
        }
    }

    private void shareWeChatAction(String currentDesc, String activityId, String userId, String orderId, String path) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The activity name serves as both title and text, and the same image address is used as
        // both image and link.
        shareParams.setTitle(currentDesc);
        shareParams.setWxUserName("YOUR_MINI_PROGRAM_ID");
        // Worked example: activity id A1, user id U2 and order number O3 give
        // /pages/couponSpread/couponSpread?spread=A1&send=U2&code=O3.
        shareParams.setWxPath("/pages/couponSpread/couponSpread?spread=" + activityId + "&send=" + userId + "&code=" + orderId);
        shareParams.setText(currentDesc);
        shareParams.setImageUrl(path);
        shareParams.setUrl(path);
        // share as a WeChat mini program
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(0);
        // The share goes through ShareSDK's WeChat friends platform, so the mini program page is
        // sent to a chat.
        Platform wxFriend = ShareSDK.getPlatform(Wechat.NAME);
        wxFriend.share(shareParams);
    }
}
