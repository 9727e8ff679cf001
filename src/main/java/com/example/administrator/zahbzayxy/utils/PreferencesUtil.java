/*
 * Reads and writes strings in private SharedPreferences files, by file and key. getToken reads the
 * key token in the file user. A missing key reads as the given default rather than null, and
 * putString saves in the background with apply.
 */
package com.example.administrator.zahbzayxy.utils;

import android.content.Context;

public class PreferencesUtil {
	public static String getToken(Context context) { return getString(context, "user", "token"); }

	public static String getString(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void putString(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
