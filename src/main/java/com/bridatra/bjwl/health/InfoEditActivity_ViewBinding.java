/*
 * Connects InfoEditActivity's annotated fields to views found by id under a root view. It gives
 * each of the seven clickable views a DebouncingOnClickListener that forwards to onViewClick. The
 * clickable views are also kept in fields so that unbind can detach their listeners, and unbind
 * also nulls the activity's view fields. unbind may run only once.
 */
package com.bridatra.bjwl.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class InfoEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how it detects a second call.
   */
  private InfoEditActivity target;

  /**
   * Each view7f field keeps one clickable view for unbind; the assignments in the constructor fix
   * which view each field holds.
   */
  private View view7f090771;

  private View view7f09084e;

  private View view7f090776;

  private View view7f090294;

  private View view7f090295;

  private View view7f090298;

  private View view7f090778;

  @UiThread
  public InfoEditActivity_ViewBinding(InfoEditActivity target) {
    // Searches from the activity's decor view, so every id must already be in the content; that is
    // why onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoEditActivity_ViewBinding(final InfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.text_college, "field 'mTextCollege' and method 'onViewClick'");
    target.mTextCollege = Utils.castView(view, R.id.text_college, "field 'mTextCollege'", TextView.class);
    view7f090776 = view;
    // The anonymous listener captures target, so every click here lands in onViewClick with the
    // clicked view, and its id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_speciality, "field 'mTextSpeciality' and method 'onViewClick'");
    target.mTextSpeciality = Utils.castView(view, R.id.text_speciality, "field 'mTextSpeciality'", TextView.class);
    view7f09084e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_class, "field 'mTextClass' and method 'onViewClick'");
    target.mTextClass = Utils.castView(view, R.id.text_class, "field 'mTextClass'", TextView.class);
    view7f090771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These five views only fill fields and get no click listener; their values are read in
    // reportAction or through the radio listeners.
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'mEditAge'", EditText.class);
    target.mRgRole = Utils.findRequiredViewAsType(source, R.id.rg_role, "field 'mRgRole'", RadioGroup.class);
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mRgGender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.image_clear_college, "field 'mImageClearCollege' and method 'onViewClick'");
    target.mImageClearCollege = Utils.castView(view, R.id.image_clear_college, "field 'mImageClearCollege'", ImageView.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear_speciality, "field 'mImageClearSpeciality' and method 'onViewClick'");
    target.mImageClearSpeciality = Utils.castView(view, R.id.image_clear_speciality, "field 'mImageClearSpeciality'", ImageView.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_clear_class, "field 'mImageClearClass' and method 'onViewClick'");
    target.mImageClearClass = Utils.castView(view, R.id.image_clear_class, "field 'mImageClearClass'", ImageView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The confirm view has no field on the activity, so only its listener is set, and it is
    // reachable afterwards only through view7f090778.
    view = Utils.findRequiredView(source, R.id.text_confirm, "method 'onViewClick'");
    view7f090778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoEditActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later use of them in the activity would fail with
    // NullPointerException, so unbinding must come after the last view access.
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

    // Removing the listeners drops the anonymous objects that capture target, so the views no
    // longer lead back to the activity.
    view7f090776.setOnClickListener(null);
    view7f090776 = null;
    view7f09084e.setOnClickListener(null);
    view7f09084e = null;
    view7f090771.setOnClickListener(null);
    view7f090771 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090778.setOnClickListener(null);
    view7f090778 = null;
  }
}
