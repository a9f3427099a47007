/*
 * Lets the user pick a canteen, a building and a finish time, then publishes an errand order for
 * the school passed in the intent. Each pick is stored in a field: a list callback stores the
 * canteen, a popup callback stores the building, and a time dialog stores the time. publishTake
 * only sends the request once all three fields are set. The presenter reports back through
 * setCanteenList, onLoadError and onPublishSuccess. Bottom popups show the mViewFloat overlay
 * while open and hide it again when they are dismissed.
 */
package com.bridatra.bjwl.take;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.main.bean.CanteensInfo;
import com.bridatra.bjwl.order.view.BuildingWindow;
import com.bridatra.bjwl.order.view.TakeCouponDialog;
import com.bridatra.bjwl.school.bean.SchoolBuildingInfo;
import com.bridatra.bjwl.take.bean.PublishTakeFoodParams;
import com.bridatra.bjwl.take.presenter.PublishTakePresenter;
import com.bridatra.bjwl.take.presenter.impl.PublishTakePresenterImpl;
import com.bridatra.bjwl.take.view.CanteenListDialog;
import com.bridatra.bjwl.take.view.IPublishTakeView;
import com.bridatra.bjwl.take.view.TimeDialog;

import java.util.List;

/**
 * @Description:    发布跑腿订单界面
 */
public class PublishTakeActivity extends BaseActivity implements IPublishTakeView {

    @BindView(R.id.relative_parent)
    RelativeLayout mRelativeParent;
    @BindView(R.id.view_float)
    View mViewFloat;
    @BindView(R.id.text_action_canteen)
    TextView mTextCanteen;
    @BindView(R.id.text_action_building)
    TextView mTextBuilding;
    @BindView(R.id.text_finish_limit_time)
    TextView mTextFinishTime;

    /**
     * School id read from the "school" extra; it is used for the building and canteen lookups,
     * sent in the publish params and forwarded to TakeIngActivity.
     */
    private String mSchool;

