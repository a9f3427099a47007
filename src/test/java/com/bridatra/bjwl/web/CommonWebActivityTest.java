/*
 * Opens CommonWebActivity with a page address in its "content" extra and checks that its WebView
 * loads exactly that address.
 */
package com.bridatra.bjwl.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.example.commonlibrary.base.LibBaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A web page link (J26) opens in CommonWebActivity, inflated from the aapt-built layout through the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LibBaseApplication.class)
public class CommonWebActivityTest {
    @Test
    public void aLinkOpensInTheWebPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("content", "http://127.0.0.1/notice.html");
        // setup() drives the activity through create, start and resume. The layout is inflated
        // then, and the URL load is issued.
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(com.bridatra.bjwl.R.id.web_view);
        // The shadow records the URL handed to the WebView, and no network fetch happens in
        // Robolectric.
        assertEquals("http://127.0.0.1/notice.html", shadowOf(webView).getLastLoadedUrl());
    }
}
