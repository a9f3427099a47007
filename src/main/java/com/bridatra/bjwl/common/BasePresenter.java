/*
 * Base for presenters that holds a context and a view of type V, records the latest Android
 * lifecycle event it received, and supplies empty request callbacks. Once added as an observer to
 * a Lifecycle, each annotated method writes its matching ON_* constant into STATE, which lets
 * subclasses check the screen's state before touching view. The onSuccess and onFail bodies do
 * nothing, so a subclass overrides only the callbacks it needs.
 */
package com.bridatra.bjwl.common;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * description: 所有Presenter基类
 * <p>
 * 订阅LifecycleOwner的生命周期事件，并把当前生命周期状态记录在STATE中。
 */
public class BasePresenter<V> implements IPresenter, LifecycleObserver {

    private static final String TAG = "BasePresenter";
    protected Context context;
    protected V view;
    /**
     * Holds one of the ON_* constants below; it stays 0 until the first lifecycle event arrives,
     * since no constant uses 0.
     */
    protected int STATE;
    /**
     * Numbered in the order the events first occur, but after a restart STATE drops back to
     * ON_START, so it reflects only the most recent event.
     */
    protected static final int ON_CREATE = 1; //onCreate
    protected static final int ON_START = 2; //onStart
    protected static final int ON_RESUME = 3; //onResume
    protected static final int ON_PAUSE = 4; //onPause
    protected static final int ON_STOP = 5; //onStop
    protected static final int ON_DESTROY = 6; //onDestroy

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        STATE = ON_CREATE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        STATE = ON_START;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        STATE = ON_RESUME;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        STATE = ON_PAUSE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        STATE = ON_STOP;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        STATE = ON_DESTROY;
    }

    //请求成功
    @Override
    public void onSuccess(int tag, String result) {
    }

    //请求成功
    @Override
    public void onSuccess(int tag, Object result) {

    }

    //请求失败
    @Override
    public void onFail(int tag, int code, String error) {
    }
}
