/*
 * Static helpers that bulk-insert App rows, read them back and update single rows through a given
 * AppDatabase. Both populate entry points go through populateWithData, which inserts the list in
 * one call and then logs the row count. The async form does that work on an AsyncTask background
 * thread.
 */
package com.live.random.videocall.database;

import android.os.AsyncTask;
import android.util.Log;

import com.live.random.videocall.models.App;

import java.util.List;

public class AppInitialiser {
    private static final String TAG = AppInitialiser.class.getName();

    public static void populateAsync(final AppDatabase db, List<App> apps) {
        PopulateDbAsync task = new PopulateDbAsync(db, apps);
        // Returns at once; the insertion and count log happen later on the task's background
        // thread, so callers cannot assume the rows exist yet.
        task.execute();
    }

    private static void populateWithData(AppDatabase db, List<App> apps) {
        addApps(db, apps);
        // Reads every row back only to log how many the table now holds, earlier rows included.
        List<App> storedApps = db.appsDao().getAllApps();
        Log.d(TAG, "Rows Count: " + storedApps.size());
    }

    private static App addApp(final AppDatabase db, App app) {
        db.appsDao().insert(app);
        return app;
    }

    private static List<App> addApps(final AppDatabase db, List<App> apps) {
        db.appsDao().insertMultiple(apps);
        return apps;
    }

    public static List<App> getAllApps(AppDatabase db) {
        return db.appsDao().getAllApps();
    }

    public static void populateSync(final AppDatabase db, List<App> apps) {
        populateWithData(db, apps);
    }

    public static void updateApp(AppDatabase db, App app) {
        db.appsDao().update(app);
    }

    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

        private final AppDatabase mDb;
        private final List<App> appModel;

        PopulateDbAsync(AppDatabase db, List<App> appModel) {
            mDb = db;
            this.appModel = appModel;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            populateWithData(mDb, appModel);
            return null;
        }

    }

}
