package com.elvimex.moqin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// The start: does the host's part, as Android and the engine would, and asserts nothing.
// mvn -q test -Dtest=Play -Dcall=_BuyG1,_Reborn
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.elvimex.moqin");
		ActivityController<UnityPlayerNativeActivity> controller = Robolectric
				.buildActivity(UnityPlayerNativeActivity.class, launch).setup();
		// With no property, split gives one empty name, which is skipped, but the looper is still
		// run once.
		for (String name : System.getProperty("call", "").split(",")) {
			if (!name.isEmpty())
				UnityPlayerNativeActivity.class.getMethod(name).invoke(controller.get());
			shadowOf(Looper.getMainLooper()).idle();
		}
		controller.pause().stop().destroy();
	}
}
