/*
 * Retrofit declaration of the games list endpoint. With no leading slash the path resolves to
 * v3/games under GameClient's default base URL, and a null argument leaves out its query
 * parameter.
 */
package com.live.random.videocall.network.games;

import com.live.random.videocall.models.GameResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GameInterface {
  @GET(value = "games")
  Call<GameResponse> getGames(@Query(value = "id") String id,
    @Query(value = "appendParams") Boolean appendParams);
}
