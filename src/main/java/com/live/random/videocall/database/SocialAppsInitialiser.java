/*
 * Inserts lists of SocialApp rows through the database's socialAppsDao and reads them back.
 * populateAsync passes the list to a PopulateDbAsync task, which runs the insert and the follow-up
 * count query on a background thread. populateSync does the same work on the caller's thread. Both
 * paths go through populateWithData, which inserts first and then logs how many rows are stored.
 * The other static methods pass straight through to the DAO's queries and its update.
 */
package com.live.random.videocall.database;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.live.random.videocall.models.SocialApp;

import java.util.List;

public class SocialAppsInitialiser {
    private static final String TAG = SocialAppsInitialiser.class.getCanonicalName();

    public static void populateAsync(@NonNull final AppDatabase db,List<SocialApp> apps) {
        PopulateDbAsync task = new PopulateDbAsync(db,apps);
        task.execute();
    }

    public static void populateSync(@NonNull final AppDatabase db,List<SocialApp> apps) {
        populateWithData(db,apps);
    }

    /**
     * The read after the insert only feeds the debug log, and it counts every stored row,
     * including rows that were there before this insert.
     */
    private static void populateWithData(AppDatabase db,List<SocialApp> apps) {
        addApps(db,apps);
        List<SocialApp> storedApps = db.socialAppsDao().getAllSocialApps();
        Log.d(TAG, "Rows Count: " + storedApps.size());
    }

    private static SocialApp addApp(final AppDatabase db, SocialApp socialApp) {
        db.socialAppsDao().insert(socialApp);
        return socialApp;
    }

    private static List<SocialApp> addApps(final AppDatabase db, List<SocialApp> apps) {
        db.socialAppsDao().insertMultiple(apps);
        return apps;
    }

    /**
     * Holds the database and the list until doInBackground runs populateWithData on AsyncTask's
     * worker thread. It returns nothing, so the caller is not told when the insert ends.
     */
    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

        private final AppDatabase mDb;
        private final List<SocialApp> apps;

        PopulateDbAsync(AppDatabase db,List<SocialApp> apps) {
            mDb = db;
            this.apps = apps;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            populateWithData(mDb,apps);
            return null;
        }

    }

    public static List<SocialApp> getAllApps(@NonNull final AppDatabase db) {

        return db.socialAppsDao().getAllSocialApps();
    }


    public static List<SocialApp> getAppsByType(@NonNull final AppDatabase db,String type) {

        return db.socialAppsDao().getAppsByType(type);
    }

    public static List<SocialApp> getFirstTenAppsByType(@NonNull final AppDatabase db,String type) {

        return db.socialAppsDao().getFirstTenApps(type);
    }



    public static void updateApp(@NonNull final AppDatabase db, SocialApp socialApp){


        db.socialAppsDao().update(socialApp);
    }
}
