/*
 * Builds each activity's view from the binding class given as its type argument. onCreate reads
 * that class from the generic superclass and calls its static inflate(LayoutInflater) by
 * reflection. It then sets the binding's root as content and only then calls initViews, so
 * subclasses can use getBinding from initViews on.
 */
package com.example.administrator.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.*;

import androidx.viewbinding.ViewBinding;

import com.example.administrator.zahbzayxy.utils.*;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivityExtV2<VB extends ViewBinding> extends Activity {
	private VB mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before any subclass code, so toasts shown from initViews already have an
		// application context.
		ToastUtils.init(this);
		// The cast holds only when the runtime class extends this class directly and names a
		// concrete binding class as VB; an intermediate generic subclass breaks it.
		Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		try {
			mBinding = (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		setContentView(mBinding.getRoot());
		initViews();
	}

	protected abstract void initViews();

	public VB getBinding() { return mBinding; }
	public Context getContext() { return this; }
	public Activity getActivity() { return this; }

	public void setLightMode(int color) {
		SystemBarUtil.setStatusBarColor(this, color);
		// Replaces every system UI visibility flag with the light-status-bar flag alone, so the
		// icons are drawn dark over the given color.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}
}
