/*
 * Binds PostalOCRInfoActivity's seven text fields from its layout and routes clicks on the back
 * icon, the back text and the step button to onViewClick through debouncing listeners. The three
 * clickable views are kept here, not on the activity, so unbind can remove their listeners; unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.bridatra.bjwl.postal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class PostalOCRInfoActivity_ViewBinding implements Unbinder {
  private PostalOCRInfoActivity target;

  private View view7f09028b;

  private View view7f090728;

  private View view7f090745;

  /**
   * Uses the window's decor view as root, so lookups cover the whole content view.
   */
  public PostalOCRInfoActivity_ViewBinding(PostalOCRInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostalOCRInfoActivity_ViewBinding(final PostalOCRInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view is not a
    // TextView, naming the field in the message.
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextGender = Utils.findRequiredViewAsType(source, R.id.text_gender, "field 'mTextGender'", TextView.class);
    target.mTextCardType = Utils.findRequiredViewAsType(source, R.id.text_card_type, "field 'mTextCardType'", TextView.class);
    target.mTextCardNum = Utils.findRequiredViewAsType(source, R.id.text_card_number, "field 'mTextCardNum'", TextView.class);
    target.mTextCardDate = Utils.findRequiredViewAsType(source, R.id.text_card_date, "field 'mTextCardDate'", TextView.class);
    target.mTextCardUnit = Utils.findRequiredViewAsType(source, R.id.text_card_unit, "field 'mTextCardUnit'", TextView.class);
    target.mTextCardAddress = Utils.findRequiredViewAsType(source, R.id.text_card_address, "field 'mTextCardAddress'", TextView.class);
    // These views only take clicks; their references live in this binding just so unbind can reach
    // them.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_back, "method 'onViewClick'");
    view7f090728 = view;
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
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling it lets the fields still be cleared, while any
    // later call sees null and throws.
    PostalOCRInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mTextGender = null;
    target.mTextCardType = null;
    target.mTextCardNum = null;
    target.mTextCardDate = null;
    target.mTextCardUnit = null;
    target.mTextCardAddress = null;

    // Clearing each listener drops the anonymous classes' hold on the activity, so a view kept
    // alive elsewhere does not keep the activity too.
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f090728.setOnClickListener(null);
    view7f090728 = null;
    view7f090745.setOnClickListener(null);
    view7f090745 = null;
  }
}
