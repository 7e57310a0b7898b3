/*
 * Starts playback of a chosen song when it receives ACTION_PLAY. The song idx comes from the
 * PARAM_PLAY_SONG_IDX extra and falls back to VideoPlaylist.currentStartTime(). playSong turns
 * that idx into a queue position for PlayerController. Commands with an empty or different action
 * do nothing, and every path returns START_NOT_STICKY.
 */
package com.pelberel.btssings.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.pelberel.btssings.media.player.PlayerController;
import com.pelberel.btssings.ui.view.player.VideoPlaylist;

public class ServiceSongPlay extends Service {
    public static String ACTION_PLAY = "com.pelberel.btssings.play";

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposables != null) disposables.dispose();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return START_NOT_STICKY;

        if (action.equals(ACTION_PLAY)) {
            int songIdx = intent.getIntExtra("PARAM_PLAY_SONG_IDX", VideoPlaylist.currentStartTime());
            playSong(songIdx);
        }

        return START_NOT_STICKY;
    }

    /**
     * idx is a song_idx; the playlist keeps the queue's song_idx values in its order.
     */
    private void playSong(int idx) {
        // indexOf maps the idx to its queue position. For example, with startTimes [12, 40, 7] and
        // idx 40 it gives 1, which leads to playAt(1). An idx that is not in the list gives -1,
        // and nothing plays.
        int index = VideoPlaylist.startTimes.indexOf(idx);
        if (index >= 0) {
            PlayerController.getInstance().playAt(index);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
