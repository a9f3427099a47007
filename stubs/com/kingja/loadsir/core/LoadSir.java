// Stand-in for LoadSir (com.kingja.loadsir:loadsir, not served): keeps the registered state pages; register() wraps a view or
// an activity's content in a LoadService that shows one of them at a time.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultInstance = new LoadSir(new Builder());
    final List<Callback> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = new ArrayList<>(builder.callbacks);
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() { return defaultInstance; }

    public static Builder beginBuilder() { return new Builder(); }

    public LoadService register(Object target) { return register(target, null); }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(this, target, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) { callbacks.add(callback); return this; }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) { this.defaultCallback = defaultCallback; return this; }

        public void commit() { defaultInstance = new LoadSir(this); }

        public LoadSir build() { return new LoadSir(this); }
    }
}
