/*
 * Shows short or long toasts through a static application context. init must run first, and
 * BaseActivityExtV2.onCreate does it; until then sContext is null.
 */
package com.example.administrator.zahbzayxy.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	private static Context sContext;

	public static void init(Context context) { sContext = context.getApplicationContext(); }
	public static void showShortInfo(String msg) { Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show(); }
	public static void showLongInfo(String msg) { Toast.makeText(sContext, msg, Toast.LENGTH_LONG).show(); }
}
