// Stand-in for Toasty (com.github.GrenderG:Toasty, not served): each call makes a plain Toast with the text.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static Toast normal(Context context, CharSequence message) { return Toast.makeText(context, message, LENGTH_SHORT); }

    /**
     * Toasty gives warning, error, success and info their own icon and colour; here all are plain
     * toasts.
     */
    public static Toast warning(Context context, CharSequence message) { return normal(context, message); }

    public static Toast error(Context context, CharSequence message) { return normal(context, message); }

    public static Toast success(Context context, CharSequence message) { return normal(context, message); }

    public static Toast info(Context context, CharSequence message) { return normal(context, message); }

    public static Toast info(Context context, CharSequence message, int duration) { return Toast.makeText(context, message, duration); }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        return Toast.makeText(context, message, duration);
    }
}
