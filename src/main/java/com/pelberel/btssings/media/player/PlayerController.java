/*
 * Holds the app's play state in one singleton whose ticker runs on the main Looper. load prepares
 * VideoPlaylist; play, playAt, previous and next choose the video, and onCurrentVideoChanged loads
 * it through PlayerViewManager and restarts the count. setPlaying is the one place that starts or
 * cancels the one-second ticker, posts DataStatus and refreshes the notification. onTick counts up
 * and calls onSongEnded once a known duration is reached.
 */
package com.pelberel.btssings.media.player;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.YWS;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.data.DataStatus;
import com.pelberel.btssings.data.data.DataTime;
import com.pelberel.btssings.ui.view.player.PlayerViewManager;
import com.pelberel.btssings.ui.view.player.VideoPlaylist;
import com.pelberel.btssings.util.PushNotifier;

import org.greenrobot.eventbus.EventBus;

/**
 * Drives the YouTube embed in the player WebView over VideoPlaylist's queue. The embed cannot
 * report back, so the controller keeps the playing position itself, one tick a second up to the
 * song's duration, and posts DataStatus (1 playing, 0 not) and DataTime on EventBus as they change.
 */
public class PlayerController {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PlayerController instance = null;

    /**
     * Bound to the main Looper, so ticks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A single Runnable object, so removeCallbacks(ticker) in setPlaying cancels any pending tick
     * before a new one is posted.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    /**
     * The state the controller last set, not one read back from the embed.
     */
    private boolean playing = false;

    // seconds
    private int currentTime = 0;
    /**
     * Taken from AppState for each video; 0 means unknown, and then onTick never ends the song on
     * its own.
     */
    private int totalTime = 0;

    // the video whose page the WebView shows
    private String loadedVideoId = null;
    // the WebView that page went into; a WebView made anew (the player screen reopened) shows nothing yet
    private WebView loadedWebView = null;

    public static PlayerController getInstance() {
        if (instance == null) instance = new PlayerController();

        return instance;
    }

    /**
     * Makes the queue current, starting at videoId (the first video when it is not in the list).
     * ids and songIdxs are comma-joined, as SongAdapter.getVideoIds / getSongIdxs give them. It
     * does not start playback.
     */
    public void load(String videoId, String ids, String songIdxs) {
        // The indexes are reset before load, so a stale index from the old queue is not carried
        // over.
        VideoPlaylist.currentIndex = 0;
        VideoPlaylist.pendingIndex = -1;
        VideoPlaylist.load(videoId, ids, songIdxs);
        // Clearing the loaded id makes the next play() load the page instead of resuming, even
        // when the video id is the same.
        loadedVideoId = null;

        // 재생목록창이 열렸다: the queue is saved on the main screen's teardown
        AppState.getInstance().isPlaylistOpen = true;
    }

    /**
     * Plays the queue's video at index from its beginning.
     */
    public void playAt(int index) {
        // The index is taken as given; this method does not check it.
        VideoPlaylist.currentIndex = index;
        VideoPlaylist.pendingIndex = -1;
        onCurrentVideoChanged();
    }

    /**
     * Resumes the video shown, or loads the current video when another one (or none) is shown.
     */
    public void play() {
        String videoId = VideoPlaylist.currentVideoId();
        // A null id means there is no current video, and the call does nothing.
        if (videoId == null) return;

        // A reload is needed when another video is shown, when there is no WebView, or when the
        // WebView was rebuilt after the load; the page is resumed only if none of these holds.
        // Example: the player screen is reopened on the same video, getWebView() returns a new
        // object, and the video loads from the start.
        if (!videoId.equals(loadedVideoId) || PlayerViewManager.getWebView() == null || PlayerViewManager.getWebView() != loadedWebView) {
            onCurrentVideoChanged();
            return;
        }

        // Resumes through the page's JavaScript player object; setPlaying then restarts ticking
        // from the kept currentTime.
        PlayerViewManager.runScript("player.playVideo();");
        setPlaying(true);
    }

    public void togglePlay() {
        // Chooses by the controller's own flag, so the toggle follows the last command, not the
        // embed's real state.
        if (playing) {
            stop();
        } else {
            play();
        }
    }

