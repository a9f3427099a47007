/*
 * Shows the riding guide as a web page. onCreate asks BicycleGuidePresenterImpl for the guide URL,
 * passing a bearer token built from the stored login, then shows a progress dialog and configures
 * the WebView. The page is loaded when setBicycleGuideURL is called with the URL. The
 * WebViewClient dismisses the dialog when the page finishes or a load error arrives. The lifecycle
 * overrides pass onResume, onPause and onDestroy on to the WebView, and the back key steps back
 * through web history before it closes the screen.
 */
package com.bridatra.bjwl.bicycle;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.bicycle.presenter.impl.BicycleGuidePresenterImpl;
import com.bridatra.bjwl.bicycle.view.IBicycleGuideView;
import com.bridatra.bjwl.login.bean.UserAuthInfo;

public class BicycleGuideActivity extends BaseActivity implements IBicycleGuideView {
    private static final String TAG = "BicycleGuideActivity";

    @BindView(R.id.wbv_bicycle_web)
    WebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bicycle_guide);
        StatusNavigationUtils.setStatusBarColor(this, 0x00000000); //全透明状态栏
        initStatusBarColor();

        initToolBar(true);
        ButterKnife.bind(this);

        mTitle.setText("骑行指南");
        mTextAction.setVisibility(View.INVISIBLE);

        // The activity is passed twice here. It implements IBicycleGuideView, whose
        // setBicycleGuideURL method is what loads the page.
        new BicycleGuidePresenterImpl(this ,this).getBicycleGuideURL(getUserToken());
        showProgressDialog("获取中，请稍后～", false);
        initView();

    }

    /**
     * Returns "Bearer " followed by the stored access token; a token of abc gives "Bearer abc". If
     * there is no login, or the token is null or empty, it shows a toast and returns an empty
     * string, and onCreate still passes that string to the presenter.
     */
    private String getUserToken() {
        UserAuthInfo userAuthInfo = UserAuthInfo.Companion.getUserAuthInfo();
        if (userAuthInfo == null) {
            Toast.makeText(this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
            return "";
        } else {
            String accessToken = userAuthInfo.getAccess_token();
            if (TextUtils.isEmpty(accessToken)) {
                Toast.makeText(this, "登陆用户为空，请重新登陆！", Toast.LENGTH_LONG).show();
                return "";
            }
            return "Bearer " + accessToken;
        }
    }

    private void initView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许js代码
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//是否自适应手机
        webSettings.setDomStorageEnabled(true);//DOM Storage
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }

            // Errors for any resource, not only the main page, also dismiss the dialog, so a
            // failed load does not leave it on screen.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismissProgressDialog();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                dismissProgressDialog();
            }

            // Returning true after loading the link in this same view keeps navigation inside the
            // WebView instead of handing links to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            /**
             * 加载进度变化
             * **/
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e(TAG, "onProgressChanged: 进度：" + newProgress);
            }
        });
    }

    @Override
    public void setBicycleGuideURL(String url) {
        Log.i(TAG, "setBicycleGuideURL:  骑行指南URL" + url);
        mWebView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its page and native resources. The field is then cleared
        // so the activity no longer refers to the view.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    /**
     * 按键监听
     * **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages visited inside the WebView. Only when there is no history
        // left does the key fall through to the default handling, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
