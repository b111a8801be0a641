/* Stand-in for the support library com.lcstudio.commonsurport, which no registry serves: only the members the app calls. */
package com.lcstudio.commonsurport.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPDataUtil {
	private final SharedPreferences mPreferences;

	public SPDataUtil(Context context) {
		mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public boolean getBooleanValue(String key) {
		return mPreferences.getBoolean(key, false);
	}

	public void saveBooleanValue(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).apply();
	}

	public int getIntValue(String key, int defValue) {
		return mPreferences.getInt(key, defValue);
	}

	public void saveIntValue(String key, int value) {
		mPreferences.edit().putInt(key, value).apply();
	}
}
