// Stand-in for hjq ToastUtils (com.hjq:toast, not served): show() makes a Toast with the text in the running application.
package com.hjq.toast;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtils {
    public static void show(CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
