/*
 * Screen for one canteen dining table, whose code arrives in the launching intent's extra named
 * table. Each onResume asks the presenter for that table's info and for the user info. The
 * presenter answers through setCanteenCodeInfo, which fills the header and a two-page pager of
 * records and index, and through setUserInfo, which keeps the user's id and school. The action
 * button then reads that stored state. With a registered student it asks the presenter to start
 * eating at the table; otherwise it sends the user to register or warns that no school is bound.
 * onConfirmResult shows the outcome.
 */
package com.bridatra.bjwl.canteen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DateUtil;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.canteen.been.CanteenCodeInfo;
import com.bridatra.bjwl.canteen.been.CanteenMarkInfo;
import com.bridatra.bjwl.canteen.been.CanteenRecordInfo;
import com.bridatra.bjwl.canteen.been.TableInfo;
import com.bridatra.bjwl.canteen.presenter.CanteenTablePresenter;
import com.bridatra.bjwl.canteen.presenter.impl.CanteenTablePresenterImpl;
import com.bridatra.bjwl.canteen.view.ICanteenDeskView;
import com.bridatra.bjwl.health.InfoEditActivity;
import com.bridatra.bjwl.health.bean.ReportUserInfo;
import com.bridatra.bjwl.home.view.ApplyMsgDialog;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.main.adapter.MainPagerAdapter;
import com.bridatra.bjwl.me.NotationDialog;

import java.util.ArrayList;
import java.util.List;

/**
  * @describe 食堂餐桌页面
 **/
public class CanteenTableActivity extends BaseActivity implements ICanteenDeskView {

