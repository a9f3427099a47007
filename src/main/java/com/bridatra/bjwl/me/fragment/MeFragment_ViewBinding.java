/*
 * Connects MeFragment to the views of its inflated layout and routes their clicks to onViewClick.
 * The constructor looks up each id in the source view and stores five of the views in the
 * fragment's fields. It gives thirteen of them a DebouncingOnClickListener that forwards to
 * onViewClick. It keeps its own reference to each clickable view so that unbind can detach those
 * listeners later. unbind clears the fragment's fields and the listeners, and can succeed only
 * once per binding.
 */
package com.bridatra.bjwl.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the binding as already cleared.
   */
  private MeFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment has no field of its own for most of
   * these views.
   */
  private View imageUserView;
  private View textUserNameView;
  private View textActionHealthView;
  private View textAddressView;
  private View textCouponsView;
  private View textAdviceView;
  private View textContactUsView;
  private View imageSettingView;
  private View textAboutView;
  private View textBargainView;
  private View textMeGroupView;
  private View textActionDeliveryView;
  private View textActionCanteenView;

  /**
   * source is the root view handed to ButterKnife.bind, and every lookup below searches its
   * subtree.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field and method that needed it. castView checks the view's type the same way.
    view = Utils.findRequiredView(source, R.id.image_user, "field 'mImageUser' and method 'onViewClick'");
    target.mImageUser = Utils.castView(view, R.id.image_user, "field 'mImageUser'", ImageView.class);
    imageUserView = view;
    // ButterKnife's debouncing listener drops quick repeat clicks before they reach onViewClick,
    // which also applies its own isNoFastClick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_user_name, "field 'mTextUserName' and method 'onViewClick'");
    target.mTextUserName = Utils.castView(view, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    textUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // relative_parent and text_school are bound to fields but get no listener, since they are not
    // in the fragment's @OnClick list.
    target.mRelativeParent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'mRelativeParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_action_health, "field 'mTextActionHealth' and method 'onViewClick'");
    target.mTextActionHealth = Utils.castView(view, R.id.text_action_health, "field 'mTextActionHealth'", TextView.class);
    textActionHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTextSchool = Utils.findRequiredViewAsType(source, R.id.text_school, "field 'mTextSchool'", TextView.class);
    // From here on the fragment has no field for the view; only the listener and this binding's
    // reference are kept.
    view = Utils.findRequiredView(source, R.id.text_address, "method 'onViewClick'");
    textAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_coupons, "method 'onViewClick'");
    textCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_advice, "method 'onViewClick'");
    textAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_contact_us, "method 'onViewClick'");
    textContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_setting, "method 'onViewClick'");
    imageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_about, "method 'onViewClick'");
    textAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bargain, "method 'onViewClick'");
    textBargainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_me_group, "method 'onViewClick'");
    textMeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_delivery, "method 'onViewClick'");
    textActionDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_action_canteen, "method 'onViewClick'");
    textActionCanteenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local, checked, then cleared. A second call therefore throws
    // IllegalStateException, while this call can still reach the fragment's fields.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released while the fragment object
    // itself lives on.
    target.mImageUser = null;
    target.mTextUserName = null;
    target.mRelativeParent = null;
    target.mTextActionHealth = null;
    target.mTextSchool = null;

    // Removing each listener drops the view's reference, through the anonymous listener, back to
    // the fragment.
    imageUserView.setOnClickListener(null);
    imageUserView = null;
    textUserNameView.setOnClickListener(null);
    textUserNameView = null;
    textActionHealthView.setOnClickListener(null);
    textActionHealthView = null;
    textAddressView.setOnClickListener(null);
    textAddressView = null;
    textCouponsView.setOnClickListener(null);
    textCouponsView = null;
    textAdviceView.setOnClickListener(null);
    textAdviceView = null;
    textContactUsView.setOnClickListener(null);
    textContactUsView = null;
    imageSettingView.setOnClickListener(null);
    imageSettingView = null;
    textAboutView.setOnClickListener(null);
    textAboutView = null;
    textBargainView.setOnClickListener(null);
    textBargainView = null;
    textMeGroupView.setOnClickListener(null);
    textMeGroupView = null;
    textActionDeliveryView.setOnClickListener(null);
    textActionDeliveryView = null;
    textActionCanteenView.setOnClickListener(null);
    textActionCanteenView = null;
  }
}
