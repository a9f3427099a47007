/*
 * Looks up the views of a RegisterDeliveryActivity layout by resource id and stores them in the
 * activity's fields. It also wires four of those views to the activity's onViewClick through
 * debouncing click listeners. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any root view given to it. unbind reverses the work: it nulls the
 * activity fields, detaches the listeners and drops its own references, and it succeeds only once
 * per binding.
 */
package com.bridatra.bjwl.delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class RegisterDeliveryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released, and unbind uses that to reject a second call.
     */
    private RegisterDeliveryActivity target;

    /**
     * These views are kept so that unbind can remove the click listener from the same instances it
     * was attached to.
     */
    private View textConfirmView;
    private View textActionSmsView;
    private View imageClearPhoneView;
    private View imageClearNameView;

    public RegisterDeliveryActivity_ViewBinding(RegisterDeliveryActivity target) {
        // Searches the whole window, so the layout must already be inflated into it, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterDeliveryActivity_ViewBinding(final RegisterDeliveryActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has a different type, and
        // the quoted text names the field in that error.
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mEditSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'mEditSmsCode'", EditText.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mTextEmptySchool = Utils.findRequiredViewAsType(source, R.id.text_empty_school, "field 'mTextEmptySchool'", TextView.class);
        target.mBuildGridView = Utils.findRequiredViewAsType(source, R.id.grid_build_view, "field 'mBuildGridView'", GridView.class);
        target.mLinearSchool = Utils.findRequiredViewAsType(source, R.id.linear_school, "field 'mLinearSchool'", LinearLayout.class);
        target.mTextSchool = Utils.findRequiredViewAsType(source, R.id.text_school, "field 'mTextSchool'", TextView.class);
        View view;
        // Fetched first as a plain View because the same instance is used twice: cast for the
        // field and stored for later listener removal.
        view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onViewClick'");
        target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
        textConfirmView = view;
        // The debouncing listener ignores a click that arrives before the previous click's reset
        // has run, so a quick double tap reaches onViewClick once. All four views call the same
        // onViewClick, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.text_action_sms, "field 'mTextActionSms' and method 'onViewClick'");
        target.mTextActionSms = Utils.castView(view, R.id.text_action_sms, "field 'mTextActionSms'", TextView.class);
        textActionSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.image_clear_phone, "field 'mImageClearPhone' and method 'onViewClick'");
        target.mImageClearPhone = Utils.castView(view, R.id.image_clear_phone, "field 'mImageClearPhone'", ImageView.class);
        imageClearPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.image_clear_name, "field 'mImageClearName' and method 'onViewClick'");
        target.mImageClearName = Utils.castView(view, R.id.image_clear_name, "field 'mImageClearName'", ImageView.class);
        imageClearNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading into a local and nulling the field first makes any later call hit the null
        // check.
        RegisterDeliveryActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.mEditPhone = null;
        target.mEditSmsCode = null;
        target.mEditName = null;
        target.mTextEmptySchool = null;
        target.mBuildGridView = null;
        target.mLinearSchool = null;
        target.mTextSchool = null;
        target.mTextConfirm = null;
        target.mTextActionSms = null;
        target.mImageClearPhone = null;
        target.mImageClearName = null;

        // Removing each listener drops the anonymous class that captures the activity, so the
        // views no longer reference it.
        textConfirmView.setOnClickListener(null);
        textConfirmView = null;

        textActionSmsView.setOnClickListener(null);
        textActionSmsView = null;

        imageClearPhoneView.setOnClickListener(null);
        imageClearPhoneView = null;

        imageClearNameView.setOnClickListener(null);
        imageClearNameView = null;
    }
}
