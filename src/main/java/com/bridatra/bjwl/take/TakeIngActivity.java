/*
 * Shows a courier's current food-delivery run and lets them end, pick up or finish it. onCreate
 * asks the presenter for the run of the school passed in the intent. The presenter answers through
 * setTakeInfo, which fills the addresses, the avatar, the highlighted count and time texts and the
 * order list. setTakeInfo then calls initActionState, which picks the action button label and
 * starts the countdown. A tap on the button looks at its current label to choose the presenter
 * call, and the success callbacks either reload, close the screen or open the finish screen. One
 * countdown at a time lives in mDownTimerUtils; it is replaced on each reload and cancelled in
 * onDestroy.
 */
package com.bridatra.bjwl.take;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DateUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.take.adapter.TakeUserRecordAdapter;
import com.bridatra.bjwl.take.bean.TakeFoodRecord;
import com.bridatra.bjwl.take.bean.TakeInfo;
import com.bridatra.bjwl.take.bean.TakeOrderRecordInfo;
import com.bridatra.bjwl.take.presenter.TakeIngPresenter;
import com.bridatra.bjwl.take.presenter.impl.TakeIngPresenterImpl;
import com.bridatra.bjwl.take.view.ITakeIngView;
import com.bridatra.bjwl.util.PicUtil;
import com.bridatra.bjwl.util.SeckillDownTimerUtils;

import java.util.List;

public class TakeIngActivity extends BaseActivity implements ITakeIngView {

    @BindView(R.id.text_canteen_address)
    TextView mTextCanteenAddress;
    @BindView(R.id.text_building_address)
    TextView mTextBuildingAddress;
    @BindView(R.id.image_user)
    ImageView mImageUser;
    @BindView(R.id.text_take_limit_num)
    TextView mTextLimitNum;
    @BindView(R.id.text_take_limit_time)
    TextView mTextLimitTime;
    @BindView(R.id.text_action_state)
    TextView mTextActionState;
    @BindView(R.id.list_order_view)
    ListView mListOrderView;
    @BindView(R.id.text_hour)
    TextView mTextHour;
    @BindView(R.id.text_minute)
    TextView mTextMinute;
    @BindView(R.id.text_second)
    TextView mTextSecond;
    @BindView(R.id.linear_empty_view)
    LinearLayout mLinearEmptyView;

