/*
 * Stand-in for Google Play Billing (not served by any registry), with only the members this app
 * calls. The store knows the remove-ads product, but nothing is ever paid here: no purchase is
 * owned, and a launched purchase flow ends without payment (USER_CANCELED).
 */
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
