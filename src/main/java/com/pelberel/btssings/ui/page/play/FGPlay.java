/*
 * Drives the player screen. onReady subscribes to EventBus, builds the queue adapter, moves the
 * shared player WebView into layer_player through PlayerViewManager, wires the seek bar and then
 * acts on the arguments. handleArguments takes one of three paths: fetch a single song, apply a
 * notification command, or start AppState's queue. Player state comes back as DataStatus and
 * DataTime events in onPlayerEvent, which updates the play icon, the highlighted row and the seek
 * bar. onCleanup unsubscribes and, unless another screen holds the WebView, releases it and stops
 * playback.
 */
package com.pelberel.btssings.ui.page.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.data.base.favorite.FavoriteManager;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.data.DataStatus;
import com.pelberel.btssings.data.data.DataTime;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.data.data.api.DAPISongs;
import com.pelberel.btssings.media.player.PlayerController;
import com.pelberel.btssings.ui.page.battery_mode.ACSaveMode;
import com.pelberel.btssings.ui.page.common.adapter_song.SongActionListener;
import com.pelberel.btssings.ui.page.common.adapter_song.SongAdapter;
import com.pelberel.btssings.ui.page.fullscreen.ACFullMode;
import com.pelberel.btssings.ui.view.list.ViewBaseList;
import com.pelberel.btssings.ui.view.player.PlayerViewManager;
import com.pelberel.btssings.ui.view.player.VideoPlaylist;
import com.pelberel.btssings.ui.view.popup.DlgPolicy;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The player: the embed in layer_player, its controls, and the queue list (play rows, the current
 * song highlighted). The queue is AppState.getSongs(); the arguments are ACPlay's launch extras.
 */
public class FGPlay extends BaseFragment {

    public static final String TAG = FGPlay.class.getSimpleName();

    @BindView(2131230973)
    ViewBaseList list;
    @BindView(2131230948)
    ViewGroup layer_player;
    @BindView(2131231028)
    SeekBar sb;
    @BindView(2131230809)
    TextView btn_random;
    @BindView(2131230811)
    TextView btn_repeat;
    @BindView(2131230804)
    ImageView play_button;
    @BindView(2131230934)
    ViewGroup layer_display;

    /**
     * A new adapter is made on every onReady; the row callbacks and the queue lookups all use
     * whichever adapter is current.
     */
    private SongAdapter songAdapter;

    public static FGPlay newInstance(Bundle args) {
        FGPlay fragment = new FGPlay();

        if (args == null) {
            args = new Bundle();
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_play, null);
    }

