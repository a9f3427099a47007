// Stand-in for ShareSDK (Mob's repository, not served; no WeChat or QQ here). Sharing answers onError; sign-in (showUser)
// answers onError too, unless a test puts a user into ShareSDK.accounts under the platform's name: that account is then
// authorised and its map delivered to onComplete.
package cn.sharesdk.framework;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    public static final Map<String, HashMap<String, Object>> accounts = new HashMap<>();
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) { return platforms.computeIfAbsent(name, Platform::new); }

    public static void setActivity(Activity activity) { }
}
