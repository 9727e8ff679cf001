/*
 * Retrofit description of three GET calls, all relative to the base URL and all taking their
 * arguments in the query string. The first fetches a library's questions, decoded into
 * NewTestContentBean. The other two query and save a guide's state by token and type and return
 * raw JSON.
 */
package com.example.administrator.zahbzayxy.interfaceserver;

import com.example.administrator.zahbzayxy.beans.NewTestContentBean;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.*;

public interface TestGroupInterface {
	@GET("practice/data")
	Call<NewTestContentBean> getTestPracticeData(@Query("quesLibId") int quesLibId, @Query("token") String token);

	@GET("guide/query")
	Call<JsonObject> examHintQuery(@Query("token") String token, @Query("type") int type);

	@GET("guide/save")
	Call<JsonObject> examHintSave(@Query("token") String token, @Query("state") int state, @Query("type") int type);
}
