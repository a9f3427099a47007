/*
 * Completes sign-up for a user arriving from a third-party platform. The launching Intent supplies
 * the phone number, action type, platform code and profile data, and the screen shows a countdown
 * for the SMS code already sent. The user picks a school and accepts the terms; clicks go through
 * onViewClick, which asks the RegisterPresenter for the school list, a new SMS code or
 * registration. The presenter answers through the IRegisterView callbacks: a successful register
 * or bind result triggers a login with the same phone and code, and onLoginSuccess sets RESULT_OK
 * and finishes.
 */
package com.bridatra.bjwl.login;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.translucentparent.StatusNavigationUtils;
import com.example.commonlibrary.util.NoFastClickUtils;
import com.example.commonlibrary.util.ScreenUtil;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.login.bean.UserRegisterInfo;
import com.bridatra.bjwl.login.presenter.RegisterPresenter;
import com.bridatra.bjwl.login.presenter.impl.RegisterPresenterImpl;
import com.bridatra.bjwl.login.view.IRegisterView;
import com.bridatra.bjwl.privacy.AgreementActivity;
import com.bridatra.bjwl.privacy.PrivacyActivity;
import com.bridatra.bjwl.school.bean.SchoolInfo;
import com.bridatra.bjwl.util.CountDownTimerUtils;

import java.util.List;

