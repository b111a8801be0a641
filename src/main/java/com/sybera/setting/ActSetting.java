/*
 * Builds an abstract Android settings screen: onCreate inflates the layout, restores the
 * night-mode, save-traffic and font-size choices from SPDataUtil preferences, and wires clicks to
 * onClick. The toggles and the font dialog write straight back to the same preference keys, so
 * those keys are the state this screen shares with the rest of the app. Actions that depend on the
 * app, such as sharing, update checks, cache clearing and theme switching, are left abstract for a
 * subclass, and onClick dispatches to them by view id. The cache size is measured on a worker
 * thread and handed back to the UI thread through mHandler.
 */
package com.sybera.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcstudio.commonsurport.resource.ResUtil;
import com.lcstudio.commonsurport.util.MyFilesManager;
import com.lcstudio.commonsurport.util.PhoneParams;
import com.lcstudio.commonsurport.util.SPDataUtil;
import com.lcstudio.commonsurport.util.StringUtil;
import com.lcstudio.commonsurport.util.SystemUitl;
import com.lcstudio.commonsurport.util.UIUtil;
import com.sybera.R;
import com.sybera.UiConstans;

public abstract   class ActSetting extends Activity implements View.OnClickListener{
	private final static String TAG = "ActSetting";
	public static final int THEME_SUN = 1;
	/**
	 * Evaluates to 2; nightModeChoose receives this when night mode is switched on and THEME_SUN
	 * (1) when it is switched off.
	 */
	public static final int THEME_NIGHT = THEME_SUN+1;
	private LinearLayout mLayoutFeedback, mLayoutAboutMe, mLayoutShare, mLayoutUpdate, mLayoutNotify,
	mLayoutClear;
	public LinearLayout mLayoutRecommend;
	private TextView mFontSizeShowTV,mCacheSizeTV;
	private TextView mTextViewVersion;
	private TextView mAppWebTV,mProductByTV,downloadUrlTV;
	private CheckBox mSaveFluxCBX;
	private SPDataUtil mSpDataUtil;
	private ImageView barcodeImgview;
	CheckBox mNightModeChx;
	/**
	 * Created in onCreate on the UI thread, so runnables posted to it from the cache-size worker
	 * run on the UI thread.
	 */
	private Handler mHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_uisupport);
		mSpDataUtil = new SPDataUtil(getApplicationContext());
		// The handler must exist before initViews, because initViews starts the cache-size thread
		// that posts to it.
		mHandler = new Handler();
		initViews();
		// Listeners are attached only after initViews has restored the checkbox states, so
		// restoring them does not fire the toasts, save the value again or call nightModeChoose.
		setListener();
		showFontSize();
		showBarcode();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	/*** init start ***/
	private void findViews() {
		// The night-mode checkbox is bound to the view with id checkbox_notify, and the font-size
		// label to the view with id cache_size; onClick matches the cache_size id to open the font
		// dialog.
		mNightModeChx = findViewById(R.id.checkbox_notify);
		mFontSizeShowTV = findViewById(R.id.cache_size);
		mLayoutShare = findViewById(R.id.layout_favi);
		mLayoutAboutMe = findViewById(R.id.layout_aboutMe);
		mLayoutFeedback = findViewById(R.id.layout_feedback);
		mLayoutUpdate = findViewById(R.id.layout_update);
		mLayoutRecommend = findViewById(R.id.layout_app_recommendation);
		mLayoutNotify = findViewById(R.id.layout_notify);
		mLayoutClear = findViewById(R.id.layout_clear);
		mCacheSizeTV = findViewById(R.id.clear_cache_size);
		downloadUrlTV = findViewById(R.id.download_url_tV);
		barcodeImgview = findViewById(R.id.barcode_img);
		mSaveFluxCBX = findViewById(R.id.checkbox_save_flux);
		mTextViewVersion = findViewById(R.id.found_update);
		mAppWebTV = findViewById(R.id.app_web_TV);
		mProductByTV = findViewById(R.id.product_by_TV);
	}
	
	private void initViews() {
		findViews();
		Button backBtn = findViewById(R.id.recommend_backBtn);
		backBtn.setVisibility(View.GONE);
		
		TextView titleTV = findViewById(R.id.recommend_title_TV);
		titleTV.setText("设置");
		
		String version = PhoneParams.getAppSelfVersionName(getApplicationContext());
		mTextViewVersion.setText("版本:"+version);
		initCacheSize();
		// getBooleanValue is given no default, so a key never saved leaves whatever default
		// SPDataUtil uses.
		mNightModeChx.setChecked(mSpDataUtil.getBooleanValue(UiConstans.PREFERENCE_NIGHT));
		mSaveFluxCBX.setChecked(mSpDataUtil.getBooleanValue(UiConstans.PREFERENCE_SAVE_liuliang));
		
		mAppWebTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		mAppWebTV.setText("CopyRight@");
		mAppWebTV.setOnClickListener(this);
		mProductByTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		mProductByTV.setOnClickListener(this);
		mLayoutShare.setOnClickListener(this);
		mLayoutAboutMe.setOnClickListener(this);
		mFontSizeShowTV.setOnClickListener(this);
		mLayoutFeedback.setOnClickListener(this);
		mLayoutUpdate.setOnClickListener(this);
		mLayoutRecommend.setOnClickListener(this);
		mLayoutClear.setOnClickListener(this);
		mLayoutNotify.setOnClickListener(this);
	}
	/*** init end ***/
	
	private void initCacheSize() {
		// Measuring the cache size touches storage, so it runs off the UI thread; the label is set
		// only through mHandler, since views may be changed only on the UI thread.
		new Thread() {
			public void run() {
				super.run();
				String sizeStr = StringUtil.formatAppSize( MyFilesManager.getSDCacheSize(getApplicationContext()));
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						mCacheSizeTV.setText(sizeStr);
					}
				});
			};
		}.start();
	}

	private void setListener() {
		mNightModeChx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					UIUtil.showToast(ActSetting.this, "已选中夜间模式！");
					nightModeChoose(THEME_NIGHT);
				}else {
					UIUtil.showToast(ActSetting.this, "已取消夜间模式！");
					nightModeChoose(THEME_SUN);
				}
				// Saved after nightModeChoose, so the theme switch runs before the new value is
				// stored.
				mSpDataUtil.saveBooleanValue(UiConstans.PREFERENCE_NIGHT, isChecked);
			}
		});
		mSaveFluxCBX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					UIUtil.showToast(ActSetting.this, "已选中省流量模式！");
				}else {
					UIUtil.showToast(ActSetting.this, "已取消省流量模式！");
				}
				mSpDataUtil.saveBooleanValue(UiConstans.PREFERENCE_SAVE_liuliang, isChecked);
			}
		});
	}

	private void showFontSize() {
		// Defaults to 1 when nothing is saved; 0 shows small, 2 shows large, and 1 or any other
		// value shows normal.
		int fontSize = mSpDataUtil.getIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM, 1);
		if (fontSize == 0) {
			mFontSizeShowTV.setText("小号");
		}else if (fontSize == 2) {
			mFontSizeShowTV.setText("大号");
		}else {
			mFontSizeShowTV.setText("正常");
		}
	}

	/**
	 * 夜间模式，设置传入参数如果是THEME_NIGHT即夜间模式
	 */
	public abstract void nightModeChoose(int theme);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is consumed here and shows a finish dialog instead of closing the
			// activity directly.
			UIUtil.showFinishDialog(ActSetting.this, ResUtil.getDrawableId(this, "ic_launcher"));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Receives the cache-size label so the subclass can update the shown size after clearing.
	 */
	public abstract void clearCache(TextView textView);
	public abstract void doShare();
	public abstract void appCopyRihtClick();
	public abstract void doCheckUpdate();
	public abstract void downloadMngr();
	public abstract void aboutMe();
	public abstract void askMovie();
	@Override
	public void onClick(View v) {
		// Ids are matched with if/else rather than switch, which also works where resource ids are
		// not compile-time constants; a click on product_by_TV does nothing.
		int id = v.getId();
		if (id == R.id.app_web_TV) {
			appCopyRihtClick();
		}else if (id == R.id.product_by_TV) {
			
		}else if (id == R.id.layout_notify) {
			askMovie();
		}else if (id == R.id.layout_aboutMe) {
			aboutMe();
		}else if (id == R.id.cache_size) {
			fontSizeDialog();
		}else if (id == R.id.layout_feedback) {
			downloadMngr();
		}else if (id == R.id.layout_update) {
			doCheckUpdate();
		}else if (id == R.id.layout_favi) {
			doShare();
		}else if (id == R.id.layout_app_recommendation) {
			startRecommend();
		}else if (id == R.id.layout_clear) {
			clearCache(mCacheSizeTV);
		}
	}

	private void fontSizeDialog() {
		// Integer division: a density of 480 gives a unit of 12, so small, normal and large store
		// 48, 72 and 96; any density below 40 gives 0 for all three.
		int fontSizeUnit = PhoneParams.getPhoneDensity(getApplicationContext())/40;
		// The saved index preselects the matching radio item, since the item order small, normal,
		// large equals the stored values 0, 1, 2.
		int nSelectItem = mSpDataUtil.getIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM, 1);
		new AlertDialog.Builder(this)
				.setTitle("字体大小选择")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(
						new String[] { "小号", "正常","大号"}, nSelectItem,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Each choice saves both the computed size and its index, so
								// showFontSize and the next dialog both reflect it.
								switch (which) {
								case 0:
									mSpDataUtil.saveIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE, fontSizeUnit *4);
									mSpDataUtil.saveIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM, 0);
									mFontSizeShowTV.setText("小号");
									break;
								case 1:
									mFontSizeShowTV.setText("正常");
									mSpDataUtil.saveIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE, fontSizeUnit *6);
									mSpDataUtil.saveIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM, 1);
									break;
								case 2:
									mSpDataUtil.saveIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE, fontSizeUnit *8);
									mSpDataUtil.saveIntValue(UiConstans.PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM, 2);
									mFontSizeShowTV.setText("大号");
									break;
								default:

									break;
								}
								// The dialog is dismissed by hand because picking a single-choice
								// item alone does not close it; the cancel button closes it
								// without saving.
								dialog.dismiss();
							}
						}

				).setNegativeButton("取消", null)
				.show();
	}
	
	/**
	 * Opened when the recommendation row is clicked; the target address comes from
	 * UiConstans.GO_BROWSER_URL.
	 */
	private void startRecommend() {
		SystemUitl.gotoBrowser(this, UiConstans.GO_BROWSER_URL);
	}

	private void showBarcode() {
	}
}
