package com.dradatro.app.advancedA95225;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dradatro.app.advancedA95225.fragment.NewsFragment;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Test helper: the stand-in server on the manifest's port, and waiting for the app's requests,
 * which answer from other threads through the main looper.
 */
public class StandIn {
    private static StandInServer server;

    /** The server for a whole test class: {@code @ClassRule public static final TestRule SERVER = StandIn.server();} */
    public static TestRule server() {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                start();
            }

            @Override
            protected void after() {
                stop();
            }
        };
    }

    public static void start() throws IOException {
        server = new StandInServer(StandInServer.PORT, new File("stubs/server/data.json"));
    }

    public static void stop() {
        server.stop();
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the app did not get there in time");
    }

    /** Starts a main screen and waits for the module of its second bar entry (News). */
    public static <T extends FragmentActivity> ActivityController<T> startScreen(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        waitFor(() -> centre(controller.get()) instanceof NewsFragment);
        return controller;
    }

    public static Fragment centre(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.center_frame);
    }
}
