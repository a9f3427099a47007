/*
 * Binds a CanteenTableActivity layout to the activity's view fields and sends clicks on three text
 * views to the activity's onViewClick. The constructor finds each required view by id under a root
 * view, casts it to the declared type and stores it on the target. The three clickable views are
 * also kept here so that unbind can detach their listeners. unbind may run only once after
 * construction, and it clears the target's fields and these listener references.
 */
package com.bridatra.bjwl.canteen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class CanteenTableActivity_ViewBinding implements Unbinder {
  private CanteenTableActivity target;

  private View view7f09072c;

  private View view7f090768;

  private View view7f090766;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, because findRequiredView throws when an id is not found.
   */
  public CanteenTableActivity_ViewBinding(CanteenTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CanteenTableActivity_ViewBinding(final CanteenTableActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTable = Utils.findRequiredViewAsType(source, R.id.text_desk, "field 'mTextTable'", TextView.class);
    target.mTextCanteen = Utils.findRequiredViewAsType(source, R.id.text_canteen, "field 'mTextCanteen'", TextView.class);
    target.mTextUser = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'mTextUser'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTextRefuseReason = Utils.findRequiredViewAsType(source, R.id.text_refuse_reason, "field 'mTextRefuseReason'", TextView.class);
    target.mLinearStudent = Utils.findRequiredViewAsType(source, R.id.linear_student, "field 'mLinearStudent'", LinearLayout.class);
    // The same View is cast into the activity field and also kept in view7f09072c, so the listener
    // set below can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.text_action_canteen, "field 'mTextActionCanteen' and method 'onViewClick'");
    target.mTextActionCanteen = Utils.castView(view, R.id.text_action_canteen, "field 'mTextActionCanteen'", TextView.class);
    view7f09072c = view;
    // DebouncingOnClickListener passes the click on to doClick. All three listeners forward to the
    // single onViewClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_canteen_record, "field 'mTextCanteenRecord' and method 'onViewClick'");
    target.mTextCanteenRecord = Utils.castView(view, R.id.text_canteen_record, "field 'mTextCanteenRecord'", TextView.class);
    view7f090768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_canteen_mark, "field 'mTextCanteenMark' and method 'onViewClick'");
    target.mTextCanteenMark = Utils.castView(view, R.id.text_canteen_mark, "field 'mTextCanteenMark'", TextView.class);
    view7f090766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CanteenTableActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTable = null;
    target.mTextCanteen = null;
    target.mTextUser = null;
    target.mTextTime = null;
    target.mTextRefuseReason = null;
    target.mLinearStudent = null;
    target.mTextActionCanteen = null;
    target.mTextCanteenRecord = null;
    target.mTextCanteenMark = null;
    target.mViewPager = null;

    // Clearing the listeners drops the anonymous classes that capture the target activity, so the
    // views no longer refer to it.
    view7f09072c.setOnClickListener(null);
    view7f09072c = null;
    view7f090768.setOnClickListener(null);
    view7f090768 = null;
    view7f090766.setOnClickListener(null);
    view7f090766 = null;
  }
}
