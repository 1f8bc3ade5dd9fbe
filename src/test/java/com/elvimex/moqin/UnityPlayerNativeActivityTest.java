package com.elvimex.moqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
	private ActivityController<UnityPlayerNativeActivity> controller;
	private UnityPlayerNativeActivity activity;

	// What reached a stand-in, a message a call, from its log.
	static List<String> calls(String tag) {
		// A fresh list on every call, so callers can remove entries with removeIf without touching
		// ShadowLog.
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			calls.add(item.msg);
		return calls;
	}

	static List<String> firstWords(String tag) {
		List<String> words = new ArrayList<String>();
		for (String call : calls(tag))
			words.add(call.split(" ")[0]);
		return words;
	}

	@Before
	public void launch() {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as on a phone
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.elvimex.moqin");
		// Ensures the manifest's launcher entry is this activity, so every test starts what a
		// device would start.
		assertEquals(UnityPlayerNativeActivity.class.getName(), launch.getComponent().getClassName());
		// setup takes the activity through create, start, resume and becoming visible, so each
		// test begins with a running activity.
		controller = Robolectric.buildActivity(UnityPlayerNativeActivity.class, launch).setup();
		activity = controller.get();
	}

	@Test
	public void launchShowsTheEngineFullScreenWithFocus() {
		assertSame(activity.mUnityPlayer, shadowOf(activity).getContentView());
		assertTrue(activity.mUnityPlayer.isFocused());
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Launch must reach analytics as init followed by onResume, with nothing between them.
		assertEquals(Arrays.asList("init", "onResume"), firstWords("UMGameAgent"));
	}

	@Test
	public void lifecycleReachesTheEngineAndAnalytics() {
		Configuration turned = new Configuration(activity.getResources().getConfiguration());
		// Flips the orientation so the configuration change is a real one whatever the default is.
		turned.orientation = turned.orientation == Configuration.ORIENTATION_PORTRAIT
				? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(turned).windowFocusChanged(false).pause().resume().pause().stop().destroy();
		// The first three entries come from launch (construction, getSettings, resume); stop adds
		// no engine line and destroy becomes quit.
		assertEquals(Arrays.asList("UnityPlayer", "getSettings", "resume", "configurationChanged",
				"windowFocusChanged", "pause", "resume", "pause", "quit"), firstWords("UnityPlayer"));
		assertTrue(calls("UnityPlayer").contains("windowFocusChanged false"));
		// Analytics follows only pause and resume: it gets no line for the configuration change,
		// the focus change, stop or destroy.
		assertEquals(Arrays.asList("init", "onResume", "onPause", "onResume", "onPause"), firstWords("UMGameAgent"));
	}

	@Test
	public void inputGoesToTheEngine() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		// This constructor makes an ACTION_MULTIPLE event carrying the characters "ab", and it
		// must be reported as handled.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		MotionEvent stick = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0);
		// The joystick source makes this a generic motion event, sent through
		// dispatchGenericMotionEvent rather than the touch path.
		stick.setSource(InputDevice.SOURCE_JOYSTICK);
		activity.dispatchGenericMotionEvent(stick);
		// KEYCODE_A appears as 29 in a KeyEvent's text, and each expected fragment must match the
		// injected event at the same position.
		String[] expected = {"action=ACTION_DOWN, keyCode=29", "action=ACTION_UP, keyCode=29",
				"action=ACTION_MULTIPLE", "MotionEvent { action=ACTION_DOWN", "MotionEvent { action=ACTION_MOVE"};
		List<String> injected = calls("UnityPlayer");
		// Drops the constructor and lifecycle lines, so only the five injected events are counted
		// and compared in order.
		injected.removeIf(call -> !call.startsWith("injectEvent"));
		assertEquals(expected.length, injected.size());
		for (int i = 0; i < expected.length; i++)
			assertTrue(injected.get(i), injected.get(i).contains(expected[i]));
	}

	@Test
	public void purchaseSendsItsOrderAndTheGameIsToldItFailed() {
		activity._BuyG1();
		shadowOf(Looper.getMainLooper()).idle();
		List<String> orders = calls("SkyPayServer");
		orders.removeIf(call -> !call.startsWith("startActivityAndPay"));
		assertEquals(1, orders.size());
		// Item 1 is expected to go out as pay point 1, price 200 and its payType label.
		for (String part : new String[] {"payPointNum=1&", "price=200&", "payType=2000金币&"})
			assertTrue(orders.get(0), orders.get(0).contains(part));
		assertTrue(calls("UnityPlayer").contains("UnitySendMessage StoreControl PayFail "));
	}
}