    @Override
    public void onReady() {
        // onReady runs again when the view is recreated; the subscription is kept until onCleanup.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        songAdapter = new SongAdapter(activity, 1, new SongActionListener() {
            @Override
            public void onSuccess(DataBase data) {
                // a row tap plays that song
                int index = songAdapter.getSongs().indexOf(data);
                // indexOf needs the adapter's list to hold the same object the row reported. A
                // result of -1 (not found) plays nothing.
                if (index >= 0) {
                    PlayerController.getInstance().playAt(index);
                }
            }

            @Override
            public void onError(int page) {
                // the queue is complete; there is no next page to load
            }

            @Override
            public void onSaveClick(DataSong song) {
                // This only adds: a song that is already saved is left alone, so this button never
                // removes a favourite.
                if (!songAdapter.isFavorite(song)) {
                    FavoriteManager.getInstance().addSong(song);
                    songAdapter.refreshFavorites();
                }
            }

            @Override
            public void onItemClick(DataSong song) {
                // the row's favourite button
                if (songAdapter.isFavorite(song)) {
                    FavoriteManager.getInstance().removeSong(song);
                } else {
                    FavoriteManager.getInstance().addSong(song);
                }
                // refreshFavorites runs after either change so the rows redraw their favourite
                // state.
                songAdapter.refreshFavorites();
            }
        });
        list.loadList(activity, songAdapter, "");

        // The WebView is created on first use. On later onReady calls the existing one is moved
        // here from wherever it was.
        PlayerViewManager.attachTo(activity, layer_player);

        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is a percentage of the song; only the user's drags seek.
                if (fromUser) {
                    // Example: a total of 240 and progress 25 give 240 * 25 / 100 = 60.
                    // Multiplying before dividing keeps integer precision, where 25 / 100 alone
                    // would give 0.
                    PlayerController.getInstance().seekTo(PlayerController.getInstance().getTotalTime() * progress / 100, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The buttons show AppState and the controller as they are now, because the view may be
        // recreated while a song is playing.
        showModes();
        showPlayStatus(PlayerController.getInstance().isPlaying());

        // This runs last, after the adapter and the player view exist, because every path uses
        // songAdapter or the attached player.
        handleArguments(getArguments());
    }

    @Override
    public void onCleanup() {
        // This pairs with the guarded register in onReady, so no more events reach a view that is
        // being torn down.
        EventBus.getDefault().unregister(this);

        // The player goes with this screen unless another screen holds it now.
        WebView webView = PlayerViewManager.getWebView();
        // A parent other than layer_player means another screen has taken the WebView out, so
        // playback goes on there.
        if (webView != null && (webView.getParent() == null || webView.getParent() == layer_player)) {
            // released first, so the notification the stop updates no longer offers direct controls
            PlayerViewManager.release();
            PlayerController.getInstance().stop();
        }
    }

    /**
     * Starts what ACPlay's extras ask for: a song fetched by its song_idx, a notification command
     * on the current queue, or the queue from the given song_idx (else its first song).
     */
    public void handleArguments(Bundle args) {
        if (args == null) {
            args = new Bundle();
        }

        // Order decides: a song_idx to fetch wins over a notification command, which wins over a
        // plain start. A bundle with none of these starts the queue with -1, which normally
        // matches no song, so the first song plays.
        if (args.containsKey(ACPlay.PARAM_PLAY_UNKOWN_SONG_IDX)) {
            requestSong(args.getInt(ACPlay.PARAM_PLAY_UNKOWN_SONG_IDX));
        } else if (args.containsKey(ACPlay.PARAM_PLAY_SONG_TYPE)) {
            playByType(args.getInt(ACPlay.PARAM_PLAY_SONG_TYPE, 0));
        } else {
            startQueue(args.getInt(ACPlay.PARAM_PLAY_SONG_IDX, -1));
        }
    }

    /**
     * Loads AppState's queue into the list and the playlist and plays the song with songIdx, or the
     * first song when no song has it.
     */
    private void startQueue(int songIdx) {
        // The adapter takes AppState's list each time, so it picks up a queue replaced elsewhere,
        // for example by requestSong.
        songAdapter.setSongs(AppState.getInstance().getSongs());

        List<DataSong> songs = songAdapter.getSongs();
        // An empty queue plays nothing and leaves the player as it was.
        if (songs.size() == 0) return;

        // Example: queue song_idx values 7, 12, 30 with songIdx 12 give index 1; songIdx 99 keeps
        // index 0, the first song.
        int index = 0;
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getSong_idx() == songIdx) {
                index = i;
                break;
            }
        }

        // The controller gets the starting video plus the adapter's video-id and song-idx lists,
        // which run in parallel, so controller positions match the list rows.
        PlayerController.getInstance().load(songs.get(index).getVideoid(), songAdapter.getVideoIds(), songAdapter.getSongIdxs());
        // This only highlights the row; playback itself starts in startPlayback.
        songAdapter.playAt(index);
        list.getList().scrollToPosition(index);

        startPlayback(index);
    }

    /**
     * The YouTube notice comes before the first play while it is on.
     */
    private void startPlayback(final int index) {
        // While the flag is on, playback starts only from the dialog's onPlay callback.
        if (AppState.getInstance().isYoutubeDlgShown()) {
            new DlgPolicy(activity, new DlgPolicy.PolicyListener() {
                @Override
                public void onPlay() {
                    PlayerController.getInstance().playAt(index);
                }
            }).show();
        } else {
            PlayerController.getInstance().playAt(index);
        }
    }

    /**
     * 0 plays, 1 goes to the next and 2 to the previous song of the queue already playing; with no
     * queue loaded yet, the queue starts from its first song.
     */
    private void playByType(int type) {
        // A null current video means the playlist has no queue loaded, so next or previous would
        // have nothing to move within.
        if (VideoPlaylist.currentVideoId() == null) {
            startQueue(-1);
            return;
        }

        // The adapter is refreshed from AppState so that showCurrentSong searches the current
        // queue; the controller's playlist is not reloaded here.
        songAdapter.setSongs(AppState.getInstance().getSongs());

        // Any value other than 1 or 2, including 0, plays.
        switch (type) {
            case 1:
                PlayerController.getInstance().next(true);
                break;
            case 2:
                PlayerController.getInstance().previous();
                break;
            default:
                PlayerController.getInstance().play();
                break;
        }
        // The current row is marked right away instead of waiting for the next DataStatus event.
        showCurrentSong();
    }

    /**
     * Fetches the song from /yt/song/info and plays it as the whole queue.
     */
    private void requestSong(int songIdx) {
        ApiManager.requestSong(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onSuccess(DAPIBase response) {
                // A response of any other type, or a null song, is ignored, and the current queue
                // stays as it was.
                if (response instanceof DAPISongs) {
                    DataSong song = ((DAPISongs) response).get();
                    if (song == null) return;

                    ArrayList<DataSong> queue = new ArrayList<>();
                    queue.add(song);
                    // The queue becomes just this one song before startQueue reads it back from
                    // AppState, so startQueue finds it at index 0.
                    AppState.getInstance().setSongs(queue);

                    startQueue(song.getSong_idx());
                }
            }
        }), songIdx);
    }

    /**
     * Marks the playlist's current video in the list, which also stores it for the resume dialog.
     */
    private void showCurrentSong() {
        String videoId = VideoPlaylist.currentVideoId();
        if (videoId == null) return;

        List<DataSong> songs = songAdapter.getSongs();
        for (int i = 0; i < songs.size(); i++) {
            // getVideoid is called on each song, so every song in the queue needs a non-null video
            // id.
            if (songs.get(i).getVideoid().equals(videoId)) {
                // The list scrolls only when the adapter accepts the selection, but a match ends
                // the search either way.
                if (songAdapter.selectByVideoId(videoId) >= 0) {
                    list.getList().scrollToPosition(i);
                }
                return;
            }
        }
    }

    private void showModes() {
        // 0 means off and 1 means all; any other value shows repeat one.
        int repeat = AppState.getInstance().getPlayRepeatType();
        if (repeat == 0) {
            btn_repeat.setText("Repeat off");
        } else if (repeat == 1) {
            btn_repeat.setText("Repeat all");
        } else {
            btn_repeat.setText("Repeat one");
        }

        // 0 is off; any other random type shows as on.
        btn_random.setText(AppState.getInstance().getPlayRandomType() == 0 ? "Shuffle off" : "Shuffle on");
    }

    private void showPlayStatus(boolean playing) {
        play_button.setImageResource(playing ? R.drawable.ic_pause_circle : R.drawable.ic_play_circle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerEvent(DataBase data) {
        if (data instanceof DataStatus) {
            // Only status 1 counts as playing; any other value shows the play icon.
            showPlayStatus(((DataStatus) data).getPlayStatus() == 1);
            showCurrentSong();
        } else if (data instanceof DataTime) {
            DataTime time = (DataTime) data;
            // Example: 45 of a total of 180 gives 45 * 100 / 180 = 25. A total of 0 shows 0
            // instead of dividing by zero.
            sb.setProgress(time.getTotalTime() > 0 ? time.getCurrentTime() * 100 / time.getTotalTime() : 0);
        }
    }

    @OnClick(2131230809)
    public void click_btn_random() {
        AppState.getInstance().toggleRandomType();
        // The labels are redrawn from AppState after each change.
        showModes();
    }

    @OnClick(2131230811)
    public void click_btn_repeat() {
        AppState.getInstance().cycleRepeatType();
        showModes();
    }

    @OnClick(2131230804)
    public void click_btn_play() {
        // The icon is not changed here; it changes only in onPlayerEvent when a DataStatus
        // arrives.
        PlayerController.getInstance().togglePlay();
    }

    @OnClick(2131230789)
    public void click_btn_full_screen() {
        // The full-screen and battery modes take the WebView out of layer_player and give it back
        // when they close.
        startActivity(new Intent(activity, ACFullMode.class));
    }

    @OnClick(2131230777)
    public void click_btn_battery_mode() {
        startActivity(new Intent(activity, ACSaveMode.class));
    }

    @OnClick(2131230778)
    public void click_btn_before() {
        PlayerController.getInstance().previous();
    }

    @OnClick(2131230803)
    public void click_btn_next() {
        PlayerController.getInstance().next(true);
    }

    /**
     * Sends the current song's title and YouTube link through the chooser.
     */
    @OnClick(2131230791)
    public void click_btn_share() {
        String videoId = VideoPlaylist.currentVideoId();
        // With no current video there is nothing to share.
        if (videoId == null) return;

        DataSong song = AppState.getInstance().findSongByVideoId(videoId);
        // A song that AppState cannot find still has its link shared, with an empty title.
        String title = (song == null ? "" : song.getTitle());
        AppUtils.shareText(activity, AppUtils.resToString(R.string.title_share), title + "\nhttps://www.youtube.com/watch?v=" + videoId);
    }
}
