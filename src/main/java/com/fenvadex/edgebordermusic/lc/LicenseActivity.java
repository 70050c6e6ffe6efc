/*
 * Shows open-source license notices in a WebView. The raw notices resource is parsed, rendered to
 * HTML with a style string and loaded as inline data, while a loading dialog covers the screen.
 * The WebView client dismisses that dialog when a page finishes at full progress. Back press also
 * dismisses it before finishing. The shared is_show_open_ad flag is cleared on entry and set again
 * on exit.
 */
package com.fenvadex.edgebordermusic.lc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.NoticesXmlParser;
import de.psdev.licensesdialog.model.Notices;

public class LicenseActivity extends Activity {

    /**
     * Reachable from the WebView client, an inner class; it belongs to this instance.
     */
    private Dialog loading_dialog;
    private TextView loading_dialog_message;
    /**
     * Text for the loading dialog shown in SetView.
     */
    String dialog_message = "Fetching License";

    //WebView
    protected WebView license_web_view;
    /**
     * Raw notices resource id, assigned in GetLicenseText before parsing.
     */
    private Integer mRawNoticesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Activity No title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Runs after the no-title request, which must come before the setContentView call inside
        // SetView.
        SetView();
    }

    private void SetView() {
        setContentView(R.layout.activity_license);
        eu_consent_Helper.is_show_open_ad = false;
        // Shown before any loading starts so it covers the page. onPageFinished or a back press
        // dismisses it.
        ShowLoadingDialog(dialog_message);
        license_web_view = findViewById(R.id.license_web_view);

        license_web_view.setWebViewClient(new MyWebViewClient());
        license_web_view.clearCache(true);
        license_web_view.getSettings().setUseWideViewPort(false);

        license_web_view.getSettings().setLoadWithOverviewMode(true);
        license_web_view.getSettings().setSupportZoom(true);
        license_web_view.getSettings().setBuiltInZoomControls(true);

        GetLicenseText();
    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * Every link loads in this same WebView instead of being handed to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Return true to indicate that the host application has handled the
            // URL itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Dismiss the loading dialog once the page is fully loaded
            int p = license_web_view.getProgress();
            // onPageFinished can fire with progress below 100. In that case the dialog stays until
            // a later finish at 100 or a back press.
            if (p == 100) {
                DismissLoadingDialog();
            }
        }
    }

    /**
     * Parses the notices, then builds HTML without full license texts and without the library's
     * own notice, and loads it with no base URL.
     */
    private void GetLicenseText() {
        mRawNoticesId = R.raw.notices;
        final Notices notices = getNotices(this, mRawNoticesId);
        final String licenseTexts = getLicensesText(this, notices, false, false,
                getResources().getString(2131820726));

        //Set Text to Web View
        license_web_view.loadDataWithBaseURL(null, licenseTexts, "text/html", "utf-8", null);

    }

    /**
     * Rejects any id whose type is not raw. Every failure, including parse errors, is rethrown as
     * IllegalStateException, which nothing here catches.
     */
    private static Notices getNotices(final Context context, final int rawNoticesId) {
        try {
            final Resources resources = context.getResources();
            final String resourceTypeName = resources.getResourceTypeName(rawNoticesId);
            if (!"raw".equals(resourceTypeName)) {
                throw new IllegalStateException("not a raw resource");
            }
            return NoticesXmlParser.parse(resources.openRawResource(rawNoticesId));
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * When includeOwnLicense is true, the library's own notice is appended to the parsed list in
     * place. The builder then renders the notices with the given style.
     */
    private static String getLicensesText(final Context context, final Notices notices,
                                          final boolean showFullLicenseText, final boolean includeOwnLicense, final String style) {
        try {
            if (includeOwnLicense) {
                notices.getNotices().add(LicensesDialog.LICENSES_DIALOG_NOTICE);
            }

            final NoticesHtmlBuilder noticesHtmlBuilder = NoticesHtmlBuilder.create(context);

            noticesHtmlBuilder.setShowFullLicenseText(showFullLicenseText);

            return noticesHtmlBuilder.setNotices(notices).setStyle(style).build();
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    //Dialog
    private void ShowLoadingDialog(String message) {
        loading_dialog = new Dialog(this, R.style.TransparentBackground);
        loading_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.dialog_loading);
        loading_dialog_message = loading_dialog.findViewById(R.id.dialog_loading_txt_message);
        loading_dialog_message.setText(message);
        loading_dialog.show();
    }

    /**
     * Does nothing when the dialog was never made or is already closed. Both page finish and back
     * press can call this.
     */
    private void DismissLoadingDialog() {
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        BackScreen();
    }

    private void BackScreen() {
        eu_consent_Helper.is_show_open_ad = true;
        DismissLoadingDialog();
        this.finish();
    }
}
