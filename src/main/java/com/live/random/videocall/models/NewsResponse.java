package com.live.random.videocall.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.random.videocall.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Gson target for the headlines list; inner classes are non-static and are filled by Gson.
 */
public class NewsResponse {

  /**
   * Null when the JSON has no articles field.
   */
  @SerializedName(value = "articles")
  @Expose
  private List<Article> articles;

  public List<Article> getArticles() {
    return articles;
  }

  /**
   * A non-static inner class, so each Article is tied to a NewsResponse. Gson fills it while
   * reading the list.
   */
  public class Article {

    @SerializedName(value = "author")
    @Expose
    private String author;

    @SerializedName(value = "title")
    @Expose
    private String title;

    @SerializedName(value = "url")
    @Expose
    private String url;

    /**
     * The JSON name urlToImage maps onto the field thumbnailUrl.
     */
    @SerializedName(value = "urlToImage")
    @Expose
    private String thumbnailUrl;

    @SerializedName(value = "publishedAt")
    @Expose
    private String publishedAt;

    public String getAuthor() {
      return author;
    }

    /**
     * Null when publishedAt is not in the API's time format.
     */
    public Date getPublishedTime() {
      // The date is parsed again on every call, not cached.
      return DateUtils.getDate(publishedAt);
    }

    public String getThumbnailUrl() {
      return thumbnailUrl;
    }

    public String getTitle() {
      return title;
    }

    public String getUrl() {
      return url;
    }
  }
}
