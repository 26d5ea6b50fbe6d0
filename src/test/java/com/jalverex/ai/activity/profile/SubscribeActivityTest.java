/*
 * Creates two orders through the app's own Presenter against the stub server, one after the other,
 * and marks the first one paid on the server. It then opens SubscribeActivity, waits until its
 * order list holds both orders, and lays out the list so that row views exist. The assertions on
 * the rows expect the newest order first, each row showing its title, status, payment method and
 * price.
 */
package com.jalverex.ai.activity.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.jalverex.ai.R;
import com.jalverex.ai.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiRouter;
import app.network.Presenter;
import app.network.ResultCallback;
import com.jalverex.ai.entity.BillCreateOrderEntity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {

    @Test
    public void listsTheOrdersNewestFirstWithTheirState() {
        StubServer server = TestApp.server();
        String uid = TestApp.signIn("orders@example.com");
        // The callbacks fill this array, because a lambda or anonymous class can only capture
        // effectively final locals, and an array slot can still be written.
        String[] ids = new String[2];
        Presenter presenter = new Presenter();
        for (int i = 0; i < 2; i++) {
            // A copy of i, since i changes with each pass and cannot be captured.
            int n = i;
            // A new callback is bound on each pass, so each answer writes only its own slot of
            // ids.
            presenter.bind(new ResultCallback() {
                @Override
                public void onSuccess(String path, Object data) {
                    ids[n] = ((BillCreateOrderEntity) data).getData().getOrderId();
                }

                @Override
                public void onFailed(String path, Throwable t) {
                    // Any failed request fails the test at once instead of leaving waitFor to time
                    // out.
                    throw new AssertionError(t);
                }
            }, new ApiRouter());
            Map<String, Object> order = new HashMap<>();
            order.put("userId", uid);
            // The first order gets combo 1 and the second combo 2; the assertion below expects the
            // second (newest) row to show the pro_yearly title.
            order.put("comboId", 1 + i);
            order.put("dateType", 2);
            order.put("payWay", 3);
            order.put("payType", 1);
            order.put("language", "zh");
            presenter.getData("/bill/order/createOrder", order);
            // Waiting before the next pass fixes the creation order, so ids[0] is always the older
            // order and ids[1] the newer one.
            TestApp.waitFor("order", () -> ids[n] != null);
        }
        // Only the older order is paid; the newer one keeps its initial status, which the newest
        // row is expected to show as order_status_0.
        server.markOrderPaid(ids[0]);

        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        TestApp.waitFor("orders", () -> activity.orders.size() == 2);
        // Without a measure and layout the RecyclerView has no children and getChildAt would
        // return null; measure(0, 0) passes UNSPECIFIED specs, and the layout gives a 1000 by 2000
        // box.
        activity.binding.recyclerSubscribe.measure(0, 0);
        activity.binding.recyclerSubscribe.layout(0, 0, 1000, 2000);
        // Child 0 is the top row, which must hold the newer order.
        View newest = activity.binding.recyclerSubscribe.getChildAt(0), oldest = activity.binding.recyclerSubscribe.getChildAt(1);
        assertEquals(ids[1], text(newest, R.id.tv_order_number));
        assertEquals(activity.getString(R.string.pro_yearly), text(newest, R.id.tv_title));
        assertEquals(activity.getString(R.string.order_status_0), text(newest, R.id.tv_status));
        assertEquals("Paid", text(oldest, R.id.tv_status));
        // The order was created with payWay 3 and payType 1, and the row is expected to show the
        // Alipay label.
        assertEquals(activity.getString(R.string.payment_method_alipay), text(oldest, R.id.tv_payment_method));
        assertEquals(true, text(oldest, R.id.tv_price).startsWith("¥ "));
    }

    /**
     * Reads the text of a TextView inside a row; if the id is missing from the row, findViewById
     * gives null and the call throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
