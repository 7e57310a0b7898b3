/*
 * Robolectric tests of the full-screen and battery-save modes, each reached by launching the app
 * against the local ApiServer, pressing "Play all" and confirming the play notice in ACPlay. Each
 * mode must take the one player WebView that PlayerViewManager holds out of ACPlay's layer_player,
 * show it in its own layout, drive playback through the PlayerController singleton, and give the
 * view back when it is left. The tests advance the app through AppHost, find buttons by their
 * visible text, and build ACFullMode directly where an exact auto-close deadline is needed.
 */
package com.pelberel.btssings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelberel.btssings.media.player.PlayerController;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.battery_mode.ACSaveMode;
import com.pelberel.btssings.ui.page.fullscreen.ACFullMode;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.view.player.PlayerViewManager;
import com.pelberel.btssings.ui.view.player.VideoPlaylist;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Full-screen and battery-save modes, reached from a list through ACPlay's FGPlay. */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // The server starts and its URL is set before openPlayer launches the app, so the launched
        // app reads this test's address.
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** App start → ACMain → "Play all" → ACPlay, the YouTube notice answered with play. */
    private Activity openPlayer() {
        host.launch();
        // Waits until a text "Play all" is shown in the front activity, meaning the main list has
        // loaded.
        runUntil(() -> host.top() != null && find(host.top().getWindow().getDecorView(), "Play all") != null);
        click(host.top(), "Play all");
        runUntil(() -> host.top() instanceof ACPlay);
        assertTrue(host.top() instanceof ACPlay);
        // The notice dialog may not show; when it is showing, its play button answers it.
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) notice.findViewById(R.id.btn_play).performClick();
        host.run(500);
        // Every mode test begins from a playing player.
        assertTrue(PlayerController.getInstance().isPlaying());
        return host.top();
    }

    /** Runs the app until done holds (background calls take real time), for at most 30 s of app time. */
    private void runUntil(BooleanSupplier done) {
        // At most 300 steps of 100 ms; unlike an assert, it just stops, and callers check the
        // result themselves.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) host.run(100);
    }

    private static void click(Activity a, String text) {
        // The matching text view need not handle clicks, so the click goes to its nearest
        // clickable ancestor; a text that is not found throws here.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        // Only shown views match, so text on hidden pages or layers is skipped; contentEquals
        // compares the characters even when getText gives a spanned text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static ViewGroup playerLayer(Activity play) {
        return play.findViewById(R.id.layer_player);
    }

    @Test
    public void fullScreenBorrowsThePlayerAndDrivesIt() {
        Activity play = openPlayer();
        play.findViewById(R.id.btn_full_screen).performClick();
        host.run(300);
        ACFullMode full = (ACFullMode) host.top();
        View web = PlayerViewManager.getWebView();
        // The same WebView object now sits in ACFullMode's bottom container.
        assertSame(full.findViewById(R.id.pnlBottomContainer), web.getParent());
        assertTrue((full.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);

        View controls = full.findViewById(R.id.control_container);
        host.run(2100);
        // Controls hide within 2100 ms, a tap on the touch view shows them, and they hide again
        // after another 2100 ms.
        assertEquals(View.GONE, controls.getVisibility());
        full.findViewById(R.id.view_touch).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        host.run(2100);
        assertEquals(View.GONE, controls.getVisibility());

        // play/pause through PlayerController; the icon's tag follows DataStatus
        View playButton = full.findViewById(R.id.play_button);
        full.findViewById(R.id.btn_play).performClick();
        assertFalse(PlayerController.getInstance().isPlaying());
        // The play button's tag is 0 while paused and 1 while playing.
        assertEquals(0, playButton.getTag());
        host.run(300);
        full.findViewById(R.id.btn_play).performClick();
        assertTrue(PlayerController.getInstance().isPlaying());
        assertEquals(1, playButton.getTag());
        host.run(300);

        // next and previous through PlayerController
        String first = VideoPlaylist.currentVideoId();
        full.findViewById(R.id.next_button).performClick();
        host.run(300);
        assertNotEquals(first, VideoPlaylist.currentVideoId());
        full.findViewById(R.id.previous_button).performClick();
        host.run(300);
        // Next then previous brings the playlist back to the first video.
        assertEquals(first, VideoPlaylist.currentVideoId());

        // the seek bar follows DataTime and a drag seeks
        SeekBar seek = full.findViewById(R.id.seekBar);
        host.run(3000);
        int total = PlayerController.getInstance().getTotalTime();
        // The seek bar shows integer percent: at 30 s of 200 s, 30 * 100 / 200 = 15.
        assertEquals(PlayerController.getInstance().getCurrentTime() * 100 / total, seek.getProgress());
        // The listener is called directly with fromUser true, as a drag would; 50 seeks to half
        // the total time.
        Shadows.shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
        assertEquals(total * 50 / 100, PlayerController.getInstance().getCurrentTime());

        full.onBackPressed();
        host.run(300);
        // Back hands the WebView to ACPlay's layer_player again and ACPlay is in front.
        assertSame(playerLayer(play), web.getParent());
        assertSame(play, host.top());
    }

    @Test
    public void saveModeBorrowsThePlayerUnderADarkLayerAndExitGivesItBack() {
        Activity play = openPlayer();
        play.findViewById(R.id.btn_battery_mode).performClick();
        host.run(300);
        ACSaveMode save = (ACSaveMode) host.top();
        View web = PlayerViewManager.getWebView();
        assertSame(save.findViewById(R.id.layer_webview), web.getParent());
        View dark = save.findViewById(R.id.layer_touch);
        assertEquals(View.VISIBLE, dark.getVisibility());
        // The dark layer's alpha is above 200 of 255, and playback goes on under it.
        assertTrue(((ColorDrawable) dark.getBackground()).getAlpha() > 200);
        host.run(2000);
        assertTrue(PlayerController.getInstance().isPlaying());

        save.findViewById(R.id.btn_exit).performClick();
        host.run(300);
        assertTrue(save.isFinishing());
        // Exiting finishes ACSaveMode and returns the WebView to ACPlay.
        assertSame(playerLayer(play), web.getParent());
        assertSame(play, host.top());
    }

    @Test
    public void autoCloseStopsPlaybackOnlyAtAFutureDeadline() {
        Activity play = openPlayer();
        // A missing deadline (0 means none is put in) and one already past both leave playback
        // running for 4000 ms.
        for (long deadline : new long[] {0, System.currentTimeMillis() - 1000}) {
            ActivityController<ACFullMode> full = openFullMode(play, deadline);
            host.run(4000);
            assertTrue(PlayerController.getInstance().isPlaying());
            full.pause().stop().destroy();
            // Destroying the mode each time gives the WebView back to ACPlay before the next
            // round.
            assertSame(playerLayer(play), PlayerViewManager.getWebView().getParent());
        }
        // A page destroyed before its deadline stops nothing when that time later passes.
        openFullMode(play, System.currentTimeMillis() + 3000).pause().stop().destroy();
        PlayerController.getInstance().play();
        host.run(4000);
        assertTrue(PlayerController.getInstance().isPlaying()); // a page closed early stops nothing
        openFullMode(play, System.currentTimeMillis() + 3000);
        host.run(2500);
        // With the deadline 3000 ms ahead, playback still runs at 2500 ms and has stopped by 3500
        // ms.
        assertTrue(PlayerController.getInstance().isPlaying());
        host.run(1000);
        assertFalse(PlayerController.getInstance().isPlaying());
    }

    /** Plays on and opens ACFullMode as FGPlay does, with AUTO_CLOSE_TIME = deadline unless it is 0. */
    private ActivityController<ACFullMode> openFullMode(Activity play, long deadline) {
        // Playback is started first, so any stop seen later comes from the mode.
        PlayerController.getInstance().play();
        Intent intent = new Intent(play, ACFullMode.class);
        if (deadline != 0) intent.putExtra("AUTO_CLOSE_TIME", deadline);
        // Built and set up directly, not through AppHost, so the test holds the controller and can
        // pause, stop and destroy the page itself.
        return Robolectric.buildActivity(ACFullMode.class, intent).setup();
    }
}
