/*
 * Connects NickNameActivity to its layout. The constructor looks up views in the given root, which
 * is the window's decor view by default. It stores the nickname EditText in the activity and
 * routes debounced taps on the back image to onViewClick. unbind undoes this once, clearing the
 * field and that click listener.
 */
package com.bridatra.bjwl.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  /**
   * Holds the back image so unbind can remove the click listener set on it.
   */
  private View view7f0800e0;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mEditNickName = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'mEditNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // target doubles as the already-unbound flag: the first unbind nulls it, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditNickName = null;

    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
  }
}
