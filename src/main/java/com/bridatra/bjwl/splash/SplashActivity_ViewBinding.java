/*
 * Connects SplashActivity's timer label and splash image to its fields, and sends clicks on both
 * to onViewClick, which tells them apart by id. Each view must exist in the layout or construction
 * fails. unbind clears the fields and listeners so the views no longer reference the activity, and
 * a second call throws.
 */
package com.bridatra.bjwl.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View textTimerView;

  private View imageSplashView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_timer, "field 'mTextTimer' and method 'onViewClick'");
    target.mTextTimer = Utils.castView(view, R.id.text_timer, "field 'mTextTimer'", TextView.class);
    textTimerView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // one rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_splash, "field 'mImageSplash' and method 'onViewClick'");
    target.mImageSplash = Utils.castView(view, R.id.image_splash, "field 'mImageSplash'", ImageView.class);
    imageSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, which is what the null check above relies on.
    this.target = null;

    target.mTextTimer = null;
    target.mImageSplash = null;

    textTimerView.setOnClickListener(null);
    textTimerView = null;
    imageSplashView.setOnClickListener(null);
    imageSplashView = null;
  }
}
