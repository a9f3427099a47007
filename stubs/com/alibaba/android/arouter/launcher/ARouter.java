// Stand-in for ARouter's runtime (com.alibaba:arouter-api 1.5.2 is served, but it finds routes by scanning dex files, which a JVM
// host does not have). init() reads the app's activities from the PackageManager and keeps those whose class file carries the
// served @Route annotation (CLASS retention, so it is read from the class file's RuntimeInvisibleAnnotations).
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import com.alibaba.android.arouter.facade.Postcard;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private final Map<String, Class<?>> routes = new HashMap<>();
    private Context context;

    /**
     * The instance is returned even before init() has run, when context() is still null and no
     * route is known, whereas ARouter's getInstance throws until init() has been called.
     */
    public static ARouter getInstance() { return INSTANCE; }

    public static void init(Application application) {
        INSTANCE.context = application;
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo a : activities == null ? new ActivityInfo[0] : activities) {
                try (InputStream in = application.getClassLoader().getResourceAsStream(a.name.replace('.', '/') + ".class")) {
                    String path = in == null ? null : routePath(new DataInputStream(in));
                    if (path != null) INSTANCE.routes.put(path, Class.forName(a.name, false, application.getClassLoader()));
                } catch (Exception | LinkageError e) {
                    Log.w("ARouter", "skipped " + a.name + ": " + e);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Any path is accepted here, empty or null included, and a path with no route only shows up
     * later in navigation(), whereas ARouter's build throws for an empty path.
     */
    public Postcard build(String path) { return new Postcard(path); }

    /** The activity registered under the path, or null. */
    public Class<?> destination(String path) { return routes.get(path); }

    public Context context() { return context; }

    /** The path of a class file's @Route, or null. */
    private static String routePath(DataInputStream in) throws IOException {
        in.skipBytes(8);
        int n = in.readUnsignedShort();
        Object[] pool = new Object[n];
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            if (tag == 1) pool[i] = in.readUTF();
            else if (tag == 5 || tag == 6) { in.skipBytes(8); i++; }
            else if (tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20) in.skipBytes(2);
            else if (tag == 15) in.skipBytes(3);
            else in.skipBytes(4);
        }
        in.skipBytes(6);
        in.skipBytes(2 * in.readUnsignedShort());
        for (int k = 0; k < 2; k++) {
            for (int m = in.readUnsignedShort(); m > 0; m--) {
                in.skipBytes(6);
                for (int a = in.readUnsignedShort(); a > 0; a--) {
                    in.skipBytes(2);
                    in.skipBytes(in.readInt());
                }
            }
        }
        for (int a = in.readUnsignedShort(); a > 0; a--) {
            String name = (String) pool[in.readUnsignedShort()];
            int length = in.readInt();
            if (!"RuntimeInvisibleAnnotations".equals(name)) {
                in.skipBytes(length);
                continue;
            }
            for (int count = in.readUnsignedShort(); count > 0; count--) {
                String type = (String) pool[in.readUnsignedShort()];
                for (int p = in.readUnsignedShort(); p > 0; p--) {
                    String key = (String) pool[in.readUnsignedShort()];
                    int tag = in.readUnsignedByte();
                    if (ROUTE.equals(type) && "path".equals(key) && tag == 's') return (String) pool[in.readUnsignedShort()];
                    skipValue(in, tag);
                }
            }
        }
        return null;
    }

    private static void skipValue(DataInputStream in, int tag) throws IOException {
        if (tag == 'e') in.skipBytes(4);
        else if (tag == '@') {
            in.skipBytes(2);
            for (int p = in.readUnsignedShort(); p > 0; p--) {
                in.skipBytes(2);
                skipValue(in, in.readUnsignedByte());
            }
        } else if (tag == '[') {
            for (int v = in.readUnsignedShort(); v > 0; v--) skipValue(in, in.readUnsignedByte());
        } else in.skipBytes(2);
    }
}
