// Stand-in for the SkyPay SMS billing service, which is not rebuilt here: it logs every call
// under the tag "SkyPayServer" and answers every order unpaid (message 1000, pay_status 101).
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import java.util.Map;

public class SkyPayServer {
	private static final String TAG = "SkyPayServer";
	private static final SkyPayServer instance = new SkyPayServer();
	private Handler handler;

	public static SkyPayServer getInstance() {
		return instance;
	}

	public int init(Handler handler) {
		Log.i(TAG, "init " + handler);
		this.handler = handler;
		return 0;
	}

	// The signer info as key=value pairs joined by '&', all but the merchant password.
	public String getSignOrderString(SkyPaySignerInfo info) {
		StringBuilder order = new StringBuilder();
		for (Map.Entry<String, String> e : info.values.entrySet()) {
			if (!e.getKey().equals("merchantPasswd"))
				order.append(order.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
		}
		Log.i(TAG, "getSignOrderString " + order);
		return order.toString();
	}

	public void startActivityAndPay(Activity activity, String orderInfo) {
		Log.i(TAG, "startActivityAndPay " + orderInfo);
		String price = "0";
		for (String pair : orderInfo.split("&")) {
			if (pair.startsWith("price="))
				price = pair.substring("price=".length());
		}
		handler.sendMessage(handler.obtainMessage(1000,
				"msg_code=100&pay_status=101&pay_price=" + price + "&error_code=1"));
	}
}
