package cn.sharesdk.wechat.utils;

/**
 * Stand-in for WeChat's WXAppExtendObject: app data (extInfo) carried by a WeChat message.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;

    public WXAppExtendObject() {
    }

    public WXAppExtendObject(String extInfo) {
        this.extInfo = extInfo;
    }
}
