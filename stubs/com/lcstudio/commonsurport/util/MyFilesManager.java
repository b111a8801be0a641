/* Stand-in for the support library com.lcstudio.commonsurport, which no registry serves: only the members the app calls. */
package com.lcstudio.commonsurport.util;

import java.io.File;

import android.content.Context;

public class MyFilesManager {
	/** Total bytes of the files under the app's external cache dir. */
	public static long getSDCacheSize(Context context) {
		return size(context.getExternalCacheDir());
	}

	/** Deletes the files under the app's external cache dir, keeping the dir. */
	public static void deleteSDCache(Context context) {
		delete(context.getExternalCacheDir());
	}

	private static long size(File file) {
		if (file == null) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long total = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				total += size(child);
			}
		}
		return total;
	}

	private static void delete(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
				child.delete();
			}
		}
	}
}
