/*
 * Starts whichever activity the package's launch intent names, with that same intent, then prints
 * the title text, each grid child's text in brackets and the video URI. It asserts nothing, so it
 * fails only by throwing, for example with a NullPointerException when the manifest declares no
 * launcher.
 */
package com.almenia.saxindo4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launches the manifest's launcher activity in Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass makes a class that is not an Activity fail here with ClassCastException,
		// rather than later inside buildActivity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		// Idling runs the work the activity posted, so the views read below have settled.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(((TextView) activity.findViewById(R.id.tv_message)).getText());
		GridView grid = activity.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println("[ " + ((TextView) grid.getChildAt(i)).getText() + " ]");
		}
		System.out.println("Playing " + shadowOf((VideoView) activity.findViewById(R.id.video_view1)).getVideoURIString());
	}
}
