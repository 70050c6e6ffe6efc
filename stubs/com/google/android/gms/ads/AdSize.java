/*
 * Stand-in for Google Mobile Ads (not served by any registry), with only the members this app
 * calls. No ad ever fills: every load ends in onAdFailedToLoad with a no-fill error.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int height;

    private AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
