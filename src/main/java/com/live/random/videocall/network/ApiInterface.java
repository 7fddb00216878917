/*
 * Retrofit declaration of two endpoints. The first is a form-encoded POST that sends username and
 * password and returns a token wrapper. The second is a GET that returns a JSON array of app
 * entries for a country_code query value.
 */
package com.live.random.videocall.network;

import com.live.random.videocall.models.AppResponse;
import com.live.random.videocall.models.LoginResponse;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
  /**
   * The leading slash makes these paths resolve from the host root of the Retrofit base URL,
   * dropping any path that URL has.
   */
  @FormUrlEncoded
  @POST(value = "/login")
  Call<LoginResponse> login(@Field(value = "username") String username, @Field(value = "password") String password);

  @GET(value = "/app")
  Call<List<AppResponse>> getApps(@Query(value = "country_code") String country_code);
}
