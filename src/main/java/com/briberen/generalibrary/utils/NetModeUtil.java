/*
 * Reports the kind of the device's active network and whether the SIM operator code matches one
 * fixed value.
 */
package com.briberen.generalibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jiongbull.jlog.JLog;

/**
 * Description 获取网络连接信息
 */

public class NetModeUtil {

    /**
     * Returns -1 when there is no active network, 0 for mobile and 1 for Wi-Fi. Any other type,
     * such as Ethernet or Bluetooth, also gives -1.
     */
    public static int GetNetype(Context context) {

        int netType = -1;
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if(networkInfo==null){
            return netType;
        }
        int nType= networkInfo.getType();
        JLog.e("net type="+nType);
        //移动
        if(nType== ConnectivityManager.TYPE_MOBILE){
            netType=0;
        }
        //wifi
        else if(nType==ConnectivityManager.TYPE_WIFI){
            netType = 1;
        }
        return netType;
    }

    //SIM运营商为46001时返回1，否则返回0
    public static int GetTMMode(Context context){
        int mode = 0 ;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator is empty when no SIM is ready, which gives 0.
        String operator = tm.getSimOperator();
        if(!TextUtils.isEmpty(operator) && operator.equals("46001")){
            mode = 1;
        }
        return mode;
    }
}
