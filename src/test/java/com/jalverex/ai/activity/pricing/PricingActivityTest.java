/*
 * Robolectric tests of the pricing screen. They cover ordering a plan through each payment path,
 * the state of the resulting orders on the shared test server, and the screens that follow. open
 * signs in, writes a channel value into the app's metadata and returns the tab for a plan; each
 * test pairs a channel with the payment path it exercises. payMonthly drives the pay dialog, and
 * lastOrder reads back the server's latest order for a user.
 */
package com.jalverex.ai.activity.pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.BillingClient;
import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.membership.MemberBenefitsManager;
import app.membership.MemberBenefitsStore;
import app.pricing.PricingFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PricingActivityTest {
    /**
     * Field initialisers run for each test instance, so every test gets the server and context
     * before it runs.
     */
    private final StubServer server = TestApp.server();
    private final Context ctx = TestApp.context();

    /** Signs in and opens the pricing screen on the given plan's tab (1 starter, 2 pro). */
    private PricingFragment open(String email, String channel, int plan) {
        TestApp.signIn(email);
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", channel);
        // UMENG_CHANNEL goes into the application metadata before the activity is built, so the
        // value is already in place during setup.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = meta;
        PricingActivity activity = Robolectric.buildActivity(PricingActivity.class).setup().get();
        // Runs pending main-looper work so the plan fragments are attached before the loop
        // searches them.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first PricingFragment whose planType equals plan; if none matches, the
            // method throws AssertionError.
            if (f instanceof PricingFragment && ((PricingFragment) f).planType == plan) return (PricingFragment) f;
        }
        throw new AssertionError("no tab for plan " + plan);
    }

    /** Chooses the monthly plan and pays with the payment method at the given row of the dialog. */
    private void payMonthly(PricingFragment f, int methodRow) {
        f.binding.layoutMonth.performClick();
        f.binding.layoutPay.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView methods = dialog.findViewById(R.id.recycler_payment);
        // The dialog's list is measured and laid out by hand in a 1000 by 1000 box, because its
        // rows exist as children only after layout; methodRow indexes those rows.
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 1000);
        methods.getChildAt(methodRow).performClick();
        dialog.findViewById(R.id.tv_confirm_payment).performClick();
    }

    private Map<String, Object> lastOrder(String email) {
        String uid = server.uid(email);
        Map<String, Object> last = null;
        // last is overwritten on every match, so the result is the final matching order in the
        // list server.orders returns, or null if the user has none.
        for (Map<String, Object> o : server.orders()) if (String.valueOf(o.get("userId")).equals(uid)) last = o;
        return last;
    }

    private void waitForToast(int text) {
        TestApp.waitFor("toast", () -> ctx.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alipayForTheChosenPlanAnswersUnpaid() {
        PricingFragment f = open("unpaid@example.com", "Huawei", 1);
        // Pays with row 1 of the payment dialog.
        payMonthly(f, 1);
        waitForToast(R.string.pay_tips_3);
        Map<String, Object> order = lastOrder("unpaid@example.com");
        // Expects comboId, dateType, payType and orderStatus, joined by single spaces, to read 1 1
        // 1 0.
        assertEquals("1 1 1 0", String.valueOf(order.get("comboId")) + " " + String.valueOf(order.get("dateType")) + " "
                + String.valueOf(order.get("payType")) + " " + String.valueOf(order.get("orderStatus")));
        // After this answer the pricing screen stays open.
        assertFalse(f.requireActivity().isFinishing());
    }

    @Test
    public void playPurchaseMakesAnOrderThatStaysUnpaid() {
        // Set before the screen opens, so the billing client reports this product and token as the
        // purchase.
        BillingClient.setTestPurchase("vip_pro_monthly", "token-1");
        PricingFragment f = open("play@example.com", "Google", 2);
        f.binding.layoutMonth.performClick();
        f.binding.layoutPay.performClick();
        waitForToast(R.string.pay_tips_0);
        Map<String, Object> order = lastOrder("play@example.com");
        // Expects payType 5, then the product name and purchase token set above, then orderStatus
        // 0.
        assertEquals("5 vip_pro_monthly token-1 0", String.valueOf(order.get("payType")) + " " + order.get("productName") + " "
                + order.get("payToken") + " " + String.valueOf(order.get("orderStatus")));
    }

    @Test
    public void testPaidOrderRaisesThePlanAndAPaidUserConfirmsAPlanChange() throws Exception {
        String email = "paid@example.com";
        PricingFragment f = open(email, "Huawei", 1);
        // Sets the result status the pay task reports.
        PayTask.setTestResultStatus("9000");
        payMonthly(f, 1);
        // The order's answer waits on the main looper, so the order is paid before the app asks.
        long end = System.currentTimeMillis() + 10_000;
        while (lastOrder(email) == null && System.currentTimeMillis() < end) Thread.sleep(20);
        // The balance is read before the order is marked paid, so the difference checked below is
        // what the order granted.
        int points = server.points(email);
        server.markOrderPaid((String) lastOrder(email).get("orderId"));
        waitForToast(R.string.pay_tips_2);
        // the order costs the price that the screen showed and grants the points that it named
        assertEquals(f.binding.tvBuyPrice.getText().toString(), ctx.getString(R.string.money_logo) + " " + lastOrder(email).get("comboActualPrice"));
        // The first word of the card text, with commas removed, is parsed as the points count; for
        // example 1,200 pts gives 1200, which must equal the balance increase.
        assertEquals(Integer.parseInt(f.binding.tvBuyCardPts.getText().toString().split(" ")[0].replace(",", "")), server.points(email) - points);
        assertTrue(f.requireActivity().isFinishing());

        MemberBenefitsManager.getInstance().loadUserAccount(ctx);
        // The account is reloaded, and the test waits for the stored level 1 before reopening on
        // the plan 2 tab.
        TestApp.waitFor("plan", () -> MemberBenefitsStore.getVipLevel(ctx) == 1);
        PricingFragment again = open(email, "Huawei", 2);
        assertEquals(ctx.getString(R.string.pricing_starter), again.binding.tvUserVip.getText().toString());
        // For a user already on a plan, pay first asks for confirmation; confirming leads on to
        // the payment method list.
        again.binding.layoutPay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_payment));
    }

    @Test
    public void planBenefitsOpenTheComparison() {
        PricingFragment f = open("plans@example.com", "Google", 1);
        f.binding.tvViewPlanBenefits.performClick();
        // The benefits link starts FeaturesActivity, which is built here from that intent.
        Intent next = shadowOf(f.requireActivity()).getNextStartedActivity();
        FeaturesActivity features = Robolectric.buildActivity(FeaturesActivity.class, next).setup().get();
        assertEquals(ctx.getString(R.string.pricing_features_comparison), features.binding.include.tvTitle.getText().toString());
    }
}
