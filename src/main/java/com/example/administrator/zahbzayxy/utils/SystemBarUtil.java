/*
 * Sets the color of the activity window's status bar; BaseActivityExtV2.setLightMode pairs it with
 * dark icons.
 */
package com.example.administrator.zahbzayxy.utils;

import android.app.Activity;

public class SystemBarUtil {
	public static void setStatusBarColor(Activity activity, int color) {
		activity.getWindow().setStatusBarColor(color);
	}
}
