/*
 * Scaffolding shared by the app tests. startBackend clears static state that one Robolectric test
 * would otherwise leak into the next, then starts the backend and stores its base URL under
 * api_base_url before any screen is built. The other two helpers space taps past the click guard
 * and wait for asynchronous answers on the main looper.
 */
package com.qualerel.cardriver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.blankj.utilcode.util.SPUtils;

import java.util.function.BooleanSupplier;

/** Starts the backend replacement and points the app at it, as the README's start does. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static BackendServer startBackend() throws Exception {
        // utilcode's SPUtils outlives one test's application: start each test from empty settings.
        SPUtils.getInstance().clear(true);
        // ButterKnife re-opens its click gate on the main looper; a test that ended before that
        // would leave every later click dropped.
        java.lang.reflect.Field gate = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        // The field is static, so a null receiver is accepted by setBoolean.
        gate.setBoolean(null, true);
        // Likewise ClickUtils' 200 ms repeat guard: a tap at the end of the last test would drop this test's first tap.
        java.lang.reflect.Field lastClick = com.qualerel.cardriver.tools.utils.ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        // A fresh event bus: the screens of an earlier test are never destroyed and stay subscribed.
        java.lang.reflect.Field bus = com.qualerel.cardriver.push.RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        // Only the static reference is dropped; the old bus object stays with whatever still holds
        // it.
        bus.set(null, null);
        // The server's actual address is read back through baseUrl, so callers use that rather
        // than a fixed port.
        BackendServer server = new BackendServer(0).start();
        // Written after the clear at the top; in the other order the clear would wipe the URL.
        SPUtils.getInstance().put("api_base_url", server.baseUrl());
        return server;
    }

    /** Lets ClickUtils' 200 ms repeat guard pass, as the time between two taps of a driver does. */
    public static void waitRapidClickGuard() {
        try {
            // 250 ms leaves a 50 ms margin over the 200 ms guard.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is 20 s of wall-clock time.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // yield gives the threads answering requests a chance to post their results to the
            // main looper.
            Thread.yield();
        }
        // One more pass after the loop runs any work the last answer posted before the final
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Reaching the deadline without the condition fails the test here.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
