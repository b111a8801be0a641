/* Stand-in for the support library com.lcstudio.commonsurport, which no registry serves: only the members the app calls. */
package com.lcstudio.commonsurport.util;

import java.util.Locale;

public class StringUtil {
	private static final String[] UNITS = { "B", "KB", "MB", "GB" };

	public static String formatAppSize(long bytes) {
		double size = bytes;
		int unit = 0;
		while (size >= 1024 && unit < UNITS.length - 1) {
			size /= 1024;
			unit++;
		}
		return unit == 0 ? bytes + "B" : String.format(Locale.US, "%.2f%s", size, UNITS[unit]);
	}
}
