package cn.sharesdk.wechat.utils;

/**
 * Stand-in for WeChat's WXMediaMessage: a message that WeChat hands to the app.
 */
public class WXMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /**
     * Stand-in for WeChat's media object type (what a message carries).
     */
    public interface IMediaObject {
    }
}
