/*
 * Inflates the exam guide view, whose button runs the given dismiss action, and wraps the
 * guide-state calls. examHintQuery reports whether data.state is non-zero, and examHintSave sends
 * a state and ignores the reply. Both go through one enqueue, so a callback runs only for a
 * response body that has a data member.
 */
package com.example.administrator.zahbzayxy.popup;

import android.content.Context;
import android.view.*;

import com.example.administrator.zahbzayxy.R;
import com.example.administrator.zahbzayxy.interfaceserver.TestGroupInterface;
import com.example.administrator.zahbzayxy.utils.RetrofitUtils;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import retrofit2.*;

public class ExamGuideHelper {
	private final View mContentView;

	public ExamGuideHelper(Context context, Runnable onDismiss) {
		mContentView = View.inflate(context, R.layout.layout_exam_guide, null);
		mContentView.findViewById(R.id.btn_know).setOnClickListener(v -> onDismiss.run());
	}

	public View getContentView() { return mContentView; }

	public static void examHintQuery(String token, int type, Consumer<Boolean> callback) {
		enqueue(server().examHintQuery(token, type), callback);
	}

	public static void examHintSave(String token, int state, int type) {
		enqueue(server().examHintSave(token, state, type), show -> { });
	}

	/**
	 * Builds a new service proxy on each call over the one shared Retrofit instance.
	 */
	private static TestGroupInterface server() { return RetrofitUtils.getInstance().createClass(TestGroupInterface.class); }

	private static void enqueue(Call<JsonObject> call, Consumer<Boolean> callback) {
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				JsonObject body = response.body();
				// Runs on the main thread through the executor of RetrofitUtils. response.body()
				// is null for HTTP errors, and data must hold a numeric state:
				// {"data":{"state":0}} gives false, and a state of 1 gives true.
				if (body != null && body.has("data")) callback.accept(body.getAsJsonObject("data").get("state").getAsInt() != 0);
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) { }
		});
	}
}
