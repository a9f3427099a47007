/*
 * Binds the WebView field of BicycleRentOrPrivateActivity from its view tree and clears it on
 * unbind. The lookup requires the view to exist, so construction must follow setContentView.
 */
package com.bridatra.bjwl.bicycle;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridatra.bjwl.R;

public class BicycleRentOrPrivateActivity_ViewBinding implements Unbinder {
    private BicycleRentOrPrivateActivity target;

    public BicycleRentOrPrivateActivity_ViewBinding(BicycleRentOrPrivateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BicycleRentOrPrivateActivity_ViewBinding(BicycleRentOrPrivateActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wbv_bicycle_web, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        BicycleRentOrPrivateActivity target = this.target;
        // Unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
