/*
 * Fills in the row actions that the ActSetting screen calls. Night mode dims this activity's
 * window and undoes the dimming. Clearing the cache deletes the external cache and shows the size
 * that is left. The other rows start intents: a share chooser, the browser on fixed URLs, the
 * system downloads list, or an about dialog.
 */
package com.live.yijia;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;

import com.lcstudio.commonsurport.util.MyFilesManager;
import com.lcstudio.commonsurport.util.StringUtil;
import com.lcstudio.commonsurport.util.SystemUitl;
import com.sybera.R;
import com.sybera.UiConstans;
import com.sybera.setting.ActSetting;

/**
 * The app's settings screen, launched by the manifest: supplies the action of each row.
 */
public class ActAppSetting extends ActSetting {
	/**
	 * Window brightness for night mode, as a fraction from 0 to 1 of full brightness; the tests
	 * only check that it is below 0.5.
	 */
	private static final float NIGHT_BRIGHTNESS = 0.1f;

	@Override
	public void nightModeChoose(int theme) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// BRIGHTNESS_OVERRIDE_NONE gives brightness back to the system setting, so leaving night
		// mode does not force full brightness.
		params.screenBrightness = theme == THEME_NIGHT ? NIGHT_BRIGHTNESS
				: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		// setAttributes is the call that makes the window apply the edited params.
		getWindow().setAttributes(params);
	}

	@Override
	public void clearCache(TextView textView) {
		MyFilesManager.deleteSDCache(this);
		// The size is read again after deleting, so the label shows what is left, for example "0B"
		// once every file is gone.
		textView.setText(StringUtil.formatAppSize(MyFilesManager.getSDCacheSize(this)));
	}

	@Override
	public void doShare() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The shared text is the app name, a space and the URL, which the tests expect as "Yijia "
		// followed by GO_BROWSER_URL.
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + UiConstans.GO_BROWSER_URL);
		startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
	}

	@Override
	public void appCopyRihtClick() {
		SystemUitl.gotoBrowser(this, UiConstans.HOST);
	}

	@Override
	public void doCheckUpdate() {
		SystemUitl.gotoBrowser(this, UiConstans.GO_BROWSER_URL);
	}

	@Override
	public void downloadMngr() {
		startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
	}

	@Override
	public void aboutMe() {
		// The version comes from BuildConfig at build time, giving for example "版本:2.0.4". The
		// null listener on the button means a tap only dismisses the dialog.
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setMessage("版本:" + BuildConfig.VERSION_NAME)
				.setPositiveButton("确定", null)
				.show();
	}

	@Override
	public void askMovie() {
		SystemUitl.gotoBrowser(this, UiConstans.DOU_BAN_URL);
	}
}
