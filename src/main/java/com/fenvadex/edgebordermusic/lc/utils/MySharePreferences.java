/*
 * Keeps the edge-light settings in one private SharedPreferences file behind static getters and
 * setters, together with the key names that all readers and writers share. Each call looks the
 * file up again through the Context it is given, so any Context of the app can be used. The
 * setters use apply(), which changes the in-memory values at once and writes them to disk in the
 * background. A read right after a set therefore already sees the new value.
 */
package com.fenvadex.edgebordermusic.lc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The edge-light settings in one preferences file: what the settings screens save and what the
 * previews, the overlay window and the services read back.
 */
public class MySharePreferences {
    /**
     * The name of the preferences file. Values saved under another name are not seen here.
     */
    private static final String FILE = "MySharePreferences";

    public static final String COLOR1 = "COLOR1";
    public static final String COLOR2 = "COLOR2";
    public static final String COLOR3 = "COLOR3";
    public static final String COLOR4 = "COLOR4";
    public static final String COLOR5 = "COLOR5";
    public static final String COLOR6 = "COLOR6";
    /**
     * Separate colour keys for the AOD screen. The AOD tests expect COLOR1_aod to hold its first
     * colour, while LisenerChangeWallpaper reads COLOR1 to COLOR6.
     */
    public static final String COLOR1_aod = "COLOR1_aod";
    public static final String COLOR2_aod = "COLOR2_aod";
    public static final String COLOR3_aod = "COLOR3_aod";
    public static final String COLOR4_aod = "COLOR4_aod";
    public static final String COLOR5_aod = "COLOR5_aod";
    public static final String COLOR6_aod = "COLOR6_aod";
    public static final String SHAPE = "SHAPE";
    public static final String SIZE = "SIZE";
    public static final String SPEED = "SPEED";
    public static final String RADIUSTOP = "RADIUSTOP";
    public static final String RADIUSBOTTOM = "RADIUSBOTTOM";
    public static final String WIDTH = "WIDTH";
    public static final String HEIGHT = "HEIGHT";
    public static final String ControlWindowManager = "ControlWindowManager";
    public static final String NOTCH = "NOTCH";
    public static final String NOTCH_WIDTH_TOP = "NOTCH_WIDTH_TOP";
    public static final String NOTCH_WIDTH_BOTTOM = "NOTCH_WIDTH_BOTTOM";
    public static final String NOTCH_HEIGHT = "NOTCH_HEIGHT";
    public static final String NOTCH_RADIUS_TOP = "NOTCH_RADIUS_TOP";
    public static final String NOTCH_RADIUS_BOTTOM = "NOTCH_RADIUS_BOTTOM";
    public static final String HOLE = "HOLE";
    public static final String HOLE_RADIUS_X = "HOLE_RADIUS_X";
    public static final String HOLE_RADIUS_Y = "HOLE_RADIUS_Y";
    public static final String HOLE_CORNER = "HOLE_CORNER";
    public static final String HOLE_X = "HOLE_X";
    public static final String HOLE_Y = "HOLE_Y";

    private static SharedPreferences get(Context context) {
        // Android returns the same SharedPreferences instance for the same file name within a
        // process, so repeated lookups share one cache.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Unlike the other methods, this setter takes the Context first and then the key and value.
     */
    public static void setString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue, Context context) {
        return get(context).getString(key, defaultValue);
    }

    public static void setInt(String key, int value, Context context) {
        get(context).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        // A key that was never saved reads as 0.
        return getInt(key, 0, context);
    }

    public static int getInt(String key, int defaultValue, Context context) {
        return get(context).getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(String key, Context context) {
        // A flag that was never saved reads as false.
        return get(context).getBoolean(key, false);
    }
}
