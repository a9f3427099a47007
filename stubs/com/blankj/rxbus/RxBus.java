// Stand-in for com.blankj:rxbus (not served): post() hands an event to every subscriber whose Callback type it is an instance of,
// on the posting thread, until the subscriber unregisters.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RxBus {
    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final RxBus DEFAULT = new RxBus();
    private final List<Object[]> subscriptions = new ArrayList<>();

    public static RxBus getDefault() { return DEFAULT; }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        Type t = callback.getClass().getGenericSuperclass();
        Type arg = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
        // A Callback whose event type cannot be read as a class falls back to Object here, so it
        // receives every post.
        Class<?> type = arg instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) arg).getRawType() : arg instanceof Class ? (Class<?>) arg : Object.class;
        synchronized (subscriptions) {
            subscriptions.add(new Object[]{subscriber, type, callback});
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object event) {
        List<Object[]> now;
        synchronized (subscriptions) {
            now = new ArrayList<>(subscriptions);
        }
        for (Object[] s : now) {
            boolean live;
            synchronized (subscriptions) {
                live = subscriptions.contains(s);
            }
            if (live && ((Class<?>) s[1]).isInstance(event)) ((Callback<Object>) s[2]).onEvent(event);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            subscriptions.removeIf(s -> s[0] == subscriber);
        }
    }
}
