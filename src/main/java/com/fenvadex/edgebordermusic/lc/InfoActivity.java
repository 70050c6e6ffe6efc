/*
 * Builds the settings and info screen: it shows the app version, sells a one-time product that
 * removes ads, lets flagged users reset their consent state, and opens the share, rate, privacy
 * and license screens. On creation it connects the billing client and queries past purchases. A
 * remove-ads purchase that is restored, newly bought and acknowledged, or reported as already
 * owned sets REMOVE_ADS in FastSave and hides the ad and purchase rows through HideViews. Each
 * resume recomputes the purchase row and loads a native ad, and back press goes through an
 * interstitial manager whose success callback finishes the screen. The shared flag
 * eu_consent_Helper.is_show_open_ad is set on creation and in BackScreen, and cleared by the
 * purchase, consent, share, rate and license clicks.
 */
package com.fenvadex.edgebordermusic.lc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.espresso.core.internal.deps.guava.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.List;

/**
 * Registered as the billing client's listener in InAppBillingSetup, so the results of flows
 * launched from InAppPurchase arrive in onPurchasesUpdated.
 */
public class InfoActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    //Activity
    public static Activity info_activity;

    //Ad
    MyInterstitialAdsManager interstitialAdManager;

    //Layouts
    RelativeLayout rel_main;
    RelativeLayout info_rel_header;
    RelativeLayout setting_main_layout;
    RelativeLayout ad_layout;
    RelativeLayout rel_banner;
    FrameLayout frame_native_layout;
    RelativeLayout rel_ad_free;
    RelativeLayout rel_user_consent;
    RelativeLayout rel_share_app;
    RelativeLayout rel_rate_us;
    RelativeLayout rel_privacy;
    RelativeLayout rel_license;

    /**
     * Filled from the saved EEA_USER flag in CheckUMPUser. Its false default keeps the consent row
     * hidden.
     */
    boolean is_eea_user = false;

    //View
    View view_below_ad_free;
    View view_below_user_consent;

    //TextView
    TextView txt_version_name;

    /**
     * Set in CheckUMPUser and read only by the reset dialog, which checks it for null first.
     */
    ConsentInformation mConsentInformation;

    /**
     * Built in InAppBillingSetup, which runs first inside SetView. InAppPurchase, queryPurchases
     * and handlePurchase all use it and assume it is already set.
     */
    private BillingClient mBillingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    /**
     * Inflates the layout, then runs in a fixed order: shared flag, billing setup, interstitial
     * setup, view lookups, version text, consent row visibility and click handlers. An exception,
     * such as a failed package lookup, is printed and skips every step after it, including the
     * listeners.
     */
    private void SetView() {
        try {
            setContentView(R.layout.activity_info);
            // Static handle to the live screen. onDestroy clears it only while it still points at
            // this instance.
            info_activity = this;

            // Set to true on entry. Most row clicks below set it to false before they open another
            // screen or dialog.
            eu_consent_Helper.is_show_open_ad = true;

            //Billings
            InAppBillingSetup();

            //Ad
            LoadInterstitialAd();

            //Layouts
            rel_main = findViewById(R.id.rel_main);
            info_rel_header = findViewById(R.id.info_rel_header);
            setting_main_layout = findViewById(R.id.setting_main_layout);
            ad_layout = findViewById(R.id.ad_layout);
            rel_banner = findViewById(R.id.rel_banner);
            frame_native_layout = findViewById(R.id.native_ad_layout);
            rel_ad_free = findViewById(R.id.setting_rel_ad_free);
            rel_user_consent = findViewById(R.id.setting_rel_user_consent);
            rel_share_app = findViewById(R.id.setting_rel_share_app);
            rel_rate_us = findViewById(R.id.setting_rel_rate_us);
            rel_privacy = findViewById(R.id.setting_rel_privacy);
            rel_license = findViewById(R.id.setting_rel_license);

            //View
            view_below_ad_free = findViewById(R.id.setting_view_2);
            view_below_user_consent = findViewById(R.id.setting_view_3);

            //TextView
            txt_version_name = findViewById(R.id.setting_txt_version);

            //Set Version Name
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            // The manifest version name can be null. In that case the text view is hidden instead
            // of keeping whatever the layout holds.
            if (versionName != null) {
                txt_version_name.setVisibility(View.VISIBLE);
                txt_version_name.setText(versionName);
            } else {
                txt_version_name.setVisibility(View.GONE);
            }

            // Has to run after rel_user_consent and view_below_user_consent are looked up, because
            // it changes their visibility.
            CheckUMPUser();

            //Set Click
            rel_ad_free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eu_consent_Helper.is_show_open_ad = false;
                    // Purchase does not start here. Only the dialog's Purchase button calls
                    // InAppPurchase.
                    ConformPurchaseDialog();
                }
            });

            rel_user_consent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eu_consent_Helper.is_show_open_ad = false;
                    ConformResetDialog();
                }
            });

            rel_share_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eu_consent_Helper.is_show_open_ad = false;
                    EUGeneralClass.ShareApp(InfoActivity.this);
                }
            });

            rel_rate_us.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eu_consent_Helper.is_show_open_ad = false;
                    EUGeneralClass.RateApp(InfoActivity.this);
                }
            });

            rel_privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other rows, this click leaves is_show_open_ad unchanged before it
                    // opens the privacy screen.
                    PrivacyPolicyScreen();
                }
            });

            rel_license.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eu_consent_Helper.is_show_open_ad = false;
                    LicenseScreen();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void PrivacyPolicyScreen() {
        Intent privacy_policy_act = new Intent(InfoActivity.this, eu_consent_PrivacyPolicyActivity.class);
        startActivity(privacy_policy_act);
    }

    private void LicenseScreen() {
        Intent license_act = new Intent(InfoActivity.this, LicenseActivity.class);
        startActivity(license_act);
    }

    /**
     * The consent row and the divider below it show only when FastSave holds EEA_USER as true. A
     * missing key reads as false and hides both.
     */
    private void CheckUMPUser() {
        // Consent information, used to reset the GDPR consent.
        mConsentInformation = UserMessagingPlatform.getConsentInformation(this);

        is_eea_user = FastSave.getInstance().getBoolean("EEA_USER", false);
        if (!is_eea_user) {
            rel_user_consent.setVisibility(View.GONE);
            view_below_user_consent.setVisibility(View.GONE);
        } else {
            rel_user_consent.setVisibility(View.VISIBLE);
            view_below_user_consent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses the rate dialog layout with new texts. Reset calls reset on the consent information,
     * which clears its stored consent state, then shows a toast and closes. Cancel only closes.
     */
    public void ConformResetDialog() {
        final Dialog conform_dialog = new Dialog(InfoActivity.this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        final Button buttonYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        final Button buttonNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        final TextView header_text = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        final TextView conform_text = conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        header_text.setText("Reset GDPR Consent");
        conform_text.setText("This will reset the state of the GDPR Consent so that you can simulate a user's first install experience.\nAre you sure you want to reset?");
        buttonYes.setText("Reset");
        buttonNo.setText("Cancel");

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stays null only if SetView stopped before CheckUMPUser. Then the dialog
                // closes without a reset or a toast.
                if (mConsentInformation != null) {
                    mConsentInformation.reset();
                    Toast.makeText(InfoActivity.this, "GDPR Consent reset successfully!", Toast.LENGTH_SHORT).show();
                }
                conform_dialog.dismiss();
            }
        });

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });

        conform_dialog.show();
    }

    //In App billing
    private void InAppBillingSetup() {

        // Enables pending purchases for one-time products. Such purchases reach handlePurchase in
        // a pending state and are skipped there until they become PURCHASED.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts().build();
        // Passing this activity as the listener routes every purchase flow result to
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();

        // Both connection callbacks are empty: a finished setup triggers nothing, and a disconnect
        // starts no reconnection.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        //Restore Inapp Purchase
        queryPurchases();
    }

    /**
     * Uses the same dialog layout as the reset dialog. Purchase calls InAppPurchase inside a try
     * so the dialog still closes if it throws; Cancel only closes.
     */
    private void ConformPurchaseDialog() {

        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        final Button buttonYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        final Button buttonNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        final TextView header_text = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        final TextView conform_text = conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        header_text.setText("In-App Purchase");
        conform_text.setText("With purchasing this item all ads from application will be removed.");
        buttonYes.setText("Purchase");
        buttonNo.setText("Cancel");

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //Purchase
                    InAppPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });

        conform_dialog.show();
    }

    /**
     * Asks for the details of the single remove-ads product, queried by id as a one-time product.
     * For each returned entry whose id matches, it launches the purchase sheet with that entry;
     * the outcome comes back through onPurchasesUpdated.
     */
    private void InAppPurchase() {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(eu_consent_Helper.remove_ads_sku)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()))
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {

                        // Loops over whatever list arrives, regardless of the response code. An
                        // empty list launches nothing and shows no message.
                        for (ProductDetails productDetails : productDetailsList) {

                            String productId = productDetails.getProductId();
                            if (eu_consent_Helper.remove_ads_sku.equals(productId)) {

                                ImmutableList productDetailsParamsList =
                                        ImmutableList.of(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(productDetails)
                                                        .build()
                                        );

                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();

                                // Launch the billing flow
                                mBillingClient.launchBillingFlow(InfoActivity.this, billingFlowParams);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Restores an earlier purchase. Every owned one-time purchase whose product list contains the
     * remove-ads id sets REMOVE_ADS and hides the ad views. Null or empty results and other
     * products change nothing, and the flag is never cleared here.
     */
    private void queryPurchases() {
        QueryPurchasesParams queryPurchaseParams =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();

        mBillingClient.queryPurchasesAsync(queryPurchaseParams,
                new PurchasesResponseListener() {
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {

                        // Process the result
                        if (purchases != null) {

                            if (!purchases.isEmpty()) {
                                for (Purchase p : purchases) {

                                    List<String> skuList = p.getProducts();
                                    if (skuList.contains(eu_consent_Helper.remove_ads_sku)) {
                                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                        HideViews();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    //Response
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // OK with a list sends each purchase to handlePurchase. ITEM_ALREADY_OWNED grants ad
        // removal without looking at product ids. Every other code, including USER_CANCELED,
        // changes nothing.
        int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {

            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // User cancelled the purchase flow; nothing to do.

        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Item already owned: treat ads as removed.
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }

    //Acknowledge purchase
    private void handlePurchase(Purchase purchase) {

        // Only PURCHASED entries go on. Pending purchases are skipped now and handled when a later
        // update or query reports them as purchased.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Runs once acknowledgement completes. The response code is logged, and only OK grants
            // ad removal; any other result leaves ads shown until a later query restores the
            // purchase.
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                    Log.e("result", billingResult.getResponseCode() + "::" + billingResult.getDebugMessage());
                    int responseCode = billingResult.getResponseCode();

                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        //Put Key in fast save
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();
                    }
                }
            };

            // An unacknowledged purchase is granted only after acknowledgement succeeds, and that
            // path does not check the product id. An acknowledged one is granted at once, but only
            // if its products include the remove-ads id.
            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

            } else {

                List<String> skuList = purchase.getProducts();
                if (skuList.contains(eu_consent_Helper.remove_ads_sku)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    HideViews();
                }
            }
        }
    }

    // Show remove ad button
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the purchase row follows the current connection and the saved
        // flag each time the screen comes back.
        ShowHideAdFreeIcon();
        AdMobConsent();
    }

    /**
     * The purchase row shows only when the device is online, ACApplication.IsGooglePlayUser
     * returns true and REMOVE_ADS is not set. Offline, non-Play or already purchased all hide it.
     */
    private void ShowHideAdFreeIcon() {

        //Check Internet Connection
        if (EUGeneralClass.isOnline(this)) {
            if (ACApplication.IsGooglePlayUser()) {
                if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    rel_ad_free.setVisibility(View.GONE);
                } else {
                    rel_ad_free.setVisibility(View.VISIBLE);
                }
            } else {
                rel_ad_free.setVisibility(View.GONE);
            }
        } else {
            rel_ad_free.setVisibility(View.GONE);
        }
    }

    private void AdMobConsent() {
        LoadNativeAd();
    }

    /**
     * Inflates a fresh native ad view on each call, which happens on every resume, and passes it
     * to AdNetworkClass with its container and the surrounding layout. The local ad_layout shadows
     * the field, but both come from the same view id.
     */
    private void LoadNativeAd() {

        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        AdNetworkClass.ShowNativeAd(InfoActivity.this, frameLayout, ad_layout, adView);
    }

    /**
     * Called from the billing callbacks once ads count as removed. It also hides the consent row,
     * so that row stays hidden until CheckUMPUser runs again in a new instance.
     */
    private void HideViews() {
        ad_layout.setVisibility(View.GONE);
        rel_ad_free.setVisibility(View.GONE);
        view_below_ad_free.setVisibility(View.GONE);
        rel_user_consent.setVisibility(View.GONE);
        view_below_user_consent.setVisibility(View.GONE);
    }

    //Native Ad Pause
    @Override
    protected void onPause() {
        super.onPause();
        AdNetworkClass.PauseNativeAd();
    }

    //Native Ad Destroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only when no newer instance has replaced it.
        if (info_activity == this) info_activity = null;
        AdNetworkClass.DestroyNativeAd();
    }

    /**
     * Creating the manager may start loading an ad. A dismissed ad calls BackScreen, while an ad
     * that fails to show leads to nothing further.
     */
    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(InfoActivity.this) {
            @Override
            public void onSuccessInterstitialAd() { //If Ad Shows and closed.
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() { //If Ad fails to show. Nothing to do.
            }
        };
    }

    @Override
    public void onBackPressed() {
        //Ad
        if (interstitialAdManager != null) {
            // With a manager present, the exit depends on the manager's callbacks. BackScreen is
            // called here directly only when no manager exists.
            interstitialAdManager.ShowInterstitialAd(InfoActivity.this);
        } else {
            BackScreen();
        }

        // Runs after either branch, and the exit transition is then turned off.
        super.onBackPressed();
        this.overridePendingTransition(0, 0);
    }

    /**
     * Shared exit path for an ad dismissal and the no-manager case. It sets is_show_open_ad back
     * to true, finishes the screen and turns off the exit animation.
     */
    private void BackScreen() {
        eu_consent_Helper.is_show_open_ad = true;
        this.finish();
        this.overridePendingTransition(0, 0);
    }

}
