/*
 * Base presenter that holds its view through a WeakReference, so a finished screen can still be
 * garbage-collected. ApiUtils checks hasV before it delivers a result. The onSuccess and onFail
 * methods do nothing unless a subclass overrides them.
 */
package com.example.commonlibrary.mvp;

import java.lang.ref.WeakReference;

public class XPresent<V> implements IPresent {
    private WeakReference<V> v;

    public void attachV(V view) {
        v = new WeakReference<>(view);
    }

    public void detachV() {
        v = null;
    }

    public V getV() {
        // Throws when the presenter was never attached, was detached, or the view was already
        // collected; calling hasV first avoids that.
        if (!hasV()) {
            throw new IllegalStateException("view is detached");
        }
        return v.get();
    }

    public boolean hasV() {
        return v != null && v.get() != null;
    }

    @Override
    public void onSuccess(int what, Object data) {
    }

    @Override
    public void onFail(int what, int status, String msg) {
    }
}
