/*
 * Opens the settings screen under Robolectric. open() is shared with ActAppSettingTest so every
 * test starts from a screen whose cache size is already filled in. show() prints the visible view
 * tree depth-first, one line per view with its class name and any text.
 */
package com.live.yijia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: opens the settings screen under Robolectric, the app's host here, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class ShowSettingScreen {
	/** Opens the screen and waits until the cache size, read off the main thread, is shown. */
	static ActAppSetting open() throws InterruptedException {
		ActAppSetting activity = Robolectric.buildActivity(ActAppSetting.class).setup().get();
		TextView cacheSize = activity.findViewById(R.id.clear_cache_size);
		// The cache size is computed off the main thread and posted back. The loop sleeps 10 ms
		// and runs the looper, up to 500 times (about 5 s). After that it returns even if the
		// label is still empty.
		for (int i = 0; i < 500 && cacheSize.length() == 0; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		return activity;
	}

	@Test
	public void show() throws InterruptedException {
		print(open().findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// A view that is invisible or gone is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// The instanceof check also matches subclasses such as Button and CheckBox, so their
		// labels are printed too.
		String text = view instanceof TextView ? " " + ((TextView) view).getText() : "";
		System.out.println(view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
