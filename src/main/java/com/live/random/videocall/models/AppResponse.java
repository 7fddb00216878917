/*
 * Gson model of one entry in the app list response. It maps the JSON keys icon_url, app_name and
 * app_package to read-only fields, and each field stays null when its key is absent.
 */
package com.live.random.videocall.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppResponse {
  @SerializedName(value = "icon_url")
  @Expose
  private String appIconUrl;

  @SerializedName(value = "app_name")
  @Expose
  private String appName;

  @SerializedName(value = "app_package")
  @Expose
  private String appPackageId;

  public String getAppIconUrl() {
    return appIconUrl;
  }

  public String getAppName() {
    return appName;
  }

  public String getAppPackageId() {
    return appPackageId;
  }
}
