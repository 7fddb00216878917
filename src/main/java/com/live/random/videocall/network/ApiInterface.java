package com.live.random.videocall.network;

import com.live.random.videocall.models.AppResponse;
import com.live.random.videocall.models.LoginResponse;

import java.util.List;

import ob.b_2;

import qb.c_2;
import qb.e_2;
import qb.f_2;
import qb.o_2;
import qb.t_2;

/**
 * Paths start with a slash, so they resolve against the host root rather than any base path.
 */
public interface ApiInterface {
  @e_2
  @o_2(value = "/login")
  b_2<LoginResponse> login(@c_2(value = "username") String username, @c_2(value = "password") String password);

  @f_2(value = "/app")
  b_2<List<AppResponse>> getApps(@t_2(value = "country_code") String country_code);
}
