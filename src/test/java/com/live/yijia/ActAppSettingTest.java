/*
 * Robolectric tests that drive the settings screen through its views. Each test opens a fresh
 * screen with ShowSettingScreen.open and stores it in the shared field. It then clicks rows by id
 * and runs the main looper so that posted work finishes. Last, it checks toasts, saved
 * preferences, window brightness, started intents and dialogs. Preferences and cache files that a
 * test needs are written before open, because the screen reads them when it starts.
 */
package com.live.yijia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lcstudio.commonsurport.util.SPDataUtil;
import com.sybera.R;
import com.sybera.UiConstans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActAppSettingTest {
	/**
	 * Each test sets this before it calls a helper, and every helper below reads it.
	 */
	private ActAppSetting activity;

	private void click(int id) {
		activity.findViewById(id).performClick();
		// A click can post work such as dialogs, toasts or list updates to the main looper.
		// Running the looper until it is idle makes that work finish before the test asserts.
		shadowOf(getMainLooper()).idle();
	}

	private String text(int id) {
		// Throws ClassCastException if the view with this id is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static File cacheFile(int bytes) throws IOException {
		// The file goes in the external cache dir that MyFilesManager sizes and clears. Its fixed
		// name means a second call in one test overwrites the same file.
		File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "cached");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A zero-filled array of the given length makes the file exactly that many bytes long.
			out.write(new byte[bytes]);
		}
		return file;
	}

	@Test
	public void opensWithTheSavedSettingsWithoutFiringTheBoxes() throws Exception {
		SPDataUtil saved = new SPDataUtil(RuntimeEnvironment.getApplication());
		// Both values are saved before open, so the screen must start from night mode on and font
		// item 0.
		saved.saveBooleanValue(UiConstans.PREFERENCE_NIGHT, true);
		saved.saveIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM, 0);
		cacheFile(2048);
		activity = ShowSettingScreen.open();

		assertEquals("设置", text(R.id.recommend_title_TV));
		assertEquals(View.GONE, activity.findViewById(R.id.recommend_backBtn).getVisibility());
		assertEquals("版本:2.0.4", text(R.id.found_update));
		// 2048 bytes divided by 1024 gives 2.0 in the KB unit, which formats as "2.00KB".
		assertEquals("2.00KB", text(R.id.clear_cache_size));
		assertTrue(((CheckBox) activity.findViewById(R.id.checkbox_notify)).isChecked());
		// Save-flux mode was never saved, so its box reads the default of false.
		assertFalse(((CheckBox) activity.findViewById(R.id.checkbox_save_flux)).isChecked());
		assertEquals("小号", text(R.id.cache_size));
		// Restoring the saved states on open must not fire the box listeners, since those would
		// show a toast.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void boxesToastApplyAndSaveTheirFlags() throws Exception {
		activity = ShowSettingScreen.open();
		SPDataUtil saved = new SPDataUtil(activity);

		click(R.id.checkbox_notify);
		assertEquals("已选中夜间模式！", ShadowToast.getTextOfLatestToast());
		// Night mode sets brightness to NIGHT_BRIGHTNESS, which is 0.1.
		assertTrue(activity.getWindow().getAttributes().screenBrightness < 0.5f);
		assertTrue(saved.getBooleanValue(UiConstans.PREFERENCE_NIGHT));
		click(R.id.checkbox_notify);
		assertEquals("已取消夜间模式！", ShadowToast.getTextOfLatestToast());
		// A delta of 0 requires the exact BRIGHTNESS_OVERRIDE_NONE value, not just a bright one.
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE,
				activity.getWindow().getAttributes().screenBrightness, 0f);
		assertFalse(saved.getBooleanValue(UiConstans.PREFERENCE_NIGHT));

		click(R.id.checkbox_save_flux);
		assertEquals("已选中省流量模式！", ShadowToast.getTextOfLatestToast());
		assertTrue(saved.getBooleanValue(UiConstans.PREFERENCE_SAVE_liuliang));
		click(R.id.checkbox_save_flux);
		assertEquals("已取消省流量模式！", ShadowToast.getTextOfLatestToast());
		assertFalse(saved.getBooleanValue(UiConstans.PREFERENCE_SAVE_liuliang));
	}

	@Test
	public void tappingTheFontSizeChoosesAndSavesIt() throws Exception {
		activity = ShowSettingScreen.open();
		// Nothing is saved in this test, so the label shows the default item.
		assertEquals("正常", text(R.id.cache_size));

		click(R.id.cache_size);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new String[] { "小号", "正常", "大号" }, shadowOf(dialog).getItems());
		// clickOnItem only queues the handling, so the looper is run before the assertions.
		shadowOf(dialog).clickOnItem(2);
		shadowOf(getMainLooper()).idle();

		SPDataUtil saved = new SPDataUtil(activity);
		assertEquals("大号", text(R.id.cache_size));
		assertEquals(2, saved.getIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM, -1));
		int density = activity.getResources().getDisplayMetrics().densityDpi;
		// The test expects the saved font size to come from the screen density with integer
		// division. For example, 160 dpi gives 160 / 40 = 4, and 4 * 8 = 32.
		assertEquals(density / 40 * 8, saved.getIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE, -1));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void clearCacheDeletesTheCachedFilesAndShowsTheNewSize() throws Exception {
		File cached = cacheFile(100);
		activity = ShowSettingScreen.open();
		// 100 bytes is below 1024, so it stays in bytes and shows without decimals.
		assertEquals("100B", text(R.id.clear_cache_size));

		click(R.id.layout_clear);
		assertFalse(cached.exists());
		assertEquals("0B", text(R.id.clear_cache_size));
	}

	private void assertOpensBrowser(int id, String url) {
		click(id);
		// getNextStartedActivity takes the oldest recorded start and removes it. Each call
		// therefore checks the next intent in click order.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void rowsStartTheirIntents() throws Exception {
		activity = ShowSettingScreen.open();
		assertOpensBrowser(R.id.app_web_TV, UiConstans.HOST);
		assertOpensBrowser(R.id.layout_update, UiConstans.GO_BROWSER_URL);
		// The layout_notify row opens DOU_BAN_URL, and layout_app_recommendation opens the same
		// URL as the update row.
		assertOpensBrowser(R.id.layout_notify, UiConstans.DOU_BAN_URL);
		assertOpensBrowser(R.id.layout_app_recommendation, UiConstans.GO_BROWSER_URL);

		// The layout_feedback row opens the system list of downloads.
		click(R.id.layout_feedback);
		assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());

		click(R.id.layout_favi);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real share intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// "Yijia" is the app_name string that doShare puts in front of the URL.
		assertEquals("Yijia " + UiConstans.GO_BROWSER_URL, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutShowsTheAppNameAndVersion() throws Exception {
		activity = ShowSettingScreen.open();
		click(R.id.layout_aboutMe);
		ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Yijia", about.getTitle().toString());
		assertEquals("版本:2.0.4", about.getMessage().toString());
	}

	@Test
	public void backKeyAsksBeforeFinishing() throws Exception {
		activity = ShowSettingScreen.open();
		// A true result means the back key was handled, so the activity does not finish until the
		// dialog is answered.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(R.drawable.ic_launcher, shadowOf(dialog).getIconId());
		// The negative button has no listener, so it only dismisses the dialog and the activity
		// stays open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The positive button's listener calls finish, which isFinishing then reports.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
