// Stand-in for LoadSir's LoadService (com.kingja.loadsir:loadsir, not served): puts a frame where the target was and shows
// either the target (SuccessCallback) or one registered state page in it.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import java.util.HashMap;
import java.util.Map;

public class LoadService {
    private final LoadSir loadSir;
    private final FrameLayout layout;
    private final View content;
    private final Callback.OnReloadListener listener;
    private final Map<Class<?>, View> pages = new HashMap<>();
    private Class<? extends Callback> current;

    LoadService(LoadSir loadSir, Object target, Callback.OnReloadListener listener) {
        this.loadSir = loadSir;
        this.listener = listener;
        content = target instanceof Activity
                ? ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0) : (View) target;
        Context context = content.getContext();
        layout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(layout, index, content.getLayoutParams());
        }
        layout.addView(content, new FrameLayout.LayoutParams(-1, -1));
        showCallback(loadSir.defaultCallback != null ? loadSir.defaultCallback : SuccessCallback.class);
    }

    public FrameLayout getLoadLayout() { return layout; }

    public Class<? extends Callback> getCurrentCallback() { return current; }

    public void showSuccess() { showCallback(SuccessCallback.class); }

    /**
     * Here a class that was never registered leaves the content shown and still becomes current,
     * while LoadSir throws IllegalArgumentException for it.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        // Runs on the calling thread; LoadSir posts the switch to the main thread when it is
        // called from another one.
        current = callbackClass;
        View page = null;
        for (Callback c : loadSir.callbacks) {
            if (c.getClass() == callbackClass && callbackClass != SuccessCallback.class) {
                page = pages.computeIfAbsent(callbackClass, k -> c.createView(layout.getContext(), listener));
            }
        }
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child != content && child != page) layout.removeViewAt(i);
        }
        if (page != null && page.getParent() == null) layout.addView(page, new FrameLayout.LayoutParams(-1, -1));
        content.setVisibility(page == null ? View.VISIBLE : View.INVISIBLE);
    }
}
