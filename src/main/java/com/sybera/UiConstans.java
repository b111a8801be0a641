/*
 * Central constants: remote URLs the app fetches or opens, and the SharedPreferences keys under
 * which settings are stored. ActSetting reads and writes the night, save-traffic and two font-size
 * keys, and opens GO_BROWSER_URL.
 */
package com.sybera;

public interface UiConstans {

	/*******common info*****/
	public static final String DOU_BAN_URL = "https://movie.douban.com/j/new_search_subjects?year_range=";
	public static final  String APP_QRCODE = "http://pic.app.example/qrcode_wm.png";
	/**
	 * As a field of an interface, this is implicitly public, static and final even without the
	 * modifiers.
	 */
	boolean bUseCase = true;
	public static final String WX_QRCODE = "http://203.0.113.11:8080/app/wx_qrcode.png";
	public static final String GO_BROWSER_URL = "http://203.0.113.11:8080/app/tv.apk";
	public static final String INIT_INFO_URL = "http://203.0.113.10:36036/tvbox/app/getMeAd";
	public static final String HOST = "http://203.0.113.10:36036";
	public static final String AUTO_INIT_INFO_URL = "http://203.0.113.10:36036/tvbox/app/getMeAutoAd";
	
	public static final String HOST_FILE = "http://203.0.113.10:8080";
	/*****end common info*****/
	/*****commons config info*****/
	
	public static final String PRE_KEY_ACTIVED = "pre_key_actived";
	public static final String PREFERENCE_KEY_FONT_SIZE = "font_size";
	/**
	 * Holds the chosen list index (0, 1 or 2), while PREFERENCE_KEY_FONT_SIZE holds the computed
	 * size value for that choice.
	 */
	public static final String PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM = "font_size_checked";
	public static final String PREFERENCE_SAVE_liuliang = "save_liu_liang";
	public static final String PREFERENCE_NIGHT = "night";
	
	public static final String PRE_KEY_AUTO_START = "PRE_KEY_auto_start";
	public static final String PRE_KEY_CONFIG = "config_key";
	public static final String PRE_KEY_HOME_FIRST = "pre_key_home_first";
	public static final String PRE_KEY_USER = "user_key";
}
