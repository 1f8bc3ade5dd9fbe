/*
 * Hosts the Unity player inside a NativeActivity and gives each in-game item its own purchase
 * method. Each of these methods posts a payactivity.pay call to the UI thread with that item's
 * fixed pay point number, price and label. onCreate builds the UnityPlayer view and starts
 * UMGameAgent. The lifecycle, focus, configuration and input callbacks then forward to the same
 * mUnityPlayer field, so it must exist before any of them run. Payment results never come back
 * through these methods; they reach Unity through the payhandle instance that pay installs.
 */
package com.elvimex.moqin;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends NativeActivity {
	/**
	 * Created in onCreate and used by every later lifecycle and input callback; it is also the
	 * content view, so it takes the window's surface and focus.
	 */
	protected UnityPlayer mUnityPlayer;

	/**
	 * Safe to call from any thread because the pay call is posted to the UI thread. By pay's
	 * parameter order, "13" is the pay point number, "20" the app version, "200" the price,
	 * "300021" the system id and "88_zhiyifu_" the channel id. The item label goes into the
	 * payType slot, "0" is the game type and the last string is the app name.
	 */
	public void _ChouJiang() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_chou jiang");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "13",
						"20", "200", "300021", "88_zhiyifu_","幸运抽奖","0","天魔战琴");

			}
		});
	}

	// 魔琴礼包2的支付代码
	public void _QinLiBao2() {
		// Same call shape as above; only the pay point number, price and label change, here point
		// "8" at price "1000", shared by the pack methods up to point "12".
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_QinLiBao2");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "8",
						"20", "1000", "300021", "88_zhiyifu_","2号魔琴礼包","0","天魔战琴");
			}
		});
	}

	// 魔琴礼包3的支付代码
	public void _QinLiBao3() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_QinLiBao3");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "9",
						"20", "1000", "300021", "88_zhiyifu_","3号魔琴礼包","0","天魔战琴");

			}
		});
	}

	// 魔琴礼包4的支付代码
	public void _QinLiBao4() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_QinLiBao4");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "10",
						"20", "1000", "300021", "88_zhiyifu_","4号魔琴礼包","0","天魔战琴");

			}
		});
	}
	
	// 魔琴礼包5的支付代码
	public void _QinLiBao5() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_QinLiBao5");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "11",
						"20", "1000", "300021", "88_zhiyifu_","5号魔琴礼包","0","天魔战琴");

			}
		});
	}
	
	// 魔琴礼包6的支付代码
	public void _QinLiBao6() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_QinLiBao6");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "12",
						"20", "1000", "300021", "88_zhiyifu_","6号魔琴礼包","0","天魔战琴");

			}
		});
	}

	// 复活礼包的支付代码
	public void _Reborn() {
		// Pay point "7" at price "600"; whether the purchase succeeded reaches Unity later through
		// payhandle, not through this method.
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_Reborn");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "7",
						"20", "600", "300021", "88_zhiyifu_","复活礼包","0","天魔战琴");

			}
		});
	}

	// 购买金币1的支付代码
	public void _BuyG1() {
		// Pay points 1 to 3 are the gold packs at prices "200", "600" and "1000"; the price
		// strings pass unchanged into SkyPaySignerInfo.setPrice.
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_BuyG1");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "1",
						"20", "200", "300021", "88_zhiyifu_","2000金币","0","天魔战琴");

			}
		});
	}

	// 购买金币2的支付代码
	public void _BuyG2() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_BuyG2");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "2",
						"20", "600", "300021", "88_zhiyifu_","7000金币","0","天魔战琴");

			}
		});
	}

	// 购买金币3的支付代码
	public void _BuyG3() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_BuyG3");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "3",
						"20", "1000", "300021", "88_zhiyifu_","12000金币","0","天魔战琴");
			}
		});
	}

	// 购买钻石1的支付代码
	public void _BuyC1() {
		// Pay points 4 to 6 are the diamond packs, priced like the gold packs at "200", "600" and
		// "1000".
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_BuyC1");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "4",
						"20", "200", "300021", "88_zhiyifu_","10钻石","0","天魔战琴");

			}
		});
	}

	// 购买钻石2的支付代码
	public void _BuyC2() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_BuyC2");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "5",
						"20", "600", "300021", "88_zhiyifu_","40钻石","0","天魔战琴");

			}
		});
	}

	// 购买钻石3的支付代码
	public void _BuyC3() {
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_BuyC3");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "6",
						"20", "1000", "300021", "88_zhiyifu_","80钻石","0","天魔战琴");

			}
		});
	}

	// 购买绝招的支付代码
	public void _DaZhao() {
		// Pay point "14" at price "200"; each pay point number from 1 to 14 appears in exactly one
		// method of this class.
		runOnUiThread(new Runnable() {
			public void run() {
				Log.i("test", "_DaZhao");
				payactivity.pay(UnityPlayerNativeActivity.this,
						"sms",
						"YOUR_MERCHANT_PASSWD", "YOUR_MERCHANT_ID", "YOUR_APP_ID", "14",
						"20", "200", "300021", "88_zhiyifu_","释放绝招","0","天魔战琴");
			}
		});
	}

	// Setup activity layout
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		UMGameAgent.init(this);
		
		// Passing null gives up NativeActivity's own hold on the window surface, so the
		// UnityPlayer view added below can render into it.
		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFormat(PixelFormat.RGB_565);

		mUnityPlayer = new UnityPlayer(this);
		// The hide_status_bar setting defaults to true when absent, so the window goes fullscreen
		// unless Unity's settings turn it off.
		if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(mUnityPlayer);
		// Gives the player view focus right after it becomes the content view, so input goes to it
		// from the start.
		mUnityPlayer.requestFocus();
	}

	// Quit Unity
	@Override
	protected void onDestroy() {
		// The player is shut down before the base class tears down the native activity.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	// Pause Unity
	@Override
	protected void onPause() {
		super.onPause();
		// Unity and analytics are paused after the base class, the mirror of onResume, which
		// resumes them after super.onResume.
		mUnityPlayer.pause();
		UMGameAgent.onPause(this);
	}

	// Resume Unity
	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
		UMGameAgent.onResume(this);
	}

	// Configuration change
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	// Notify Unity of the focus change.
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events, which are repeated keys or character strings, go straight to
		// Unity; other key events take the normal path and reach onKeyDown or onKeyUp below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Unity's return value decides whether the key event counts as handled.
		return mUnityPlayer.injectEvent(event);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Touch events, and generic motion events below such as joystick or mouse input, also go
		// only to Unity.
		return mUnityPlayer.injectEvent(event);
	}

	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}
}
