/*
 * Holds one lazily built Room database for the apps and socialApps tables and hands out their two
 * data access objects.
 */
package com.live.random.videocall.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract AppsDao appsDao();

    public abstract SocialAppsDao socialAppsDao();

    private static AppDatabase INSTANCE;

    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // Main-thread queries are allowed, and a version change with no migration wipes and
            // recreates the tables.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "vc-dl-4.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

}
