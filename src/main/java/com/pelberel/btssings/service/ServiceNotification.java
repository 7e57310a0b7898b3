/*
 * Handles the actions sent from the song notification. Each start command's action string is
 * matched in turn. Play, previous and next go straight to the shared PlayerController. Close
 * cancels the song notification and stops the service. The three NotificationService action types
 * open a screen through startPlayFromNotification with a play type of 0, 2 or 1. Any other action
 * stops the service at once. Any exception raised while dispatching, such as from a null intent or
 * action, is caught, and the command still returns START_NOT_STICKY so the system does not
 * recreate the service after it is killed.
 */
package com.pelberel.btssings.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.ActivityStack;
import com.pelberel.btssings.media.player.PlayerController;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.splash.ACSplash;
import com.pelberel.btssings.util.PushNotifier;

public class ServiceNotification extends Service {

    private void dismissNotification() {
        PushNotifier.cancelSongNotification(getApplicationContext());
        stopSelf();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String action = intent.getAction();
            if (action.equals("com.pelberel.btssings.action.play")) {
                PlayerController.getInstance().play();
            }  else if (action.equals("com.pelberel.btssings.action.prev")) {
                PlayerController.getInstance().previous();
            }  else if (action.equals("com.pelberel.btssings.action.next")) {
                PlayerController.getInstance().next(true);
            } else if (action.equals("com.pelberel.btssings.NotificationService.ACTION_TYPE_PLAY_SONG")) {
                startPlayFromNotification(0);
            } else if (action.equals("com.pelberel.btssings.NotificationService.ACTION_TYPE_CLOSE")) {
                dismissNotification();
            } else if (action.equals("com.pelberel.btssings.NotificationService.ACTION_TYPE_BEFORE")) {
                startPlayFromNotification(2);
            } else if (action.equals("com.pelberel.btssings.NotificationService.ACTION_TYPE_NEXT")) {
                startPlayFromNotification(1);
            } else {
                stopSelf();
            }
        } catch (Exception e) {
        }

        return START_NOT_STICKY;
    }

    /**
     * 현재 플레처 창을 열어 Notification에서 실행된것을 처리
     *
     * @param playType 플레이 타입
     * 0: Entry Play
     * 1: Next Play
     * 2: Prev Play
     */
    private void startPlayFromNotification(int playType) {
        // When ActivityStack tracks no current activity, the song notification is cancelled and
        // the app is started through the splash screen, which receives the play type as an extra.
        if (ActivityStack.getInstance().getCurrentActivity() == null) {
            PushNotifier.cancelSongNotification(getApplicationContext());

            Intent intent = new Intent(getApplicationContext(), ACSplash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PARAM_PLAY_SONG_TYPE", playType);
            getApplicationContext().startActivity(intent);
        } else {
            // When an activity is tracked, the play type is also stored in AppState.menuIndex and
            // ACPlay is opened directly, marked as launched by the notification.
            // FLAG_ACTIVITY_NEW_TASK is needed in both branches because the start comes from the
            // application context, not from an activity.
            AppState.getInstance().menuIndex = playType;

            Intent intent = new Intent(getApplicationContext(), ACPlay.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PARAM_PLAY_SONG_TYPE", playType);
            intent.putExtra("PARAM_PLAY_BY_NOTIFICATION", true);
            getApplicationContext().startActivity(intent);
        }

        // Both branches stop the service once the activity has been started.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
