/*
 * Builds one shared Retrofit client for the news API and turns its results into two callbacks.
 * getClient creates an OkHttp client that logs full request and response bodies, points Retrofit
 * at the videocall.news.url system property or at BASE_URL, and caches the resulting NewsInterface
 * in apiInterface. Callback sends each finished call either to success with the body or to failure
 * with an Error.
 */
package com.live.random.videocall.network.news;

import android.util.Log;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class NewsClient {

    /**
     * getClient builds a client only while this is null, so setting it back to null forces a
     * rebuild on the next call.
     */
    public static NewsInterface apiInterface;
    public static final String BASE_URL = "https://newsapi.org/v2/";

    public static NewsInterface getClient() {
        if (apiInterface == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.interceptors().add(httpLoggingInterceptor);
            OkHttpClient client = builder.build();
            // Retrofit rejects a base URL without a trailing '/', so a value set through the
            // system property must end with one, as BASE_URL does.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(System.getProperty("videocall.news.url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(NewsInterface.class);
        }
        return apiInterface;
    }

    /**
     * Turns network results into success or failure callbacks.
     */
    public static abstract class Callback<T> implements retrofit2.Callback<T> {

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                success(response.body());
            } else {
                try {
                    String errResponse = response.errorBody().string();
                    Log.d("devuser", "onResponse: error response is " + errResponse);
                    Error error = new Gson().fromJson(errResponse, Error.class);
                    failure(error);
                } catch (Exception e) {
                    Log.d("devuser", "onResponse Exception failure " + e.getMessage());
                    // If reading or parsing the error body fails, even when there is no body at
                    // all, failure is still called, with an empty Error.
                    failure(new Error());
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.d("devuser", "onFailure: retrofit failure " + t.getMessage());
            // Reached when no HTTP response came back, for example on a network error; the
            // throwable's message is carried in the Error.
            failure(new Error(t.getMessage()));
        }

        public abstract void success(T object);
        public abstract void failure(Error error);
    }
}
