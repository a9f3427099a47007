/*
 * Connects an ActHeadView to its layout: the constructor looks up the banner, background layout
 * and description text by id and stores them in the view's fields, and routes clicks on the back
 * button to onViewClick through a debouncing listener. unbind reverses all of this.
 */
package com.ralrono.favor.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrono.favor.R;
import com.youth.banner.Banner;

public class ActHeadView_ViewBinding implements Unbinder {
  private ActHeadView target;

  private View viewBack;

  @UiThread
  public ActHeadView_ViewBinding(ActHeadView target) {
    // The view itself is the source because ActHeadView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public ActHeadView_ViewBinding(final ActHeadView target, View source) {
    this.target = target;

    View view;
    target.favorGoodsDetailBanner = Utils.findRequiredViewAsType(source, R.id.favor_act_banner, "field 'favorGoodsDetailBanner'", Banner.class);
    target.llActBg = Utils.findRequiredViewAsType(source, R.id.ll_act_bg, "field 'llActBg'", LinearLayout.class);
    target.tvActDesc = Utils.findRequiredViewAsType(source, R.id.tv_act_desc, "field 'tvActDesc'", TextView.class);
    // The back button is kept only here, so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.favor_act_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActHeadView target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favorGoodsDetailBanner = null;
    target.llActBg = null;
    target.tvActDesc = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
