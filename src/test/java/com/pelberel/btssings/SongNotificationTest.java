package com.pelberel.btssings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.ActivityStack;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.media.player.PlayerController;
import com.pelberel.btssings.service.ServiceNotification;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.splash.ACSplash;
import com.pelberel.btssings.ui.view.player.VideoPlaylist;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The now-playing notification of a playing queue and the actions its buttons start. */
@RunWith(RobolectricTestRunner.class)
public class SongNotificationTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host.
     */
    final AppHost host = new AppHost();
    final Application app = RuntimeEnvironment.getApplication();
    PlayerController player;
    /**
     * This is the queue the player was opened on, read after opening so its titles and video ids
     * can be matched against the notification and the page.
     */
    List<DataSong> queue;

    @Before
    public void setUp() throws Exception {
        // Reset runs before any singleton is read, because singletons outlive a single test under
        // Robolectric.
        AppHost.reset();
        player = PlayerController.getInstance();
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/");
        AppState.getInstance().hideYoutubeDlg();
        // Every test relies on the play screen being on top at the start.
        assertTrue(PlayerTest.openPlayer(host) instanceof ACPlay);
        queue = AppState.getInstance().getSongs();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /**
     * Returns null once the notification is cancelled, and the close test relies on that.
     */
    Notification notification() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12963);
    }

    /**
     * Each call inflates the latest RemoteViews into a fresh parent, so a read never sees a stale
     * view from an earlier notification.
     */
    View shown() {
        return notification().contentView.apply(app, new FrameLayout(app));
    }

    /**
     * Clicking the inflated copy fires the PendingIntent bound to that view, and host.run then
     * lets the app handle it before the checks.
     */
    void tap(int id) {
        shown().findViewById(id).performClick();
        host.run(1000);
    }

    /**
     * This pauses through the play screen, not the notification, and asserts the result, so a
     * later notification tap starts from a known paused state.
     */
    void pause() {
        PlayerTest.click(host, host.top(), R.id.btn_play);
        assertFalse(player.isPlaying());
    }

    /**
     * Returns the resource id the icon's drawable was created from, so it can be compared with
     * R.drawable ids.
     */
    int playIcon() {
        return shadowOf(((ImageView) shown().findViewById(R.id.notification_base_play)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A missing type extra reads as -1 and fails for any real type, and the screen must also carry
     * PARAM_PLAY_BY_NOTIFICATION set to true.
     */
    void assertOpened(int type) {
        Activity top = host.top();
        assertTrue(top instanceof ACPlay);
        assertEquals(type, top.getIntent().getIntExtra(ACPlay.PARAM_PLAY_SONG_TYPE, -1));
        assertTrue(top.getIntent().getBooleanExtra(ACPlay.PARAM_PLAY_BY_NOTIFICATION, false));
    }

    /**
     * Right after opening, the notification shows queue item 0 with the pause icon. Next on the
     * play screen moves it to item 1, and a pause flips the icon to play.
     */
    @Test
    public void playingQueueShowsItsSongAndFollowsSongAndPlayState() {
        assertEquals(queue.get(0).getTitle(), ((TextView) shown().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.ic_player_pause, playIcon());

        PlayerTest.click(host, host.top(), R.id.btn_next);
        assertEquals(queue.get(1).getTitle(), ((TextView) shown().findViewById(R.id.tv_title)).getText().toString());
        pause();
        assertEquals(R.drawable.ic_player_play, playIcon());
    }

    /**
     * While paused, the notification buttons act on the player in place. Play resumes playback,
     * and next and before move the index to 1 and back to 0.
     */
    @Test
    public void buttonsWhilePausedDriveThePlayer() {
        pause();
        tap(R.id.notification_base_play);
        assertTrue(player.isPlaying());

        pause();
        tap(R.id.iv_next);
        assertEquals(1, VideoPlaylist.currentIndex);
        pause();
        tap(R.id.iv_before);
        assertEquals(0, VideoPlaylist.currentIndex);
        // The top activity's intent has no extras, so none of the paused taps opened a play screen
        // marked as started by the notification.
        assertTrue(host.top().getIntent().getExtras() == null);
    }

    /**
     * While playing, next opens ACPlay with type 1 and before opens it with type 2, and each tap
     * still moves the playlist index.
     */
    @Test
    public void buttonsWhilePlayingOpenThePlayerScreen() {
        tap(R.id.iv_next);
        assertOpened(1);
        assertEquals(1, VideoPlaylist.currentIndex);
        tap(R.id.iv_before);
        assertOpened(2);
        assertEquals(0, VideoPlaylist.currentIndex);

        // with the player screens closed, the notification reopens the player on the current song
        while (host.top() instanceof ACPlay) {
            // This finishes one ACPlay at a time with a short run in between, because the taps
            // above may have stacked more than one.
            host.top().finish();
            host.run(200);
        }
        // The app's flag confirms that no play screen is open before the play tap.
        assertFalse(AppState.getInstance().playActivityOpen);
        tap(R.id.notification_base_play);
        // With no play screen open, play reopens ACPlay with type 0, keeps playing and loads the
        // embed page of queue item 0.
        assertOpened(0);
        assertTrue(player.isPlaying());
        assertTrue(PlayerTest.page().contains("embed/" + queue.get(0).getVideoid()));
    }

    /**
     * Close cancels the notification, and an unknown action makes the service stop itself. With
     * every activity gone, the notification body starts a new ACSplash with type 0.
     */
    @Test
    public void closeCancelsUnknownActionStopsAndWithoutMainActivityTheAppRestarts() throws Exception {
        tap(R.id.iv_close);
        assertNull(notification());

        // The service does not handle this action, so the newest started service must end stopped
        // by itself.
        app.startService(new Intent(app, ServiceNotification.class).setAction("com.pelberel.btssings.unknown"));
        host.run(200);
        assertTrue(shadowOf(host.services.get(host.services.size() - 1).get()).isStoppedBySelf());

        // The pause posts the notification again after close cancelled it; contentIntent below
        // needs it.
        pause();
        for (Activity a : host.shown) a.finish();
        host.run(300);
        // No current activity confirms the app is fully closed before the body intent is sent.
        assertNull(ActivityStack.getInstance().getCurrentActivity());
        notification().contentIntent.send();
        host.run(300);
        assertNull(notification());
        Activity splash = null;
        for (Activity a : host.shown) if (a instanceof ACSplash) splash = a;
        assertEquals(0, splash.getIntent().getIntExtra(ACPlay.PARAM_PLAY_SONG_TYPE, -1));
        // The splash must differ from the first activity shown, so the app started over instead of
        // showing the old splash again.
        assertNotSame(host.shown.get(0), splash);
    }
}
