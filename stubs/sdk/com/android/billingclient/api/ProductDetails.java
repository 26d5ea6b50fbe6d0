// Stand-in for Google Play Billing: a product the store offers (id and type; a subscription has one offer).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class ProductDetails {
    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }

    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Name and title both echo the product id here; the real ones are the texts set up for the
     * product in the store.
     */
    public String getName() {
        return productId;
    }

    public String getTitle() {
        return productId;
    }

    /** Null for one-time products. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId)) : null;
    }
}