public class RegisterActivity extends BaseActivity implements IRegisterView,
    SchoolListWindow.SchoolClickListener {

  @BindView(R.id.text_phone)
  TextView mTextPhone;

  @BindView(R.id.edit_sms_code)
  EditText mEditSmsCode;

  @BindView(R.id.text_action_sms)
  TextView mTextActionSms;

  @BindView(R.id.text_school)
  TextView mTextSchool;

  @BindView(R.id.view_float)
  View mViewFloat;

  @BindView(R.id.image_agree_action)
  ImageView mImageAgreeAction;

  @BindView(R.id.relative_parent)
  RelativeLayout mRelativeParent;
  private String mPhone;
  /**
   * Captured when registration is submitted, so the later authLogin callbacks reuse the exact code
   * that was sent.
   */
  private String mCode;
  /**
   * Only the value "REGISTER" lets the login action button do anything.
   */
  private String mActionType;
  private String mPlatformType;

  /**
   * Stays null until a school is picked in the list window; registerUser refuses to proceed while
   * it is null.
   */
  private SchoolInfo mSchoolInfo;
  private String mProvince;
  private String mCity;
  private String mNickName;
  private String mSex;
  private String mAvatar;
  private String mUnionId;
  private RegisterPresenter mRegisterPresenter;
  /**
   * Starts false, so registration is refused until the agree image has been toggled once.
   */
  private boolean agreePrivacy;
  private CountDownTimerUtils mCountDownTimer;

  private static final String WECHAT="wechat";
  private static final String QQ="qq";
  private static final String ALIPAY="alipay";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
    initStatusBarColor();
    ButterKnife.bind(this);
    Intent intent = getIntent();
    mPhone = intent.getStringExtra("phone");
    mActionType=intent.getStringExtra("type");
    // Maps platform codes 2 to qq, 3 to wechat and 4 to alipay; a missing extra (-1) or any other
    // value gives an empty string.
    int platformType = intent.getIntExtra("platformType", -1);
    if(platformType==2){
      //QQ
      this.mPlatformType=QQ;
    }else if(platformType==3){
      //微信
      mPlatformType=WECHAT;
    }else if(platformType==4){
      //支付宝
      mPlatformType=ALIPAY;
    }else{
      mPlatformType="";
    }
    // initAuthData writes to mTextPhone, so it must run after ButterKnife.bind.
    initAuthData(intent);
    mRegisterPresenter=new RegisterPresenterImpl(this,this);
  }

  private void initAuthData(Intent intent) {
    mProvince=intent.getStringExtra("province");
    mUnionId=intent.getStringExtra("unionid");
    mNickName=intent.getStringExtra("nickName");
    mAvatar=intent.getStringExtra("avatar");
    mCity=intent.getStringExtra("city");
    mSex=intent.getStringExtra("sex");
    // A missing phone extra is formatted as the text "null".
    mTextPhone.setText(String.format("验证码已发送至 +86 %s",mPhone));
    CountDownTimerUtils utils = new CountDownTimerUtils(59000,1000);
    mCountDownTimer = utils;
    utils.start();
    utils.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
      @Override
      public void currentMillis(long seconds) {
        mTextActionSms.setText(String.format("%ss",seconds));
      }

      @Override
      public void onTimeFinished() {
        mTextActionSms.setText("再次获取");
      }
    });
  }


  @OnClick({R.id.text_login_action,R.id.text_school,R.id.image_login_close,R.id.text_action_sms,
      R.id.text_action_agreement,R.id.text_action_privacy,R.id.image_agree_action})
  public void onViewClick(View view){
    switch (view.getId()){
        case R.id.image_agree_action:
          agreePrivacy=!agreePrivacy;
          if(agreePrivacy){
            mImageAgreeAction.setImageResource(R.drawable.ic_check_dark);
          }else{
            mImageAgreeAction.setImageResource(R.drawable.ic_check_default);
          }
          break;
        case R.id.text_action_privacy:
          startActivity(new Intent(this, PrivacyActivity.class));
          break;
        case R.id.text_action_agreement:
          startActivity(new Intent(this, AgreementActivity.class));
          break;
      case R.id.image_login_close:
        finish();
        break;
        case R.id.text_action_sms:
          // A new code is requested only when the label reads the finished text, so taps during
          // the countdown do nothing.
          if(mTextActionSms.getText().toString().equals("再次获取")){
            if(mPhone!=null){
              mRegisterPresenter.getLoginSmsCode(mPhone);
            }else{
              showWarning("没有手机号");
            }
          }
        break;
      case R.id.text_school:
        //打开校园列表
        if(NoFastClickUtils.isNoFastClick()) {
          // Hides the keyboard before the list window opens; the result arrives in setSchoolList.
          ScreenUtil.hideSoftInput(this);
          mRegisterPresenter.getSchoolList();
        }
        break;
      case R.id.text_login_action:
        // Any action type other than REGISTER makes this button a no-op, even when the terms are
        // accepted.
        if(NoFastClickUtils.isNoFastClick()&&TextUtils.equals(mActionType,"REGISTER")) {
          //其他方式授权注册
          if(agreePrivacy){
            //注册
            registerUser();
          }else{
            showWarning("请勾选下方阅读并同意按钮");
          }
        }
        break;
    }
  }

  private void registerUser() {
    UserRegisterInfo registerInfo= new UserRegisterInfo();
    // The code is checked before the school; an empty code shows the text_pwd_empty message and
    // stops.
    mCode=mEditSmsCode.getText().toString();
    if(TextUtils.isEmpty(mCode)){
      showWarning(getString(R.string.text_pwd_empty));
      return;
    }
    if(mSchoolInfo==null){
      showWarning(getString(R.string.please_check_school));
      return;
    }
    registerInfo.setPhone(mPhone);
    registerInfo.setCode(mCode);
    registerInfo.setSchool(mSchoolInfo.getId());
    registerInfo.setNickname(mNickName);
    registerInfo.setAvatar(mAvatar);
    // Gender is 1 for "男" or "m"; anything else, including a null extra, gives 2.
    registerInfo.setGender((TextUtils.equals("男",mSex)||TextUtils.equals("m",mSex))?1:2);
    registerInfo.setCity(mCity);
    registerInfo.setProvince(mProvince);
    registerInfo.setThirdType(mPlatformType);
    // The platform union id is sent in the slat field.
    registerInfo.setSlat(mUnionId);
    registerInfo.setDevice("ANDROID");
    registerInfo.setSchoolName(mSchoolInfo.getName());
    mRegisterPresenter.registerUser(registerInfo);
  }

  @Override
  public void setSchoolList(List<SchoolInfo> data) {
    // A non-empty list opens the window at the bottom of the parent and shows mViewFloat behind
    // it; dismissing the window hides the overlay again.
    if(data.size()>0){
      SchoolListWindow listWindow = new SchoolListWindow(this, data);
      listWindow.setSchoolClickListener(this);
      listWindow.showAtLocation(mRelativeParent, Gravity.BOTTOM,0,0);
      mViewFloat.setVisibility(View.VISIBLE);
      listWindow.setOnDismissListener(() -> {
        mViewFloat.setVisibility(View.GONE);
      });
    }else{
      showWarning("没有学校");
    }
  }

  @Override
  public void loadError(String msg) {
      showWarning(msg);
  }

  @Override
  public void onLoginSuccess() {
    //登录成功
    showSuccess("登录成功");
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onRegisterResult(boolean isSuccess) {
    // Reports the outcome together with the chosen school, which registerUser ensured was set,
    // before logging in.
    mRegisterPresenter.actionRegister(mSchoolInfo.getId(),mSchoolInfo.getName(),isSuccess);
    if(isSuccess){
      //成功后用手机号和验证码登录
      mRegisterPresenter.authLogin(mPhone,mCode);
    }
  }

  @Override
  public void onBindResult(boolean isSuccess) {
    mRegisterPresenter.actionRegister(mSchoolInfo.getId(),mSchoolInfo.getName(),isSuccess);
    if(isSuccess){
      //成功后用手机号和验证码登录
      mRegisterPresenter.authLogin(mPhone,mCode);
    }
  }

  @Override
  public void onSmsCodeResult() {
    // After a resend the timer runs 60000 ms with 1000 ms ticks; onDestroy cancels whichever timer
    // this field last held.
    CountDownTimerUtils utils = new CountDownTimerUtils(60000,1000);
    mCountDownTimer = utils;
    utils.start();
    utils.setOnDownTimerListener(new CountDownTimerUtils.OnDownTimerListener() {
      @Override
      public void currentMillis(long seconds) {
        mTextActionSms.setText(String.format("%ss",seconds));
      }

      @Override
      public void onTimeFinished() {
        mTextActionSms.setText("再次获取");
      }
    });
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops tick callbacks from updating views after the activity is destroyed.
    if(mCountDownTimer!=null){
      mCountDownTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  public void onItemSchoolClick(SchoolInfo info) {
    mSchoolInfo=info;
    mTextSchool.setText(info.getName());
  }
}
