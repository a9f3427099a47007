/*
 * Links BicycleGuideActivity's mWebView field to the WebView with id wbv_bicycle_web, found under
 * the activity's decor view. unbind clears that field again and throws if it is called a second
 * time.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleGuideActivity_ViewBinding implements Unbinder {
    private BicycleGuideActivity target;


    public BicycleGuideActivity_ViewBinding(BicycleGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BicycleGuideActivity_ViewBinding(BicycleGuideActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wbv_bicycle_web, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        BicycleGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
