// Stand-in for Google Play Billing: told the end of consuming a purchase.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
