// Stand-in for ShareSDK's WXMediaMessage (Mob's repository, not served): a message WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public interface IMediaObject { }

    public String title;
    public String description;
    public IMediaObject mediaObject;
}
