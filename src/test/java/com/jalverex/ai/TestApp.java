package com.jalverex.ai;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.util.UserUtils;
import stubserver.StubServer;

/** What the job tests share: the stand-in server, and a user signed in as the login screens leave one. */
public final class TestApp {

    private TestApp() {
    }

    public static StubServer server() {
        return StubServer.startForApp();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the email on the server and keeps its uid and token as a login does. */
    public static String signIn(String email) {
        String[] user = server().addUser(email, "secret123");
        UserUtils.saveUserInformation(context(), user[0], email.substring(0, email.indexOf('@')), email, "",
                user[1], 1, "");
        return user[0];
    }

    /**
     * Runs the main looper until the condition holds (answers come back from the server on
     * background threads and are posted to the main thread); fails after thirty seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
