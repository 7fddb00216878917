/*
 * Declares the reads, inserts, updates and deletes available on the apps table.
 */
package com.live.random.videocall.database;

import com.live.random.videocall.models.App;

import java.util.List;

public interface AppsDao {

    List<App> getAllApps();

    public void deleteAll();

    void insert(App... apps);

    void insertMultiple(List<App> apps);

    void update(App... apps);

    void delete(App... apps);
}
