// Stand-in for ShareSDK's WeChat platform (Mob's repository, not served): its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
