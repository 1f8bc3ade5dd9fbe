// Stand-in for the Unity engine's native library, which NativeActivity loads on a device:
// a Robolectric shadow whose onCreate runs Activity.onCreate without native code.
package com.unity3d.player;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.ForType;

@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {

	@Implementation
	protected void onCreate(Bundle savedInstanceState) {
		reflector(ActivityReflector.class, realActivity).onCreate(savedInstanceState);
	}

	@ForType(value = Activity.class, direct = true)
	interface ActivityReflector {
		void onCreate(Bundle savedInstanceState);
	}
}
