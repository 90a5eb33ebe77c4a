/*
 * Handles requests forwarded from WeChat: a get-message request relaunches this app, and a
 * show-message request carrying app-extension data shows its extra info in a short toast.
 */
package com.tornerex.yanbian.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity
{

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) 
	{
		if(msg != null)
		{
			// Bring this app to the front when WeChat forwards a request
			Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
			startActivity(iLaunchMyself);
		}		
	}
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) 
	{
		// Any other media type, or a missing message or media object, is ignored without feedback.
		if(msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject))
		{				
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
