/*
 * Connects a HealthActivity instance to the views of its inflated layout, and later disconnects
 * them. The constructor looks up each required id in the source view and stores typed references
 * in the activity's fields. It also attaches debounced click listeners to eleven views, and all of
 * them call the activity's single onViewClick method, which has to tell them apart by view id. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind may run only once; it clears the activity's fields first and then the listeners.
 */
package com.bridatra.bjwl.health;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.expand.ExpandableTextView;

/**
 * One binding object serves one activity. Its target field also records whether unbind has already
 * run.
 */
public class HealthActivity_ViewBinding implements Unbinder {
  private HealthActivity target;

  /**
   * Each m...View field holds a clickable view so that unbind can remove its listener after the
   * activity's own fields have been cleared.
   */
  private View mCollegeView;

  private View mSpecialityView;

  private View mClassView;

  private View mClearCollegeView;

  private View mClearSpecialityView;

  private View mClearClassView;

  private View mActionKnowView;

  /**
   * This view and the next three have no matching activity field, so these binding fields are the
   * only references to them here.
   */
  private View mActionInvitationView;

  private View mActionEditView;

  private View mConfirmView;

  private View mReportActionInvitationView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or the lookups fail.
   */
  public HealthActivity_ViewBinding(HealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent from source, and its error uses the quoted
   * description to name the field or method. A missing id stops the binding part way, and the
   * fields assigned before it stay set.
   */
  public HealthActivity_ViewBinding(final HealthActivity target, View source) {
    this.target = target;

    // Reused temporary for each view that needs both a field and a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageNotation = Utils.findRequiredViewAsType(source, R.id.image_notation, "field 'mImageNotation'", ImageView.class);
    // Found as a plain View first so the same reference can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.text_college, "field 'mTextCollege' and method 'onViewClick'");
    target.mTextCollege = Utils.castView(view, R.id.text_college, "field 'mTextCollege'", TextView.class);
    mCollegeView = view;
    // The debouncing listener ignores a click that arrives too soon after an accepted one, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so the view keeps the activity
        // reachable until unbind removes the listener.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_speciality, "field 'mTextSpeciality' and method 'onViewClick'");
    target.mTextSpeciality = Utils.castView(view, R.id.text_speciality, "field 'mTextSpeciality'", TextView.class);
    mSpecialityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_class, "field 'mTextClass' and method 'onViewClick'");
    target.mTextClass = Utils.castView(view, R.id.text_class, "field 'mTextClass'", TextView.class);
    mClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'mEditAge'", EditText.class);
    target.mRgRole = Utils.findRequiredViewAsType(source, R.id.rg_role, "field 'mRgRole'", RadioGroup.class);
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mRgGender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.image_clear_college, "field 'mImageClearCollege' and method 'onViewClick'");
    target.mImageClearCollege = Utils.castView(view, R.id.image_clear_college, "field 'mImageClearCollege'", ImageView.class);
    mClearCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear_speciality, "field 'mImageClearSpeciality' and method 'onViewClick'");
    target.mImageClearSpeciality = Utils.castView(view, R.id.image_clear_speciality, "field 'mImageClearSpeciality'", ImageView.class);
    mClearSpecialityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear_class, "field 'mImageClearClass' and method 'onViewClick'");
    target.mImageClearClass = Utils.castView(view, R.id.image_clear_class, "field 'mImageClearClass'", ImageView.class);
    mClearClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextHealthCardDate = Utils.findRequiredViewAsType(source, R.id.text_heath_card_date, "field 'mTextHealthCardDate'", TextView.class);
    target.mLinearHealthNotation = Utils.findRequiredViewAsType(source, R.id.layout_health_notation, "field 'mLinearHealthNotation'", LinearLayout.class);
    target.mRelativeUserInfo = Utils.findRequiredViewAsType(source, R.id.relative_user_info, "field 'mRelativeUserInfo'", RelativeLayout.class);
    target.mExpandableTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mExpandableTextView'", ExpandableTextView.class);
    target.mTextReportDate = Utils.findRequiredViewAsType(source, R.id.text_heath_report_date, "field 'mTextReportDate'", TextView.class);
    target.mRelativeReportInfo = Utils.findRequiredViewAsType(source, R.id.relative_report_info, "field 'mRelativeReportInfo'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mTextNotationTitle = Utils.findRequiredViewAsType(source, R.id.text_notation_title, "field 'mTextNotationTitle'", TextView.class);
    target.mTextNotationDesc = Utils.findRequiredViewAsType(source, R.id.text_notation_desc, "field 'mTextNotationDesc'", TextView.class);
    target.mTextAdmin = Utils.findRequiredViewAsType(source, R.id.text_admin, "field 'mTextAdmin'", TextView.class);
    target.mRelativeEdit = Utils.findRequiredViewAsType(source, R.id.relative_edit, "field 'mRelativeEdit'", RelativeLayout.class);
    target.mRelativeWeb = Utils.findRequiredViewAsType(source, R.id.relative_web, "field 'mRelativeWeb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_action_know, "field 'mTextActionKnow' and method 'onViewClick'");
    target.mTextActionKnow = Utils.castView(view, R.id.text_action_know, "field 'mTextActionKnow'", TextView.class);
    mActionKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id is linear_empty_view but the lookup casts to RelativeLayout, so the layout element
    // with this id must be a RelativeLayout or a subclass, or the cast fails.
    target.mRelativeEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'mRelativeEmptyView'", RelativeLayout.class);
    target.mRelativeContent = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'mRelativeContent'", RelativeLayout.class);
    target.mImageEmpty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'mImageEmpty'", ImageView.class);
    target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmpty'", TextView.class);
    // From here on only listeners are attached; these four views get no activity field, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.text_action_invitation, "method 'onViewClick'");
    mActionInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_edit, "method 'onViewClick'");
    mActionEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm, "method 'onViewClick'");
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_report_action_invitation, "method 'onViewClick'");
    mReportActionInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Reads target into a local so the check and the clearing use the same value. Setting
   * this.target to null first makes any second call throw.
   */
  @Override
  public void unbind() {
    HealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means the activity no longer holds references into the view
    // tree.
    target.mToolbar = null;
    target.mImageNotation = null;
    target.mTextCollege = null;
    target.mTextSpeciality = null;
    target.mTextClass = null;
    target.mEditCode = null;
    target.mEditName = null;
    target.mEditAge = null;
    target.mRgRole = null;
    target.mRgGender = null;
    target.mImageClearCollege = null;
    target.mImageClearSpeciality = null;
    target.mImageClearClass = null;
    target.mTextHealthCardDate = null;
    target.mLinearHealthNotation = null;
    target.mRelativeUserInfo = null;
    target.mExpandableTextView = null;
    target.mTextReportDate = null;
    target.mRelativeReportInfo = null;
    target.mWebView = null;
    target.mTextNotationTitle = null;
    target.mTextNotationDesc = null;
    target.mTextAdmin = null;
    target.mRelativeEdit = null;
    target.mRelativeWeb = null;
    target.mTextActionKnow = null;
    target.mRelativeEmptyView = null;
    target.mRelativeContent = null;
    target.mImageEmpty = null;
    target.mTextEmpty = null;

    // The activity fields were cleared above, so the stored view references are the only way left
    // to reach these views. Removing each listener drops the view's link to a listener that
    // captured the activity.
    mCollegeView.setOnClickListener(null);
    mCollegeView = null;
    mSpecialityView.setOnClickListener(null);
    mSpecialityView = null;
    mClassView.setOnClickListener(null);
    mClassView = null;
    mClearCollegeView.setOnClickListener(null);
    mClearCollegeView = null;
    mClearSpecialityView.setOnClickListener(null);
    mClearSpecialityView = null;
    mClearClassView.setOnClickListener(null);
    mClearClassView = null;
    mActionKnowView.setOnClickListener(null);
    mActionKnowView = null;
    mActionInvitationView.setOnClickListener(null);
    mActionInvitationView = null;
    mActionEditView.setOnClickListener(null);
    mActionEditView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mReportActionInvitationView.setOnClickListener(null);
    mReportActionInvitationView = null;
  }
}
