/*
 * Wraps a ProgressDialog on the given activity: show, isShow and dismiss pass straight through,
 * and getDialog returns the dialog itself.
 */
package com.example.administrator.zahbzayxy.widget;

import android.app.*;

public class LoadingDialog {
	private final ProgressDialog mDialog;

	public LoadingDialog(Activity activity) {
		mDialog = new ProgressDialog(activity);
	}

	public Dialog getDialog() { return mDialog; }
	public void show() { mDialog.show(); }
	public boolean isShow() { return mDialog.isShowing(); }
	public void dismiss() { mDialog.dismiss(); }
}
