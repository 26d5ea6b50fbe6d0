/*
 * Wraps one Play BillingClient, and this object is the client's purchase listener. After
 * startConnection reports setup, queryProducts loads details and launchPurchaseFlow opens the
 * payment sheet. Purchase results come back through onPurchasesUpdated, which forwards only
 * purchased items. The caller consumes a purchase with consumePurchase once the server holds the
 * order. queryOwnedPurchases sends owned purchases down the same path.
 * clearRefundedPurchasesOnStart opens its own connection and consumes everything still owned.
 * Failures go to onError with the response code, and a disconnect is only reported, with no
 * reconnect.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google Play purchases of the plans (one-time products, consumed once the server has the order).
 * Each step answers through BillingCallback; the plan itself is granted only by the server.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public interface BillingCallback {
        void onBillingSetupFinished();

        void onProductDetailsLoaded(List<ProductDetails> products);

        void onPurchaseCompleted(Purchase purchase);

        void onPurchaseAcknowledged(String purchaseToken);

        void onError(String message);

        void onConsumeFinished(String purchaseToken);
    }

    private final BillingClient billingClient;
    private final BillingCallback callback;

    public BillingManager(Context context, BillingCallback callback) {
        this.callback = callback;
        // Pending purchases are enabled, so a PENDING purchase can reach onPurchasesUpdated, where
        // the state check filters it out.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    private static boolean ok(BillingResult result) {
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * onReady runs only when setup returns OK; otherwise the caller gets onError and onReady never
     * runs.
     */
    private void connect(Runnable onReady) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (ok(result)) {
                    onReady.run();
                } else {
                    callback.onError("billing setup failed: " + result.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                callback.onError("billing service disconnected");
            }
        });
    }

    public void startConnection() {
        connect(callback::onBillingSetupFinished);
    }

    /**
     * productType: a BillingClient.ProductType, null for one-time products.
     */
    public void queryProducts(List<String> productIds, String productType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            // A null type falls back to INAPP, so one-time products need no type argument.
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                    .setProductType(productType == null ? BillingClient.ProductType.INAPP : productType).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> {
                    if (ok(result)) {
                        callback.onProductDetailsLoaded(details);
                    } else {
                        callback.onError("product query failed: " + result.getResponseCode());
                    }
                });
    }

    /**
     * A purchase paid earlier but not yet handed to the server (not consumed) is completed again.
     */
    public void queryOwnedPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> {
                    if (ok(result)) {
                        // Owned purchases reuse the update path, so each purchased one reaches
                        // onPurchaseCompleted again; a failed query reports nothing.
                        onPurchasesUpdated(result, purchases);
                    }
                });
    }

    public void launchPurchaseFlow(Activity activity, ProductDetails productDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())).build();
        // This result tells only whether the sheet opened; the purchase outcome arrives later in
        // onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (!ok(result)) {
            callback.onError("purchase flow failed: " + result.getResponseCode());
        }
    }

    /**
     * Only purchases in the PURCHASED state go on; a pending or failed one does not.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed purchase lands here as onError. An OK result with a null list also
        // does, with code OK in the message.
        if (!ok(result) || purchases == null) {
            callback.onError("purchase not completed: " + result.getResponseCode());
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                callback.onPurchaseCompleted(purchase);
            }
        }
    }

    public void consumePurchase(String purchaseToken) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                (result, token) -> {
                    // The token passed to onConsumeFinished is the one the library returns for
                    // this consume.
                    if (ok(result)) {
                        callback.onConsumeFinished(token);
                    } else {
                        callback.onError("consume failed: " + result.getResponseCode());
                    }
                });
    }

    /**
     * On opening the page, products still owned on this device (refunded, or left from an
     * interrupted purchase whose plan the server revoked) are consumed so they can be bought again.
     */
    public void clearRefundedPurchasesOnStart() {
        // Every owned INAPP purchase is consumed whatever its state. A failed query is silent, and
        // each consume reports through onConsumeFinished or onError.
        connect(() -> billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> {
                    if (!ok(result)) {
                        return;
                    }
                    for (Purchase purchase : purchases) {
                        consumePurchase(purchase.getPurchaseToken());
                    }
                }));
    }

    public void endConnection() {
        // Releases the client; a later call needs a new connection first.
        billingClient.endConnection();
    }
}
