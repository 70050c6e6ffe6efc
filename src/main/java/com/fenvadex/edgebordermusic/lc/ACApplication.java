package com.fenvadex.edgebordermusic.lc;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;

/**
 * The app's Application: sets up FastSave and answers whether ads were bought and whether the
 * app came from the Play Store (only such users are shown ads and offered the purchase).
 */
public class ACApplication extends Application {
    private static ACApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FastSave.init(getApplicationContext());
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", IsGooglePlayUser());
    }

    public static boolean IsAdPurchased() {
        return FastSave.getInstance().getBoolean("REMOVE_ADS", false);
    }

    public static boolean IsGooglePlayUser() {
        String installer = instance.getPackageManager().getInstallerPackageName(instance.getPackageName());
        return "com.android.vending".equals(installer);
    }
}
