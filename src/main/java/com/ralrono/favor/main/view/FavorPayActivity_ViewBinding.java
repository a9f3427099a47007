/*
 * Connects the views of FavorPayActivity to its fields and click handler. The constructor looks up
 * each id in the given root view and stores it on the target. For the five clickable ids it
 * installs a DebouncingOnClickListener that forwards to onViewClick. References to those clickable
 * views are kept here so unbind can detach their listeners, then null every field it set. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set.
 */
package com.ralrono.favor.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlibrary.widget.QCheckBox;
import com.ralrono.favor.R;

public class FavorPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private FavorPayActivity target;

  /**
   * Kept only so unbind can remove the listeners; for the cloud row and the back button these are
   * the only references held.
   */
  private View clWxPayView;
  private View clAliPayView;
  private View tvFavorPaySubmitView;
  private View clCloudPayView;
  private View favorToolbarIvBackView;

  public FavorPayActivity_ViewBinding(FavorPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavorPayActivity_ViewBinding(final FavorPayActivity target, View source) {
    this.target = target;

    View view;
    target.favorToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.favor_toolbar_tv_title, "field 'favorToolbarTvTitle'", TextView.class);
    target.tvFavorPayCutDown = Utils.findRequiredViewAsType(source, R.id.tv_favor_pay_cut_down, "field 'tvFavorPayCutDown'", TextView.class);
    target.tv_favor_pay_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_favor_pay_total_fee, "field 'tv_favor_pay_total_fee'", TextView.class);
    target.tv_favor_pay_des = Utils.findRequiredViewAsType(source, R.id.tv_favor_pay_des, "field 'tv_favor_pay_des'", TextView.class);
    // findRequiredView throws with the quoted description if the id is missing from source, so the
    // layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.cl_wx_pay, "field 'cl_wx_pay' and method 'onViewClick'");
    target.cl_wx_pay = Utils.castView(view, R.id.cl_wx_pay, "field 'cl_wx_pay'", ConstraintLayout.class);
    clWxPayView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap on submit calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ali_pay, "field 'cl_ali_pay' and method 'onViewClick'");
    target.cl_ali_pay = Utils.castView(view, R.id.cl_ali_pay, "field 'cl_ali_pay'", ConstraintLayout.class);
    clAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favor_pay_submit, "field 'tvFavorPaySubmit' and method 'onViewClick'");
    target.tvFavorPaySubmit = Utils.castView(view, R.id.tv_favor_pay_submit, "field 'tvFavorPaySubmit'", TextView.class);
    tvFavorPaySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cb_wx_pay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cb_wx_pay'", QCheckBox.class);
    target.cb_cloud_pay = Utils.findRequiredViewAsType(source, R.id.cb_cloud_pay, "field 'cb_cloud_pay'", QCheckBox.class);
    target.cb_ali_pay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cb_ali_pay'", QCheckBox.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.cl_cloud_pay, "method 'onViewClick'");
    clCloudPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favor_toolbar_iv_back, "method 'onViewClick'");
    favorToolbarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavorPayActivity target = this.target;
    // A second unbind fails fast instead of reaching references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorToolbarTvTitle = null;
    target.tvFavorPayCutDown = null;
    target.tv_favor_pay_total_fee = null;
    target.tv_favor_pay_des = null;
    target.cl_wx_pay = null;
    target.cl_ali_pay = null;
    target.tvFavorPaySubmit = null;
    target.cb_wx_pay = null;
    target.cb_cloud_pay = null;
    target.cb_ali_pay = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    clWxPayView.setOnClickListener(null);
    clWxPayView = null;
    clAliPayView.setOnClickListener(null);
    clAliPayView = null;
    tvFavorPaySubmitView.setOnClickListener(null);
    tvFavorPaySubmitView = null;
    clCloudPayView.setOnClickListener(null);
    clCloudPayView = null;
    favorToolbarIvBackView.setOnClickListener(null);
    favorToolbarIvBackView = null;
  }
}
