/*
 * Launches the splash screen with no local server and the default HOST, advances the main looper
 * three seconds, and prints the short class name of the screen it started.
 */
package com.rensatro.xjd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rensatro.xjd.ui.activity.SplashActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

// The host's part: launch the app, wait out the splash, print the screen it opened.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// If nothing was started in that time, getNextStartedActivity gives null and this line
		// throws.
		System.out.println("opened " + shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());
	}

}
