package com.pelberel.btssings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.YWS;
import com.pelberel.btssings.data.base.song.SongDao;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.event_app.ACEvent;
import com.pelberel.btssings.ui.page.main.ACMain;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.view.popup.DlgEvent;
import com.pelberel.btssings.ui.view.popup.DlgRelayListen;
import com.pelberel.btssings.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's start chain — interstitial, event popup, resume-last-queue, queue saving. */
@RunWith(RobolectricTestRunner.class)
public class StartupChainTest {
    /**
     * The song ids 11 to 13 are the values PARAM_PLAY_SONG_IDX carries; for example, 12 stands for
     * B. The video ids are what saveRemainingSongIdx stores.
     */
    static final DataSong A = new DataSong(11, "http://127.0.0.1:1/a.jpg", "Song A", "vidA", 5, "03:10");
    static final DataSong B = new DataSong(12, "http://127.0.0.1:1/b.jpg", "Song B", "vidB", 7, "04:20");
    static final DataSong C = new DataSong(13, "http://127.0.0.1:1/c.jpg", "Song C", "vidC", 9, "02:30");

    /** Singletons outlive a test in Robolectric's class loader; start each test from a fresh process state. */
    static void resetSingletons() throws Exception {
        AppHost.reset();
        SongDao.getInstance().deleteAll();
        // commit writes synchronously, so the cleared preferences are in place before the test
        // goes on.
        YWS.getAppContext().getSharedPreferences(YWS.getAppContext().getPackageName(), 0).edit().clear().commit();
    }

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** Launches the app and runs it until ACMain is up (its first resume done, the ad's answer still pending). */
    static AppHost startToMain(Intent extras) {
        AppHost host = new AppHost();
        host.launch(extras);
        // This polls at most 100 times with run(100) each, about 10 seconds of app time, before
        // the assertion below.
        for (int i = 0; i < 100 && !(host.top() instanceof ACMain); i++) host.run(100);
        assertTrue(host.top() instanceof ACMain);
        return host;
    }

    /**
     * getLatestDialog can return a dialog that has already been dismissed, so treating a
     * non-showing one as null lets tests assert that no popup is up.
     */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * The 300 ms run lets the click take effect (a dismiss, the next dialog or a started activity)
     * before the caller checks.
     */
    static void click(Dialog d, int id, AppHost host) {
        d.findViewById(id).performClick();
        host.run(300);
    }

    /**
     * The songs are saved in the order given, and the read test shows that getAllSongs returns
     * them in that order.
     */
    static void saveQueue(DataSong... songs) {
        SongDao.getInstance().insertSongs(new ArrayList<>(Arrays.asList(songs)));
    }

    /**
     * With nothing saved, the interstitial fails (the stub never fills) and the chain goes on to
     * the event popup. Closing that popup shows nothing more.
     */
    @Test
    public void interstitialFailureGoesOnToEventPopupOncePerStart() {
        AppHost host = startToMain(null);
        host.run(500);
        assertTrue(dialog() instanceof DlgEvent);
        click(dialog(), R.id.btn_close, host);
        // nothing saved: no resume dialog
        assertNull(dialog());

        // The last activity controller is paused and then resumed. The popup must not come back,
        // so exactly one dialog is shown over the whole test.
        host.activities.get(host.activities.size() - 1).pause().resume();
        host.run(500);
        assertNull(dialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * The event popup loads the first event's link, and tapping its web layer opens ACEvent.
     * Don't-today hides the popup, turns off shouldShowEvent and hands on to the resume dialog
     * because a queue is saved.
     */
    @Test
    public void eventPopupShowsFirstEventOpensItAndHidesForToday() {
        saveQueue(A, B);
        AppHost host = startToMain(null);
        host.run(500);
        Dialog dlg = dialog();
        assertTrue(dlg instanceof DlgEvent);
        WebView web = dlg.findViewById(R.id.webview);
        assertEquals(AppState.getInstance().getEvents().get(0).getLink_url(), shadowOf(web).getLastLoadedUrl());

        click(dlg, R.id.layer_webview, host);
        assertTrue(host.top() instanceof ACEvent);

        click(dlg, R.id.btn_donot_today, host);
        assertFalse(dlg.isShowing());
        assertFalse(AppState.getInstance().shouldShowEvent());
        assertTrue(dialog() instanceof DlgRelayListen);
    }

    @Test
    public void resumeOffersRemainingSongAndPlaysTheQueueFromIt() {
        saveQueue(A, B, C);
        // vidB is B's video id, so the resume dialog should offer Song B.
        AppState.getInstance().saveRemainingSongIdx("vidB");
        // Marking the event as seen skips the event popup, which leaves the resume dialog as the
        // first popup.
        AppState.getInstance().markEventSeenToday();
        AppHost host = startToMain(null);
        host.run(500);
        Dialog dlg = dialog();
        assertTrue(dlg instanceof DlgRelayListen);
        assertEquals("Song B", ((TextView) dlg.findViewById(R.id.tv_title)).getText().toString());

        click(dlg, R.id.btn_positive, host);
        assertFalse(dlg.isShowing());
        Activity play = host.top();
        assertTrue(play instanceof ACPlay);
        // 12 is B's song id, so the player opens on the song that was offered.
        assertEquals(12, play.getIntent().getIntExtra(ACPlay.PARAM_PLAY_SONG_IDX, -1));
        // The whole saved queue of 3 becomes current, not just B.
        assertEquals(3, AppState.getInstance().getSongs().size());
    }

    @Test
    public void queuePlayedIsSavedOnMainTeardownAndOfferedOnceAtNextStart() {
        AppState.getInstance().markEventSeenToday();
        AppHost host = startToMain(null);
        host.run(500);
        // With no saved queue and the event marked as seen, no popup appears.
        assertNull(dialog());
        // a list's play button: the queue becomes current and the player opens on it
        AppState.getInstance().setSongs(new ArrayList<>(Arrays.asList(A, C)));
        Activity main = host.top();
        // 13 is C's song id, so C becomes the song playing in the A, C queue.
        main.startActivity(new Intent(main, ACPlay.class).putExtra(ACPlay.PARAM_PLAY_SONG_IDX, 13));
        host.run(1000);
        assertTrue(AppState.getInstance().isPlaylistOpen);
        // Finishing main is the teardown that must save the queue and its current song.
        main.finish();
        host.run(300);

        startToMain(null).run(500);
        assertTrue(dialog() instanceof DlgRelayListen);
        assertEquals("Song C", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        // The second start offered C, and reading the queue emptied the table, so the queue is
        // offered only once.
        assertTrue(SongDao.getInstance().getAllSongs().isEmpty());
    }

    @Test
    public void shouldShowEventTurnsBackOnWhenTheDateChanges() {
        AppState state = AppState.getInstance();
        assertTrue(state.shouldShowEvent());
        state.markEventSeenToday();
        assertFalse(state.shouldShowEvent());
        // This computes the start of today; storing one millisecond before it puts the seen-mark
        // on the previous date, so the event must show again.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        PreferenceStore.getInstance().setLong("PREFS_PARAM_EVENT_DONOT_SEE_TODAY_TIME", midnight.getTimeInMillis() - 1);
        assertTrue(state.shouldShowEvent());
    }

    @Test
    public void songDaoReadReturnsEveryColumnAndEmptiesTheTable() {
        saveQueue(A, B);
        ArrayList<DataSong> read = SongDao.getInstance().getAllSongs();
        assertEquals(2, read.size());
        for (int i = 0; i < 2; i++) {
            DataSong in = i == 0 ? A : B, out = read.get(i);
            assertEquals(in.getSong_idx(), out.getSong_idx());
            assertEquals(in.getThumbnail(), out.getThumbnail());
            assertEquals(in.getTitle(), out.getTitle());
            assertEquals(in.getVideoid(), out.getVideoid());
            assertEquals(in.getPlay_cnt(), out.getPlay_cnt());
            assertEquals(in.getDuring(), out.getDuring());
        }
        // The second read returns nothing, because getAllSongs both reads the table and empties
        // it.
        assertTrue(SongDao.getInstance().getAllSongs().isEmpty());
    }

    @Test
    public void noEventsGoesStraightToResumeDialogAndNoDismisses() {
        saveQueue(A, B);
        // "gone" matches no saved video id.
        AppState.getInstance().saveRemainingSongIdx("gone");
        AppHost host = new AppHost();
        host.launch();
        // the splash has the event list before it asks for the common data: take the events away
        for (int i = 0; i < 100 && !AppState.getInstance().hasEvents(); i++) host.run(100);
        // Events arrive before main is up, which leaves a window to clear them in place.
        assertFalse(host.top() instanceof ACMain);
        AppState.getInstance().getEvents().clear();
        // This allows up to 30 more runs of 100 ms to reach ACMain.
        for (int i = 0; i < 30 && !(host.top() instanceof ACMain); i++) host.run(100);
        host.run(500);
        Dialog dlg = dialog();
        assertTrue(dlg instanceof DlgRelayListen);
        // Only one dialog is shown in total: no event popup came before the resume dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // no song has the stored id: the first is offered
        assertEquals("Song A", ((TextView) dlg.findViewById(R.id.tv_title)).getText().toString());

        // The negative button only dismisses the dialog and opens no player.
        click(dlg, R.id.btn_negative, host);
        assertFalse(dlg.isShowing());
        assertTrue(host.top() instanceof ACMain);
    }
}
