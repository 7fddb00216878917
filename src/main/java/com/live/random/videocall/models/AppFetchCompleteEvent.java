/*
 * Empty class with no fields, so an instance carries no data beyond its type.
 */
package com.live.random.videocall.models;

public class AppFetchCompleteEvent {
  public AppFetchCompleteEvent() {
  }
}
