/*
 * Connects BicycleMainActivity's annotated views to the inflated layout and routes clicks on both
 * menu rows to its onViewClick. The constructor looks up each required view, stores it in the
 * activity's fields, and keeps the two clickable rows so that unbind can remove their listeners
 * later. unbind may run only once, and it clears every reference the constructor set.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleMainActivity_ViewBinding implements Unbinder {
    private BicycleMainActivity target;
    private View lytHomeView;
    private View lytOrderView;

    /**
     * Uses the window's decor view as the lookup root, so setContentView must already have run.
     */
    public BicycleMainActivity_ViewBinding(BicycleMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BicycleMainActivity_ViewBinding(BicycleMainActivity target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the quoted field when the id is missing or the
        // view has another type.
        target.mTextMenuHome = Utils.findRequiredViewAsType(source, R.id.bicycle_text_menu_home, "field 'mTextMenuHome'", TextView.class);
        target.mTextMenuOrder = Utils.findRequiredViewAsType(source, R.id.bicycle_text_menu_order, "field 'mTextMenuOrder'", TextView.class);
        target.mImageMenuHome = Utils.findRequiredViewAsType(source, R.id.bicycle_main_menu_home, "field 'mImageMenuHome'", ImageView.class);
        target.mImageMenuOrder = Utils.findRequiredViewAsType(source, R.id.bicycle_main_menu_order, "field 'mImageMenuOrder'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.bicycle_lyt_main_menu_home, "field 'lytMainMenuHome' and method 'onViewClick'");
        target.lytMainMenuHome = Utils.castView(view, R.id.bicycle_lyt_main_menu_home, "field 'lytMainMenuHome'", LinearLayout.class);
        this.lytHomeView = view;
        // The debouncing listener guards against rapid repeated taps and hands the click to
        // onViewClick, which decides the tab by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bicycle_lyt_main_menu_order, "field 'lytMainMenuOrder' and method 'onViewClick'");
        target.lytMainMenuOrder = Utils.castView(view, R.id.bicycle_lyt_main_menu_order, "field 'lytMainMenuOrder'", LinearLayout.class);
        this.lytOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BicycleMainActivity target = this.target;
        // A second call throws, so the activity must unbind at most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTextMenuHome = null;
        target.mTextMenuOrder = null;
        target.mImageMenuHome = null;
        target.mImageMenuOrder = null;
        target.lytMainMenuHome = null;
        target.lytMainMenuOrder = null;
        // Removing the listeners drops their hold on the activity before the row references are
        // cleared.
        this.lytHomeView.setOnClickListener(null);
        this.lytHomeView = null;
        this.lytOrderView.setOnClickListener(null);
        this.lytOrderView = null;
    }
}
