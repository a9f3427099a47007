// Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir, not served): one state page, inflated from onCreateView()'s layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** Return true to keep a click on the page from reaching the OnReloadListener. */
    protected boolean onReloadEvent(Context context, View view) { return false; }

    protected void onViewCreate(Context context, View view) { }

    /** Inflates the page; a click on it asks for a reload. */
    public View createView(Context context, OnReloadListener listener) {
        View view = View.inflate(context, onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) listener.onReload(v);
        });
        onViewCreate(context, view);
        return view;
    }
}
