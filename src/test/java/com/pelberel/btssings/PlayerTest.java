/*
 * Drives the player screen through the running app under Robolectric, then checks the player
 * controller's end-of-song rules directly. The UI tests launch the app with AppHost and point it
 * at a local ApiServer through the btssings.api.url system property. They wait on ACMain until
 * Play all opens ACPlay, then inspect the shared AppState, the VideoPlaylist statics, and the
 * single player WebView's loaded page and evaluated JavaScript. The lower tests skip the UI: they
 * set the repeat and shuffle preferences, attach the WebView to a bare FrameLayout and load a
 * three-entry queue. They then call playAt, next, previous and onSongEnded on the controller.
 */
package com.pelberel.btssings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.data.base.favorite.FavoriteManager;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.media.player.PlayerController;
import com.pelberel.btssings.service.ServiceSongPlay;
import com.pelberel.btssings.stub.ApiServer;
import com.pelberel.btssings.ui.page.main.ACMain;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.view.list.ViewBaseList;
import com.pelberel.btssings.ui.view.player.PlayerSettings;
import com.pelberel.btssings.ui.view.player.PlayerViewManager;
import com.pelberel.btssings.ui.view.player.VideoPlaylist;
import com.pelberel.btssings.ui.view.popup.DlgPolicy;
import com.pelberel.btssings.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The player from a list of the running app, and the controller's end-of-song rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayerTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own AppHost.
     */
    final AppHost host = new AppHost();
    final Application app = RuntimeEnvironment.getApplication();
    PlayerController player;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        player = PlayerController.getInstance();
        // ApiServer.start returns the port it listens on; the property is set before any launch so
        // the app's requests reach that server.
        System.setProperty("btssings.api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/");
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so each test runs against its own.
        ApiServer.stop();
    }

    /**
     * Depth-first search for the first view with the id that is also shown, so a hidden view
     * sharing the id is passed over; returns null when none matches, which makes click fail with a
     * NullPointerException.
     */
    static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    /** Launches the app, runs it to ACMain and taps "Play all" of its song list. */
    static Activity openPlayer(AppHost host) {
        host.launch();
        // the list fills once the API stand-in has answered
        for (int i = 0; i < 40 && !(host.top() instanceof ACPlay); i++) {
            // Up to 40 rounds of 500 ms; while ACMain is on top, Play all is tapped every round,
            // so a tap that opens nothing yet is simply retried. The result can still be ACMain if
            // ACPlay never opens.
            host.run(500);
            if (host.top() instanceof ACMain) click(host, host.top(), R.id.btn_play_all);
        }
        return host.top();
    }

    static void click(AppHost host, Activity a, int id) {
        find(a.getWindow().getDecorView(), id).performClick();
        host.run(300);
    }

    static String page() {
        // The HTML the player WebView last loaded with a base URL; the tests show each song change
        // loads a new embed page, so this names the current video.
        return shadowOf(PlayerViewManager.getWebView()).getLastLoadDataWithBaseURL().data;
    }

    static List<String> ids(List<DataSong> songs) {
        List<String> ids = new ArrayList<>();
        for (DataSong s : songs) ids.add(s.getVideoid());
        return ids;
    }

    Activity openPlaying() {
        // Switches off the YouTube notice so the first play starts at once; the notice test calls
        // openPlayer without this to see the dialog.
        AppState.getInstance().hideYoutubeDlg();
        return openPlayer(host);
    }

    Activity startPlay(String extra, int value) {
        // Starts a further ACPlay on top of the current one with a single int extra, and gives it
        // 1 s to pick its song.
        host.top().startActivity(new Intent(app, ACPlay.class).putExtra(extra, value));
        host.run(1000);
        return host.top();
    }

    @Test
    public void playAllOpensThePlayerOnTheQueueFromItsFirstSong() {
        Activity play = openPlaying();

        assertTrue(play instanceof ACPlay);
        assertTrue(AppState.getInstance().playActivityOpen);
        assertTrue(AppState.getInstance().isPlaylistOpen);
        assertEquals(ids(AppState.getInstance().getSongs()), VideoPlaylist.videoIds);
        assertEquals(0, VideoPlaylist.currentIndex);
        assertTrue(player.isPlaying());
    }

    @Test
    public void launchExtrasPickTheSongOrFetchIt() {
        openPlaying();
        List<DataSong> queue = new ArrayList<>(AppState.getInstance().getSongs());

        // The fourth queue song's song idx selects index 3; type 1 then moves one forward to 4,
        // and type 2 one back to 3, each from where the previous launch left the playlist.
        startPlay(ACPlay.PARAM_PLAY_SONG_IDX, queue.get(3).getSong_idx());
        assertEquals(3, VideoPlaylist.currentIndex);
        startPlay(ACPlay.PARAM_PLAY_SONG_TYPE, 1);
        assertEquals(4, VideoPlaylist.currentIndex);
        startPlay(ACPlay.PARAM_PLAY_SONG_TYPE, 2);
        assertEquals(3, VideoPlaylist.currentIndex);

        // With the queue emptied, the unknown-song extra makes the player fetch the song by its
        // index; it then becomes the whole queue and the only playlist entry.
        AppState.getInstance().clearSongs();
        startPlay(ACPlay.PARAM_PLAY_UNKOWN_SONG_IDX, queue.get(5).getSong_idx());
        for (int i = 0; i < 50 && VideoPlaylist.videoIds.size() != 1; i++) host.run(100); // the API answers in real time
        assertEquals(ids(queue.subList(5, 6)), VideoPlaylist.videoIds);
        assertEquals(ids(queue.subList(5, 6)), ids(AppState.getInstance().getSongs()));
        assertTrue(page().contains("embed/" + queue.get(5).getVideoid()));
    }

    @Test
    public void embedShowsTheCurrentVideoInThePlayerLayerWithTheSettings() {
        // Set before the player opens so the first embed page already carries it; level 2 must
        // appear in the page as hd720.
        PlayerSettings.current().setQualityLevel(2);
        Activity play = openPlaying();

        WebView web = PlayerViewManager.getWebView();
        // The one shared WebView is reparented into this activity's layer_player.
        assertSame(play.findViewById(R.id.layer_player), web.getParent());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(page().contains("embed/" + VideoPlaylist.videoIds.get(0)));
        assertTrue(page().contains("hd720"));
    }

    @Test
    public void controlsPlayPauseStepAndSeek() {
        Activity play = openPlaying();
        WebView web = PlayerViewManager.getWebView();
        ImageView button = play.findViewById(R.id.btn_play);

        // The first tap pauses: the controller stops, pauseVideo is sent to the page, and the
        // button shows the play icon; the second tap reverses all three.
        click(host, play, R.id.btn_play);
        assertFalse(player.isPlaying());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("player.pauseVideo()"));
        assertEquals(R.drawable.ic_play_circle, shadowOf(button.getDrawable()).getCreatedFromResId());
        click(host, play, R.id.btn_play);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("player.playVideo()"));
        assertEquals(R.drawable.ic_pause_circle, shadowOf(button.getDrawable()).getCreatedFromResId());

        // Next and previous each load a new embed page, for index 1 and then back to 0.
        click(host, play, R.id.btn_next);
        assertTrue(page().contains("embed/" + VideoPlaylist.videoIds.get(1)));
        click(host, play, R.id.btn_before);
        assertTrue(page().contains("embed/" + VideoPlaylist.videoIds.get(0)));

        // the seek bar seeks to total x progress / 100 s; the position then counts on to the song's end
        SeekBar sb = play.findViewById(R.id.seekBar);
        int total = player.getTotalTime();
        assertEquals(AppState.getInstance().getSongs().get(0).getDurationSec(), total);
        shadowOf(sb).getOnSeekBarChangeListener().onProgressChanged(sb, 99, true);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("player.seekTo(" + total * 99 / 100 + ", true)"));
        host.run(1100);
        // Worked example for a 200 s song: progress 99 seeks to 200 * 99 / 100 = 198 s, 1.1 s
        // later the position is 199, and the bar shows 199 * 100 / 200 = 99. Four seconds more
        // passes the end and, with repeat all shown by default, moves to index 1.
        assertEquals(total * 99 / 100 + 1, player.getCurrentTime());
        assertEquals((total * 99 / 100 + 1) * 100 / total, sb.getProgress());
        host.run(4000);
        assertEquals(1, VideoPlaylist.currentIndex);
    }

    @Test
    public void queueListMarksTheCurrentSongPlaysATapAndTogglesFavourite() {
        Activity play = openPlaying();
        RecyclerView rv = ((ViewBaseList) play.findViewById(R.id.list)).getList();
        DataSong second = AppState.getInstance().getSongs().get(1);

        // Tapping row 1 plays the second song. The holder is looked up again afterwards rather
        // than reused, since the tap may rebind the row, and the current row is painted
        // orange_default.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.layer_main).performClick();
        host.run(300);
        assertEquals(1, VideoPlaylist.currentIndex);
        assertEquals(second.getVideoid(), AppState.getInstance().getRemainingSongIdx());
        row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(play.getColor(R.color.orange_default), ((ColorDrawable) row.findViewById(R.id.layer_main).getBackground()).getColor());

        // The first tap adds the song's video id to FavoriteManager; the second tap, on the
        // freshly fetched row, removes it.
        row.findViewById(R.id.btn_favorite).performClick();
        host.run(300);
        assertTrue(FavoriteManager.getInstance().getFavorites().containsKey(second.getVideoid()));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_favorite).performClick();
        host.run(300);
        assertFalse(FavoriteManager.getInstance().getFavorites().containsKey(second.getVideoid()));
    }

    @Test
    public void repeatAndShuffleButtonsCycleAndShowTheMode() {
        Activity play = openPlaying();
        TextView repeat = play.findViewById(R.id.btn_repeat);
        TextView random = play.findViewById(R.id.btn_random);
        assertEquals("Repeat all", repeat.getText().toString());

        // Each tap moves the repeat type 1 → 2 → 0 → 1, shown as one, off and all; (i + 2) % 3
        // gives 2, 0, 1 for i = 0, 1, 2. Shuffle type 1 is on.
        String[] shown = {"Repeat one", "Repeat off", "Repeat all"};
        for (int i = 0; i < 3; i++) {
            click(host, play, R.id.btn_repeat);
            assertEquals(shown[i], repeat.getText().toString());
            assertEquals((i + 2) % 3, AppState.getInstance().getPlayRepeatType());
        }
        click(host, play, R.id.btn_random);
        assertEquals("Shuffle on", random.getText().toString());
        assertEquals(1, AppState.getInstance().getPlayRandomType());
        click(host, play, R.id.btn_random);
        assertEquals("Shuffle off", random.getText().toString());
    }

    @Test
    public void shareSendsTheSongTitleAndLinkThroughTheChooser() {
        Activity play = openPlaying();
        DataSong song = AppState.getInstance().getSongs().get(0);

        // The text shared through ACTION_CHOOSER is the first song's title, a newline, and the
        // YouTube watch link for its video id.
        find(play.getWindow().getDecorView(), R.id.btn_share_play).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(song.getTitle() + "\nhttps://www.youtube.com/watch?v=" + song.getVideoid(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void youtubeNoticeComesBeforeTheFirstPlayUntilDontSee() {
        // Without hideYoutubeDlg the notice opens, and nothing is loaded into the WebView until it
        // is dismissed. Play keeps the notice for the next open; Don't see turns it off, so the
        // third open plays with no dialog showing.
        openPlayer(host);
        assertNull(shadowOf(PlayerViewManager.getWebView()).getLastLoadDataWithBaseURL());
        noticeButton(R.id.btn_play);
        assertTrue(AppState.getInstance().isYoutubeDlgShown());

        reopen();
        assertNull(shadowOf(PlayerViewManager.getWebView()).getLastLoadDataWithBaseURL());
        noticeButton(R.id.btn_dont_see);
        assertFalse(AppState.getInstance().isYoutubeDlgShown());

        reopen();
        // When no new dialog opens, the latest is the one dismissed on the second open, so
        // isShowing is false.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(player.isPlaying());
    }

    void noticeButton(int id) {
        // Expects the latest dialog to be a showing DlgPolicy with non-empty text, taps the given
        // button, and expects play to start whichever button it was.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgPolicy);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_comments)).getText().toString().isEmpty());
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        host.run(300);
        assertTrue(player.isPlaying());
    }

    void reopen() {
        // Finishing ACPlay uncovers ACMain, whose Play all opens the player again.
        host.top().finish();
        host.run(300);
        click(host, host.top(), R.id.btn_play_all);
    }

    @Test
    public void songPlayServicePlaysTheQueueSongOfTheSongIdx() {
        openPlaying();
        DataSong third = AppState.getInstance().getSongs().get(2);

        // The service looks the song up by its song idx in the current queue and plays that entry,
        // here index 2.
        app.startService(new Intent(app, ServiceSongPlay.class).setAction(ServiceSongPlay.ACTION_PLAY)
                .putExtra("PARAM_PLAY_SONG_IDX", third.getSong_idx()));
        host.run(300);
        assertEquals(2, VideoPlaylist.currentIndex);
        assertTrue(page().contains("embed/" + third.getVideoid()));
    }

    // --- the controller's end-of-song rule; the player WebView marks each shown song watched

    void queue(int repeat, int random) {
        // Repeat 0 is off, 1 all and 2 one, as the button test shows; random 0 is off and 1 on.
        // Both are written before the queue loads.
        PreferenceStore.getInstance().setInt("PREFERS_PLAY_REPEAT_TYPE", repeat);
        PreferenceStore.getInstance().setInt("PREFERS_PLAY_RANDOM_TYPE", random);
        // A detached FrameLayout gives the controller its WebView without any activity.
        PlayerViewManager.attachTo(app, new FrameLayout(app));
        // Three entries, indices 0 to 2; each call loads the queue again for the next mode.
        player.load("a", "a,b,c", "1,2,3");
    }

    int endAt(int index) {
        // Plays the index, ends that song and returns the index the end moved to.
        player.playAt(index);
        player.onSongEnded();
        return VideoPlaylist.currentIndex;
    }

    @Test
    public void endOfSongWithShuffleOff() {
        queue(0, 0);
        // With shuffle off, repeat off advances 1 → 2 and then stops on 2 at the last song; repeat
        // all wraps 2 → 0; repeat one replays 1.
        assertEquals(2, endAt(1));
        assertTrue(player.isPlaying());
        assertEquals(2, endAt(2));
        assertFalse(player.isPlaying());

        queue(1, 0);
        assertEquals(0, endAt(2));
        assertTrue(player.isPlaying());

        queue(2, 0);
        assertEquals(1, endAt(1));
        assertTrue(player.isPlaying());
    }

    @Test
    public void endOfSongWithShuffleOn() {
        // repeat all: each unwatched song once, then the whole queue again
        queue(1, 1);
        int first = endAt(0);
        player.onSongEnded();
        // The two ends after 0 visit 1 and 2 in either order, and the third end starts the queue
        // over, still playing.
        assertEquals(new HashSet<>(List.of(1, 2)), new HashSet<>(List.of(first, VideoPlaylist.currentIndex)));
        player.onSongEnded();
        assertTrue(player.isPlaying());

        // repeat off: unwatched songs only, stopping at the last index
        queue(0, 1);
        HashSet<Integer> played = new HashSet<>(List.of(0));
        player.playAt(0);
        // At most three ends; each new index must be unplayed, because add returns false for a
        // repeat.
        for (int i = 0; i < 3 && player.isPlaying(); i++) {
            player.onSongEnded();
            if (player.isPlaying()) assertTrue(played.add(VideoPlaylist.currentIndex));
        }
        assertFalse(player.isPlaying());
        assertTrue(played.contains(2));

        queue(2, 1);
        // Repeat one with shuffle still replays the same song.
        assertEquals(1, endAt(1));
        assertTrue(player.isPlaying());
    }

    @Test
    public void previousAfterNextOrSongEndReturnsToTheSongBefore() {
        queue(1, 1);
        player.playAt(0);
        // next(true) records 0 as the song before, so previous returns to it.
        player.next(true);
        player.previous();
        assertEquals(0, VideoPlaylist.currentIndex);
        // with nothing recorded, previous steps back one, from the first song to the last
        player.previous();
        assertEquals(2, VideoPlaylist.currentIndex);

        // A song end records the song it left, so previous returns to 2 whatever index shuffle
        // picked.
        player.onSongEnded();
        player.previous();
        assertEquals(2, VideoPlaylist.currentIndex);
    }
}
