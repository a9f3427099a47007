/*
 * Drives a health check-in screen: on every resume it asks its presenter for the user and the
 * user's report profile, and the IHealthView methods below receive the results. setUserInfo must
 * run before setReportNotationInfo, because the latter reads the stored user to request answer
 * history and to load the form page in the WebView. Until a report profile exists, the user fills
 * a native registration form (role, college, speciality, class, code, name, age, gender), which
 * reportAction validates and submits; on success the native panels give way to the web page. The
 * form id, user id, school and mDateStr are shared by the web URL, the history request and the
 * intents started from clicks. The page can call back through the "android" JavaScript bridge to
 * receive a location.
 */
package com.bridatra.bjwl.health;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.location.BDLocation;
import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.DateUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.api.ApiCache;
import com.bridatra.bjwl.baidu.location.LocationListener;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.expand.ExpandableTextView;
import com.bridatra.bjwl.health.bean.CollegeInfo;
import com.bridatra.bjwl.health.bean.RecordHistoryInfo;
import com.bridatra.bjwl.health.bean.ReportNotationInfo;
import com.bridatra.bjwl.health.bean.ReportUserInfo;
import com.bridatra.bjwl.health.bean.SpecialityInfo;
import com.bridatra.bjwl.health.presenter.HealthPresenter;
import com.bridatra.bjwl.health.presenter.impl.HealthPresenterImpl;
import com.bridatra.bjwl.health.view.ClassListWindow;
import com.bridatra.bjwl.health.view.CollegeListWindow;
import com.bridatra.bjwl.health.view.IHealthView;
import com.bridatra.bjwl.health.view.ReportHistoryWindow;
import com.bridatra.bjwl.health.view.SpecialityListWindow;
import com.bridatra.bjwl.health.widget.PaxWebChromeClient;
import com.bridatra.bjwl.login.bean.UserInfo;
import com.bridatra.bjwl.me.NotationDialog;
import com.bridatra.bjwl.util.PicUtil;

import java.util.Date;
import java.util.List;

public class HealthActivity extends BaseActivity implements IHealthView {

    //前端显示底部的提醒
    @BindView(R.id.relative_user_info) RelativeLayout mRelativeUserInfo;

    @BindView(R.id.relative_content) RelativeLayout mRelativeContent;
    //未开通功能后的空视图
    @BindView(R.id.linear_empty_view) RelativeLayout mRelativeEmptyView;

    @BindView(R.id.relative_edit) RelativeLayout mRelativeEdit;

    @BindView(R.id.relative_web) RelativeLayout mRelativeWeb;

    @BindView(R.id.web_view) WebView mWebView;

    @BindView(R.id.relative_report_info) RelativeLayout mRelativeReportInfo;

