/*
 * Stand-in for Google Mobile Ads (not served by any registry), with only the members this app
 * calls. No ad ever fills: every load ends in onAdFailedToLoad with a no-fill error.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