    /**
     * Pauses the embed and the position count; play() goes on from there.
     */
    public void stop() {
        // currentTime is kept, so a later play() on the same page goes on counting from here.
        PlayerViewManager.runScript("player.pauseVideo();");
        setPlaying(false);
    }

    public void previous() {
        // Without a current video there is no position to move back from.
        if (VideoPlaylist.currentVideoId() == null) return;

        // Once moveBack has picked the earlier position, onCurrentVideoChanged loads that video
        // and plays it.
        VideoPlaylist.moveBack();
        onCurrentVideoChanged();
    }

    /**
     * advance() calls onCurrentVideoChanged when it moves; when it does not (repeat off at the end),
     * playback stops.
     */
    public void next(boolean allowRepeat) {
        if (VideoPlaylist.currentVideoId() == null) return;

        // allowRepeat comes from the caller, whereas onSongEnded always passes false.
        if (!VideoPlaylist.advance(allowRepeat)) {
            stop();
        }
    }

    /**
     * Same arguments as the YouTube player API's seekTo.
     */
    public void seekTo(int seconds, boolean allowSeekAhead) {
        // Both values are written into the script text; for example, seekTo(90, true) sends
        // player.seekTo(90, true);.
        PlayerViewManager.runScript("player.seekTo(" + seconds + ", " + allowSeekAhead + ");");

        // The count jumps to the new position at once, so the shown time does not wait for the
        // next tick; the ticker keeps its schedule.
        currentTime = seconds;
        postTime();
    }

    /**
     * Loads the page of VideoPlaylist's current video and plays it from the start.
     */
    public void onCurrentVideoChanged() {
        String videoId = VideoPlaylist.currentVideoId();
        if (videoId == null) return;

        // Recording the id and the WebView here is what lets play() later tell a resume from a
        // reload.
        loadedVideoId = videoId;
        loadedWebView = PlayerViewManager.getWebView();
        currentTime = 0;
        // See totalTime for what a value of 0 means.
        totalTime = AppState.getInstance().getSongDurationSec(videoId);
        AppState.getInstance().savePlayingListIdx();

        PlayerViewManager.loadCurrentVideo();

        setPlaying(true);
        // Posts DataTime(totalTime, 0), so listeners drop the old song's position at once.
        postTime();
    }

    /**
     * The end of a song moves on by VideoPlaylist's rules for repeat and shuffle; with repeat off it
     * stops at the end of the queue.
     */
    public void onSongEnded() {
        // When advance returns false there is no next video, so playback stops.
        if (!VideoPlaylist.advance(false)) {
            stop();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;

        // Removing first leaves at most one pending tick, so repeated play calls never make the
        // count run faster.
        handler.removeCallbacks(ticker);
        if (playing) {
            // The first tick comes one second after the change, so currentTime rises by one each
            // second.
            handler.postDelayed(ticker, 1000);
        }

        // Posted on every call, even when the state has not changed.
        EventBus.getDefault().post(new DataStatus(playing ? 1 : 0));

        // The now-playing notification follows the song and the play state. Its own play, previous
        // and next act directly only while the player WebView exists; otherwise they open ACPlay.
        DataSong song = AppState.getInstance().findSongByVideoId(VideoPlaylist.currentVideoId());
        // A video id that AppState cannot match leaves the notification as it was.
        if (song != null) {
            PushNotifier.showSongNotification(YWS.getAppContext(), song, PlayerViewManager.getWebView() != null, playing);
        }
    }

    private void postTime() {
        EventBus.getDefault().post(new DataTime(totalTime, currentTime));
    }

    private void onTick() {
        // A tick that runs after playback stopped does nothing and is not posted again.
        if (!playing) return;

        // Counted before the end check: with totalTime 3 the ticks give 1, 2, 3, and at 3
        // onSongEnded runs.
        currentTime++;
        postTime();

        // A song with no known duration plays on until it is stopped or changed.
        if (totalTime > 0 && currentTime >= totalTime) {
            // The return skips rescheduling; any ticker from here on is started by setPlaying,
            // through the next video's load or through stop.
            onSongEnded();
            return;
        }

        // Posted again on each tick, so the ticker keeps going only while playing is still true.
        handler.postDelayed(ticker, 1000);
    }
}
