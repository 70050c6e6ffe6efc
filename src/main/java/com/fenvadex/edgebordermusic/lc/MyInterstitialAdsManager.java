/*
 * Loads one interstitial ad and shows it, holding it in a static field that every manager instance
 * shares. Subclasses supply the success and failure callbacks. The constructor loads only when ads
 * are not purchased, ACApplication reports a Play user and the device is online. Showing records
 * the calling manager in a second static field, so the ad's full-screen callbacks reach that
 * manager's screen. Once the ad is shown, the shared field is cleared and a new load starts with
 * the context captured at the first load.
 */
package com.fenvadex.edgebordermusic.lc;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class MyInterstitialAdsManager {
    /**
     * Shared by all instances: each completed load overwrites it, and showing or a failed load
     * sets it back to null.
     */
    public static InterstitialAd mInterstitialAd = null;
    /** The manager that showed the shared ad last; its screen gets the ad's callbacks. */
    private static MyInterstitialAdsManager showingManager;

    /**
     * Called after an ad is dismissed. ShowInterstitialAd also calls it directly when ads are
     * purchased, the user is not a Play user or the app is in the background.
     */
    abstract public void onSuccessInterstitialAd();
    abstract public void onFailedInterstitialAd();

    public MyInterstitialAdsManager(final Context context) {
        // Loads only when all three checks pass. Otherwise the shared ad keeps whatever an earlier
        // instance loaded.
        if (!ACApplication.IsAdPurchased() && ACApplication.IsGooglePlayUser() && EUGeneralClass.isOnline(context)) {
            LoadInterstitialAd(context);
        }
    }

    /**
     * Load Interstitial Ad
     */
    private void LoadInterstitialAd(final Context context) {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,  eu_consent_Helper.admob_interstial_ad_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                super.onAdLoaded(interstitialAd);

                Log.e("InterstitialAdsManager", "Interstitial Ad Loaded!");
                mInterstitialAd = interstitialAd;
                // Callbacks are attached to each loaded ad and go through showingManager, which
                // DisplayInterstitialAd sets just before show.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                        showingManager.onSuccessInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                        showingManager.onFailedInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.e("TAG", "The ad was shown.");
                        mInterstitialAd = null;
                        // Starts the next load with the context captured at the first load, so a
                        // later manager can find an ad ready.
                        LoadInterstitialAd(context);

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Handle the error
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Show Interstitial Ad
     */

    public void ShowInterstitialAd(final Activity activity) {

        // Purchased or non-Play users get onSuccessInterstitialAd at once. A loaded ad while the
        // process is in the background also goes straight to success. With no ad loaded, neither
        // callback runs.
        if (!ACApplication.IsAdPurchased()) { // Check ads purchase
            if (ACApplication.IsGooglePlayUser()) { // Check Google play user
                if (mInterstitialAd != null) {
                    // The process lifecycle is at least STARTED only while some activity of the
                    // app is visible. Otherwise the ad is not shown.
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        DisplayInterstitialAd(activity);
                    } else {
                        onSuccessInterstitialAd();
                    }
                }
            } else {
                onSuccessInterstitialAd();
            }
        } else {
            onSuccessInterstitialAd();
        }
    }

    //Show Interstitial Ad...
    private void DisplayInterstitialAd(final Activity activity) {
        if (mInterstitialAd != null) {
            showingManager = this;
            mInterstitialAd.show(activity);
        }
        // Cleared on every call, even when the shared ad is already null and nothing shows.
        eu_consent_Helper.is_show_open_ad = false;
    }
}
