/*
 * Collects a person's registration details (role, college, speciality, class, code, name and
 * gender, plus age) and reports them through HealthPresenter. The intent extras read in onCreate
 * supply the school used to fetch colleges and the ids passed on after success. The choices
 * cascade: a picked college's id drives the speciality lookup, and a picked speciality's name
 * feeds ClassListWindow. The presenter's lists and report result are handled by the IHealthView
 * overrides setCollegeInfoList, setSpecialityInfoList and onReportUserResult. On a successful
 * report the screen closes, and it opens HealthEditActivity first unless the intent action is
 * "CANTEEN".
 */
package com.bridatra.bjwl.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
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
import com.bridatra.bjwl.health.view.SpecialityListWindow;
import com.bridatra.bjwl.login.bean.UserInfo;

import java.util.List;

/**
 * 信息录入/编辑界面    不同情况这个界面的跳转路线不一样
 */
public class InfoEditActivity extends BaseActivity implements IHealthView {

    @BindView(R.id.text_college)
    TextView mTextCollege;
    @BindView(R.id.text_speciality)
    TextView mTextSpeciality;
    @BindView(R.id.text_class)
    TextView mTextClass;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_age)
    EditText mEditAge;
    @BindView(R.id.rg_role)
    RadioGroup mRgRole;
    @BindView(R.id.rg_gender)
    RadioGroup mRgGender;
    @BindView(R.id.image_clear_college)
    ImageView mImageClearCollege;
    @BindView(R.id.image_clear_speciality)
    ImageView mImageClearSpeciality;
    @BindView(R.id.image_clear_class)
    ImageView mImageClearClass;

    /**
     * Built in onCreate with this activity as its view. onViewClick and reportAction call it, and
     * the IHealthView overrides below handle what it delivers.
     */
    private HealthPresenter mHealthPresenter;

    /**
     * onCreate overwrites this with getAction(), which may be null. It is only compared to
     * "CANTEEN" with TextUtils.equals, which accepts null.
     */
    private String mAction = "";
    /**
     * These are copied from intent extras and stay null if an extra is absent. Only mSchool is
     * used here, to gate the college lookup and to fill the report; the other three are only
     * forwarded to HealthEditActivity after success.
     */
    private String mFormId;
    private String mUserId;
    private String mSchool;
    private String mDateStr;
    /**
     * Stays null until a role radio is checked and holds "STUDENT", "TEACHER" or "OTHER".
     * reportAction refuses null and requires college, speciality and class only for "STUDENT".
     */
    private String mRole;
    /**
     * Holds the chosen college's id rather than its name. mCollegeInfo holds the whole chosen
     * object, whose id feeds the speciality lookup, and image_clear_college resets both together.
     */
    private String mCollege;
    private String mSpeciality;
    /**
     * mSpeciality holds the id sent in the report, and mSpecialityStr holds the name handed to
     * ClassListWindow.
     */
    private String mSpecialityStr;
    private String mClass;
    private String mCode;
    private String mName;
    private int mAge;
    /**
     * 0 means no gender chosen yet; the radio listener sets 1 or 2.
     */
    private int mGender;

    private CollegeInfo mCollegeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_edit);
        StatusNavigationUtils.setStatusBarColor(this, 0);
        initStatusBarColor();
        initToolBar(true);
        ButterKnife.bind(this);
        mTitle.setText("登记个人信息");
        mHealthPresenter = new HealthPresenterImpl(this, this);

        Intent intent = getIntent();
        // Any extra missing from the intent leaves its field null, which the later null checks
        // rely on.
        mAction = intent.getAction();
        mFormId = intent.getStringExtra("formId");
        mUserId = intent.getStringExtra("user");
        mSchool = intent.getStringExtra("school");
        mDateStr = intent.getStringExtra("dateStr");
        initViews();
    }

    private void initViews() {
        // The radio listeners only record the choice; nothing is validated until confirm. A
        // checked id outside the listed cases leaves the earlier value in place.
        mRgRole.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_student:
                    mRole = "STUDENT";
                    break;
                case R.id.rb_teacher:
                    mRole = "TEACHER";
                    break;
                case R.id.rb_other:
                    mRole = "OTHER";
                default:
                    break;
            }
        });
        mRgGender.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_gender_man:
                    mGender = 1;
                    break;
                case R.id.rb_gender_woman:
                    mGender = 2;
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Handles every click wired by the binding class. The college and speciality taps only start a
     * presenter fetch; their picker windows open later in setCollegeInfoList and
     * setSpecialityInfoList.
     */
    @OnClick({R.id.text_college, R.id.text_speciality, R.id.text_class, R.id.text_confirm, R.id.image_clear_college,R.id.image_clear_speciality,R.id.image_clear_class})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_college:
                // Without a school extra there is nothing to look colleges up by, so a warning is
                // shown instead.
                if (mSchool != null) {
                    mHealthPresenter.getCollegeBySchool(mSchool);
                } else {
                    showWarning("您还没有绑定学校呢");
                }
                break;
            case R.id.text_speciality:
                // Speciality and class taps run only when NoFastClickUtils.isNoFastClick() returns
                // true; otherwise the tap is dropped silently.
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mCollegeInfo != null) {
                        mHealthPresenter.getSpecialityByCollege(mCollegeInfo.getId());
                    } else {
                        showWarning("请先选择院系");
                    }
                }
                break;
            case R.id.text_class:
                if (NoFastClickUtils.isNoFastClick()) {
                    if (mSpeciality != null) {
                        // The window's callback stores the chosen class string and switches the
                        // row to its selected colour with a visible clear button.
                        ClassListWindow window = new ClassListWindow(this, mSpecialityStr, classStr -> {
                            mClass = classStr;
                            mTextClass.setText(classStr);
                            mImageClearClass.setVisibility(View.VISIBLE);
                            mTextClass.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));
                        });
                        window.show();
                    } else {
                        showWarning("请先选择专业");
                    }
                }
                break;
            case R.id.text_confirm:
                reportAction();
                break;
            case R.id.image_clear_college:
                // Each clear button acts only when its value is set. It restores the placeholder
                // text and default colour, and hides itself.
                if (mCollege != null) {
                    mCollege = null;
                    mCollegeInfo = null;
                    mTextCollege.setText(getString(R.string.please_check_action));
                    mTextCollege.setTextColor(ContextCompat.getColor(InfoEditActivity.this,R.color.home_food_default_color));
                    mImageClearCollege.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear_speciality:
                if (mSpeciality != null) {
                    mSpeciality = null;
                    mTextSpeciality.setText(getString(R.string.please_check_action));
                    mTextSpeciality.setTextColor(ContextCompat.getColor(InfoEditActivity.this,R.color.home_food_default_color));

                    mImageClearSpeciality.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.image_clear_class:
                if (mClass != null) {
                    mClass = null;
                    mTextClass.setText(getString(R.string.please_check_action));
                    mTextClass.setTextColor(ContextCompat.getColor(InfoEditActivity.this,R.color.home_food_default_color));

                    mImageClearClass.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the form in screen order and stops at the first gap with a single warning. For
     * example, role "TEACHER" with no college still passes, because college, speciality and class
     * are checked only for "STUDENT".
     */
    private void reportAction() {
        if (mRole == null) {
            showWarning("请选择角色");
            return;
        }
        if (TextUtils.equals(mRole, "STUDENT")) {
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
        // Text that is not an int, such as "20a" or "3000000000", throws here and gets the same
        // warning as an empty field.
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
        ReportUserInfo userInfo = new ReportUserInfo();
        userInfo.setRole(mRole);
        userInfo.setCollege(mCollege);
        userInfo.setSpeciality(mSpeciality);
        userInfo.setClasses(mClass);
        userInfo.setCode(mCode);
        userInfo.setName(mName);
        userInfo.setAge(mAge);
        userInfo.setGender(mGender);
        // School is set only when the extra was present. The other fields are always set, so a
        // non-student report can carry null college, speciality and class.
        if (mSchool != null) {
            userInfo.setSchool(mSchool);
        }
        mHealthPresenter.reportUserInfo(userInfo);
    }

    @Override
    public void setCollegeInfoList(List<CollegeInfo> infoList) {
        // A null or empty list shows a warning instead of opening an empty picker.
        if (infoList != null && infoList.size() > 0) {
            CollegeListWindow window = new CollegeListWindow(this, infoList, info -> {
                mCollegeInfo = info;
                // Changing college clears the dependent rows. If mCollege is "A" and "B" is
                // picked, speciality and class reset; picking "A" again keeps them. On the first
                // pick mCollege is null, so the reset runs over rows that are already empty.
                if (!TextUtils.equals(mCollege, info.getId())) {
                    mSpeciality = null;
                    mTextSpeciality.setText(getString(R.string.please_check_action));
                    mTextSpeciality.setTextColor(ContextCompat.getColor(this, R.color.home_food_default_color));
                    mImageClearSpeciality.setVisibility(View.INVISIBLE);
                    mClass = null;
                    mTextClass.setText(getString(R.string.please_check_action));
                    mTextClass.setTextColor(ContextCompat.getColor(this, R.color.home_food_default_color));
                    mImageClearClass.setVisibility(View.INVISIBLE);
                }
                // Updated only after the comparison above, which needs the previous id.
                mCollege = info.getId();
                mTextCollege.setText(info.getName());
                mImageClearCollege.setVisibility(View.VISIBLE);
                mTextCollege.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));

            });
            window.show();
        } else {
            showWarning("没有获取到院系");
        }
    }

    @Override
    public void setSpecialityInfoList(List<SpecialityInfo> infoList) {
        if (infoList != null && infoList.size() > 0) {
            // The window calls back with the chosen SpecialityInfo, whose id goes into the report
            // and whose name goes to the class picker.
            SpecialityListWindow window = new SpecialityListWindow(this, infoList, info -> {
                mSpeciality = info.getId();
                mSpecialityStr = info.getName();
                mTextSpeciality.setText(info.getName());
                mImageClearSpeciality.setVisibility(View.VISIBLE);
                mTextSpeciality.setTextColor(ContextCompat.getColor(this, R.color.home_store_title_color));

            });
            window.show();
        } else {
            showWarning("没有获取到专业");
        }
    }

    @Override
    public void onReportUserResult(boolean isSuccess, String message) {
        // On success the screen always finishes. For a null or non-"CANTEEN" action it first opens
        // HealthEditActivity and passes on the four extras received in onCreate unchanged. On
        // failure it shows the presenter's message and leaves the form filled for another try.
        if (isSuccess) {
            if (!TextUtils.equals(mAction,"CANTEEN")) {
                Intent intent = new Intent(this, HealthEditActivity.class);
                intent.putExtra("formId", mFormId);
                intent.putExtra("user", mUserId);
                intent.putExtra("school", mSchool);
                intent.putExtra("dateStr", mDateStr);
                startActivity(intent);
            }
            finish();
        } else {
            showWarning(message);
        }

    }

    /**
     * These callbacks are left empty because this screen does nothing with user, report, record or
     * notation data.
     */
    @Override
    public void setUserInfo(UserInfo userInfo) {

    }

    @Override
    public void setReportUserInfo(ReportUserInfo info) {

    }

    @Override
    public void setRecordAnswer(RecordHistoryInfo info) {

    }

    @Override
    public void setReportNotationInfo(ReportNotationInfo infoList) {

    }
}
