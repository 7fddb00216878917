/*
 * Declares access to the socialApps table, including reads filtered by an app_type LIKE pattern.
 */
package com.live.random.videocall.database;

import com.live.random.videocall.models.SocialApp;

import java.util.List;

public interface SocialAppsDao {

    List<SocialApp> getAllSocialApps();

    void deleteAll();

    void insert(SocialApp... socialApps);

    void insertMultiple(List<SocialApp> list);

    void update(SocialApp... socialApps);

    void delete(SocialApp... socialApps);

    List<SocialApp> getAppsByType(String type);

    /**
     * As implemented, returns at most six matching rows.
     */
    List<SocialApp> getFirstTenApps(String type);

}
