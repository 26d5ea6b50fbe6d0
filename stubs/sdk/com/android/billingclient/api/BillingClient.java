// Stand-in for Google Play Billing's BillingClient: a store that answers unpaid. It offers no
// product and every purchase flow ends USER_CANCELED, unless a test's own call to setTestPurchase
// puts one product up; the next flow for it then buys it, and it stays owned until consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static volatile String testProductId;
    private static volatile String testPurchaseToken;
    /**
     * Owned purchases live only in this static list, shared by every client and lost when the
     * process ends, unlike Play, which keeps them with the user's account.
     */
    private static final List<Purchase> OWNED = Collections.synchronizedList(new ArrayList<>());

    /** Test hook, for a test's own call only: the next purchase flow for productId succeeds. */
    public static void setTestPurchase(String productId, String purchaseToken) {
        testProductId = productId;
        testPurchaseToken = purchaseToken;
    }

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without any check; the real builder throws when no purchases listener has been
         * set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    /**
     * Connects at once and always reports OK, so onBillingServiceDisconnected is never called
     * here; the real client binds to the Play service and can fail or lose that connection.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.products) {
            if (p.productId != null && p.productId.equals(testProductId)) found.add(new ProductDetails(p.productId, p.productType));
        }
        main.post(() -> listener.onProductDetailsResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>(OWNED);
        main.post(() -> listener.onQueryPurchasesResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        if (details.getProductId().equals(testProductId)) {
            Purchase purchase = new Purchase(testProductId, testPurchaseToken);
            testProductId = null;
            OWNED.add(purchase);
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        } else {
            main.post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "not paid"), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    private Purchase owned(String token) {
        synchronized (OWNED) {
            for (Purchase p : OWNED) if (p.getPurchaseToken().equals(token)) return p;
        }
        return null;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase p = owned(params.purchaseToken);
        if (p != null) OWNED.remove(p);
        main.post(() -> listener.onConsumeResponse(result(p != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""), params.purchaseToken));
    }
}
