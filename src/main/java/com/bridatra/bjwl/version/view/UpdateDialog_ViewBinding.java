/*
 * Connects UpdateDialog's layout views to its fields and its three clickable views to onViewClick,
 * and undoes both in unbind. Each required view is looked up by id in the source view and cast to
 * the field's type. The clickable views are also kept in fields so unbind can clear their
 * listeners. unbind may run only once: it clears the target's fields, detaches the listeners and
 * drops its references.
 */
package com.bridatra.bjwl.version.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * Kept only so unbind can remove the confirm view's click listener; the next two fields do the
   * same for cancel and close.
   */
  private View view7f090778;

  private View view7f090763;

  private View view7f090299;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Without an explicit source, views are searched from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view instance is cast to
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConFirm' and method 'onViewClick'");
    target.mTextConFirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConFirm'", TextView.class);
    view7f090778 = view;
    // Taps are forwarded to onViewClick, which tells the three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "field 'mTextCancel' and method 'onViewClick'");
    target.mTextCancel = Utils.castView(view, R.id.text_cancel, "field 'mTextCancel'", TextView.class);
    view7f090763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mViewActionSplit = Utils.findRequiredView(source, R.id.view_action_split, "field 'mViewActionSplit'");
    view = Utils.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onViewClick'");
    target.mImageClose = Utils.castView(view, R.id.image_close, "field 'mImageClose'", ImageView.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextContent = null;
    target.mTextConFirm = null;
    target.mTextCancel = null;
    target.mViewActionSplit = null;
    target.mImageClose = null;

    // Listeners are detached so the views no longer call back into a dialog whose bindings are
    // gone.
    view7f090778.setOnClickListener(null);
    view7f090778 = null;
    view7f090763.setOnClickListener(null);
    view7f090763 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
