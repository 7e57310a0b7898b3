/*
 * The one assertion is that at least one activity was shown. The real output is the console report
 * and the PNG files under target/screens, numbered in the order the activities were shown.
 */
package com.pelberel.btssings;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.pelberel.btssings.stub.ApiServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the API server stand-in on a free local port, points the app at it,
 * launches the app from its launcher activity, runs it for a while and prints every activity shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        int port = ApiServer.start(0);
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + port + "/");
        try {
            AppHost host = new AppHost();
            host.launch();
            // The run time comes from the system property btssings.run.ms and is 8000 ms when the
            // property is unset.
            host.run(Long.getLong("btssings.run.ms", 8000));
            int n = 0;
            for (Activity a : host.shown) {
                // For example, a second activity of class ACMain is saved as
                // target/screens/2-ACMain.png.
                File shot = AppHost.screenshot(a, new File("target/screens/" + (++n) + "-" + a.getClass().getSimpleName() + ".png"));
                System.out.println("== " + a.getClass().getName() + (a.isFinishing() ? " (finished)" : ""));
                System.out.println("   texts: " + AppHost.texts(a.getWindow().getDecorView()));
                System.out.println("   screenshot: " + shot.getPath());
            }
            assertFalse(host.shown.isEmpty());
        } finally {
            // The server stops in finally, so it stops even when a step above throws.
            ApiServer.stop();
        }
    }
}
