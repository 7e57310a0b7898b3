/*
 * Drives the app under Robolectric as the system would. reset clears the app's statics between
 * tests. launch finds and sets up the manifest's launcher activity. run advances the main looper
 * in 100 ms steps, starting any services and in-package activities the app requested and
 * destroying activities that finished. The three lists record controllers and every activity
 * shown, and the static helpers read visible texts or draw a screenshot for assertions.
 */
package com.pelberel.btssings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.ActivityStack;
import com.pelberel.btssings.data.base.favorite.FavoriteManager;
import com.pelberel.btssings.media.player.PlayerController;
import com.pelberel.btssings.ui.view.player.PlayerViewManager;
import com.pelberel.btssings.ui.view.player.VideoPlaylist;
import com.pelberel.btssings.util.AdManager;
import com.pelberel.btssings.util.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays the part of the Android system for the app inside Robolectric: launches the manifest's launcher
 * activity, then starts every activity and service the app asks for while the main looper runs.
 */
public final class AppHost {
    /**
     * Live activity controllers in start order; run removes finished ones, so the last entry is
     * the top.
     */
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Services started by run, in start order; they are created and started but never destroyed
     * here.
     */
    public final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /**
     * Every activity ever started, finished ones included, for tests that check what appeared.
     */
    public final List<Activity> shown = new ArrayList<>();

    /** The app's singletons and statics outlive a test in Robolectric's class loader: start each test as a fresh process. */
    public static void reset() throws Exception {
        // Each class must declare a static field named instance, or getDeclaredField throws
        // NoSuchFieldException.
        for (Class<?> c : new Class<?>[]{AppState.class, PlayerController.class, ActivityStack.class,
                PreferenceStore.class, FavoriteManager.class, AdManager.class, AppContext.class}) {
            set(c, "instance", null);
        }
        // AppContext was cleared in the loop above, so it is set up again with the test
        // application before any code uses it.
        AppContext.init(RuntimeEnvironment.getApplication());
        set(PlayerViewManager.class, "webView", null);
        set(EventBus.class, "defaultInstance", null);
        // ButterKnife ignores clicks until a click's re-enable has run on the main looper
        set(DebouncingOnClickListener.class, "enabled", true);
        // VideoPlaylist's statics are public, so they are cleared directly rather than through
        // reflection.
        VideoPlaylist.videoIds.clear();
        VideoPlaylist.startTimes.clear();
        VideoPlaylist.watchedMap.clear();
        VideoPlaylist.currentIndex = 0;
        VideoPlaylist.pendingIndex = -1;
    }

    static void set(Class<?> c, String name, Object value) throws Exception {
        // setAccessible lifts private access, and the null target in set writes the static field.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    public Activity launch() {
        return launch(null);
    }

    /** Starts the launcher activity of the manifest, with the extras of {@code extras} if given. */
    public Activity launch(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves through the package manager, so the test follows whatever activity the manifest
        // marks as launcher.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        // Takes the first match when several activities declare the launcher category.
        main.setClassName(app, found.get(0).activityInfo.name);
        // Only the extras are copied; the action and categories of the given intent are ignored.
        if (extras != null) main.putExtras(extras);
        return start(main);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            ComponentName c = intent.getComponent();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // it is fully shown on return.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            activities.add(controller);
            shown.add(controller.get());
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> controller = Robolectric.buildService(cls, intent).create();
            services.add(controller);
            // startId is the running count of services started, so each call gets a distinct id,
            // starting at 1.
            controller.startCommand(0, services.size());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for {@code millis} of app time, handing on every start request; background work gets real time. */
    public void run(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        // Steps of 100 ms: millis 250 gives t = 0, 100 and 200, so three steps and 300 ms of
        // looper time.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A short real sleep lets work on background threads make progress between looper
            // steps.
            try { Thread.sleep(15); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                // Start requests with no explicit component are taken off the queue and dropped.
                if (next.getComponent() != null) startService(next);
            }
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Only explicit starts inside the app's package run; others, such as share or
                // store intents, are drained and ignored.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) start(next);
            }
            // Copied before iterating, because finished controllers are removed from the list
            // inside the loop.
            for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
                if (c.get().isFinishing()) {
                    activities.remove(c);
                    // Takes the finished activity through the rest of its lifecycle, so its
                    // teardown code runs.
                    c.pause().stop().destroy();
                }
            }
        }
    }

    /** The activity on top, or null when all have finished. */
    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /** Texts of the shown TextViews of a view tree. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view hides its whole subtree, so the walk stops here; TextViews with empty text
        // are skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity a, File file) throws Exception {
        View root = a.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from rejecting a window that has not been laid out
        // and so has a width or height of 0.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The result of mkdirs is not checked; a directory that cannot be made shows up as the
        // FileOutputStream exception.
        file.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(file)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return file;
    }
}
