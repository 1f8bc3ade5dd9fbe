// Stand-in for Umeng game analytics, which no registry here serves:
// it logs every call it gets under the tag "UMGameAgent" and sends nothing.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void init(Context context) {
		Log.i(TAG, "init " + context);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context);
	}

	public static void pay(int money, int coin, int source) {
		Log.i(TAG, "pay " + money + " " + coin + " " + source);
	}
}
