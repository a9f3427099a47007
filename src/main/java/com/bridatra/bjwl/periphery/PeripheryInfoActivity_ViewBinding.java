/*
 * Connects a PeripheryInfoActivity to its layout. The constructor finds each required view by id
 * and writes it into the activity's fields. Six views also get debounced click listeners, and
 * every one of them calls the activity's single onViewClick handler. Those six views are also kept
 * in this object's own fields, so unbind can remove their listeners later. Construction must
 * happen before the activity reads any bound field, and after unbind every one of those fields is
 * null again.
 */
package com.bridatra.bjwl.periphery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.health.widget.NoScrollWebView;

public class PeripheryInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null here means the bindings were already cleared,
     * and unbind checks this before doing anything.
     */
    private PeripheryInfoActivity target;

    /**
     * These fields exist only so unbind can remove the click listeners. Four of these views are
     * also stored in activity fields. The back and call views are kept only here.
     */
    private View mTextDistanceView;
    private View mTextHintAddressView;
    private View textSubmitActionView;
    private View mLinearUserAddressView;
    private View mImageBackView;
    private View mImageCallView;

    public PeripheryInfoActivity_ViewBinding(PeripheryInfoActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window. The content view must already be set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public PeripheryInfoActivity_ViewBinding(final PeripheryInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view has a different type. The quoted field text only labels that error message.
        target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextStoreName'", TextView.class);
        target.mTextOnlineTime = Utils.findRequiredViewAsType(source, R.id.text_online_time, "field 'mTextOnlineTime'", TextView.class);
        target.mTextScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mTextScore'", TextView.class);
        target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
        // The untyped view is found first because it serves two purposes. castView checks its type
        // for the field, and the same reference gets the listener and is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.text_distance, "field 'mTextDistance' and method 'onViewClick'");
        target.mTextDistance = Utils.castView(view, R.id.text_distance, "field 'mTextDistance'", TextView.class);
        mTextDistanceView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled. The clicked view is passed through unchanged, so onViewClick must tell the
        // six sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTextRule = Utils.findRequiredViewAsType(source, R.id.text_rule, "field 'mTextRule'", TextView.class);
        target.mImageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'mImageBg'", ImageView.class);
        target.mTextSellPrice = Utils.findRequiredViewAsType(source, R.id.text_sell_price, "field 'mTextSellPrice'", TextView.class);
        target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
        target.mInfoWebView = Utils.findRequiredViewAsType(source, R.id.web_view_info, "field 'mInfoWebView'", NoScrollWebView.class);
        target.mLinearIndicator = Utils.findRequiredViewAsType(source, R.id.linear_indicator, "field 'mLinearIndicator'", LinearLayout.class);
        target.mTextPeripheryInfo = Utils.findRequiredViewAsType(source, R.id.text_periphery_info, "field 'mTextPeripheryInfo'", TextView.class);
        target.mTextUserAddress = Utils.findRequiredViewAsType(source, R.id.text_user_address, "field 'mTextUserAddress'", TextView.class);
        target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
        // Same pattern as the distance view. The view is typed into an activity field, kept here,
        // and forwarded to onViewClick.
        view = Utils.findRequiredView(source, R.id.text_hint_address, "field 'mTextHintAddress' and method 'onViewClick'");
        target.mTextHintAddress = Utils.castView(view, R.id.text_hint_address, "field 'mTextHintAddress'", TextView.class);
        mTextHintAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvShopOpenState = Utils.findRequiredViewAsType(source, R.id.tv_shop_open_state, "field 'tvShopOpenState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_submit_action, "field 'textSubmitAction' and method 'onViewClick'");
        target.textSubmitAction = Utils.castView(view, R.id.text_submit_action, "field 'textSubmitAction'", TextView.class);
        textSubmitActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_user_address, "field 'mLinearUserAddress' and method 'onViewClick'");
        target.mLinearUserAddress = Utils.castView(view, R.id.linear_user_address, "field 'mLinearUserAddress'", LinearLayout.class);
        mLinearUserAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The back image has no activity field. Only its click listener is bound, so the activity
        // can react to it only by id inside onViewClick.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
        mImageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The call image is bound the same way as back: a listener only, with no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.image_call, "method 'onViewClick'");
        mImageCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PeripheryInfoActivity target = this.target;
        // A second unbind call fails fast here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call takes the exception path above, even
        // if this one fails partway through.
        this.target = null;

        target.mTextStoreName = null;
        target.mTextOnlineTime = null;
        target.mTextScore = null;
        target.mTextAddress = null;
        target.mTextDistance = null;
        target.mViewPager = null;
        target.mTextRule = null;
        target.mImageBg = null;
        target.mTextSellPrice = null;
        target.mTextPrice = null;
        target.mInfoWebView = null;
        target.mLinearIndicator = null;
        target.mTextPeripheryInfo = null;
        target.mTextUserAddress = null;
        target.mTextUserName = null;
        target.mTextHintAddress = null;
        target.tvShopOpenState = null;
        target.textSubmitAction = null;
        target.mLinearUserAddress = null;

        // The anonymous listeners capture the activity. Detaching them stops these views from
        // keeping the activity reachable after unbind. Each view reference is then dropped as
        // well.
        mTextDistanceView.setOnClickListener(null);
        mTextDistanceView = null;
        mTextHintAddressView.setOnClickListener(null);
        mTextHintAddressView = null;
        textSubmitActionView.setOnClickListener(null);
        textSubmitActionView = null;
        mLinearUserAddressView.setOnClickListener(null);
        mLinearUserAddressView = null;
        mImageBackView.setOnClickListener(null);
        mImageBackView = null;
        mImageCallView.setOnClickListener(null);
        mImageCallView = null;
    }
}
