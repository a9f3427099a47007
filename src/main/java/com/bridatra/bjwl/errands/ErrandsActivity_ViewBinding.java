/*
 * Binds ErrandsActivity's pager, four header labels and four indicator views, and routes clicks on
 * the back view and the four tab containers to the activity's onViewClick. The five clickable
 * views are kept here only so unbind can clear their listeners. unbind also nulls every activity
 * field this binder set, and calling it twice throws.
 */
package com.bridatra.bjwl.errands;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ErrandsActivity_ViewBinding implements Unbinder {
  private ErrandsActivity target;

  private View view652;

  private View view7e7;

  private View viewc7c;

  private View viewe87;

  private View view1b4;

  @UiThread
  public ErrandsActivity_ViewBinding(ErrandsActivity target) {
    // Uses the window's decor view as the search root, which needs the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandsActivity_ViewBinding(final ErrandsActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTextExpress = Utils.findRequiredViewAsType(source, R.id.text_express, "field 'mTextExpress'", TextView.class);
    // The indicator fields are plain View, so they are bound with findRequiredView and no type
    // check; only the labels and pager are checked against TextView and ViewPager.
    target.mViewExpress = Utils.findRequiredView(source, R.id.view_express, "field 'mViewExpress'");
    target.mTextBuying = Utils.findRequiredViewAsType(source, R.id.text_buying, "field 'mTextBuying'", TextView.class);
    target.mViewBuying = Utils.findRequiredView(source, R.id.view_buying, "field 'mViewBuying'");
    target.mTextFetch = Utils.findRequiredViewAsType(source, R.id.text_fetch, "field 'mTextFetch'", TextView.class);
    target.mViewFetch = Utils.findRequiredView(source, R.id.view_fetch, "field 'mViewFetch'");
    target.mTextSend = Utils.findRequiredViewAsType(source, R.id.text_send, "field 'mTextSend'", TextView.class);
    target.mViewSend = Utils.findRequiredView(source, R.id.view_send, "field 'mViewSend'");
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view652 = view;
    // The debouncing listener ignores a second tap that comes before its reset, which helps keep a
    // double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The four tab containers have no activity field; the activity tells them apart by id inside
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.linear_express, "method 'onViewClick'");
    view7e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_buying, "method 'onViewClick'");
    viewc7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_fetch, "method 'onViewClick'");
    viewe87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_send, "method 'onViewClick'");
    view1b4 = view;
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
    ErrandsActivity target = this.target;
    // The null check on target makes a second unbind fail instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTextExpress = null;
    target.mViewExpress = null;
    target.mTextBuying = null;
    target.mViewBuying = null;
    target.mTextFetch = null;
    target.mViewFetch = null;
    target.mTextSend = null;
    target.mViewSend = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view652.setOnClickListener(null);
    view652 = null;
    view7e7.setOnClickListener(null);
    view7e7 = null;
    viewc7c.setOnClickListener(null);
    viewc7c = null;
    viewe87.setOnClickListener(null);
    viewe87 = null;
    view1b4.setOnClickListener(null);
    view1b4 = null;
  }
}
