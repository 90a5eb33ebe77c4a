/*
 * Stand-in for WeChat's WXAppExtendObject: app data (extInfo) carried by a WeChat message.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
