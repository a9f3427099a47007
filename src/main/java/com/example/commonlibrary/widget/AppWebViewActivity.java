/*
 * A full-screen WebView screen. launch passes the address as the URL extra, and onCreate builds
 * the view in code and loads that address.
 */
package com.example.commonlibrary.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** A plain WebView screen for the url it is launched with. */
public class AppWebViewActivity extends AppCompatActivity {
    public static final String URL = "url";

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, AppWebViewActivity.class).putExtra(URL, url);
        // Starting an activity from a non-Activity context, such as the application, needs
        // NEW_TASK, or Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, followed links open inside this WebView instead of in another
        // app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
