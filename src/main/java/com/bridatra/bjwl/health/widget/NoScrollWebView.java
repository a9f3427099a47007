package com.bridatra.bjwl.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its full content height, so an enclosing scrolling parent does the
 * scrolling instead of the WebView.
 */
public class NoScrollWebView extends WebView {
    /**
     * Constructor
     *
     * @param context            The Context the view is running in, through which it can
     *                           access the current theme, resources, etc.
     * @param attrs              The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr       An attribute in the current theme that contains a
     *                           reference to a style resource that supplies default values for
     *                           the view. Can be 0 to not look for defaults.
     * @param defStyleRes        A resource identifier of a style resource that
     *                           supplies default values for the view, used only if
     *                           defStyleAttr is 0 or can not be found in the theme. Can be 0
     *                           to not look for defaults.
     */
    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Constructor
     *
     * @param context      The Context the view is running in, through which it can
     *                     access the current theme, resources, etc.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     */
    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     **/

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public NoScrollWebView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Let the view take its full content height so it does not scroll on its own.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // A MeasureSpec packs the mode into the top two bits of the int. Shifting by 2 gives the
        // largest size that still fits the remaining bits, and AT_MOST lets the content decide the
        // real height. The width spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