    @BindView(R.id.layout_health_notation) LinearLayout mLinearHealthNotation;

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.rg_role) RadioGroup mRgRole;

    @BindView(R.id.rg_gender) RadioGroup mRgGender;

    @BindView(R.id.edit_code) EditText mEditCode;

    @BindView(R.id.edit_name) EditText mEditName;

    @BindView(R.id.edit_age) EditText mEditAge;
    //选中学院
    @BindView(R.id.text_college) TextView mTextCollege;

    @BindView(R.id.text_speciality) TextView mTextSpeciality;

    @BindView(R.id.text_class) TextView mTextClass;
    //清空选中学院
    @BindView(R.id.image_clear_college) ImageView mImageClearCollege;

    @BindView(R.id.image_clear_speciality) ImageView mImageClearSpeciality;

    @BindView(R.id.image_clear_class) ImageView mImageClearClass;

    //失效空视图显示
    @BindView(R.id.image_empty) ImageView mImageEmpty;

    @BindView(R.id.text_heath_report_date) TextView mTextReportDate;

    @BindView(R.id.text_heath_card_date) TextView mTextHealthCardDate;
    //填报说明
    @BindView(R.id.expand_text_view) ExpandableTextView mExpandableTextView;

    @BindView(R.id.text_empty) TextView mTextEmpty;

    @BindView(R.id.image_notation) ImageView mImageNotation;

    @BindView(R.id.text_notation_title) TextView mTextNotationTitle;

    @BindView(R.id.text_notation_desc) TextView mTextNotationDesc;

    @BindView(R.id.text_admin) TextView mTextAdmin;

    @BindView(R.id.text_action_know) TextView mTextActionKnow;

    /**
     * Built in onCreate with this activity as both context and view; every data request on the
     * screen goes through it.
     */
    private HealthPresenter mHealthPresenter;

    /**
     * Today's date as formatted by DateUtil.getDateFormat, set in setReportNotationInfo; the same
     * value feeds the web URL, the history request and the extras of each activity started here,
     * so all of them refer to one day.
     */
    private String mDateStr;

    /**
     * Null until a role button is checked; reportAction refuses to submit while it is null, and
     * only "STUDENT" also requires college, speciality and class.
     */
    private String mRole;//用户角色

    private String mName; //姓名

    private int mAge;

    private String mCode;//学号 工号

    /**
     * Stays 0 until a gender button is checked; reportAction treats 0 as no choice.
     */
    private int mGender; //1-男   2-女

    private String mCollege;//学院

    private String mSpeciality;//专业

    private String mClass;//班级

    /**
     * Display name of the chosen speciality, handed to ClassListWindow when the class picker
     * opens.
     */
    private String mSpecialityStr;

    private UserInfo mUserInfo;

    /**
     * Whole selected college; its id drives the speciality lookup, while mCollege holds the same
     * id for the report, and both are cleared together.
     */
    private CollegeInfo mCollegeInfo;

    /**
     * Recreated on every initWebView call; onActivityResult forwards results to whichever instance
     * is current.
     */
    private PaxWebChromeClient mPaxWebChromeClient;

    /**
     * Null means the user has not registered report details yet; the main button checks this at
     * click time to choose between HealthEditActivity and the registration prompt.
     */
    private ReportUserInfo mReportUserInfo;

    /**
     * The school's report form; its id is the formId sent to the web page, the history request and
     * the started activities, and several click actions check it before acting.
     */
    private ReportNotationInfo mReportNotationInfo;

    /**
     * setReportNotationInfo reads this so that a response arriving after onDestroy does not load
     * images or the web page into a finished activity.
     */
    private boolean isDestroy; //页面是否销毁

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        initToolBar(true);
        // Binding follows setContentView so the views exist, and precedes every use of the bound
        // fields below, including the radio groups read by initViews.
        ButterKnife.bind(this);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.whiteColor));
        mImageAction.setVisibility(View.VISIBLE);
        mImageAction.setImageResource(R.drawable.ic_report_history);
        mTitle.setText("健康填报");
        mHealthPresenter = new HealthPresenterImpl(this, this);
        initViews();
        String date = DateUtil.getCurrentMonth();
        String week = DateUtil.getWeekDay();
        mTextHealthCardDate.setText("日期：" + date + " " + week);
        mTextReportDate.setText("日期：" + date + " " + week);
        // Empty-view text and image are fixed once here; setReportNotationInfo only decides
        // whether that view is visible.
        mTextEmpty.setText("学校暂未开通");
        mImageEmpty.setImageResource(R.drawable.ic_enable_module);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a started activity reloads both the user and
        // the report profile; setUserInfo then requests the form list for the user's school.
        mHealthPresenter.getUserInfo();
        mHealthPresenter.getUserReportInfo(); //获取用户的填报信息
    }

    private void initViews() {
        //选中角色
        mRgRole.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_teacher:
                    mRole = "TEACHER";
                    break;
                case R.id.rb_student:
                    mRole = "STUDENT";
                    break;
                case R.id.rb_other:
                    mRole = "OTHER";
                    break;
            }
        });
        //选中性别
        mRgGender.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_gender_man:
                    mGender = 1;
                    break;
                case R.id.rb_gender_woman:
                    mGender = 2;
                    break;
            }
        });
    }

    private void initWebView(String userId, String formId, String shoolId, String dateStr,
            String action) {
        mPaxWebChromeClient = new PaxWebChromeClient(this);
        // With action null the query carries userID, formId, school, dateStr and type=android;
        // with action "edit" the same query gains &action=edit just before type.
        String url = action == null ?
                "https://m.app.example/question/index.html?userID=" + userId + "&formId=" + formId
                        + "&school=" + shoolId + "&dateStr=" + dateStr + "&type=android" :
                "https://m.app.example/question/index.html?userID="
                        + userId
                        + "&formId="
                        + formId
                        + "&school="
                        + shoolId
                        + "&dateStr="
                        + dateStr
                        + "&action="
                        + action
                        + "&type=android";
        WebSettings webSettings = mWebView.getSettings();
        WebJsInterface webJsInterface = new WebJsInterface();
        // Registers the bridge under the name "android", so page script calls
        // android.actionToLoc(); this works only because JavaScript is enabled just below.
        mWebView.addJavascriptInterface(webJsInterface, "android");
        //将图片调整到适合webview的大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); // 关键点
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setDomStorageEnabled(true);
        // No app cache and no HTTP cache, so each load fetches the form page fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(mPaxWebChromeClient);
        // setMixedContentMode exists only from Lollipop on, hence the version check; compatibility
        // mode lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.loadUrl(url);
    }

    /**
     * 设置定位位置
     */
    private void setLocationAddress(String address) {
        // Posted to the WebView's queue so loadUrl runs on the UI thread. A fresh address is
        // cached under "locationAddress" and sent to the page's setLocationCallBack; with none,
        // the last cached one is reused, and only when that is missing too does the user see a
        // warning.
        mWebView.post(() -> {
            if (address != null) {
                ApiCache.getInstance().putString("locationAddress", address);
                mWebView.loadUrl("javascript:setLocationCallBack('" + escapeJs(address) + "')");
            } else {
                String cachedAddress = ApiCache.getInstance().getString("locationAddress");
                if (cachedAddress != null) {
                    mWebView.loadUrl("javascript:setLocationCallBack('" + escapeJs(cachedAddress) + "')");
                } else {
                    showWarning("没有获取到位置");
                }

            }

        });
    }

    /**
     * 转义后放入 JS 单引号字符串
     */
    private static String escapeJs(String value) {
        // Backslashes are doubled first: done after the quote step, the backslash just added
        // before a quote would be doubled too, so it's would become it\\'s and end the JS string
        // early instead of it\'s. Newlines and carriage returns become \n and \r so the literal
        // stays on one line.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // The user is stored first because setReportNotationInfo and the click handlers read its
        // id and school.
        this.mUserInfo = userInfo;
        mHealthPresenter.getFormList(userInfo.getSchool());
    }

    @Override
    public void setCollegeInfoList(List<CollegeInfo> list) {
        // A null or empty list shows a warning instead of an empty popup.
        if (list != null && list.size() > 0) {
            CollegeListWindow sexPopupWindow = new CollegeListWindow(this, list, collegeInfo -> {
                this.mCollegeInfo = collegeInfo;
                // Compared before mCollege is overwritten: a different college drops the
                // speciality and class chosen under the old one, while re-picking the same college
                // keeps them. Starting from null, any pick counts as different.
                if (!TextUtils.equals(mCollege, collegeInfo.getId())) {
                    clearSpecialityAndClass();
                }
                this.mCollege = collegeInfo.getId();
                mTextCollege.setText(collegeInfo.getName());
                mImageClearCollege.setVisibility(View.VISIBLE);
                mTextCollege.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
            });
            sexPopupWindow.show();
        } else {
            showWarning("没有获取到院系");
        }
    }

    @Override
    public void setSpecialityInfoList(List<SpecialityInfo> list) {
        if (list != null && list.size() > 0) {
            SpecialityListWindow sexPopupWindow = new SpecialityListWindow(this, list, info -> {
                // Keeps the id, which is sent in the report and gates the class picker, and the
                // name, which ClassListWindow receives.
                mSpeciality = info.getId();
                mSpecialityStr = info.getName();
                mTextSpeciality.setText(info.getName());
                mImageClearSpeciality.setVisibility(View.VISIBLE);
                mTextSpeciality.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
            });
            sexPopupWindow.show();
        } else {
            showWarning("没有获取到专业");
        }
    }

    @Override
    public void onReportUserResult(boolean success, String message) {
        // On success the registration panel gives way to the web form, loaded without an action
        // and built from mUserInfo and mReportNotationInfo set by earlier callbacks; on failure
        // the given message is shown.
        if (success) {
            showSuccess("信息上报成功");
            //然后调用H5的接口
            mLinearHealthNotation.setVisibility(View.GONE);
            mRelativeUserInfo.setVisibility(View.VISIBLE);
            mRelativeReportInfo.setVisibility(View.GONE);
            mRelativeWeb.setVisibility(View.VISIBLE);
            initWebView(mUserInfo.getId(), mReportNotationInfo.getId(), mUserInfo.getSchool(), mDateStr,
                    null);
        } else {
            showWarning(message);
        }
    }

    @Override
    public void setReportUserInfo(ReportUserInfo reportUserInfo) {
        // Only stores the profile and relabels the main button; what that button does is decided
        // at click time from this same field.
        this.mReportUserInfo = reportUserInfo;
        if (this.mReportUserInfo != null) {
            mTextActionKnow.setText("开始填报");
        } else {
            mTextActionKnow.setText("去填报");
        }
    }

    @Override
    public void setReportNotationInfo(ReportNotationInfo reportNotationInfo) {
        this.mReportNotationInfo = reportNotationInfo;
        // A null form is treated like a disabled one; otherwise enabled chooses between the form
        // content and the empty view.
        if (this.mReportNotationInfo != null) {
            // 学校开通相应的模块
            if (reportNotationInfo.getEnabled()) {
                mRelativeEmptyView.setVisibility(View.INVISIBLE);
                mRelativeContent.setVisibility(View.VISIBLE);
            } else {
                mRelativeEmptyView.setVisibility(View.VISIBLE);
                mRelativeContent.setVisibility(View.INVISIBLE);
            }
            // Skipped after onDestroy so a late response does not start Glide or a WebView load on
            // a finished activity; the visibility changes above still run.
            if (!isDestroy) {
                if (!TextUtils.isEmpty(reportNotationInfo.getLogo())) {
                    mImageNotation.setVisibility(View.VISIBLE);
                    PicUtil.loadHttpPicByGlide(this, reportNotationInfo.getLogo(), mImageNotation);
                } else {
                    mImageNotation.setVisibility(View.GONE);
                }

                mTextNotationTitle.setText(reportNotationInfo.getName());
                mTextNotationDesc.setText(reportNotationInfo.getDescription());
                mExpandableTextView.setText(reportNotationInfo.getDescription());
                mTextAdmin.setText("管理员 " + reportNotationInfo.getCreator());
                mDateStr = DateUtil.getDateFormat(new Date());
                // Needs mUserInfo from setUserInfo; the history request and the web page use the
                // same form id, user and date.
                mHealthPresenter.getHistoryAnswer(mReportNotationInfo.getId(), mUserInfo.getId(), mDateStr);
                initWebView(mUserInfo.getId(), reportNotationInfo.getId(), mUserInfo.getSchool(), mDateStr,
                        null);
            }
        } else {
            mRelativeEmptyView.setVisibility(View.VISIBLE);
            mRelativeContent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the chrome client made by the last
        // initWebView call.
        mPaxWebChromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({
            R.id.text_action_know, R.id.text_action_invitation, R.id.text_confirm,
            R.id.text_action_edit, R.id.text_college, R.id.text_speciality, R.id.text_class,
            R.id.image_clear_college, R.id.image_clear_speciality, R.id.image_clear_class,
            R.id.text_report_action_invitation
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_action_know:
                // A stored profile opens HealthEditActivity directly; without one, a dialog offers
                // to open InfoEditActivity to register first. Both pass the same formId, user,
                // school and dateStr extras.
                if (mReportUserInfo != null) {
                    if (mReportNotationInfo != null) {
                        Intent intent = new Intent(this, HealthEditActivity.class);
                        intent.putExtra("formId", mReportNotationInfo.getId());
                        intent.putExtra("user", mUserInfo.getId());
                        intent.putExtra("school", mUserInfo.getSchool());
                        intent.putExtra("dateStr", mDateStr);
                        startActivity(intent);
                    }
                } else {
                    NotationDialog dialog = new NotationDialog(this, new NotationDialog.DialogClickListener() {
                        @Override
                        public void actionConfirm() {
                            Intent intent = new Intent(HealthActivity.this, InfoEditActivity.class);
                            intent.putExtra("formId", mReportNotationInfo.getId());
                            intent.putExtra("user", mUserInfo.getId());
                            intent.putExtra("school", mUserInfo.getSchool());
                            intent.putExtra("dateStr", mDateStr);
                            startActivity(intent);
                        }

                        @Override
                        public void actionCancel() {

                        }
                    });
                    dialog.initViews("提示", "您需要先登记个人信息，然后才能开始填报", "去登记", "取消");
                    dialog.show();
                }
                break;
            // Both invitation buttons share one path: the presenter is told of the share, then the
            // form's name and share image go to WeChat.
            case R.id.text_action_invitation:
            case R.id.text_report_action_invitation:
                //去邀请其他人
                if (mReportNotationInfo != null) {
                    mHealthPresenter.actionShare("健康打卡");
                    shareWeChatAction(mReportNotationInfo.getName(), mReportNotationInfo.getShareImg());
                }
                break;
            // Reloads the web form with action=edit, which also replaces the chrome client.
            case R.id.text_action_edit:
                //编辑填报信息
                initWebView(mUserInfo.getId(), mReportNotationInfo.getId(), mUserInfo.getSchool(), mDateStr,
                        "edit");
                break;
            case R.id.text_confirm:
                reportAction(); //打卡
                break;
            // Each picker needs the step above it: colleges need a loaded user's school,
            // specialities a chosen college, and classes a chosen speciality.
            case R.id.text_college:
                //获取学校下面所有学院
                if (mUserInfo != null) {
                    mHealthPresenter.getCollegeBySchool(mUserInfo.getSchool());
                } else {
                    showWarning("您还没有绑定学校呢");
                }
                break;
            case R.id.text_speciality:
                //获取专业
                if (mCollegeInfo != null) {
                    mHealthPresenter.getSpecialityByCollege(mCollegeInfo.getId());
                } else {
                    showWarning("请先选择院系");
                }
                break;
            case R.id.text_class:
                //获取班级信息
                if (mSpeciality != null) {
                    ClassListWindow classListWindow = new ClassListWindow(this, mSpecialityStr, className -> {
                        this.mClass = className;
                        mTextClass.setText(className);
                        mImageClearClass.setVisibility(View.VISIBLE);
                        mTextClass.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
                    });
                    classListWindow.show();
                } else {
                    showWarning("请先选择专业");
                }
                break;
            // Clear buttons act only when a value is set; clearing the college also resets
            // speciality and class, since they were chosen under it.
            case R.id.image_clear_college:
                if (mCollege != null) {
                    mCollege = null;
                    mCollegeInfo = null;
                    mTextCollege.setText(getString(R.string.please_check_action));
                    mTextCollege.setTextColor(ContextCompat.getColor(this, R.color.home_food_default_color));
                    mImageClearCollege.setVisibility(View.INVISIBLE);
                    clearSpecialityAndClass();
                }
                break;
            // Resets only the speciality; a chosen class stays as it is.
            case R.id.image_clear_speciality:
                if (mSpeciality != null) {
                    mSpeciality = null;
                    mTextSpeciality.setText(getString(R.string.please_check_action));
                    mTextSpeciality.setTextColor(ContextCompat.getColor(this, R.color.home_food_default_color));
                    mImageClearSpeciality.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear_class:
                if (mClass != null) {
                    mClass = null;
                    mTextClass.setText(getString(R.string.please_check_action));
                    mTextClass.setTextColor(ContextCompat.getColor(this, R.color.home_food_default_color));
                    mImageClearClass.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /** A college that is cleared or changed takes its speciality and class with it. */
    private void clearSpecialityAndClass() {
        mSpeciality = null;
        // The name is dropped along with the id, so no old speciality name reaches
        // ClassListWindow.
        mSpecialityStr = null;
        mTextSpeciality.setText(getString(R.string.please_check_action));
        mTextSpeciality.setTextColor(ContextCompat.getColor(this, R.color.home_food_default_color));
        mImageClearSpeciality.setVisibility(View.INVISIBLE);
        mClass = null;
        mTextClass.setText(getString(R.string.please_check_action));
        mTextClass.setTextColor(ContextCompat.getColor(this, R.color.home_food_default_color));
        mImageClearClass.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setRecordAnswer(RecordHistoryInfo recordHistoryInfo) {

    }

    @Override
    protected void onImageActionClick() {
        //显示填报历史
        ReportHistoryWindow historyWindow = new ReportHistoryWindow(this, () -> {
            // Opens ReportRecordActivity only once a form is loaded; the form travels as an extra,
            // so ReportNotationInfo must be Serializable or Parcelable.
            if (mReportNotationInfo != null) {
                Intent intent = new Intent(this, ReportRecordActivity.class);
                intent.putExtra("user", mUserInfo.getId());
                intent.putExtra("formId", mReportNotationInfo.getId());
                intent.putExtra("reportNotationInfo", mReportNotationInfo);
                startActivity(intent);
            }
        });
        historyWindow.show();
    }

    /**
     * 填报
     */
    private void reportAction() {
        // Checks run in a fixed order and stop at the first failure with one warning: role; for
        // students only, college, speciality and class; then code, name, age and gender.
        if (mRole == null) {
            showWarning("请选择角色");
            return;
        }
        if (TextUtils.equals(mRole, "STUDENT")) { //角色学生
            if (mCollege == null) {
                showWarning("请选择院系");
                return;
            }
            if (mSpeciality == null) {
                showWarning("请选择专业");
                return;
            }
            if (mClass == null) {
                showWarning("请选择班级");
                return;
            }
        }

        // mCode, mName and mAge are written as each check passes, even if a later check then
        // fails.
        mCode = mEditCode.getText().toString();
        if (TextUtils.isEmpty(mCode)) {
            showWarning("请填写学号/工号");
            return;
        }
        mName = mEditName.getText().toString();
        if (TextUtils.isEmpty(mName)) {
            showWarning("请填写姓名");
            return;
        }
        String ageStr = mEditAge.getText().toString();
        if (TextUtils.isEmpty(ageStr)) {
            showWarning("请填写年龄");
            return;
        }
        // Text that is not a whole number, such as "12a", or one beyond int range, such as
        // "99999999999", throws NumberFormatException and gets the same warning as an empty field.
        try {
            mAge = Integer.parseInt(ageStr);
        } catch (NumberFormatException e) {
            showWarning("请填写年龄");
            return;
        }
        if (mGender == 0) {
            showWarning("请选择性别");
            return;
        }
        // Non-students submit with whatever college, speciality and class are set, possibly null;
        // the school is added only when a user is loaded.
        ReportUserInfo reportUserInfo = new ReportUserInfo();
        reportUserInfo.setRole(mRole);
        reportUserInfo.setCollege(mCollege);
        reportUserInfo.setSpeciality(mSpeciality);
        reportUserInfo.setClasses(mClass);
        reportUserInfo.setCode(mCode);
        reportUserInfo.setName(mName);
        reportUserInfo.setAge(mAge);
        reportUserInfo.setGender(mGender);
        if (mUserInfo != null) {
            reportUserInfo.setSchool(mUserInfo.getSchool());
        }
        mHealthPresenter.reportUserInfo(reportUserInfo);
    }

    /**
     * 微信分享
     *
     * @param content 描述
     */
    private void shareWeChatAction(String content, String imgUrl) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(content);
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        shareParams.setWxPath("/pages/healthPunch/index");
        shareParams.setText(content);
        // The form's share image doubles as the link URL; when it is empty, a fixed launcher image
        // is used for both.
        if (!TextUtils.isEmpty(imgUrl)) {
            shareParams.setImageUrl(imgUrl);
            shareParams.setUrl(imgUrl);
        } else {
            shareParams.setImageUrl("https://image.app.example/ic_launcher.png");
            shareParams.setUrl("https://image.app.example/ic_launcher.png");
        }
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM); // 微信小程序
        shareParams.setWxMiniProgramType(0); //0 真正版本  1-开发版本  2-体验版本
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.share(shareParams);
    }

    public class WebJsInterface {

        @JavascriptInterface
        public void actionToLoc() {
            // Bridge calls arrive on a WebView background thread, so the lookup moves to the UI
            // thread. With no location fix yet, the call does nothing; a null address still
            // reaches setLocationAddress, which then falls back to the cached one.
            runOnUiThread(() -> {
                BDLocation bdLocation = LocationListener.getInstance().getBDLocation();
                if (bdLocation != null) {
                    String locationAddress = bdLocation.getAddress().address;
                    setLocationAddress(locationAddress);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so setReportNotationInfo can tell that the activity is
        // finished.
        isDestroy = true;
    }
}
