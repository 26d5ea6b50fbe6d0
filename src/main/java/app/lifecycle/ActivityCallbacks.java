/*
 * Reports when one Activity pauses or is destroyed to an ActivityEventListener. bind stores the
 * listener and registers this object. From Android Q (API 29) on it registers on the Activity
 * itself; below that it registers on its Application, where callbacks arrive for every Activity.
 * For that reason both handlers compare the incoming Activity with the held one by reference
 * before acting. On destroy the listener is told once more, the callbacks are unregistered and the
 * Activity reference is dropped, so a later bind only stores the listener.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

/**
 *    desc   : Activity 生命周期管理
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    public Activity activity;
    public ActivityEventListener listener;

    public ActivityCallbacks(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * The listener is stored even when the Activity is null, but nothing is registered then, so it
     * is never called.
     */
    public void bind(ActivityEventListener listener) {
        this.listener = listener;
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    public void unbind() {
        listener = null;
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // On pre-Q devices pauses of every Activity in the app reach this method, so only the held
        // instance may trigger the listener.
        if (this.activity != activity) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onActivityInactive();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity != activity) {
            return;
        }
        if (listener != null) {
            listener.onActivityInactive();
        }
        // unbind clears the listener and unregisters before the reference is nulled, because
        // unregistering needs the Activity to reach its Application.
        unbind();
        this.activity = null;
    }
}
