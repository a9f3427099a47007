// Stand-in for ShareSDK's PlatformDb (Mob's repository, not served): the authorised user's data as JSON.
package cn.sharesdk.framework;

import java.util.Map;
import org.json.JSONObject;

public class PlatformDb {
    private final Map<String, Object> user;

    PlatformDb(Map<String, Object> user) { this.user = user; }

    public String exportData() { return user == null ? "" : new JSONObject(user).toString(); }
}
