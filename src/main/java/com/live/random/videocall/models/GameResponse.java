/*
 * Gson model of the games list response: a games array whose entries hold an assets object with a
 * thumbnail URL, a name object with the English name under en, and a play URL. Game flattens the
 * nested objects through getGameName and getThumbnailUrl.
 */
package com.live.random.videocall.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameResponse {

  @SerializedName(value = "games")
  @Expose
  private List<Game> games;

  public List<Game> getGames() {
    return games;
  }

  public class Game {

    @SerializedName(value = "assets")
    @Expose
    private Assets assets;

    @SerializedName(value = "name")
    @Expose
    private Name gameName;

    @SerializedName(value = "url")
    @Expose
    private String gameUrl;

    /**
     * Throws NullPointerException when the JSON had no name object; a name object without en
     * yields null.
     */
    public String getGameName() {
      return gameName.getEn();
    }

    public String getGameUrl() {
      return gameUrl;
    }

    /**
     * Throws NullPointerException when the JSON had no assets object.
     */
    public String getThumbnailUrl() {
      return assets.getThumbUrl();
    }

    public class Assets {
      @SerializedName(value = "thumb")
      @Expose
      private String thumbUrl;

      public String getThumbUrl() {
        return thumbUrl;
      }
    }

    public class Name {
      @SerializedName(value = "en")
      @Expose
      private String en;

      public String getEn() {
        return en;
      }
    }
  }
}