    /**
     * Record from the latest setTakeInfo; it stays null until the first load, so a tap on the
     * action button before then does nothing.
     */
    private TakeFoodRecord mTakeFoodRecord;
    /**
     * School passed in by the caller; it is reused for every reload of the run.
     */
    private String mSchool;
    private TakeIngPresenter mTakeIngPresenter;
    /**
     * Countdown that updates the hour/minute/second views; there is at most one at a time.
     */
    private SeckillDownTimerUtils mDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_ing);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarWhite();
        initToolBar(true);
        ButterKnife.bind(this);
        mSchool = getIntent().getStringExtra("school");
        mTitle.setText(getString(R.string.text_register_delivery_title));
        mTitle.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_theme_color));
        mImageBack.setImageResource(R.drawable.ic_seckill_back);
        mTextAction.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        mTextAction.setText(getString(R.string.text_mine));
        mTakeIngPresenter = new TakeIngPresenterImpl(this, this);
        // The answer comes back through setTakeInfo or onLoadError.
        mTakeIngPresenter.getTakeProcessInfo(mSchool);
    }

    //领取还是取消
    @OnClick({R.id.text_action_state})
    public void onViewClick(){
        // The button label stands for the state. It is compared to the same localized strings that
        // initActionState writes, so the two must stay in step.
        String actionLabel = mTextActionState.getText().toString();

        // Cancel and end-take both call endTakeOrder; onEndTakerSuccess reads the label again to
        // tell them apart.
        if(TextUtils.equals(actionLabel, getString(R.string.text_cancel)) || TextUtils.equals(actionLabel, getString(R.string.text_end_take))){
            if(mTakeFoodRecord != null) {
                showProgressDialog(getString(R.string.text_doing), true);
                mTakeIngPresenter.endTakeOrder(mTakeFoodRecord.getId());
            }
        }else if(TextUtils.equals(actionLabel, getString(R.string.text_take_food))){
            if(mTakeFoodRecord != null) {
                showProgressDialog(getString(R.string.text_doing), true);
                mTakeIngPresenter.fetchTakeOrder(mTakeFoodRecord.getId());
            }
        }else if(TextUtils.equals(actionLabel, getString(R.string.confirm_delivery_finish))) {
            if(mTakeFoodRecord != null) {
                showProgressDialog(getString(R.string.text_doing), true);
                mTakeIngPresenter.finishTakeOrder(mTakeFoodRecord.getId());
            }
        }
    }

    @Override
    public void setTakeInfo(TakeInfo data) {
        if (data == null) return;
        this.mTakeFoodRecord = data.getTakeFoodRecord();
        String avatar = mTakeFoodRecord.getAvatar();//头像
        if (avatar != null && !TextUtils.isEmpty(avatar)) {
            PicUtil.loadCirclePic(this, avatar, mImageUser);
        }

        String buildingName = mTakeFoodRecord.getBuildingName();//楼信息
        String canteenName = mTakeFoodRecord.getCanteenName();//食堂信息
        mTextCanteenAddress.setText(canteenName);
        mTextBuildingAddress.setText(buildingName);

        String state = mTakeFoodRecord.getState();
        String appointTime = this.mTakeFoodRecord.getAppointTime();
        String maxAmount = String.valueOf(this.mTakeFoodRecord.getMaxAmount());
        // appointTime is expected as "date time"; the part after the first space is kept, e.g.
        // "<date> 11:30:00" becomes "11:30:00".
        if (appointTime.contains(" ")){
            appointTime = appointTime.split(" ")[1];
        }
        //设置文字
        mTextLimitNum.setText("本次可以捎"+maxAmount+"份饭，");
        // The text is read back so that the span indices below match the text actually shown.
        String takeNumCountTxt = mTextLimitNum.getText().toString();//个数，改成橙色
        //根据不同的状态处理不同的按钮和倒计时
        initActionState(state);
        SpannableString tCountString = new SpannableString(takeNumCountTxt);
        // Colours the first occurrence of the amount: for "本次可以捎3份饭，" indexOf("3") is 5, so the
        // span is 5..6.
        tCountString.setSpan(new ForegroundColorSpan(Color.parseColor("#F53914")), takeNumCountTxt.indexOf(maxAmount), takeNumCountTxt.indexOf(maxAmount) + maxAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextLimitNum.setText(tCountString);

        // Drops the seconds at the last colon: "11:30:00" becomes "11:30".
        appointTime = appointTime.substring(0, appointTime.lastIndexOf(":"));
        mTextLimitTime.setText("预计送达时间为" + appointTime + "前");
        String takeTimeTxt = mTextLimitTime.getText().toString();
        SpannableString tTimeString = new SpannableString(takeTimeTxt);
        // The span runs from the time up to "前" (exclusive), so in "预计送达时间为11:30前" only "11:30" is
        // coloured.
        tTimeString.setSpan(new ForegroundColorSpan(Color.parseColor("#F53914")), takeTimeTxt.indexOf(appointTime), takeTimeTxt.indexOf("前"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextLimitTime.setText(tTimeString);

        List<TakeOrderRecordInfo> topList = this.mTakeFoodRecord.getDetailedList();//订单的列表
        // If the list is empty, the previous adapter is left in place.
        if (topList != null && topList.size() > 0) {
            mListOrderView.setAdapter(new TakeUserRecordAdapter(this, topList, "ing", state));
        }

        // The listener is set again on every reload. The tapped order's number and income are
        // passed to the detail screen.
        mListOrderView.setOnItemClickListener((parent, view, position, id) -> {
            TakeOrderRecordInfo orderRecordInfo = (TakeOrderRecordInfo) parent.getAdapter().getItem(position);
            String orderNo = orderRecordInfo.getOrderNo();
            Intent intent=new Intent(TakeIngActivity.this, TakeOrderInfoActivity.class);
            intent.putExtra("orderNo",orderNo);
            intent.putExtra("income",orderRecordInfo.getIncome());
            startActivity(intent);
        });
    }

    /**
     * Stops any running countdown, then sets the label, background and countdown by state. CREATE
     * counts down to the end time, while WAIT_TAKE and DELIVERY count down to the appointment
     * time. Any other state keeps the old label and starts no countdown.
     */
    private void initActionState(String foodState) {
        //初始化时，停止计数
        if (mDownTimerUtils != null){
            // Ends and drops the old timer, so a reload never leaves two timers writing to the
            // same views.
            mDownTimerUtils.onFinish();
            mDownTimerUtils.cancel();
            mDownTimerUtils = null;
        }

        if(TextUtils.equals(foodState, "CREATE")){
            // With orders on the run the courier can end it. Without orders they can only cancel,
            // and the empty view replaces the list.
            if (mTakeFoodRecord.getDetailedList() != null && mTakeFoodRecord.getDetailedList().size() > 0){
                mTextActionState.setText(getString(R.string.text_end_take));
                mTextActionState.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_finish_meal_bg));
            }else {//取消
                mTextActionState.setText(getString(R.string.text_cancel));
                mTextActionState.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_cancel_selector));
                //显示空样式
                mLinearEmptyView.setVisibility(View.VISIBLE);
                mListOrderView.setVisibility(View.GONE);
            }

            //截止时间
            long timeByString = DateUtil.getLongTimeByString(this.mTakeFoodRecord.getEndTime());
            long longTime = timeByString - System.currentTimeMillis();
            // If the end time has already passed, no timer starts and the time views keep their
            // current text.
            if (longTime > 0){
                mDownTimerUtils = new SeckillDownTimerUtils(longTime, 1000);
                mDownTimerUtils.initHourView(mTextHour, mTextMinute, mTextSecond);
                mDownTimerUtils.start();
            }

        }else if(TextUtils.equals(foodState, "WAIT_TAKE")){//领取
            mTextActionState.setText(getString(R.string.text_take_food));
            mTextActionState.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_finish_meal_bg));
            timerDelivery();
        }else if(TextUtils.equals(foodState, "DELIVERY")){//完成
            mTextActionState.setText(getString(R.string.confirm_delivery_finish));
            mTextActionState.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_submit_pay_selector));
            timerDelivery();
        }
    }

    /**
     * Uses the full appointment string from the record, not the trimmed copy shown in setTakeInfo.
     */
    private void timerDelivery() {
        //预计送达时间，针对WAIT_TAKE、DELIVERY均做此显示
        long timeFixTime = DateUtil.getLongTimeByString(this.mTakeFoodRecord.getAppointTime());
        long longTime = timeFixTime - System.currentTimeMillis();
        if (longTime > 0){
            mDownTimerUtils = new SeckillDownTimerUtils(longTime, 1000);
            mDownTimerUtils.initHourView(mTextHour, mTextMinute, mTextSecond);
            mDownTimerUtils.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the timer stops writing to views after the screen is gone.
        if (mDownTimerUtils != null) {
            mDownTimerUtils.cancel();
            mDownTimerUtils = null;
        }
        super.onDestroy();
    }

    //我的接单
    @Override
    protected void onActionBtnClick() {
        // Toolbar action labelled text_mine; it opens the courier's own order list.
        Intent it = new Intent(this, MyTakeActivity.class);
        startActivity(it);
    }

    @Override
    public void onLoadError(String msg) {
        // Any failed request closes the progress dialog and shows the server message.
        dismissProgressDialog();
        showWarning(msg);
    }

    @Override
    public void onEndTakerSuccess() {
        dismissProgressDialog();
        // No reload has happened since the tap, so the label is still the one clicked. End-take
        // reloads the run; cancel closes the screen.
        String actionLabel = mTextActionState.getText().toString();
        if(TextUtils.equals(actionLabel, getString(R.string.text_end_take))){
            mTakeIngPresenter.getTakeProcessInfo(mSchool);
        }else {
            finish();
        }
    }

    @Override
    public void onFetchTakerSuccess() {
        dismissProgressDialog();
        //请求最新饮食记录
        mTakeIngPresenter.getTakeProcessInfo(mSchool);
    }

    @Override
    public void onFinishTakerSuccess() {
        dismissProgressDialog();
        Intent it = new Intent(this, TakeFinishActivity.class);
        // Hands the record id and total income to the finish screen; this screen stays on the back
        // stack.
        it.putExtra("foodRecordId", this.mTakeFoodRecord.getId());
        it.putExtra("totalIncome", this.mTakeFoodRecord.getTotalIncome());//总收入数
        startActivity(it);
    }
}
