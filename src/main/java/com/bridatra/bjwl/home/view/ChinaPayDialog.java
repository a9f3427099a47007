/*
 * Shows a full-screen dialog and records its taps with a tracking object. Closing logs a close
 * event and dismisses the dialog. The info view logs a click event, opens BannerActivity with a
 * page path, a share title, a share image, the school and an optional activity id, and then
 * dismisses the dialog.
 */
package com.bridatra.bjwl.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.base.BaseDialog;
import com.bridatra.bjwl.web.BannerActivity;
import com.bridatra.bjwl.zhuge.ZhugeTrackActionImpl;

public class ChinaPayDialog extends BaseDialog {
    private final Context mContext;
    /**
     * The school name is read from the cache once, at construction, and is the label for both
     * tracking events.
     */
    private final String mSchoolName = ApiCache.getInstance().getString("schoolName");
    private final ZhugeTrackActionImpl mZhugeTrackAction = new ZhugeTrackActionImpl();
    private final String mSchool;
    private Bitmap bitmap;
    private final String mActivityId;

    public ChinaPayDialog(Context context, String activityId, String school) {
        super(context, R.style.CustomDialog);
        mContext = context;
        mSchool = school;
        mActivityId = activityId;
        initViews();
    }


    private void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_china_pay_dialog, null);
        if (this.getWindow() != null) {
            // A transparent decor background and a full-window size let the inflated layout supply
            // all the visible framing.
            this.getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            this.getWindow().getDecorView().setPadding(0, -1, 0, -1);
            this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setContentView(contentView);

        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.dialog_view_info, R.id.view_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                //点击关闭
                mZhugeTrackAction.actionClickCloseDialogBtn(mSchoolName);
                this.dismiss();
                break;

            case R.id.dialog_view_info:
                //点击了解更多
                mZhugeTrackAction.actionClickDialogBtn(mSchoolName);
                Intent intent = new Intent(mContext, BannerActivity.class);
                intent.putExtra("path", "https://m.campus-food.example/pay/i.html");
                intent.putExtra("title", mContext.getString(R.string.china_pay_share_title));
                intent.putExtra("image", "https://m.campus-food.example/resources/images/ysfshare.png");
                // Passes on the school given to the constructor, which is separate from the cached
                // school name used for tracking.
                intent.putExtra("school", mSchool);
                // The acId extra is left out when no activity id was given.
                if (mActivityId != null) {
                    intent.putExtra("acId", mActivityId);
                }
                mContext.startActivity(intent);
                // Dismissed after starting the activity so the dialog is gone when the user
                // returns.
                this.dismiss();
                break;
        }
    }

}
