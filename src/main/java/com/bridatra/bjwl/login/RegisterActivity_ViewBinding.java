/*
 * Binds RegisterActivity's seven view fields to layout views and connects seven clickable views to
 * its onViewClick through debouncing listeners. Views that are both fields and click sources are
 * looked up once and then cast. Views used only for clicks are kept in this object's fields so
 * that unbind can detach their listeners. unbind nulls the activity's fields and listeners, and
 * throws if called a second time.
 */
package com.bridatra.bjwl.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View mSchoolView;

  private View mSmsActionView;

  private View mImageAgreeView;

  private View mLoginActionView;

  private View mLoginCloseView;

  private View mAgreementView;

  private View mPrivacyView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the decor view, so setContentView must have run first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.mEditSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'mEditSmsCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_school, "field 'mTextSchool' and method 'onViewClick'");
    target.mTextSchool = Utils.castView(view, R.id.text_school, "field 'mTextSchool'", TextView.class);
    mSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // mViewFloat is bound as a plain View, so no type check is made for it.
    target.mViewFloat = Utils.findRequiredView(source, R.id.view_float, "field 'mViewFloat'");
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mRelativeParent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'mRelativeParent'", RelativeLayout.class);
    // The label of this view is what RegisterActivity compares against to decide whether a resend
    // is allowed.
    view = Utils.findRequiredView(source, R.id.text_action_sms, "field 'mTextActionSms' and method 'onViewClick'");
    target.mTextActionSms = Utils.castView(view, R.id.text_action_sms, "field 'mTextActionSms'", TextView.class);
    mSmsActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_agree_action, "field 'mImageAgreeAction' and method 'onViewClick'");
    target.mImageAgreeAction = Utils.castView(view, R.id.image_agree_action, "field 'mImageAgreeAction'", ImageView.class);
    mImageAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // text_login_action has no activity field; its reference is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.text_login_action, "method 'onViewClick'");
    mLoginActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login_close, "method 'onViewClick'");
    mLoginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_agreement, "method 'onViewClick'");
    mAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_privacy, "method 'onViewClick'");
    mPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Nulling target first makes any later call fail here instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSmsCode = null;
    target.mTextSchool = null;
    target.mViewFloat = null;
    target.mTextPhone = null;
    target.mRelativeParent = null;
    target.mTextActionSms = null;
    target.mImageAgreeAction = null;

    // Each listener captures the activity, so clearing it releases that reference along with the
    // view.
    mSchoolView.setOnClickListener(null);
    mSchoolView = null;
    mSmsActionView.setOnClickListener(null);
    mSmsActionView = null;
    mImageAgreeView.setOnClickListener(null);
    mImageAgreeView = null;
    mLoginActionView.setOnClickListener(null);
    mLoginActionView = null;
    mLoginCloseView.setOnClickListener(null);
    mLoginCloseView = null;
    mAgreementView.setOnClickListener(null);
    mAgreementView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
  }
}