    @BindView(R.id.text_canteen_record)
    TextView mTextCanteenRecord;
    @BindView(R.id.text_canteen_mark)
    TextView mTextCanteenMark;
    @BindView(R.id.text_desk)
    TextView mTextTable;
    @BindView(R.id.text_canteen)
    TextView mTextCanteen;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.linear_student)
    LinearLayout mLinearStudent;
    @BindView(R.id.text_refuse_reason)
    TextView mTextRefuseReason;
    @BindView(R.id.text_action_canteen)
    TextView mTextActionCanteen;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.text_user)
    TextView mTextUser;

    /**
     * Table code from the launching intent, passed to the presenter both for the lookup and for
     * starting to eat.
     */
    private String mTable;
    private CanteenTablePresenter mCanteenTablePresenter;
    /**
     * Student returned with the table info; null routes the action button to registration instead
     * of starting to eat.
     */
    private ReportUserInfo mReportUserInfo;
    /**
     * User id and school from the last user info, handed to the registration screen and used to
     * decide whether registration is possible.
     */
    private String mUser;
    private String mSchool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canteen_disk);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        ButterKnife.bind(this);
        //1.设置标题可见
        initToolBar(true);
        mTitle.setText("餐桌");
        mCanteenTablePresenter=new CanteenTablePresenterImpl(this,this);
        // A missing extra leaves mTable null, and that null is what the presenter then receives.
        mTable = getIntent().getStringExtra("table");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the registration screen reloads
        // the student and the button state.
        mCanteenTablePresenter.getTableInfo(mTable);
        mCanteenTablePresenter.getUserInfo();
    }

    @OnClick({R.id.text_canteen_record, R.id.text_canteen_mark, R.id.text_action_canteen})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_canteen_record:
                // Tab clicks move the pager and set the tab selection directly; the page listener
                // set in setCanteenCodeInfo does the same for swipes.
                mViewPager.setCurrentItem(0);
                mTextCanteenRecord.setSelected(true);
                mTextCanteenMark.setSelected(false);
                break;
            case R.id.text_canteen_mark:
                mViewPager.setCurrentItem(1);
                mTextCanteenMark.setSelected(true);
                mTextCanteenRecord.setSelected(false);
                break;
            case R.id.text_action_canteen:
                // Only taps that NoFastClickUtils lets through are handled; any other tap does
                // nothing.
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mReportUserInfo != null) {
                        mCanteenTablePresenter.startEat(mTable);
                    } else {
                        // mSchool stays null until setUserInfo has run, so a tap before the user
                        // info arrives also ends in this warning.
                        if(mSchool == null || TextUtils.isEmpty(mSchool)){
                            showWarning("您还没有绑定学校呢");
                        } else {
                            // Confirming opens InfoEditActivity with the user id, the school and
                            // the action CANTEEN; cancelling only closes the dialog.
                            NotationDialog notationDialog = new NotationDialog(this,  new NotationDialog.DialogClickListener() {
                                @Override
                                public void actionConfirm() {
                                    Intent intent = new Intent(CanteenTableActivity.this, InfoEditActivity.class);
                                    intent.putExtra("user", mUser);
                                    intent.putExtra("school", mSchool);
                                    intent.setAction("CANTEEN");
                                    startActivity(intent);
                                }

                                @Override
                                public void actionCancel() {

                                }
                            });
                            notationDialog.initViews("提示","您需要先登记个人信息，然后才能开始就餐","去登记","取消");
                            notationDialog.show();
                        }
                    }

                }
                break;
            default:
        }
    }

    @Override
    public void setCanteenCodeInfo(CanteenCodeInfo canteenCodeInfo) {
        TableInfo tableInfo = canteenCodeInfo.getTable();
        mReportUserInfo = canteenCodeInfo.getStudent();
        // The submit flag decides whether the action button can be pressed; when it is false, the
        // server message is shown as the reason and the button turns gray.
        if (canteenCodeInfo.getSubmit()) {
            mTextRefuseReason.setVisibility(View.GONE);
            mTextActionCanteen.setEnabled(true);
            mTextActionCanteen.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_submit_pay_selector));
        } else {
            mTextRefuseReason.setVisibility(View.VISIBLE);
            mTextActionCanteen.setEnabled(false);
            mTextRefuseReason.setText(canteenCodeInfo.getMsg());
            mTextActionCanteen.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_bg_shape));
        }
        List<CanteenRecordInfo> canteenRecordInfoList = canteenCodeInfo.getRecord();
        List<CanteenMarkInfo> canteenMarkInfoList = canteenCodeInfo.getCanteen();
        if (tableInfo != null) {
            // Without table info the table and floor labels keep their previous text.
            mTextTable.setText(String.format("%s号餐桌",tableInfo.getCode()));
            mTextCanteen.setText(String.format("%s%d层", tableInfo.getCanteenName(), tableInfo.getStorey()));
        }
        if (mReportUserInfo != null) {
            mLinearStudent.setVisibility(View.VISIBLE);
            // With no table info, the table number in this sentence is left empty.
            mTextUser.setText(String.format("我是%s   选%s号桌就餐",mReportUserInfo.getName(),tableInfo != null ? tableInfo.getCode() : ""));
        } else {
            mLinearStudent.setVisibility(View.GONE);
        }
        // The time line shows the current meal time and weekday from DateUtil, not a time sent by
        // the server.
        mTextTime.setText(String.format("%s %s", DateUtil.getCurrentEatTime(), DateUtil.getWeekDay()));

        // Each call builds new fragments and a new pager adapter, so each resume replaces both
        // pages with the fresh record and index lists.
        CanteenRecordFragment canteenRecordFragment = CanteenRecordFragment.getInstance(canteenRecordInfoList);
        CanteenMarkFragment canteenMarkFragment = CanteenMarkFragment.getInstance(canteenMarkInfoList);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(canteenRecordFragment);
        fragmentList.add(canteenMarkFragment);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mainPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the record list and page 1 the index list, matching the order in which
                // they were added above.
                if (position == 0) {
                    mTextCanteenRecord.setSelected(true);
                    mTextCanteenMark.setSelected(false);
                } else if (position == 1) {
                    mTextCanteenMark.setSelected(true);
                    mTextCanteenRecord.setSelected(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each reload goes back to the record page and marks its tab as selected.
        mViewPager.setCurrentItem(0);
        mTextCanteenRecord.setSelected(true);
    }

    @Override
    public void onConfirmResult(boolean submit, String msg) {
        // On success, confirming the dialog closes this screen; on failure only the message is
        // shown and the screen stays open.
        if (submit) {
            ApplyMsgDialog applyMsgDialog = new ApplyMsgDialog(this, new ApplyMsgDialog.DialogClickListener() {
                @Override
                public void actionConfirm() {
                    finish();
                }

                @Override
                public void actionCancel() {

                }
            });
            applyMsgDialog.initViews("提示", "祝您用餐愉快!", "确定", "取消");
            applyMsgDialog.show();
        }else {
            showWarning(msg);
        }
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // These values are only stored here; the action button reads them on its next tap.
        mUser=userInfo.getId();
        mSchool=userInfo.getSchool();
    }
}
