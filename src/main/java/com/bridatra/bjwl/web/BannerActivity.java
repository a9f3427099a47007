/*
 * Shows a banner's web page and lets the user share it. onCreate builds the page through
 * CommonWebActivity, then shows the share action and loads the "path" extra. The action opens
 * ShareBottomDialog, which calls back onItemShareAction with a type that picks the platform.
 */
package com.bridatra.bjwl.web;

import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * A banner's web page (extras path, title, image, school, isBanner, acId); the toolbar action shares it.
 */
public class BannerActivity extends CommonWebActivity implements ShareBottomDialog.OnShareItemListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate binds the views and loads the "content" extra if there is one. The "path"
        // load below then replaces it in the same WebView, and the title set next is later
        // overwritten by the page's own title.
        super.onCreate(savedInstanceState);
        mTitle.setText(getIntent().getStringExtra("title"));
        mTextAction.setVisibility(View.VISIBLE);
        mTextAction.setText("分享");
        loadPage(mWebView, getIntent().getStringExtra("path"));
    }

    @Override
    protected void onActionBtnClick() {
        new ShareBottomDialog(this, this).show();
    }

    @Override
    public void onItemShareAction(int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getIntent().getStringExtra("title"));
        sp.setText(getIntent().getStringExtra("title"));
        sp.setImageUrl(getIntent().getStringExtra("image"));
        sp.setUrl(getIntent().getStringExtra("path"));
        // Type 1 shares to WeChat friends and every other type goes to QQ. The share's title and
        // text are both the banner title.
        ShareSDK.getPlatform(type == 1 ? Wechat.NAME : QQ.NAME).share(sp);
    }
}
