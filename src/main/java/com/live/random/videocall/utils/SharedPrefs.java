/*
 * Keeps the app's small persistent settings in one private SharedPreferences file named after the
 * package, reached through AioVideoApp's application context. Getters return fixed defaults when a
 * key is absent. Every setter writes through apply, which updates memory at once and saves to disk
 * in the background. The AppResponse list and the cached NewsResponse are stored as Gson JSON
 * strings.
 */
package com.live.random.videocall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.random.videocall.AioVideoApp;
import com.live.random.videocall.models.AppResponse;
import com.live.random.videocall.models.NewsResponse;

import java.lang.reflect.Type;
import java.util.List;

public class SharedPrefs {

    private SharedPrefs() {}

    private static final String APP_COUNT = "app_count";
    private static final String LOGIN_TOKEN = "token";
    private static final String APPS = "apps";
    private static final String CONSENT_SHOWED = "consent_showed";
    private static final String PERSONALISED = "personalised";
    private static final String RATED = "rated";
    private static final String NEWS = "news";
    /**
     * Keeps the generic element type, so Gson turns the stored JSON back into AppResponse objects
     * rather than plain maps.
     */
    private static final Type LIST_TYPE = new TypeToken<List<AppResponse>>(){}.getType();

    private static SharedPreferences getPrefrences() {
        Context context = AioVideoApp.getAppContext();
        return context.getSharedPreferences(
                context.getPackageName(),
                Context.MODE_PRIVATE
        );
    }

    public static int getAppCount() {
        return getPrefrences().getInt(APP_COUNT,0);
    }

    public static String getLoginToken() {
        return getPrefrences().getString(LOGIN_TOKEN, null);
    }

    public static List<AppResponse> getApps() {
        String json = getPrefrences().getString(APPS,null);
        // Gson returns null for a null string, so this returns null until setApps has run.
        return new Gson().fromJson(json,LIST_TYPE);
    }

    public static NewsResponse getNews() {
        String res = getPrefrences().getString(NEWS, null);
        // Likewise null until setNews has stored a response.
        return new Gson().fromJson(res, NewsResponse.class);
    }

    public static Boolean isConsentDisplayed() {
        return getPrefrences().getBoolean(CONSENT_SHOWED,false);
    }

    public static Boolean getPersonalised() {
        // Defaults to true; setPersonalised is the only writer shown here, and it stores false.
        return getPrefrences().getBoolean(PERSONALISED,true);
    }

    public static Boolean isRated() {
        return getPrefrences().getBoolean(RATED,false);
    }

    public static void incrementCount() {
        SharedPreferences.Editor editor = getPrefrences().edit();
        // Reads the current count and writes it plus one, so for example 4 becomes 5.
        editor.putInt(APP_COUNT,getAppCount() + 1);
        editor.apply();
    }

    public static void clearLoginToken() {
        SharedPreferences.Editor editor = getPrefrences().edit();
        editor.remove(LOGIN_TOKEN);
        editor.apply();
    }

    public static void setLoginToken(String token) {
        SharedPreferences.Editor editor = getPrefrences().edit();
        editor.putString(LOGIN_TOKEN,token);
        editor.apply();
    }

    public static void setApps(List<AppResponse> apps) {
        SharedPreferences.Editor editor = getPrefrences().edit();
        editor.putString(APPS,new Gson().toJson(apps,LIST_TYPE));
        editor.apply();
    }

    public static void setNews(NewsResponse newsResponse) {
        SharedPreferences.Editor editor = getPrefrences().edit();
        editor.putString(NEWS, new Gson().toJson(newsResponse));
        editor.apply();
    }

    public static void setConsentDisplayed() {
        SharedPreferences.Editor editor = getPrefrences().edit();
        editor.putBoolean(CONSENT_SHOWED,true);
        editor.apply();
    }

    public static void setPersonalised() {
        SharedPreferences.Editor editor = getPrefrences().edit();
        // Stores false, so after this call getPersonalised returns false instead of its default of
        // true.
        editor.putBoolean(PERSONALISED,false);
        editor.apply();
    }

    public static void setRated() {
        SharedPreferences.Editor editor = getPrefrences().edit();
        editor.putBoolean(RATED,true);
        editor.apply();
    }

    public static Boolean isFirstTime() {
        // True while the count is 0 or 1; after the second incrementCount the count is 2, and this
        // returns false.
        return getAppCount() <= 1;
    }
}
