/*
 * Checks that Presenter carries a DataModel's answer, given on a worker thread, to the bound
 * ResultCallback on the main looper, and only once that looper runs. ThreadModel answers "/fail"
 * with a failure and any other path with "answer"; View records each call with a flag telling
 * whether it ran on the main thread. The second test shows that a queued result is dropped after
 * unBind and that binding no model sends nothing.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    /** Answers like the network does: from another thread, a result or a failure by path. */
    static class ThreadModel implements DataModel {
        Object sentArg;

        @Override
        public void getData(String path, ResultCallback callback, Object... args) {
            // Holds the first argument of the latest call only, so the assertion below sees the
            // second request's argument.
            sentArg = args[0];
            // The worker calls back while getData is still running; joining it means the answer
            // already exists when getData returns, so any later delivery is the Presenter's doing.
            Thread t = new Thread(() -> {
                if (path.equals("/fail")) callback.onFailed(path, new IOException("down"));
                else callback.onSuccess(path, "answer");
            });
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static class View implements ResultCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(String path, Object data) {
            calls.add("ok " + path + " " + data + " " + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onFailed(String path, Throwable t) {
            calls.add("failed " + path + " " + t.getMessage() + " " + (Looper.myLooper() == Looper.getMainLooper()));
        }
    }

    @Test
    public void resultAndFailureReachTheViewOnTheMainThread() {
        View view = new View();
        ThreadModel model = new ThreadModel();
        Presenter presenter = new Presenter();
        presenter.bind(view, model);
        HashMap<String, Object> map = new HashMap<>();
        // The explicit array becomes the varargs array itself, so map arrives as args[0] here just
        // as in the next call.
        presenter.getData("/ok", new Object[]{map});
        presenter.getData("/fail", map);
        assertEquals(map, model.sentArg);
        // Both answers exist by now, yet the view is still empty: delivery waits on the main
        // looper, which Robolectric leaves paused until idled.
        assertTrue(view.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok /ok answer true", "failed /fail down true"), view.calls);
    }

    @Test
    public void nothingReachesAnUnboundViewOrGoesOutWithoutAModel() {
        View view = new View();
        ThreadModel model = new ThreadModel();
        Presenter presenter = new Presenter();
        presenter.bind(view, model);
        presenter.getData("/ok", new HashMap<>());
        // The "/ok" answer is already queued; unbinding before the looper runs means it never
        // reaches the view.
        presenter.unBind();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.calls.isEmpty());

        // With a null model the request goes nowhere, nothing is queued and no exception is
        // thrown.
        presenter.bind(view, null);
        presenter.getData("/ok", new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.calls.isEmpty());
    }
}
