/*
 * One Gson with default settings, shared by the process and used by Retrofit's converter.
 */
package com.example.administrator.zahbzayxy.utils;

import com.google.gson.Gson;

public class JsonUtils {
	private static final Gson GSON = new Gson();

	public static Gson getGson() { return GSON; }
}
