/*
 * Drives the app under Robolectric through AppHost, from process start to the main screen, and
 * checks the jobs that run along the way: ads and topic setup, the splash hand-over with push
 * forwarding, push-token registration, drawer and menu links, the exit dialog and the activity
 * stack. Before each test, AppHost is reset, ApiServer is started on a free port and ApiManager is
 * pointed at it through a system property, so the app's backend calls reach that local server; the
 * server is stopped after each test. Because the server answers on its own threads in real time,
 * the tests advance app time in small steps with runUntil until a condition holds, rather than
 * waiting a fixed span.
 */
package com.pelberel.btssings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.ActivityStack;
import com.pelberel.btssings.data.data.DataAppMenu;
import com.pelberel.btssings.data.data.DataPush;
import com.pelberel.btssings.service.ServiceToken;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.find_song.ACFindSong;
import com.pelberel.btssings.ui.page.main.ACMain;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.splash.ACSplash;
import com.pelberel.btssings.ui.page.storage.ACStorage;
import com.pelberel.btssings.ui.view.popup.DlgExit;
import com.pelberel.btssings.utils.api.ApiManager;


import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Process start, splash, push-token registration, the main frame, back/exit and the activity stack. */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobsTest {
    /**
     * The Robolectric application whose shadow records every activity intent the app starts;
     * next() reads those intents from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built fresh in each test, and only after the API URL property is set, so the app reads the
     * new server address.
     */
    private AppHost host;

    @Before
    public void startServer() throws Exception {
        // Runs first so host state from an earlier test in the same process is not carried into
        // this one.
        AppHost.reset();
        // Port 0 lets ApiServer pick any free port; start returns the chosen port, which is
        // written into the base URL with a trailing slash.
        System.setProperty(ApiManager.PROPERTY_API_URL, "http://127.0.0.1:" + ApiServer.start(0) + "/");
        host = new AppHost();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Runs the app until done holds, for at most 10 s of app time (the stand-in answers in real time). */
    static void runUntil(AppHost host, BooleanSupplier done) {
        // Checks done between 100 ms slices, so it returns at most 100 ms after done first holds;
        // the loop stops after 100 slices (10 000 ms), and if done never holds it returns quietly,
        // leaving the caller's own assertion to fail.
        for (int t = 0; t < 10000 && !done.getAsBoolean(); t += 100) host.run(100);
    }

    private ACMain startToMain() {
        host.launch();
        runUntil(host, () -> host.top() instanceof ACMain);
        // If another activity is on top when the wait ends, this cast throws; if nothing is on
        // top, it yields null.
        return (ACMain) host.top();
    }

    /** The next activity intent the app started (and the host has not handed on). */
    private Intent next() {
        // Robolectric removes the intent it returns, so each call takes the next one in start
        // order, and every click that starts something must be read off before the next such
        // click.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void processStartInitialisesAdsAndSubscribesTopic() {
        host.launch();
        assertEquals(app.getPackageName(), AppContext.getInstance().getPackageName());
        assertTrue(MobileAds.isInitialized());
        // The ads application id must equal the text of the string resource with this literal id.
        assertEquals(app.getString(2131558466), MobileAds.getApplicationId());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("exampleapps.btssings"));
    }

    @Test
    public void splashWaitsThenOpensMainForwardingPush() {
        // Counts the matching events before launch, so the later check demands exactly one new
        // app_launching event whatever earlier tests logged.
        int before = pushEvents();
        Intent extras = new Intent().putExtra("push_data", new DataPush());
        Activity splash = host.launch(extras);
        // At 1800 ms the splash is still on top, so its hand-over to ACMain takes longer than
        // that.
        host.run(1800);
        assertTrue(host.top() instanceof ACSplash);
        // The first service the host recorded must be ServiceToken, started while the splash is
        // still showing.
        assertTrue(host.services.get(0).get() instanceof ServiceToken);
        runUntil(host, () -> host.top() instanceof ACMain);

        assertTrue(splash.isFinishing());
        ACMain main = (ACMain) host.top();
        // The DataPush passed to the splash arrives unchanged under the same extra key in ACMain's
        // intent.
        assertNotNull(main.getIntent().getSerializableExtra("push_data"));
        assertEquals(before + 1, pushEvents());
        // The splash filled AppState with events and a category list before opening ACMain.
        assertFalse(AppState.getInstance().getEvents().isEmpty());
        assertNotNull(AppState.getInstance().getCategoryList());
    }

    private static int pushEvents() {
        int n = 0;
        // getInstance(null) is used only to read the recorded events.
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getInstance(null).getLoggedEvents()) {
            // The constant is on the left of equals, so an event without a push_type param counts
            // as no match instead of throwing.
            if (e.name.equals("push_event") && "app_launching".equals(e.params.getString("push_type"))) n++;
        }
        return n;
    }

    @Test
    public void tokenServiceRetriesWhileEmptyThenRegistersAndStops() throws Exception {
        // Empties the instance's token field by reflection, saving the real value first, so the
        // service has no usable token during its first attempts.
        Field token = FirebaseInstanceId.class.getDeclaredField("token");
        token.setAccessible(true);
        String real = FirebaseInstanceId.getInstance().getToken();
        token.set(FirebaseInstanceId.getInstance(), "");
        try {
            host.launch();
            host.run(1500);
            // After 1500 ms with an empty token, ApiServer has registered nothing.
            assertTrue(ApiServer.getTokens().isEmpty());
        } finally {
            // Restored in finally so a failed assertion does not leave the shared instance with an
            // empty token for later tests.
            token.set(FirebaseInstanceId.getInstance(), real);
        }
        runUntil(host, () -> !ApiServer.getTokens().isEmpty());
        // The extra 500 ms gives the service time to stop itself after the successful
        // registration.
        host.run(500);
        // The server's map holds exactly one value, the real token, so the empty token was never
        // sent as a registration.
        assertEquals(Arrays.asList(real), new ArrayList<>(ApiServer.getTokens().values()));
        assertTrue(shadowOf(host.services.get(0).get()).isStoppedBySelf());
    }

    @Test
    public void mainFrameDrawerLinksMenuSlotsAndBanner() {
        ACMain main = startToMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.tool_start).performClick();
        // Opening the drawer is a slide that only ends after a scroll step, so settle runs before
        // the state is checked.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        main.findViewById(R.id.view_facebook).performClick();
        Intent link = next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The drawer's link entry starts a VIEW intent for its fixed link and then closes the
        // drawer.
        assertEquals("https://bit.ly/2NYF6kj", link.getDataString());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        main.findViewById(R.id.view_download_library).performClick();
        assertEquals(ACStorage.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.view_rate_us).performClick();
        // Rate-us opens the store details page for this app's own package.
        assertTrue(next().getDataString().endsWith("details?id=" + app.getPackageName()));
        assertEquals("1.0", ((TextView) main.findViewById(R.id.txt_version)).getText().toString());

        // Menu slots 1 and 2 start ACStorage and ACFindSong, so slot 1 and the drawer's
        // download-library entry reach the same screen.
        main.findViewById(R.id.btn_menu_1).performClick();
        assertEquals(ACStorage.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.btn_menu_2).performClick();
        assertEquals(ACFindSong.class.getName(), next().getComponent().getClassName());

        ViewGroup banner = main.findViewById(R.id.layer_banner_ad);
        // The banner layer's first child is the AdView placed there once the main screen is built.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    /** Lets the drawer's slide finish: nothing draws frames here, so the scroll step a frame would take is taken. */
    private void settle(DrawerLayout drawer) {
        host.run(500);
        drawer.computeScroll();
        // This last run lets anything posted by that scroll step run before the caller checks
        // isDrawerOpen.
        host.run(100);
    }

    @Test
    public void backOnMainOpensExitDialogAndExitFinishesAll() {
        ACMain main = startToMain();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back on the main screen does not leave at once; it shows DlgExit, and the dialog holds
        // an ad layer.
        assertTrue(dialog instanceof DlgExit && dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.ad_view_layer));

        dialog.findViewById(R.id.btn_exit).performClick();
        host.run(500);
        assertTrue(main.isFinishing());
        // The exit button finishes ACMain, and after 500 ms the host has no activity left on top.
        assertNull(host.top());
    }

    @Test
    public void exitDialogButtons() {
        ACMain main = startToMain();
        List<String> calls = new ArrayList<>();
        DlgExit.ExitDialogListener listener = new DlgExit.ExitDialogListener() {
            public void onConfirm() { calls.add("confirm"); }
            public void onCancel() { calls.add("cancel"); }
        };
        // Each id gets a fresh dialog; in this order the calls come out as confirm (positive),
        // confirm (review), confirm (assessment), cancel (negative) and nothing for share, which
        // gives the four-entry list checked below.
        for (int id : new int[] {R.id.dlg_btn_positive, R.id.btn_review, R.id.btn_assessment, R.id.dlg_btn_negative, R.id.btn_share}) {
            DlgExit dialog = new DlgExit(main).setListener(listener);
            dialog.show();
            dialog.findViewById(id).performClick();
            if (id == R.id.btn_review || id == R.id.btn_assessment) {
                // Review and assessment confirm and also open this app's store details page.
                assertTrue(next().getDataString().endsWith("details?id=" + app.getPackageName()));
            }
            if (id == R.id.btn_share) {
                Intent chooser = next();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                        send.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                // Share leaves the dialog open, while every other button dismisses it.
                assertFalse(dialog.isShowing());
            }
            shadowOf(Looper.getMainLooper()).idle(); // past the click debounce
        }
        assertEquals(Arrays.asList("confirm", "confirm", "confirm", "cancel"), calls);
    }

    @Test
    public void showMenusSlotRules() {
        ACMain main = startToMain();
        List<DataAppMenu> chosen = new ArrayList<>();
        // Three menus with ids 0, 1 and 2; all use the same literal resource id, which this test
        // does not check.
        ArrayList<DataAppMenu> menus = new ArrayList<>(Arrays.asList(new DataAppMenu(0, "home", 2131165369),
                new DataAppMenu(1, "report", 2131165369), new DataAppMenu(2, "more", 2131165369)));
        main.showMenus(menus, chosen::add);

        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_menu_1).getVisibility());
        // With three menus, slot 2 stays hidden, so they fill slots 1, 3 and 4 in list order: home
        // to 1, report to 3, more to 4.
        assertEquals(View.GONE, main.findViewById(R.id.btn_menu_2).getVisibility());
        for (int id : new int[] {R.id.btn_menu_1, R.id.btn_menu_3, R.id.btn_menu_4}) {
            main.findViewById(id).performClick();
        }
        // Each click hands its slot's menu to the callback, so the chosen list equals the input
        // list in the same order.
        assertEquals(menus, chosen);
    }

    @Test
    public void activityStackTracksActivitiesAndPlayFlag() {
        ACMain main = startToMain();
        assertEquals(main, ActivityStack.getInstance().getCurrentActivity());
        // ACSplash finished during the hand-over, so it no longer appears in the stack's text.
        assertFalse(ActivityStack.getInstance().toString().contains(ACSplash.class.getName()));

        runUntil(host, () -> {
            // The check doubles as the action: each poll clicks play-all again until ACPlay is on
            // top, and once ACPlay is there, no more clicks are made.
            if (host.top() instanceof ACPlay) return true;
            main.findViewById(R.id.btn_play_all).performClick(); // opens once the list has loaded
            return false;
        });
        Activity play = host.top();
        assertTrue(play instanceof ACPlay);
        // AppState flags that ACPlay is open for as long as it is showing.
        assertTrue(AppState.getInstance().playActivityOpen);
        assertTrue(ActivityStack.getInstance().toString().contains(ACPlay.class.getName()));

        play.finish();
        host.run(500);
        // After ACPlay finishes and the host runs, the flag is cleared and ACPlay is gone from the
        // stack.
        assertFalse(AppState.getInstance().playActivityOpen);
        assertFalse(ActivityStack.getInstance().toString().contains(ACPlay.class.getName()));
    }
}
