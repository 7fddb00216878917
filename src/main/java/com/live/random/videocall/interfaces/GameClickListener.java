/*
 * Callback that receives the parsed game a user tapped.
 */
package com.live.random.videocall.interfaces;

import com.live.random.videocall.models.GameResponse;

public interface GameClickListener {
  void onClick(GameResponse.Game game);
}
