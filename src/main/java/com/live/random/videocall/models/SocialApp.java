package com.live.random.videocall.models;

/**
 * A website entry of the socialApps table; type is "social" or "shopping", openTimes starts at 0
 * and id stays 0 until setId is called.
 */
public class SocialApp {
  /**
   * 0 until setId is called.
   */
  private int id;
  private String name;
  private String url;
  private String imageUrl;
  /**
   * A new entry has never been opened.
   */
  private int openTimes = 0;
  private String type;


  /**
   * The id is not set here and needs a separate setId call.
   */
  public SocialApp(String name, String url, String imageUrl, String type) {
    this.name = name;
    this.url = url;
    this.imageUrl = imageUrl;
    this.type = type;
  }

  public int getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getName() {
    return name;
  }

  public int getOpenTimes() {
    return openTimes;
  }

  public String getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * It does not add to the count; the caller passes the new total.
   */
  public void setOpenTimes(int openTimes) {
    this.openTimes = openTimes;
  }
}
