// Stand-in for the SkyPay SMS billing SDK's signer info: it holds what its setters are given.
package com.skymobi.pay.sdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkyPaySignerInfo {
	private static final String TAG = "SkyPaySignerInfo";
	final Map<String, String> values = new LinkedHashMap<String, String>();

	private void set(String key, String value) {
		Log.i(TAG, key + " " + value);
		values.put(key, value);
	}

	public void setMerchantPasswd(String merchantPasswd) { set("merchantPasswd", merchantPasswd); }
	public void setMerchantId(String merchantId) { set("merchantId", merchantId); }
	public void setAppId(String appId) { set("appId", appId); }
	public void setAppName(String appName) { set("appName", appName); }
	public void setAppVersion(String appVersion) { set("appVersion", appVersion); }
	public void setPayType(String payType) { set("payType", payType); }
	public void setPrice(String price) { set("price", price); }
	public void setOrderId(String orderId) { set("orderId", orderId); }
}
