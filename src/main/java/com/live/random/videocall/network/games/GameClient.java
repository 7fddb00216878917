/*
 * Builds and hands out one shared Retrofit client for the games API, with full HTTP logging and a
 * disk cache, and adapts Retrofit callbacks to a success/failure pair. getClient creates the
 * client on first use and returns the same instance afterwards. Two interceptors work with the
 * cache: the network one marks each fetched response stale at once, so online requests go to the
 * network again, while the application one lets offline requests take cached copies up to seven
 * days old.
 */
package com.live.random.videocall.network.games;

import android.util.Log;

import com.google.gson.Gson;
import com.live.random.videocall.AioVideoApp;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Request;

public class GameClient {

  private static final String CACHE_CONTROL = "Cache-Control";
  /**
   * Cache size limit in bytes: 100 × 1024 × 1024 = 104,857,600.
   */
  private static final int DEFAULT_SIZE = 100 * 1024 * 1024; // 100 MiB
  public static final String BASE_URL = "https://pub.gamezop.com/v3/";

  public static GameInterface apiInterface;

  public static GameInterface getClient() {

    if (apiInterface == null) {
      OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

      HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
      // BODY logs headers and full request and response bodies of every call.
      httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      okHttpClientBuilder.interceptors().add(httpLoggingInterceptor);

      OkHttpClient client = okHttpClientBuilder
        .addInterceptor(provideOfflineCacheInterceptor())
        .addNetworkInterceptor(provideCacheInterceptor())
        .cache(provideCache())
        .build();

      apiInterface = new Retrofit.Builder()
        .baseUrl(System.getProperty("videocall.games.url", BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build()
        .create(GameInterface.class);
    }

    return apiInterface;
  }

  /**
   * If creating the cache throws, null is returned and the client is built without a disk cache.
   */
  private static Cache provideCache() {
    Cache cache = null;

    try {
      cache = new Cache(new File(AioVideoApp.getAppContext().getCacheDir(), "http-cache"),
        DEFAULT_SIZE);

    } catch (Exception e) {
    }
    return cache;
  }

  public static Interceptor provideCacheInterceptor() {
    return new Interceptor() {
      @Override
      public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        // As a network interceptor this runs only for requests that reach the network, so
        // responses served from the cache are not rewritten.
        okhttp3.Response originalResponse = chain.proceed(chain.request());

        // Responses are marked with a max age of zero
        CacheControl cacheControl = new CacheControl.Builder()
          .maxAge(0, TimeUnit.MINUTES)
          .build();

        return originalResponse.newBuilder().header(CACHE_CONTROL, cacheControl.toString()).build();
      }
    };

  }

  public static Interceptor provideOfflineCacheInterceptor() {
    return new Interceptor() {
      @Override
      public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // When offline, the request may be answered from a cached response up to 7 days stale;
        // when online it passes through unchanged.
        if (!AioVideoApp.hasNetwork()) {
          CacheControl cacheControl = new CacheControl.Builder()
            .maxStale(7, TimeUnit.DAYS)
            .build();

          request = request.newBuilder()
            .cacheControl(cacheControl)
            .build();
        }

        return chain.proceed(request);
      }
    };
  }


  /**
   * Subclasses implement success and failure instead of the two Retrofit methods.
   */
  public static abstract class Callback<T> implements retrofit2.Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
      if (response.isSuccessful()) {
        success(response.body());
      } else {

        try {
          // The error body is read as text and parsed into Error with Gson; a missing body or
          // unparsable text lands in the catch and yields a bare Error instead.
          String errResponse = response.errorBody().string();
          Log.d("devtag", "onResponse: error response is " + errResponse);

          Gson gson = new Gson();
          failure(gson.fromJson(errResponse, Error.class));

        } catch (Exception e) {
          Log.d("devtag", "onResponse Exception failure " + e.getMessage());
          failure(new Error());
        }
      }
    }

    public abstract void success(T t);

    public abstract void failure(Error error);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
      Log.d("devtag", "onFailure: retrofit failure " + t.getMessage());
      // Transport failures such as no connection or a timeout reach failure with the throwable's
      // message.
      failure(new Error(t.getMessage()));
    }
  }
}
