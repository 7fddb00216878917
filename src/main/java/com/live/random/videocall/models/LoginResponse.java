/*
 * Gson model of the login response; getToken returns null if the token key is absent.
 */
package com.live.random.videocall.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

  @SerializedName(value = "token")
  @Expose
  private String token;

  public String getToken() {
    return token;
  }
}
