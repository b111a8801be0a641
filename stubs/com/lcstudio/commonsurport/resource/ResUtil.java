/* Stand-in for the support library com.lcstudio.commonsurport, which no registry serves: only the members the app calls. */
package com.lcstudio.commonsurport.resource;

import android.content.Context;

public class ResUtil {
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
