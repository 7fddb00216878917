/*
 * Callback that takes a list position index rather than the item itself.
 */
package com.live.random.videocall.models;

public interface RecyclerCallback {
   void onClick(int position);
 }
