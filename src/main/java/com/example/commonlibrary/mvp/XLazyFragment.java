/*
 * MVP fragment that delays loading until it is actually shown. onCreateView inflates
 * getLayoutId(), and onViewCreated binds views, then runs bindEvent and initData. onResume and
 * onHiddenChanged both route to visible(), which runs onStartLazy once and onResumeLazy each time.
 * getP builds and attaches the presenter on first use, and onDestroy detaches it the same way
 * XActivity does.
 */
package com.example.commonlibrary.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.commonlibrary.base.BaseFragment;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.util.KnifeKit;

import es.dmoral.toasty.Toasty;

/**
 * MVP fragment that loads lazily: onStartLazy() the first time it is shown, onResumeLazy() each time it is
 * resumed while shown (a page of XFragmentAdapter, or the one FragmentUtils.showHide shows).
 */
public abstract class XLazyFragment<P> extends BaseFragment {
    protected Activity context;
    private P p;
    private boolean started;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // The cast requires the host to be an Activity; a context that is not one throws
        // ClassCastException here.
        context = (Activity) ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 or less returns no view. The fragment manager then skips onViewCreated,
        // so binding, bindEvent and initData do not run.
        return getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before bindEvent and initData so both can use them.
        KnifeKit.bind(this, view);
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers resumes from paging and from coming back to the screen. A hidden fragment resumes
        // along with its host but is skipped here until it is shown.
        if (!isHidden()) {
            visible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers show and hide. Being shown while already resumed counts as visible; being shown
        // while paused waits for the next onResume instead.
        if (!hidden && isResumed()) {
            visible();
        }
    }

    private void visible() {
        // started is a field of the instance, so onStartLazy runs once per fragment object.
        // Example: the first show runs onStartLazy and then onResumeLazy; the second show runs
        // only onResumeLazy.
        if (!started) {
            started = true;
            onStartLazy();
        }
        onResumeLazy();
    }

    protected void onStartLazy() {
    }

    public void loadError(String msg) {
        Toasty.normal(context, msg).show();
    }

    protected void onResumeLazy() {
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract P newP();

    @SuppressWarnings("unchecked")
    public P getP() {
        // Created only once and attached to this fragment before it is returned.
        if (p == null) {
            p = newP();
            if (p instanceof XPresent) {
                ((XPresent<Object>) p).attachV(this);
            }
        }
        return p;
    }

    public boolean useEventBus() {
        return false;
    }

    public void bindEvent() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragments whose useEventBus returns true are unregistered from the bus here.
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        // Detaching makes late network answers skip this fragment in ApiUtils.deliver. Clearing p
        // means a later getP builds a fresh presenter.
        if (p instanceof XPresent) {
            ((XPresent<?>) p).detachV();
        }
        p = null;
    }
}
