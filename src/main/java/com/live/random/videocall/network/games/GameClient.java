package com.live.random.videocall.network.games;

import android.util.Log;

import com.google.gson.Gson;
import com.live.random.videocall.AioVideoApp;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ob.b_2;
import ob.s_2;
import ob.t_2;

import ua.b0_2;
import ua.c_2;
import ua.d_2;
import ua.u_2;
import ua.x_2;
import ua.z_2;

/**
 * Lazily builds a single shared client for the games endpoint, with a disk cache and logging.
 */
public class GameClient {

  private static final String CACHE_CONTROL = "Cache-Control";
  private static final int DEFAULT_SIZE = 100 * 1024 * 1024; // 100 MiB
  public static final String BASE_URL = "https://pub.gamezop.com/v3/";

  public static GameInterface apiInterface;

  /**
   * Not synchronized: concurrent first calls may each build a client, and the last one assigned
   * wins.
   */
  public static GameInterface getClient() {

    if (apiInterface == null) {
      x_2.a_2 okHttpClientBuilder = new x_2.a_2();

      hb.a_2 httpLoggingInterceptor = new hb.a_2();
      // Logs full request and response bodies.
      httpLoggingInterceptor.c(hb.a_2.a_3.BODY);
      okHttpClientBuilder.I().add(httpLoggingInterceptor);

      x_2 client = okHttpClientBuilder
        .a(provideOfflineCacheInterceptor())
        .b(provideCacheInterceptor())
        .d(provideCache())
        .c();

      apiInterface = new t_2.b_2()
        .b(BASE_URL)
        .a(pb.a_2.f())
        .f(client)
        .d()
        .b(GameInterface.class);
    }

    return apiInterface;
  }

  /**
   * Returns null if the cache cannot be created, so the client then runs without a disk cache.
   */
  private static c_2 provideCache() {
    c_2 cache = null;

    try {
      cache = new c_2(new File(AioVideoApp.getAppContext().getCacheDir(), "http-cache"),
        DEFAULT_SIZE);

    } catch (Exception e) {
    }
    return cache;
  }

  /**
   * Network interceptor that rewrites every response to a max age of zero, so cached copies are
   * revalidated before reuse while online.
   */
  public static u_2 provideCacheInterceptor() {
    return new u_2() {
      @Override
      public b0_2 intercept(u_2.a_2 chain) throws IOException {
        b0_2 originalResponse = chain.b(chain.e());

        // Responses are marked with a max age of zero
        d_2 cacheControl = new d_2.a_2()
          .c(0, TimeUnit.MINUTES)
          .a();

        return originalResponse.c0().j(CACHE_CONTROL, cacheControl.toString()).c();
      }
    };

  }

  /**
   * When offline, allows a cached response up to 7 days stale instead of failing the request.
   */
  public static u_2 provideOfflineCacheInterceptor() {
    return new u_2() {
      @Override
      public b0_2 intercept(u_2.a_2 chain) throws IOException {
        z_2 request = chain.e();

        if (!AioVideoApp.hasNetwork()) {
          d_2 cacheControl = new d_2.a_2()
            .d(7, TimeUnit.DAYS)
            .a();

          request = request.i()
            .c(cacheControl)
            .b();
        }

        return chain.b(request);
      }
    };
  }


  public static abstract class Callback<T> implements ob.d_2<T> {

    @Override
    public void onResponse(b_2<T> call, s_2<T> response) {
      // A successful status passes the body to success; otherwise the error body is parsed into an
      // Error.
      if (response.e()) {
        success(response.a());
      } else {

        try {
          String jsonObject = response.d().v();
          Log.d("devtag", "onResponse: error response is " + jsonObject);

          Gson gson = new Gson();
          // Error here is java.lang.Error; Gson fills it from the error JSON, and any parse
          // failure falls back to an empty Error.
          failure(gson.fromJson(jsonObject, Error.class));

        } catch (Exception e) {
          Log.d("devtag", "onResponse Exception failure " + e.getMessage());
          failure(new Error());
        }
      }
    }

    public abstract void success(T t);

    public abstract void failure(Error error);

    @Override
    public void onFailure(b_2<T> call, Throwable t) {
      Log.d("devtag", "onFailure: retrofit failure " + t.getMessage());
      // Transport failures carry only the throwable's message.
      failure(new Error(t.getMessage()));
    }
  }
}
