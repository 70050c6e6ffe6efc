/*
 * Covers the info screen's rows, the licence and privacy pages, the remove-ads purchase and the ad
 * places, using Robolectric activities and shadows. start() builds an activity and drains the main
 * looper so that posted work such as billing callbacks has run. started() consumes the next
 * started intent, so it must follow the click it checks. The BillingClient here ends every
 * launched flow with USER_CANCELED, so a paid or owned purchase is delivered by calling
 * onPurchasesUpdated directly. playStoreUser() makes the app look installed from the Play Store,
 * which decides whether ads and the purchase offer appear.
 */
package com.fenvadex.edgebordermusic.lc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Info, licences, remove ads, ads and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    static void playStoreUser() {
        // Installer "com.android.vending" is the Play Store; the last test clears it to show that
        // no ad is requested otherwise.
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName(RuntimeEnvironment.getApplication().getPackageName(), "com.android.vending");
    }

    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void infoShowsVersionSharesRatesAndOpensPolicyAndLicences() {
        InfoActivity info = start(InfoActivity.class);
        // The shown version is the build's version name, "1.0".
        assertEquals("1.0", ((TextView) info.findViewById(R.id.setting_txt_version)).getText().toString());
        // Without the EEA_USER flag the consent-reset row stays hidden.
        assertEquals(View.GONE, info.findViewById(R.id.setting_rel_user_consent).getVisibility());

        info.findViewById(R.id.setting_rel_share_app).performClick();
        // Sharing starts a chooser; the real share intent travels in its EXTRA_INTENT.
        Intent share = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + info.getPackageName()));
        info.findViewById(R.id.setting_rel_rate_us).performClick();
        assertEquals("market://details?id=" + info.getPackageName(), shadowOf(info).getNextStartedActivity().getDataString());
        info.findViewById(R.id.setting_rel_privacy).performClick();
        assertEquals(eu_consent_PrivacyPolicyActivity.class.getName(), started(info));
        info.findViewById(R.id.setting_rel_license).performClick();
        assertEquals(LicenseActivity.class.getName(), started(info));
    }

    @Test
    public void consentResetShowsOnlyForEeaUsersAndResets() {
        // Saved before the screen starts, so the screen is built with the row shown.
        FastSave.getInstance().saveBoolean("EEA_USER", true);
        InfoActivity info = start(InfoActivity.class);
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(info);
        // Null request parameters and empty callbacks; after idling, the consent status here is
        // NOT_REQUIRED.
        consent.requestConsentInfoUpdate(info, null, () -> { }, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.getConsentStatus());

        info.findViewById(R.id.setting_rel_user_consent).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        // Confirming resets consent to UNKNOWN and dismisses the dialog.
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consent.getConsentStatus());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void licencesLoadTheNoticesAsHtmlBehindALoadingDialog() {
        LicenseActivity licences = start(LicenseActivity.class);
        // The loading dialog is still showing after setup and idling.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Fetching License", ((TextView) loading.findViewById(R.id.dialog_loading_txt_message)).getText().toString());
        String html = shadowOf((WebView) licences.findViewById(R.id.license_web_view)).getLastLoadDataWithBaseURL().data;
        // The HTML is passed as the failure message, so a failed check prints what was loaded.
        assertTrue(html, html.contains("Glide") && html.contains("ColorPickerView") && html.contains("<style"));
    }

    @Test
    public void privacyPolicyLoadsThePolicyPage() {
        eu_consent_PrivacyPolicyActivity policy = start(eu_consent_PrivacyPolicyActivity.class);
        assertEquals(eu_consent_Helper.privacy_policy_url,
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void playUserCanBuyRemoveAdsAndOnlyAPaidPurchaseHidesTheAds() throws Exception {
        playStoreUser();
        HomeActivity home = start(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_ads).getVisibility());
        home.findViewById(R.id.img_ads).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The flow's only visible trace is the BillingClient log line naming the product id, so
        // this proves the flow was launched for the remove-ads sku.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("launchBillingFlow: " + eu_consent_Helper.remove_ads_sku)));
        // The flow ends without payment: nothing is unlocked.
        assertFalse(ACApplication.IsAdPurchased());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_ads).getVisibility());

        // A purchase of the remove-ads product with a token, built from JSON with an empty
        // signature, handed to the listener as if the store had reported it.
        Purchase paid = new Purchase("{\"productIds\":[\"" + eu_consent_Helper.remove_ads_sku
                + "\"],\"purchaseState\":1,\"purchaseToken\":\"token\"}", "");
        home.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(paid));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ACApplication.IsAdPurchased());
        assertEquals(View.GONE, home.findViewById(R.id.img_ads).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void infoRowOffersThePurchaseAndAlreadyOwnedHidesTheRowAndAds() {
        playStoreUser();
        InfoActivity info = start(InfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.setting_rel_ad_free).getVisibility());
        info.findViewById(R.id.setting_rel_ad_free).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ACApplication.IsAdPurchased());

        // ITEM_ALREADY_OWNED with a null list still unlocks the purchase.
        info.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
        assertTrue(ACApplication.IsAdPurchased());
        assertEquals(View.GONE, info.findViewById(R.id.setting_rel_ad_free).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void adPlacesAskForAdsAndStayEmptyWithoutFillAndBackCloses() {
        playStoreUser();
        InfoActivity info = start(InfoActivity.class);
        // The info screen's ad place is hidden even for a Play Store install.
        assertEquals(View.GONE, info.findViewById(R.id.ad_layout).getVisibility());

        AODMusicActivity aod = AodTest.open();
        android.widget.RelativeLayout banner = aod.findViewById(R.id.ad_layout);
        // The banner gets an AdView, yet it stays hidden because no ad is filled.
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());

        aod.onBackPressed();
        assertTrue(aod.isFinishing());
        // Not from the Play Store: no ad is asked for.
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName(aod.getPackageName(), null);
        android.widget.RelativeLayout none = AodTest.open().findViewById(R.id.ad_layout);
        assertEquals(0, none.getChildCount());
        assertEquals(View.GONE, none.getVisibility());
        info.onBackPressed();
        assertTrue(info.isFinishing());
    }
}
