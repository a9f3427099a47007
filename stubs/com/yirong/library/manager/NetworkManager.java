// Stand-in for yirong's NetworkManager (a private library): watches the default network and calls each registered observer's
// @NetworkListener methods on the main thread with "WIFI", "CMNET" (mobile) or "NONE".
package com.yirong.library.manager;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import com.yirong.library.annotation.NetworkListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class NetworkManager {
    private static final NetworkManager DEFAULT = new NetworkManager();
    private final Map<Object, Boolean> observers = Collections.synchronizedMap(new WeakHashMap<>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private ConnectivityManager connectivity;

    public static NetworkManager getDefault() { return DEFAULT; }

    public void init(Application application) {
        connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                NetworkCapabilities c = connectivity.getNetworkCapabilities(network);
                post(c != null && c.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "WIFI" : "CMNET");
            }

            @Override
            public void onLost(Network network) { post("NONE"); }
        });
    }

    public void registerObserver(Object observer) { observers.put(observer, true); }

    private void post(String type) {
        main.post(() -> {
            for (Object o : new ArrayList<>(observers.keySet())) {
                for (Method m : o.getClass().getMethods()) {
                    if (m.isAnnotationPresent(NetworkListener.class)) {
                        try {
                            m.invoke(o, type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
