/*
 * Wires PostalOCRActivity to its layout: finds the two card ImageViews, stores them in the
 * activity's fields, and routes clicks on them, on the step button and on the close icon to
 * onViewClick through debouncing listeners. Each clickable view is kept so unbind can detach its
 * listener; unbind clears target first, so a second call throws IllegalStateException.
 */
package com.bridatra.bjwl.postal;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PostalOCRActivity_ViewBinding implements Unbinder {
  private PostalOCRActivity target;

  private View view7f0902b3;

  private View view7f0902b2;

  private View view7f090745;

  private View view7f090299;

  /**
   * The window's decor view is the root, so lookups search the activity's whole content.
   */
  public PostalOCRActivity_ViewBinding(PostalOCRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostalOCRActivity_ViewBinding(final PostalOCRActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent from the layout, with a message
    // naming the field and method bound.
    view = Utils.findRequiredView(source, R.id.image_id_card_face, "field 'mImageCardFace' and method 'onViewClick'");
    target.mImageCardFace = Utils.castView(view, R.id.image_id_card_face, "field 'mImageCardFace'", ImageView.class);
    view7f0902b3 = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending, so a double tap does not open two windows or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_id_card_back, "field 'mImageCardBack' and method 'onViewClick'");
    target.mImageCardBack = Utils.castView(view, R.id.image_id_card_back, "field 'mImageCardBack'", ImageView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_step, "method 'onViewClick'");
    view7f090745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClick'");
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
    // The local copy lets the fields be cleared after the target reference is nulled.
    PostalOCRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCardFace = null;
    target.mImageCardBack = null;

    // Removing listeners drops the anonymous classes' reference to the activity, so views still
    // held elsewhere do not keep it alive.
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f090745.setOnClickListener(null);
    view7f090745 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
