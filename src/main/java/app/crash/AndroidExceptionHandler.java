/*
 * Lets a coroutine context pass uncaught exceptions to the platform's uncaught-exception
 * pre-handler on API levels 26 and 27, and does nothing on other levels. handleException asks
 * findPreHandler for a public static Thread method found by reflection, calls it with no receiver,
 * and forwards the exception with the current thread if the result is an UncaughtExceptionHandler.
 * The lookup result, including a failed lookup, is cached in a volatile field after the first
 * call.
 */
package app.crash;

import kotlinx.coroutines.CoroutineExceptionHandler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.Volatile;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public AndroidExceptionHandler() {
        // Registered under CoroutineExceptionHandler.Key so the context resolves it as its exception
        // handler.
        super(CoroutineExceptionHandler.Key);
    }

    // Holds "this" until the lookup has run, then the found method or null
    @Volatile
    private volatile Object _preHandler = this;

    /**
     * The first call does the reflection; later calls return the cached Method or null without
     * trying again.
     */
    public final Method findPreHandler() {
        Object currPreHandler = _preHandler;
        if (currPreHandler != this)
            return (Method) currPreHandler;
        Method rv = null;
        try {
            rv = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // invoke(null) needs a static method, so anything else is dropped.
            if (!Modifier.isPublic(rv.getModifiers()) || !Modifier.isStatic(rv.getModifiers()))
                rv = null;
        } catch (Throwable ignore) {
        }
        _preHandler = rv;
        return rv;
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        // On API 26 and 27, forward the exception to the platform's pre-handler
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Thread.UncaughtExceptionHandler preHandler = null;
            Method findPreRv = findPreHandler();
            Object preRv;
            try {
                preRv = findPreRv != null ? findPreRv.invoke(null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
            // instanceof also rejects a null return.
            if (preRv instanceof Thread.UncaughtExceptionHandler) {
                preHandler = (Thread.UncaughtExceptionHandler) preRv;
            }
            if (preHandler != null)
                preHandler.uncaughtException(Thread.currentThread(), exception);
        }

    }

}
