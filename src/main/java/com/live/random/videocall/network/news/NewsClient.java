package com.live.random.videocall.network.news;

import android.util.Log;

import com.google.gson.Gson;
import com.live.random.videocall.models.NewsResponse;
import com.live.random.videocall.utils.SharedPrefs;

import hb.a_2;

import ob.b_2;
import ob.d_2;
import ob.s_2;
import ob.t_2;

import ua.x_2;

/**
 * Builds and caches the news API client. The first call creates it, and every later call returns
 * the same instance.
 */
public class NewsClient {

    public static NewsInterface apiInterface;
    public static final String BASE_URL = "https://newsapi.org/v2/";

    public static NewsInterface getClient() {
        // The null check isn't synchronized. If two threads make the first call at the same
        // moment, each may build its own client, and the last one assigned wins.
        if (apiInterface == null) {
            x_2.a_2 builder = new x_2.a_2();
            a_2 httpLoggingInterceptor = new a_2();
            // BODY level logs the full request and response bodies. That includes the apiKey query
            // parameter.
            httpLoggingInterceptor.c(a_2.a_3.BODY);
            builder.I().add(httpLoggingInterceptor);
            x_2 client = builder.c();
            apiInterface = new t_2.b_2()
                    .b(BASE_URL)
                    .a(pb.a_2.f())
                    .f(client)
                    .d()
                    .b(NewsInterface.class);
        }
        return apiInterface;
    }

    /**
     * Turns network results into success or failure callbacks. On success it also caches the body
     * as the stored news.
     */
    public static abstract class Callback<T> implements d_2<T> {

        @Override
        public void onResponse(b_2<T> call, s_2<T> response) {
            if (response.e()) {
                success(response.a());
                // This runs after success(), so the cache write happens after the subclass has
                // handled the result. The cast assumes T is NewsResponse. Any other T throws
                // ClassCastException here, after success() has already run.
                SharedPrefs.setNews((NewsResponse) response.a());
            } else {
                try {
                    String errResponse = response.d().v();
                    Log.d("devuser", "onResponse: error response is " + errResponse);
                    // If the error body isn't valid JSON, the exception is caught below and
                    // failure() still gets called with an empty Error.
                    Error error = new Gson().fromJson(errResponse, Error.class);
                    failure(error);
                } catch (Exception e) {
                    Log.d("devuser", "onResponse Exception failure " + e.getMessage());
                    failure(new Error());
                }
            }
        }

        @Override
        public void onFailure(b_2<T> call, Throwable t) {
            Log.d("devuser", "onFailure: retrofit failure " + t.getMessage());
            // Transport failures report the throwable's message. That message can be null.
            failure(new Error(t.getMessage()));
        }

        public abstract void success(T object);
        public abstract void failure(Error error);
    }
}
