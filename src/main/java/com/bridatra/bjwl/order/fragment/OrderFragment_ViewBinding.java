/*
 * Connects OrderFragment to its inflated layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and puts a debouncing click listener on each of the
 * four tab containers that forwards to onViewClick. Those four containers are also kept here so
 * unbind can detach their listeners. unbind clears the target first, so a second call throws
 * instead of repeating the work.
 */
package com.bridatra.bjwl.order.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View viewOrderAll;

  private View viewOrderRefund;

  private View viewOrderProcess;

  private View viewOrderScore;

  /**
   * Each findRequired lookup throws when the id is absent from source, and the typed lookups also
   * throw when the view has another class, so a layout missing any of these views cannot be bound.
   */
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.child_order_pager, "field 'mViewPager'", ViewPager.class);
    target.mTextOrderProcess = Utils.findRequiredViewAsType(source, R.id.text_order_process, "field 'mTextOrderProcess'", TextView.class);
    target.mViewProcess = Utils.findRequiredView(source, R.id.view_process, "field 'mViewProcess'");
    target.mViewScore = Utils.findRequiredView(source, R.id.view_score, "field 'mViewScore'");
    target.mTextOrderScore = Utils.findRequiredViewAsType(source, R.id.text_order_score, "field 'mTextOrderScore'", TextView.class);
    target.mViewAll = Utils.findRequiredView(source, R.id.view_all, "field 'mViewAll'");
    target.mTextOrderAll = Utils.findRequiredViewAsType(source, R.id.text_order_all, "field 'mTextOrderAll'", TextView.class);
    target.mViewRefund = Utils.findRequiredView(source, R.id.view_refund, "field 'mViewRefund'");
    target.mTextOrderRefund = Utils.findRequiredViewAsType(source, R.id.text_order_refund, "field 'mTextOrderRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_order_all, "method 'onViewClick'");
    viewOrderAll = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order_refund, "method 'onViewClick'");
    viewOrderRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order_process, "method 'onViewClick'");
    viewOrderProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order_score, "method 'onViewClick'");
    viewOrderScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // OrderFragment calls unbind once, from onDestroyView; a second call on the same binding would
    // reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTextOrderProcess = null;
    target.mViewProcess = null;
    target.mViewScore = null;
    target.mTextOrderScore = null;
    target.mViewAll = null;
    target.mTextOrderAll = null;
    target.mViewRefund = null;
    target.mTextOrderRefund = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment, from the views.
    viewOrderAll.setOnClickListener(null);
    viewOrderAll = null;
    viewOrderRefund.setOnClickListener(null);
    viewOrderRefund = null;
    viewOrderProcess.setOnClickListener(null);
    viewOrderProcess = null;
    viewOrderScore.setOnClickListener(null);
    viewOrderScore = null;
  }
}
