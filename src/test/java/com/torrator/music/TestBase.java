/*
 * Base class for Robolectric tests that talk to a local StubServer. serve starts a server on a
 * free port with the given JSON and points ServerApi at it, and stopServer tears it down after
 * each test. The static helpers write preferences, pump the main looper until a condition holds,
 * and find the fragment or the activity that a click started. Tests call serve before building an
 * activity so that its first request finds the server.
 */
package com.torrator.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.torrator.music.net.ServerApi;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import main.kit.app.util.AppUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.StubServer;

/** Runs the app under Robolectric against the stand-in server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {

    public HttpServer server;

    /** Serves the data (JSON with ' for ", BASE/ for the server's address) and points ServerApi at it. */
    public void serve(String data) throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is closed at once so that
        // StubServer can bind the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ServerApi.baseUrl = "http://127.0.0.1:" + port + "/";
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.replace('\'', '"').replace("BASE/", ServerApi.baseUrl));
        server = StubServer.start(port, file.toString());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // userInfo is static and outlives the test, so it is cleared for the next one.
        MyApplication.userInfo = null;
    }

    public static void setting(String key, Object value) {
        var editor = AppUtils.prefs(RuntimeEnvironment.getApplication()).edit();
        (value instanceof String ? editor.putString(key, (String) value) : editor.putInt(key, (Integer) value)).commit();
    }

    /** Runs the main looper, where other threads' answers land, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of idling plus a 10 ms sleep, roughly 3 seconds, give background
        // threads time to post their results. The final assert fails the test if done never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(ActivityController<? extends FragmentActivity> controller) {
        // Returns the activity's first fragment, cast to whatever type the caller assigns it to.
        return (F) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** Clicks the view and gives the activity that the click started, null for none. */
    public static Intent click(ActivityController<? extends FragmentActivity> controller, int id) {
        controller.get().findViewById(id).performClick();
        // Runs the work the click posted before reading which activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    public static Intent opens(ActivityController<? extends FragmentActivity> controller, int id, Class<?> activity) {
        Intent started = click(controller, id);
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return started;
    }
}
