package com.fenvadex.edgebordermusic.lc;

/** Shared ad state and the ids of the ad units, the remove-ads product and the privacy policy. */
public class eu_consent_Helper {
    public static boolean is_show_open_ad = false;
    public static boolean is_ad_closed = false;

    public static String admob_banner_ad_id = "ca-app-pub-3940256099942544/6300978111";
    public static String admob_native_ad_id = "ca-app-pub-3940256099942544/2247696110";
    public static String admob_interstial_ad_id = "ca-app-pub-3940256099942544/1033173712";
    public static String remove_ads_sku = "remove_ads";
    public static String privacy_policy_url = "file:///android_asset/privacy_policy.html";
}
