/*
 * Shows the rules page for an activity kind. The intent action picks both the title and the page
 * name in the URL, and the back image closes the screen.
 */
package com.bridatra.bjwl.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;

/**
 * Rule page of an activity kind, named by the intent action ("group", "kill").
 */
public class RuleActivity extends BaseActivity {
    private static final String RULE_URL = "https://m.shop.example/rule/%s.html";
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        initStatusBarColor();
        ButterKnife.bind(this);
        String action = getIntent().getAction();
        // Only "kill" gets the first title; any other action, null included, gets the second.
        mTextTitle.setText("kill".equals(action) ? "秒杀规则" : "拼团规则");
        // A plain WebViewClient keeps navigation inside this WebView. JavaScript is left at its
        // default.
        mWebView.setWebViewClient(new WebViewClient());
        // Example: action "kill" loads .../rule/kill.html. A null action is formatted as "null",
        // giving .../rule/null.html.
        mWebView.loadUrl(String.format(RULE_URL, action));
    }

    @OnClick(R.id.image_back)
    public void onViewClick() {
        finish();
    }
}
