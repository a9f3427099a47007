/*
 * Connects SettingActivity's layout to its fields and its click handler. The constructor looks up
 * each view by id, casts it to its field type, stores it on the activity and attaches a debouncing
 * listener that forwards to onViewClick. unbind undoes all of this. There are seven views: six are
 * also stored in fields, and the unsubscribe row only gets a listener.
 */
package com.bridatra.bjwl.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards means the bindings are cleared.
     */
    private SettingActivity target;

    /**
     * Each view is kept so unbind can remove its listener later.
     */
    private View logoutView;
    private View nickNameView;
    private View schoolView;
    private View imageUserView;
    private View genderView;
    private View mobileView;
    private View unsubscribeView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        // SettingActivity calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.text_logout, "field 'mTextLogout' and method 'onViewClick'");
        target.mTextLogout = Utils.castView(view, R.id.text_logout, "field 'mTextLogout'", TextView.class);
        logoutView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open a
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_nick_name, "field 'mTextNickName' and method 'onViewClick'");
        target.mTextNickName = Utils.castView(view, R.id.text_nick_name, "field 'mTextNickName'", TextView.class);
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_school, "field 'mTextSchool' and method 'onViewClick'");
        target.mTextSchool = Utils.castView(view, R.id.text_school, "field 'mTextSchool'", TextView.class);
        schoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_user, "field 'mImageUser' and method 'onViewClick'");
        target.mImageUser = Utils.castView(view, R.id.image_user, "field 'mImageUser'", ImageView.class);
        imageUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_gender, "field 'mTextGender' and method 'onViewClick'");
        target.mTextGender = Utils.castView(view, R.id.text_gender, "field 'mTextGender'", TextView.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_mobile, "field 'mTextMobile' and method 'onViewClick'");
        target.mTextMobile = Utils.castView(view, R.id.text_mobile, "field 'mTextMobile'", TextView.class);
        mobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // setting_unsubscribe has no field in the activity, so it only gets a click listener.
        view = Utils.findRequiredView(source, R.id.setting_unsubscribe, "method 'onViewClick'");
        unsubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to its views.
        target.mTextLogout = null;
        target.mTextNickName = null;
        target.mTextSchool = null;
        target.mImageUser = null;
        target.mTextGender = null;
        target.mTextMobile = null;

        // Removing the listeners drops the anonymous listeners, each of which captures the
        // activity.
        logoutView.setOnClickListener(null);
        logoutView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        schoolView.setOnClickListener(null);
        schoolView = null;
        imageUserView.setOnClickListener(null);
        imageUserView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        unsubscribeView.setOnClickListener(null);
        unsubscribeView = null;
    }
}
