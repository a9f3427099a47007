/*
 * Connects a LoginActivity to the views of its layout. The constructor looks up each required view
 * by id, stores some of them in the activity's fields, and attaches debouncing click listeners
 * that all forward to the activity's single onViewClick handler. Views that only carry a click
 * handler are kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run once: it nulls the activity's view fields and removes the listeners, and a second
 * call throws.
 */
package com.bridatra.bjwl.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each mXxxView field holds a clicked view only so that unbind can remove its listener; the
   * activity never sees these references.
   */
  private View mSmsCodeView;

  private View mClearView;

  private View mAgreeView;

  private View mLoginCloseView;

  private View mWxAuthView;

  private View mAgreementView;

  private View mPrivacyView;

  private View mQqAuthView;

  private View mAlipayAuthView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required-view lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the quoted
    // text names the field in that error message.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    View view;
    // This view is looked up once and then cast, because it serves both as an activity field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.text_sms_code, "field 'mTextActionSmsCode' and method 'onViewClick'");
    target.mTextActionSmsCode = Utils.castView(view, R.id.text_sms_code, "field 'mTextActionSmsCode'", TextView.class);
    mSmsCodeView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the main thread
    // has processed the first, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'mImageClear' and method 'onViewClick'");
    target.mImageClear = Utils.castView(view, R.id.image_clear, "field 'mImageClear'", ImageView.class);
    mClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mLinearPlatformAuth = Utils.findRequiredViewAsType(source, R.id.linear_platform_auth, "field 'mLinearPlatformAuth'", LinearLayout.class);
    target.linearCopyright = Utils.findRequiredViewAsType(source, R.id.linear_copyright, "field 'linearCopyright'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_agree_action, "field 'mImageAgreeAction' and method 'onViewClick'");
    target.mImageAgreeAction = Utils.castView(view, R.id.image_agree_action, "field 'mImageAgreeAction'", ImageView.class);
    mAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only a click handler is bound here, with no activity field, so the view reference lives
    // solely in mLoginCloseView.
    view = Utils.findRequiredView(source, R.id.image_login_close, "method 'onViewClick'");
    mLoginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_wx_auth, "method 'onViewClick'");
    mWxAuthView = view;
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
    view = Utils.findRequiredView(source, R.id.image_qq_auth, "method 'onViewClick'");
    mQqAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_alipay_auth, "method 'onViewClick'");
    mAlipayAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before the fields are reset, so a second unbind sees null and throws
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mEditName = null;
    target.mTextActionSmsCode = null;
    target.mImageClear = null;
    target.mTextTitle = null;
    target.mLinearPlatformAuth = null;
    target.linearCopyright = null;
    target.mImageAgreeAction = null;

    // Each anonymous listener captures the activity, so removing it releases that reference as
    // well.
    mSmsCodeView.setOnClickListener(null);
    mSmsCodeView = null;
    mClearView.setOnClickListener(null);
    mClearView = null;
    mAgreeView.setOnClickListener(null);
    mAgreeView = null;
    mLoginCloseView.setOnClickListener(null);
    mLoginCloseView = null;
    mWxAuthView.setOnClickListener(null);
    mWxAuthView = null;
    mAgreementView.setOnClickListener(null);
    mAgreementView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
    mQqAuthView.setOnClickListener(null);
    mQqAuthView = null;
    mAlipayAuthView.setOnClickListener(null);
    mAlipayAuthView = null;
  }
}
