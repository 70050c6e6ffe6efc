package com.fenvadex.edgebordermusic.lc;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the privacy policy page in a WebView. */
public class eu_consent_PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eu_consent_privacy_policy);
        // Keeps the app-open ad away while the policy is read; Back turns it on again.
        eu_consent_Helper.is_show_open_ad = false;

        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(eu_consent_Helper.privacy_policy_url);
    }

    @Override
    public void onBackPressed() {
        eu_consent_Helper.is_show_open_ad = true;
        super.onBackPressed();
    }
}
