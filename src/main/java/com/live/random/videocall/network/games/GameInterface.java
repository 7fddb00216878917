package com.live.random.videocall.network.games;

import com.live.random.videocall.models.GameResponse;

import ob.b_2;

import qb.f_2;
import qb.t_2;

/**
 * The relative path resolves against BASE_URL, giving .../v3/games.
 */
public interface GameInterface {
  @f_2(value = "games")
  b_2<GameResponse> getGames(@t_2(value = "id") String id,
    @t_2(value = "appendParams") Boolean appendParams);
}
