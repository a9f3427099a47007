package com.example.commonlibrary.net;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Error end of the presenters' parse chains: logs what went wrong. */
public class ApiSubscriber implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Log.e("ApiSubscriber", String.valueOf(throwable.getMessage()), throwable);
    }
}
