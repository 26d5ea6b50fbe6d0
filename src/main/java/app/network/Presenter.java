package app.network;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Joins a screen (the view) to its DataModel. Results reach the view on the main thread, and only
 * while it is bound: after unBind they are dropped.
 */
public class Presenter {

    private ResultCallback view;
    private DataModel model;

    /** model may be null; getData then sends nothing until a model is bound. */
    public void bind(ResultCallback view, DataModel model) {
        this.view = view;
        this.model = model;
    }

    public void unBind() {
        view = null;
        model = null;
    }

    public void getData(String path, Object... args) {
        if (model == null) return;
        model.getData(path, new ResultCallback() {
            @Override
            public void onSuccess(String p, Object data) {
                deliver(v -> v.onSuccess(p, data));
            }

            @Override
            public void onFailed(String p, Throwable t) {
                deliver(v -> v.onFailed(p, t));
            }

            @Override
            public void onStreamSuccess(String p, Object data) {
                deliver(v -> v.onStreamSuccess(p, data));
            }
        }, args);
    }

    private void deliver(Consumer<ResultCallback> call) {
        Runnable r = () -> {
            ResultCallback v = view;
            if (v != null) call.accept(v);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
