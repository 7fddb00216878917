/*
 * Local record of an app: display name, package name, icon reference and how many times it was
 * opened. The four-argument constructor leaves id at 0 until setId is called. The no-argument
 * constructor leaves openTimes at 0 and the other fields null.
 */
package com.live.random.videocall.models;

public class App {
  private int id;
  private String name;
  private String packageName;
  private String icon;
  private int openTimes = 0;


  public App() {
  }

  public App(String name, String packageName, String icon, int openTimes) {
    this.name = name;
    this.packageName = packageName;
    this.icon = icon;
    this.openTimes = openTimes;
  }

  public String getIcon() {
    return icon;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getOpenTimes() {
    return openTimes;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setOpenTimes(int openTimes) {
    this.openTimes = openTimes;
  }
}
