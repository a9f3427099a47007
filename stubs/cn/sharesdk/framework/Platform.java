// Stand-in for ShareSDK's Platform (Mob's repository, not served): see ShareSDK. Answers arrive on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private final String name;
    private PlatformActionListener listener;
    private HashMap<String, Object> user;

    Platform(String name) { this.name = name; }

    public String getName() { return name; }

    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }

    /**
     * The flag is ignored in this stub, while in ShareSDK passing true turns off sign-in through
     * the installed client app.
     */
    public void SSOSetting(boolean disable) { }

    public boolean isAuthValid() { return user != null; }

    public void removeAccount(boolean removeCookie) { user = null; }

    public PlatformDb getDb() { return new PlatformDb(user); }

    public void showUser(String account) {
        HashMap<String, Object> granted = ShareSDK.accounts.get(name);
        if (granted != null) user = new HashMap<>(granted);
        answer(ACTION_USER_INFOR, user);
    }

    public void share(ShareParams params) { answer(ACTION_SHARE, null); }

    private void answer(int action, HashMap<String, Object> result) {
        PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) l.onComplete(this, action, result);
            else l.onError(this, action, new IllegalStateException(name + " client is not installed"));
        });
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) { params.put("title", title); }

        public void setText(String text) { params.put("text", text); }

        public void setUrl(String url) { params.put("url", url); }

        public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }

        public void setShareType(int shareType) { params.put("shareType", shareType); }

        public void setWxUserName(String userName) { params.put("wxUserName", userName); }

        public void setWxPath(String path) { params.put("wxPath", path); }

        public void setWxMiniProgramType(int type) { params.put("wxMiniProgramType", type); }
    }
}
