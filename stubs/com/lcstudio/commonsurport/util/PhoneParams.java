/* Stand-in for the support library com.lcstudio.commonsurport, which no registry serves: only the members the app calls. */
package com.lcstudio.commonsurport.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneParams {
	public static String getAppSelfVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int getPhoneDensity(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}
}
