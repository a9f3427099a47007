/*
 * Wires ScoreActivity's annotated fields and submit click to views found under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup fails if its view is missing or of the wrong type. The submit button gets a
 * debouncing listener that forwards to onViewClick, and its reference is kept so unbind can detach
 * that listener.
 */
package com.bridatra.bjwl.score;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Held only so unbind can remove the click listener and release the view.
   */
  private View textSubmitView;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    target.mRatingBarStore = Utils.findRequiredViewAsType(source, R.id.rating_bar_store, "field 'mRatingBarStore'", RatingBar.class);
    target.mRatingBarDelivery = Utils.findRequiredViewAsType(source, R.id.rating_bar_delivery, "field 'mRatingBarDelivery'", RatingBar.class);
    target.mTextStoreScore = Utils.findRequiredViewAsType(source, R.id.text_store_score, "field 'mTextStoreScore'", TextView.class);
    target.mTextDeliveryScore = Utils.findRequiredViewAsType(source, R.id.text_delivery_score, "field 'mTextDeliveryScore'", TextView.class);
    target.mLinearScoreStore = Utils.findRequiredViewAsType(source, R.id.linear_score_store, "field 'mLinearScoreStore'", LinearLayout.class);
    target.mLinearScoreDelivery = Utils.findRequiredViewAsType(source, R.id.linear_score_delivery, "field 'mLinearScoreDelivery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'onViewClick'");
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // Unbinding works once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBarStore = null;
    target.mRatingBarDelivery = null;
    target.mTextStoreScore = null;
    target.mTextDeliveryScore = null;
    target.mLinearScoreStore = null;
    target.mLinearScoreDelivery = null;

    textSubmitView.setOnClickListener(null);
    textSubmitView = null;
  }
}
