/*
 * Connects GroupBuyActivity to its layout. Four menu views are looked up into the activity's
 * fields, and four controls get click listeners that forward to onViewClick. unbind reverses both,
 * clearing the fields and removing the listeners so the views no longer reach the activity.
 */
package com.bridatra.bjwl.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  private GroupBuyActivity target;

  /**
   * Each view that gets a click listener is kept so that unbind can remove the listener later.
   */
  private View view7f0903b7;

  private View view7f0903c0;

  private View view7f09028b;

  private View view7f0902ca;

  @UiThread
  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and names the field in the message.
    target.mImageMenuGroup = Utils.findRequiredViewAsType(source, R.id.image_menu_group, "field 'mImageMenuGroup'", ImageView.class);
    target.mImageMenuMine = Utils.findRequiredViewAsType(source, R.id.image_menu_mine, "field 'mImageMenuMine'", ImageView.class);
    target.mTextMenuGroup = Utils.findRequiredViewAsType(source, R.id.text_menu_group, "field 'mTextMenuGroup'", TextView.class);
    target.mTextMenuMine = Utils.findRequiredViewAsType(source, R.id.text_menu_mine, "field 'mTextMenuMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_group_menu, "method 'onViewClick'");
    view7f0903b7 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the click to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_menu, "method 'onViewClick'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'onViewClick'");
    view7f0902ca = view;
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
    GroupBuyActivity target = this.target;
    // A second unbind call fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageMenuGroup = null;
    target.mImageMenuMine = null;
    target.mTextMenuGroup = null;
    target.mTextMenuMine = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
  }
}
