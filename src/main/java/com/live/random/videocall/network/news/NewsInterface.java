package com.live.random.videocall.network.news;

import com.live.random.videocall.models.NewsResponse;

import ob.b_2;

import qb.f_2;
import qb.t_2;

public interface NewsInterface {

    /**
     * GET top-headlines. Both values are sent as query parameters named country and apiKey.
     */
    @f_2("top-headlines")
    b_2<NewsResponse> getNews(
            @t_2("country") String country,
            @t_2("apiKey") String apiKey
    );
}
