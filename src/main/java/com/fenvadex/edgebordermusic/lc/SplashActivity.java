/*
 * Decides whether the app may show ads and opens HomeActivity, while the system splash screen
 * covers the wait. About 1 s after onCreate, and then another 5 s later, SetView routes to one of
 * two paths. A user who bought ad removal, is offline, or is not a Google Play user takes the
 * no-ad path. Everyone else goes through the UMP consent check and then the interstitial path. The
 * Ad_Show flag is shared by the interstitial load callbacks and the delayed fallback runnables, so
 * that only the first of them to act opens the home screen. The static flags in eu_consent_Helper
 * pass ad state to other code.
 */
package com.fenvadex.edgebordermusic.lc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends AppCompatActivity {

    String TAG = "SplashActivity :";
    /**
     * Seconds that ContinueWithoutAdsProcess waits before opening home; 3 becomes 3000 ms.
     */
    int waiting_second = 3;
    AdRequest interstitial_adRequest;
    InterstitialAd ad_mob_interstitial;

    /**
     * Set true when an interstitial load starts and cleared whenever home is opened. The 15 s and
     * 3 s fallback runnables check it, so they open home only if nothing has done so already.
     */
    boolean Ad_Show = false;
    boolean in_app_check = false;

    /**
     * Read by the splash keep-on-screen condition. Only LoadConsentForm clears it, just before
     * showing the form so the form is not hidden. On the other paths the splash stays until the
     * activity finishes.
     */
    private boolean keepSplashOn = true;
    private final int SPLASH_API_DELAY = 1000;

    ConsentForm mConsentForm;
    ConsentInformation mConsentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen library must be installed before super.onCreate so it can take over
        // the starting window.
        SplashScreen s = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        s.setKeepOnScreenCondition(new SplashScreen.KeepOnScreenCondition() {
            @Override
            public boolean shouldKeepOnScreen() {
                return keepSplashOn;
            }
        });
        // The no-argument Handler binds to the current looper, which is the main thread here.
        // Together with the 5000 ms in SetView, routing starts about 6 s after launch.
        new Handler().postDelayed(mRunnable,SPLASH_API_DELAY);


    }
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears the shared open-ad flag before routing. Dismissing an interstitial later sets
            // it back to true.
            eu_consent_Helper.is_show_open_ad = false;
            SetView();
        }
    };

    /**
     * Reads the purchase state now but acts on it only after 5000 ms. Purchasers save REMOVE_ADS,
     * which ErrorProcess checks later to avoid ads after a consent failure.
     */
    private void SetView() {
        in_app_check = ACApplication.IsAdPurchased();
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (in_app_check) {
                            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                            ContinueWithoutAdsProcess();
                        } else {
                            // Ads are attempted only when the device is online and ACApplication
                            // reports a Google Play user; every other case falls through to the
                            // no-ad path.
                            if (EUGeneralClass.isOnline(SplashActivity.this)) {
                                if (ACApplication.IsGooglePlayUser()) {
                                    DoConsentProcess();
                                } else {
                                    ContinueWithoutAdsProcess();
                                }
                            } else {
                                ContinueWithoutAdsProcess();
                            }
                        }
                    }
                }, 5000);
    }
    /**
     * Asks UMP for the current consent state. Either listener hands control to ContinueAdsProcess,
     * LoadConsentForm or ErrorProcess, so exactly one path continues.
     */
    private void DoConsentProcess() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        mConsentInformation = UserMessagingPlatform.getConsentInformation(this);
        mConsentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // EEA_USER records whether consent applies: false for NOT_REQUIRED and
                        // true for any other status.
                        if(mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED)
                        {
                            FastSave.getInstance().saveBoolean("EEA_USER",false);
                            Log.e(TAG, "User Consent not required!");
                        }
                        else
                        {
                            FastSave.getInstance().saveBoolean("EEA_USER",true);
                            Log.e(TAG, "User Consent required!");
                        }
                        // An available form forces EEA_USER to true even if the status check above
                        // stored false.
                        if(mConsentInformation.isConsentFormAvailable())
                        {
                            Log.e(TAG, "Consent Form needed!");
                            FastSave.getInstance().saveBoolean("EEA_USER",true);
                            // ADS_CONSENT_SET is saved after the user first dismisses the form, so
                            // later launches skip the form and go straight to ads.
                            if(FastSave.getInstance().getBoolean("ADS_CONSENT_SET",false))
                            {
                                Log.e(TAG, "Consent already set!");
                                ContinueAdsProcess();
                            }
                            else
                                LoadConsentForm();
                        } else {
                            Log.e(TAG, "Consent From not needed!");
                            ContinueAdsProcess();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        Log.e(TAG, "Consent From Failure!");
                        // A failed consent update still proceeds, through the same fallback that
                        // is used when the form fails to load.
                        ErrorProcess();
                    }
                });
    }

    /**
     * Loads the UMP form and shows it only while consent is REQUIRED and no earlier answer is
     * saved.
     */
    public void LoadConsentForm()
    {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        mConsentForm = consentForm;

                        // A form reloaded after the user answered is kept, not shown again.
                        if(mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED
                                && !FastSave.getInstance().getBoolean("ADS_CONSENT_SET",false)) {
                            keepSplashOn = false;

                            mConsentForm.show(
                                    SplashActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            LoadConsentForm();
                                            // The answer is saved before continuing. This is what
                                            // makes later loads of the form take neither branch
                                            // below.
                                            FastSave.getInstance().saveBoolean("ADS_CONSENT_SET",true);
                                            ContinueAdsProcess();
                                        }
                                    }
                            );
                        } else if (!FastSave.getInstance().getBoolean("ADS_CONSENT_SET",false)) {
                            ContinueAdsProcess();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        Log.e(TAG, "Consent From Failure!");
                        ErrorProcess();
                    }
                }
        );
    }

    /**
     * Fallback after a consent error: the ad path unless REMOVE_ADS was saved by an earlier
     * purchase check.
     */
    private void ErrorProcess()
    {
        if(!FastSave.getInstance().getBoolean("REMOVE_ADS",false))
        {
            ContinueAdsProcess();
        }
        else
        {
            ContinueWithoutAdsProcess();
        }
    }


    /**
     * Returns the MD5 of the string's default-charset bytes as 32 lowercase hex digits, or "" if
     * MD5 is unavailable.
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0 to 255. For example, byte -1
                // becomes "ff" and byte 10 becomes "a", which the loop below pads to "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Loads an interstitial only when GOOGLE_PLAY_STORE_USERS_ONLY is stored as true; otherwise it
     * takes the no-ad path.
     */
    private void ContinueAdsProcess()
    {
        Log.e("SplashScreen","Continue Ads process call!");
        if(FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY",false))
        {
            // Safety timeout: if no path has opened home within 15 s, Ad_Show is still true and
            // home opens here.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {
                        public void run() {
                            if (Ad_Show) {
                                HomeScreen();
                            }
                        }
                    },
                    15000);
            LoadAdMobInterstitialAd();
        }
        else
        {
            ContinueWithoutAdsProcess();
        }
    }
    private void ContinueWithoutAdsProcess()
    {
        // Marks the ad as closed for other screens, even though no ad was shown on this path.
        eu_consent_Helper.is_ad_closed = true;
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    public void run() {
                        HomeScreen();
                    }
                },
                waiting_second*1000);
    }

    /**
     * Starts the interstitial load and races it against the 15 s timeout set in
     * ContinueAdsProcess.
     */
    private void LoadAdMobInterstitialAd() {
        interstitial_adRequest = new AdRequest.Builder().build();
        // Set before the asynchronous load so the fallback runnables know an ad attempt is
        // pending.
        Ad_Show = true;

        InterstitialAd.load(this, eu_consent_Helper.admob_interstial_ad_id, interstitial_adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                ad_mob_interstitial = interstitialAd;
                // Shows the ad only while the app process is at least STARTED. Otherwise the
                // loaded ad is kept and the 15 s timeout opens home.
                if (Ad_Show && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                {
                    // Home is started first and the splash stays alive beneath the ad. It finishes
                    // only from the ad callbacks.
                    HomeScreenWithoutFinish();
                    Ad_Show = false;
                    DisplayInterstitialAd();
                    overridePendingTransition(0, 0);
                }
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                ad_mob_interstitial = null;
                eu_consent_Helper.is_ad_closed = true;
                // After a failed load, home opens 3 s later unless the 15 s timeout already
                // cleared Ad_Show.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            public void run() {
                                if (Ad_Show)
                                {
                                    HomeScreen();
                                }
                            }
                        },
                        3000);
            }
        });
    }
    /**
     * Attaches callbacks that finish the splash once the ad is dismissed or fails to show, then
     * shows the ad over the already started home screen.
     */
    private void DisplayInterstitialAd()
    {
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.e("TAG", "The ad was dismissed.");
                    // Closing the splash reveals HomeActivity, which HomeScreenWithoutFinish
                    // started before the ad appeared.
                    finish();
                    overridePendingTransition(0, 0);
                    eu_consent_Helper.is_ad_closed = true;
                    eu_consent_Helper.is_show_open_ad = true;
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.e("TAG", "The ad failed to show.");
                    // Home is already open behind the ad.
                    finish();
                    eu_consent_Helper.is_ad_closed = true;
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    ad_mob_interstitial = null;
                    Log.e("TAG", "The ad was shown.");
                }
            });
        }
        ad_mob_interstitial.show(this);
        // The open-ad flag is cleared while the interstitial is up and set true again on
        // dismissal.
        eu_consent_Helper.is_show_open_ad = false;
    }
    /**
     * Used only on the ad path, where the splash must stay alive until an ad callback finishes it.
     */
    private void HomeScreenWithoutFinish()
    {
        Ad_Show = false;
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
    }
    /**
     * Clearing Ad_Show stops any pending fallback runnable from starting HomeActivity a second
     * time.
     */
    private void HomeScreen()
    {
        Ad_Show = false;
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back on the splash ends the whole process instead of returning anywhere.
        ExitApp();
    }

    /**
     * Sends the task to the background, finishes, then kills the process by pid; System.exit is a
     * second stop after that.
     */
    private void ExitApp() {
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
