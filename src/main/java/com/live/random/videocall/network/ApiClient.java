package com.live.random.videocall.network;

import android.util.Log;

import com.google.gson.Gson;
import com.live.random.videocall.models.AppResponse;
import com.live.random.videocall.models.LoginResponse;
import com.live.random.videocall.models.TokenExpireEvent;
import com.live.random.videocall.utils.SharedPrefs;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds and caches the client of the app's backend. The login token is stored and sent with every
 * later request; an answer that the token is no longer valid clears it and posts TokenExpireEvent,
 * which makes the app log in again.
 */
public class ApiClient {

    private static final String AUTHORIZATION = "Authorization";
    public static final String BASE_URL = "https://YOUR_BACKEND_HOST/";

    /**
     * Built on the first getClient call and reused after that.
     */
    public static ApiInterface apiInterface;

    public static ApiInterface getClient() {
        if (apiInterface == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs the headers and the bodies of every call.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.interceptors().add(httpLoggingInterceptor);
            // The token interceptor is added after the logging one. The logged request is
            // therefore the one before the Authorization header is added.
            OkHttpClient client = builder.addInterceptor(provideTokenInterceptor()).build();
            apiInterface = new Retrofit.Builder()
                    .baseUrl(System.getProperty("videocall.backend.url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }

    /**
     * Sends the stored token, when there is one, as a bearer token.
     */
    private static Interceptor provideTokenInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The token is read again for each request, so a new or cleared token takes effect
                // without rebuilding the client.
                String token = SharedPrefs.getLoginToken();
                if (token != null) {
                    // header() replaces any Authorization value the request already carried.
                    request = request.newBuilder().header(AUTHORIZATION, "Bearer " + token).build();
                }
                return chain.proceed(request);
            }
        };
    }

    /**
     * Stores what the backend returns (the login token, the featured apps) before handing it to
     * success; a 401 to a request that carried a token means the token expired.
     */
    public static abstract class Callback<T> implements retrofit2.Callback<T> {

        @Override
        @SuppressWarnings("unchecked")
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                T body = response.body();
                // Only two body shapes are stored: the token of a LoginResponse, and any List
                // body, which is saved as the featured apps whatever its element type.
                if (body instanceof LoginResponse) {
                    SharedPrefs.setLoginToken(((LoginResponse) body).getToken());
                } else if (body instanceof List) {
                    SharedPrefs.setApps((List<AppResponse>) body);
                }
                // success runs after storing, so it already sees the new token or apps.
                success(body);
                return;
            }
            // This checks the request as it was sent. A 401 to a call made without a token, such
            // as the login itself, clears nothing.
            if (response.code() == 401 && response.raw().request().header(AUTHORIZATION) != null) {
                SharedPrefs.clearLoginToken();
                EventBus.getDefault().post(new TokenExpireEvent());
            }
            try {
                // The error body can be read only once. A missing or non-JSON body lands in the
                // catch, so failure is still called exactly once.
                String errResponse = response.errorBody().string();
                Log.d("devtag", "onResponse: error response is " + errResponse);
                failure(new Gson().fromJson(errResponse, Error.class));
            } catch (Exception e) {
                Log.d("devtag", "onResponse Exception failure " + e.getMessage());
                failure(new Error());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.d("devtag", "onFailure: retrofit failure " + t.getMessage());
            // Retrofit sends network errors and unreadable successful bodies here, with the
            // throwable's message.
            failure(new Error(t.getMessage()));
        }

        public abstract void success(T t);

        public abstract void failure(Error error);
    }
}