    private PublishTakePresenter mPublishTakePresenter;
    /**
     * Stays null until a canteen is tapped in the list dialog; publishTake refuses to publish
     * while it is null.
     */
    private CanteensInfo mCurrentCanteenInfo;
    private SchoolBuildingInfo mBuildingInfo;
    /**
     * Time picked in TimeDialog; null means no time has been chosen yet.
     */
    private String mAppointTime;
    /**
     * Offsets in seconds from now that bound the selectable finish time; each defaults to 0 when
     * the extra is absent, which makes both bounds the current time.
     */
    private int min, max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_meal);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        initToolBar(true);
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.text_read_action_meal));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_theme_color));
        mImageBack.setImageResource(R.drawable.ic_seckill_back);
        mTextAction.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mTextAction.setText(getString(R.string.text_mine));
        // The presenter gets this activity as its view, so its results arrive in the
        // IPublishTakeView callbacks below.
        mPublishTakePresenter = new PublishTakePresenterImpl(this, this);
        Intent intent = getIntent();
        mSchool = intent.getStringExtra("school");
        min = intent.getIntExtra("min", 0);
        max = intent.getIntExtra("max", 0);
    }

    @OnClick({R.id.text_action_meal, R.id.text_action_canteen, R.id.text_action_building, R.id.text_finish_limit_time})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.text_action_building:
                // The callback fires when a building is chosen; it shows the name and keeps the
                // whole object, whose id and name go into the params later.
                BuildingWindow buildingWindow = new BuildingWindow(this, buildingInfo -> {
                    mTextBuilding.setText(buildingInfo.getName());
                    this.mBuildingInfo = buildingInfo;
                }, mSchool);
                buildingWindow.showAtLocation(mRelativeParent, Gravity.BOTTOM, 0, 0);
                // The overlay is shown only after the popup opens and is hidden by the dismiss
                // listener, so it covers the page only while a popup is up.
                mViewFloat.setVisibility(View.VISIBLE);
                buildingWindow.setOnDismissListener(()->{
                    mViewFloat.setVisibility(View.GONE);
                });
                break;
            case R.id.text_action_canteen:
                // The canteen list is requested only when isNoFastClick allows it; the list itself
                // arrives later in setCanteenList.
                if (NoFastClickUtils.isNoFastClick()){
                    mPublishTakePresenter.getCanteenList(mSchool);
                }
                break;
            case R.id.text_finish_limit_time:
                // The dialog's range runs from now + min seconds to now + max seconds. For
                // example, at 10:00 with min 1800 and max 7200, the bounds become 10:30 and 12:00.
                long currentTime = System.currentTimeMillis();
                long start = currentTime + min * 1000;
                String startStr = DateUtil.formatTime(start);
                String interceptStartStr = DateUtil.interceptTimeStr(startStr);
                // The hour is expected in the first colon-separated part and the minute in the
                // second; parseInt throws if either part is not numeric.
                String[] startStrings = interceptStartStr.split(":");
                long end = currentTime + max * 1000;
                String endStr = DateUtil.formatTime(end);
                String interceptEndStr = DateUtil.interceptTimeStr(endStr);
                String[] endStrings = interceptEndStr.split(":");
                int startHour = Integer.parseInt(startStrings[0]);
                int endHour = Integer.parseInt(endStrings[0]);
                int startMinute = Integer.parseInt(startStrings[1]);
                int endMinute = Integer.parseInt(endStrings[1]);
                TimeDialog timeDialog = new TimeDialog(this, startHour,
                        endHour,startMinute, endMinute);
                // The picked time string is shown and kept as-is; publishTake later appends ":00"
                // to it.
                timeDialog.setTimePickerListener(appointTime -> {
                    mTextFinishTime.setText(appointTime);
                    mAppointTime = appointTime;
                    timeDialog.getTimePicker();
                });
                timeDialog.show();
                break;
            case R.id.text_action_meal:
                // Rapid taps pass through isNoFastClick before publishTake, which helps avoid
                // publishing twice.
                if (NoFastClickUtils.isNoFastClick()){
                    publishTake();
                }
                break;
        }

    }

    @Override
    public void setCanteenList(List<CanteensInfo> list) {
        CanteenListDialog dialog = new CanteenListDialog(this, list);
        dialog.showAtLocation(mRelativeParent, Gravity.BOTTOM, 0, 0);
        mViewFloat.setVisibility(View.VISIBLE);
        dialog.setOnDismissListener(()->{
            mViewFloat.setVisibility(View.GONE);
        });
        dialog.setCanteenItemListener(canteensInfo -> {
            mCurrentCanteenInfo = canteensInfo;
            mTextCanteen.setText(canteensInfo.getName());
        });
    }

    @Override
    public void onLoadError(String msg) {
        // Closes any progress dialog left open by publishTake before showing the error text in a
        // dialog.
        dismissProgressDialog();
        showMsgDialog(msg);
    }

    @Override
    public void onPublishSuccess() {
        dismissProgressDialog();
        Intent intent = new Intent(this, TakeIngActivity.class);
        intent.putExtra("school", mSchool);
        startActivity(intent);
        finish();
    }

    private void publishTake(){
        // Checks run in order canteen, building, time; the first missing one shows its warning and
        // stops the publish.
        if (mCurrentCanteenInfo == null){
            showWarning(getString(R.string.text_take_hint_canteen));
            return;
        }
        if (mBuildingInfo == null){
            showWarning(getString(R.string.text_take_hint_building));
            return;
        }
        if (mAppointTime == null){
            showWarning(getString(R.string.text_take_hint_appoint_time));
            return;
        }
        PublishTakeFoodParams params = new PublishTakeFoodParams();
        params.setSchool(mSchool);
        params.setCanteen(mCurrentCanteenInfo.getId());
        params.setCanteenName(mCurrentCanteenInfo.getName());
        params.setBuilding(mBuildingInfo.getId());
        params.setBuildingName(mBuildingInfo.getName());
        // The full appointment time is the date part from getCurrentMonthTime, a space, the picked
        // time and ":00"; a pick of "11:30" ends in " 11:30:00".
        params.setAppointTime(DateUtil.getCurrentMonthTime() + " " + mAppointTime + ":00");
        // This progress dialog is closed in onLoadError or onPublishSuccess when the presenter
        // replies.
        showProgressDialog("正在发布", true);
        mPublishTakePresenter.publishTakeFood(params);
    }

    @Override
    protected void onActionBtnClick() {
        // Runs the base action handling first, then opens the user's own order list.
        super.onActionBtnClick();
        startActivity(new Intent(this, MyTakeActivity.class));
    }

    private void showMsgDialog(String msg){
        // The dialog gets a null callback, so it only shows the message.
        TakeCouponDialog dialog = new TakeCouponDialog(this, msg, null);
        dialog.show();
    }

}
