/*
 * Stand-in for WeChat's WXMediaMessage: a message that WeChat hands to the app.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** What a message carries. */
    public interface IMediaObject {
    }
}
