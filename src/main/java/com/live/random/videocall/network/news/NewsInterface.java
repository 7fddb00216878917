/*
 * Declares the one news request: a GET to top-headlines under the base URL, with country and
 * apiKey sent as query parameters.
 */
package com.live.random.videocall.network.news;

import com.live.random.videocall.models.NewsResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsInterface {

    @GET("top-headlines")
    Call<NewsResponse> getNews(
            @Query("country") String country,
            @Query("apiKey") String apiKey
    );
}
