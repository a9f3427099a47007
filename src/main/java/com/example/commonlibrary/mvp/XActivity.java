/*
 * Base MVP screen. onCreate sets the layout, binds views, then calls bindEvent and initData in
 * that order. getP creates the presenter on first use and attaches this screen as its view.
 * onDestroy unregisters from the bus if asked, detaches the presenter and drops it.
 */
package com.example.commonlibrary.mvp;

import android.app.Activity;
import android.os.Bundle;

import com.example.commonlibrary.base.LibBaseActivity;
import com.example.commonlibrary.event.BusProvider;
import com.example.commonlibrary.util.KnifeKit;

import es.dmoral.toasty.Toasty;

/** MVP screen: sets getLayoutId(), binds the views, calls bindEvent() and initData(); getP() makes the presenter once. */
public abstract class XActivity<P> extends LibBaseActivity {
    protected Activity context;
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A layout id of 0 or less skips both setContentView and binding, for screens that build
        // their own views.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            KnifeKit.bind(this);
        }
        // bindEvent runs before initData so that listeners are in place before any data starts
        // loading.
        bindEvent();
        initData(savedInstanceState);
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract P newP();

    @SuppressWarnings("unchecked")
    public P getP() {
        // Created only once; attaching the view here ensures the presenter has its view before its
        // first use.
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

    public void showMsg(String msg) {
        Toasty.normal(context, msg).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Screens whose useEventBus returns true are unregistered from the bus here.
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        // Detaching makes later network answers skip this screen through ApiUtils.deliver's hasV
        // check. Clearing p makes any later getP build a new presenter.
        if (p instanceof XPresent) {
            ((XPresent<?>) p).detachV();
        }
        p = null;
    }
}
