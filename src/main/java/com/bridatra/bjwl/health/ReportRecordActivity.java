/*
 * Shows a monthly check-in calendar for the form and user taken from the launching Intent, lets
 * the user page through months, and shares the form through WeChat. onCreate reads the extras,
 * builds the current month's grid in initViews, then asks the presenter for history. The presenter
 * answers through setRecordHistoryList, which marks days in mDataList and refreshes the adapter.
 * The month arrows move selectYear and selectMonth, and showNewData rebuilds mDataList, hands it
 * to the adapter and requests that month's history. The grid list, the adapter and the selected
 * month are the state these methods share.
 */
package com.bridatra.bjwl.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DateUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.expand.ExpandableTextView;
import com.bridatra.bjwl.health.adapter.DateAdapter;
import com.example.commonlibrary.bean.DateBean;
import com.bridatra.bjwl.health.bean.RecordHistoryInfo;
import com.bridatra.bjwl.health.bean.ReportNotationInfo;
import com.bridatra.bjwl.health.presenter.ReportRecordPresenter;
import com.bridatra.bjwl.health.presenter.impl.ReportRecordPresenterImpl;
import com.bridatra.bjwl.health.view.IReportRecordView;
import com.bridatra.bjwl.util.DataUtil;
import com.bridatra.bjwl.util.PicUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportRecordActivity extends BaseActivity implements IReportRecordView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycle_date)
    RecyclerView mRecycleDateView;

    /**
     * Day cells of the month on screen. The list is replaced on each month change and passed to
     * the adapter, and setRecordHistoryList marks the cells in whichever list is current.
     */
    private List<DateBean> mDataList = new ArrayList<>();
    @BindView(R.id.text_date)
    TextView mTextDate;
    /**
     * Month being displayed. It starts at the current year and month in initViews, and beforeMonth
     * and nextMonth keep the month within 1 to 12.
     */
    private int selectYear;
    private int selectMonth;
    private DateAdapter adapter;
    /**
     * Week values given to grid cells in order, cycling every seven cells, so cell 0 gets 7, cell
     * 1 gets 1 and cell 7 wraps back to 7.
     */
    private String[] weekStr = new String[]{"7", "1", "2", "3", "4", "5", "6"};
    @BindView(R.id.text_admin_name)
    TextView mTextAdminName;

    @BindView(R.id.image_notation)
    ImageView mImageNotation;
    @BindView(R.id.text_notation_title)
    TextView mTextNotationTitle;

    @BindView(R.id.expand_text_view)
    ExpandableTextView mExpandableTextView;
    @BindView(R.id.text_heath_report_date)
    TextView mTextReportDate;

    private ReportRecordPresenter mReportRecordPresenter;
    private String mFormId;
    private String mUser;
    ReportNotationInfo mReportNotationInfo;
    /**
     * Split from the comma-separated weekDays extra and handed to the adapter, so it must be set
     * before initViews runs.
     */
    private String[] mCardWeekDaysArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_record);
        StatusNavigationUtils.setStatusBarColor(this, 0);
        initStatusBarColor();
        initToolBar(true);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mFormId = intent.getStringExtra("formId");
        mUser = intent.getStringExtra("user");
        mReportRecordPresenter = new ReportRecordPresenterImpl(this, this);
        String currentMonth = DateUtil.getCurrentMonth();
        String weekDay = DateUtil.getWeekDay();
        mTextReportDate.setText("日期：" + currentMonth + " " + weekDay);
        mReportNotationInfo = getIntent().getParcelableExtra("reportNotationInfo");
        String weekDays = mReportNotationInfo.getWeekDays();

        // A null or empty value leaves mCardWeekDaysArray null, and the adapter then receives
        // null.
        if(null!=weekDays && !weekDays.isEmpty()){
            mCardWeekDaysArray = weekDays.split(",");
        }
        mTitle.setText("我的打卡");
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteColor));
        String currentDate = DataUtil.timeInMillsTrasToDate(1);
        // initViews creates the adapter and mDataList before the history request, since
        // setRecordHistoryList writes to both.
        initViews();
        mReportRecordPresenter.getHistoryRecord(mFormId, mUser, currentDate);
    }

    private void initViews() {
        // Header fields are filled only when the notation extra exists; the calendar below is
        // built either way.
        if (null != mReportNotationInfo) {
            PicUtil.loadHttpPicByGlide(this, mReportNotationInfo.getLogo(), mImageNotation);
            mTextNotationTitle.setText(mReportNotationInfo.getName());
            mExpandableTextView.setText(mReportNotationInfo.getDescription());
            mTextAdminName.setText("管理员：" + mReportNotationInfo.getCreator());
        }
        // The two returned strings are parsed as the current year and month; a non-numeric result
        // throws NumberFormatException.
        int nowYear = Integer.parseInt(DataUtil.timeInMillsTrasToDate(2));
        int nowMonth = Integer.parseInt(DataUtil.timeInMillsTrasToDate(3));
        selectYear = nowYear;
        selectMonth = nowMonth;
        mDataList = DataUtil.getCalendar(nowYear, nowMonth);
        int num = 0;
        // num runs from 0 to 6 and then resets, which matches i % 7, so a 35-cell grid gets five
        // full rounds of week values.
        for (int i = 0; i < mDataList.size(); i++) {
            if (num > 6) {
                num = 0;
            }
            mDataList.get(i).setWeek(Integer.parseInt(weekStr[num]));
            num++;
        }
        adapter = new DateAdapter(this, mDataList);
        adapter.setCardWeekDaysArray(mCardWeekDaysArray);
        // Seven columns match the seven-value week cycle, so each grid row holds one round of week
        // values.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        mRecycleDateView.setLayoutManager(gridLayoutManager);
        mRecycleDateView.setAdapter(adapter);
        adapter.setNowDay(nowYear, nowMonth, DataUtil.getLastMonth(nowYear, nowMonth));
        // Months below 10 get a leading zero, so month 3 shows as 03.
        if (nowMonth < 10) {
            mTextDate.setText(nowYear + "年0" + nowMonth + "月");
        } else {
            mTextDate.setText(nowYear + "年" + nowMonth + "月");
        }
    }

    /**
     * Rebuilds the grid for the given year and month with the same week cycle as initViews, then
     * requests history for that month using a year-dash-month key.
     */
    private void showNewData(int year, int month) {
        mDataList = DataUtil.getCalendar(year, month);
        int num = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (num > 6) {
                num = 0;
            }
            mDataList.get(i).setWeek(Integer.parseInt(weekStr[num]));
            num++;
        }
        adapter.setList(mDataList);
        adapter.setNowDay(year, month, DataUtil.getLastMonth(year, month));
        String selectMonthStr;
        // Month 3 gives the key suffix -03 and month 11 gives -11, so the month part of the key
        // always has two digits.
        if (month < 10) {
            mTextDate.setText(year + "年0" + month + "月");
            selectMonthStr = year + "-0" + month;
        } else {
            mTextDate.setText(year + "年" + month + "月");
            selectMonthStr = year + "-" + month;
        }
        mReportRecordPresenter.getHistoryRecord(mFormId, mUser, selectMonthStr);
    }

    private void beforeMonth() {
        //减少一个月
        if (selectMonth < 2) {
            selectYear--;
            selectMonth = 12;
        } else {
            selectMonth--;
        }
        showNewData(selectYear, selectMonth);
    }

    private void nextMonth() {
        //增加一个月
        if (selectMonth > 11) {
            selectYear++;
            selectMonth = 1;
        } else {
            selectMonth++;
        }
        showNewData(selectYear, selectMonth);
    }

    @OnClick({R.id.image_month_left, R.id.image_month_right, R.id.text_report_action_invitation})
    public void onViewClick(View v) {
        // The invitation button does something only when notation info is present. It first
        // reports the share through the presenter, then opens the WeChat share.
        switch (v.getId()) {
            case R.id.image_month_left:
                beforeMonth();
                break;
            case R.id.image_month_right:
                nextMonth();
                break;
            case R.id.text_report_action_invitation:
                if (null != mReportNotationInfo) {
                    //统计邀请
                    mReportRecordPresenter.actionShare("我的打卡");
                    shareWeChatAction(mReportNotationInfo.getName(), mReportNotationInfo.getLogo());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds WeChat mini-program share parameters with the form name as title and text and the
     * logo URL as both image and link, then hands them to ShareSDK's WeChat platform.
     */
    private void shareWeChatAction(String typeName, String pic) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(typeName);
        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");
        String path = "/pages/healthPunch/index";
        sp.setWxPath(path);
        sp.setText(typeName);
        sp.setImageUrl(pic);
        sp.setUrl(pic);
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        sp.setWxMiniProgramType(0);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.share(sp);
    }

    /**
     * Called by the presenter with the records of the requested month. The text after the last
     * dash of each createdDate is parsed as a day number, so a value ending in -17 gives day 17.
     */
    @Override
    public void setRecordHistoryList(List<RecordHistoryInfo> historyInfoList) {
        List<Integer> dateList = new ArrayList<>();
        if (historyInfoList.size() > 0) {
            for (RecordHistoryInfo recordHistoryInfo : historyInfoList) {
                String createdDate = recordHistoryInfo.getCreatedDate();
                // Records with a null date or no dash are skipped, and a non-numeric tail throws
                // NumberFormatException.
                if (null != createdDate && createdDate.contains("-")) {
                    int index = createdDate.lastIndexOf("-");
                    int day = Integer.parseInt(createdDate.substring(index + 1));
                    dateList.add(day);
                }
            }
        } else {
            // With no records at all, hasData is cleared on every cell.
            for (DateBean dateBean : mDataList) {
                dateBean.setHasData(false);
            }
        }
        if (dateList.size() > 0) {
            for (Integer dateNum : dateList) {
                for (DateBean dateBean : mDataList) {
                    dateBean.setHasData(true);
                    // A cell is flagged when its day equals a parsed day and its month value is 1.
                    if (dateNum == dateBean.getDay() && dateBean.getMonth() == 1) {
                        dateBean.setFlag(true);
                    }
                }
            }
            // The adapter is refreshed only when at least one day was parsed.
            adapter.notifyDataSetChanged();
        }

    }
}
