/*
 * Binds ContactAddressActivity's three input fields and routes clicks on its back and save views
 * to onViewClick. It keeps those two views so unbind can remove their listeners.
 */
package com.bridatra.bjwl.errands;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class ContactAddressActivity_ViewBinding implements Unbinder {
  private ContactAddressActivity target;

  private View view652;

  private View viewa50;

  @UiThread
  public ContactAddressActivity_ViewBinding(ContactAddressActivity target) {
    // Searches the activity window's decor view, so this must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAddressActivity_ViewBinding(final ContactAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText.
    target.mEditContactName = Utils.findRequiredViewAsType(source, R.id.edit_contact_name, "field 'mEditContactName'", EditText.class);
    target.mEditContactTel = Utils.findRequiredViewAsType(source, R.id.edit_contact_tel, "field 'mEditContactTel'", EditText.class);
    target.mEditContactAddress = Utils.findRequiredViewAsType(source, R.id.edit_contact_address, "field 'mEditContactAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view652 = view;
    // Clicks go through a debouncing listener, so repeated taps before its reset are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_save_address, "method 'onViewClick'");
    viewa50 = view;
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
    ContactAddressActivity target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditContactName = null;
    target.mEditContactTel = null;
    target.mEditContactAddress = null;

    // Detaches both click listeners so the views no longer call into the activity after unbinding.
    view652.setOnClickListener(null);
    view652 = null;
    viewa50.setOnClickListener(null);
    viewa50 = null;
  }
}
