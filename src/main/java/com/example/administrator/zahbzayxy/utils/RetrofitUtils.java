/*
 * Keeps one Retrofit instance for the process, created on the first getInstance. The base URL
 * comes from the system property practice.server, with port 8090 on localhost as the fallback. The
 * property is read only at that first creation, so it must be set before then, as the tests do.
 * Responses decode with the shared Gson, and callbacks run on the main thread.
 */
package com.example.administrator.zahbzayxy.utils;

import android.os.*;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
	private static RetrofitUtils sInstance;
	private final Retrofit mRetrofit;

	private RetrofitUtils() {
		mRetrofit = new Retrofit.Builder().baseUrl(System.getProperty("practice.server", "http://localhost:8090/"))
				.addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
				.callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable)).build();
	}

	public static synchronized RetrofitUtils getInstance() {
		if (sInstance == null) sInstance = new RetrofitUtils();
		return sInstance;
	}

	public <T> T createClass(Class<T> service) { return mRetrofit.create(service); }
}
