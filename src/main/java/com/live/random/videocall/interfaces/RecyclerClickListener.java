/*
 * Callback that receives the App item a user tapped in a list.
 */
package com.live.random.videocall.interfaces;

import com.live.random.videocall.models.App;

public interface RecyclerClickListener {
  void onClick(App app);
}
