/*
 * Each public entry point first runs the ShowAds check, then builds a Google Mobile Ads request
 * for a unit id held in eu_consent_Helper. The purchase flag and installer come from
 * ACApplication, and connectivity comes from EUGeneralClass. Banner and rectangle share LoadBanner
 * and differ only in AdSize. The load callbacks then decide whether the caller's container is
 * visible. The only shared state is the static native_ad, which holds the native ad last shown so
 * that the next load, or DestroyNativeAd, can destroy it.
 */
package com.fenvadex.edgebordermusic.lc;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a banner, a rectangle or a native ad into an ad place. Users who bought the removal, did
 * not install from the Play Store or are offline get none, and a place whose ad does not load is
 * hidden.
 */
public class AdNetworkClass {
    /**
     * One native ad is held for the whole app: when any screen's ShowNativeAd gets its ad, the ad
     * held before it is destroyed.
     */
    private static NativeAd native_ad;

    private static boolean ShowAds(Activity activity) {
        // All three must hold. IsGooglePlayUser asks the PackageManager on every call, and
        // isOnline asks the connectivity service through the given activity.
        return !ACApplication.IsAdPurchased() && ACApplication.IsGooglePlayUser() && EUGeneralClass.isOnline(activity);
    }

    public static void ShowBannerAd(Activity activity, RelativeLayout ad_layout) {
        LoadBanner(activity, ad_layout, AdSize.BANNER);
    }

    public static void ShowBannerRectangleAd(Activity activity, RelativeLayout ad_layout) {
        LoadBanner(activity, ad_layout, AdSize.MEDIUM_RECTANGLE);
    }

    private static void LoadBanner(Activity activity, final RelativeLayout ad_layout, AdSize size) {
        if (!ShowAds(activity)) {
            // The container is set GONE rather than left empty, so its space collapses when no ad
            // may be shown.
            ad_layout.setVisibility(View.GONE);
            return;
        }
        // The view is built in code from the activity, so its size comes only from the AdSize
        // argument.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(eu_consent_Helper.admob_banner_ad_id);
        adView.setAdSize(size);
        // Visibility follows the load result: VISIBLE on load, GONE on failure. Until either
        // callback runs, the container keeps the visibility it already had.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ad_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                ad_layout.setVisibility(View.GONE);
            }
        });
        ad_layout.addView(adView);
        // The request is a default one with no extras, started after the view is attached to the
        // container.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void ShowNativeAd(Activity activity, final FrameLayout frame_layout, final RelativeLayout ad_layout,
                                    final NativeAdView adView) {
        if (!ShowAds(activity)) {
            ad_layout.setVisibility(View.GONE);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, eu_consent_Helper.admob_native_ad_id)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The previous ad is destroyed before native_ad points at the new one, so
                        // at most one ad is held at a time.
                        DestroyNativeAd();
                        native_ad = nativeAd;
                        // adView must contain views with the ids ad_headline, ad_body and
                        // ad_call_to_action. Each is filled from the ad and registered with the
                        // NativeAdView before setNativeAd binds the ad.
                        TextView headline = adView.findViewById(R.id.ad_headline);
                        TextView body = adView.findViewById(R.id.ad_body);
                        Button call_to_action = adView.findViewById(R.id.ad_call_to_action);
                        headline.setText(nativeAd.getHeadline());
                        body.setText(nativeAd.getBody());
                        call_to_action.setText(nativeAd.getCallToAction());
                        adView.setHeadlineView(headline);
                        adView.setBodyView(body);
                        adView.setCallToActionView(call_to_action);
                        adView.setNativeAd(nativeAd);
                        // The frame is emptied first, so a repeated load shows one ad and not a
                        // stack of them.
                        frame_layout.removeAllViews();
                        frame_layout.addView(adView);
                        ad_layout.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure only the outer container is hidden; the frame keeps whatever
                        // it held.
                        ad_layout.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** A native ad has no playback to pause: it stays as it is until destroyed. */
    public static void PauseNativeAd() {
    }

    public static void DestroyNativeAd() {
        // Does nothing when no ad is held, and clears the field so a second call is a no-op.
        if (native_ad != null) {
            native_ad.destroy();
            native_ad = null;
        }
    }
}
