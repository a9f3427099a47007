// Stand-in for ShareSDK's WechatHandlerActivity (Mob's repository, not served; no WeChat here): WeChat's callback screen, which
// closes once it has handled its intent (WeChat never sends one here).
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) { }

    public void onShowMessageFromWXReq(WXMediaMessage msg) { }
}
