package com.evbelio.iscoding.vientianeshoppingmall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.evbelio.iscoding.vientianeshoppingmall.lib.utils.SharedPrefsUtil;
import com.google.gson.JsonObject;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: the backend stand-in, started once on a free loopback port with the app pointed at
 * it, and ways to wait for replies and read what a screen shows.
 */
public final class AppHarness {
    private static Backend backend;

    private AppHarness() {
    }

    /**
     * Starts the stand-in (once) and points UrlConstant at it; call at a test's start, before the app's
     * classes load. Each call gives the data file's state again.
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = new Backend(0, Paths.get("stubs/server/data.json")).start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox has its own stand-in: the settings name the one of the running test.
        System.setProperty("vsm.base_ip", backend.baseUrl());
        System.setProperty("vsm.qiniu_ip", backend.baseUrl());
        System.setProperty("vsm.qiniu_upload", backend.baseUrl().substring("http://".length()));
        try {
            backend.store.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /** Logs a user of the data file in, as the login screens leave it in the preferences. */
    public static void login(int userId) {
        JsonObject user = backend().store.find("users", String.valueOf(userId));
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsUtil.putValue(context, "id", userId);
        SharedPrefsUtil.putValue(context, "mobile", user.get("mobile").getAsString());
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads), at most 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            settle(25);
        }
        // A condition on the stand-in's state can hold before the app has handled the reply.
        settle(100);
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view of the tree whose text is exactly this one, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text that the shown views of the tree hold, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
