/*
 * Static helpers, used here by the ad gate, that check network state and send the user to a share
 * sheet or to the app's store listing; the web listing prefix is shared by sharing and by
 * RateApp's browser fallback.
 */
package com.fenvadex.edgebordermusic.lc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class EUGeneralClass {
    /**
     * The package name is appended to this to form the app's web listing.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline, as does having no active network.
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void ShareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The shared text is "Try", the app name, then the web listing for this package.
        share.putExtra(Intent.EXTRA_TEXT, "Try " + activity.getString(R.string.app_name) + ": "
                + STORE_PAGE + activity.getPackageName());
        // createChooser shows the picker even if the user has set a default share target.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    /** Opens the app's page in the store app, or in the browser where there is no store app. */
    public static void RateApp(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Reached when no activity handles the market: scheme and startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + activity.getPackageName())));
        }
    }
}
