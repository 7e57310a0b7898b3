/*
 * Shows the current song as one ongoing, low-importance notification with custom play, previous,
 * next and close buttons. show records the song and play state, cancels any pending task and
 * starts a SongNotificationTask. The task builds the RemoteViews and intents on the main thread,
 * calls build() in the background and posts under the fixed id 12963, which cancel also removes.
 * Every button starts ServiceNotification with an intent carrying its own action.
 */
package com.pelberel.btssings.ui.view.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.YWS;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.service.ServiceNotification;

public class SongNotification {

    private Context context;
    private NotificationManager notificationManager;
    private Bitmap cover;
    private DataSong song;
    private boolean notificationShown;
    private SongNotificationTask notificationTask;
    private boolean showControls = false;
    private boolean playing = false;
    private String channelId;

    /**
     * cover may be null; buildRemoteViews then leaves the album-art image as the layout defines
     * it.
     */
    public SongNotification(Context context, Bitmap cover) {
        this.context = context;
        this.cover = cover;

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notification_channel_id_bokum", context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(null);
            notificationManager.createNotificationChannel(channel);
            channelId = channel.getId();
        }
    }

    /**
     * Uses the same fixed id as onPostExecute, so it removes whichever song notification is
     * currently posted.
     */
    public void cancel() {
        notificationManager.cancel(12963);
        notificationShown = false;
    }

    public void show(DataSong song, boolean isPlaying, boolean showControls) {
        this.song = song;
        this.showControls = showControls;
        this.playing = isPlaying;
        // Cancelling first keeps an older task that has not posted yet from overwriting the newer
        // notification with stale state; a cancelled AsyncTask never reaches onPostExecute.
        cancelTask();
        notificationTask = new SongNotificationTask();
        notificationTask.execute();
    }

    /**
     * Does nothing when no task is pending; otherwise cancels it and drops the reference.
     */
    public void cancelTask() {
        if (notificationTask != null) {
            notificationTask.cancel(true);
            notificationTask = null;
        }
    }

    /**
     * Only stored; the new cover appears the next time show builds the views.
     */
    public void setCover(Bitmap cover) {
        this.cover = cover;
    }

    @SuppressLint("StaticFieldLeak")
    private class SongNotificationTask extends AsyncTask<Void, Void, Notification> {
        private NotificationCompat.Builder builder;
        private RemoteViews remoteViews;

        @Override

        protected void onPreExecute() {
            super.onPreExecute();

            // Uses the literal id of the channel created in the constructor; setChannelId below
            // sets it again from the stored channelId, which is null below Android O.
            builder = new NotificationCompat.Builder(context, "notification_channel_id_bokum");

            // buildRemoteViews also sets the builder's content intent, so it has to run after the
            // builder exists.
            remoteViews = buildRemoteViews();
            Bitmap largeIcon = BitmapFactory.decodeResource(YWS.getAppContext().getResources(),
                    android.R.drawable.ic_dialog_info);
            builder.setLargeIcon(largeIcon);
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContent(remoteViews);
            // Ongoing keeps the user from swiping the notification away, and onlyAlertOnce keeps
            // repeated updates under the same id from alerting again.
            builder.setAutoCancel(true);
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setCustomBigContentView(null);
            builder.setChannelId(channelId);

            if (!notificationShown) {
                notificationShown = true;
            }
        }

        @Override
        protected Notification doInBackground(Void... voids) {
            return builder.build();

        }

        @Override
        protected void onPostExecute(Notification notification) {
            super.onPostExecute(notification);

            try {
                // Every post reuses id 12963, so each show replaces the previous song notification
                // instead of adding another.
                notificationManager.notify(12963, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private RemoteViews buildRemoteViews() {
            RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.view_song_notification);
            view.setTextViewText(R.id.tv_title, song.getTitle());
            if (cover != null) {
                view.setImageViewBitmap(R.id.iv_album_art, cover);
            }

            Intent actionTypeLaunch = new Intent(context, ServiceNotification.class);
            actionTypeLaunch.setAction("com.pelberel.btssings.NotificationService.ACTION_TYPE_PLAY_SONG");
            // Tapping the notification body sends ACTION_TYPE_PLAY_SONG to ServiceNotification,
            // and the same PendingIntent serves the centre button while playing.
            // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code and updates it in
            // place.
            PendingIntent actionLaunchPending = PendingIntent.getService(context, 20671, actionTypeLaunch, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(actionLaunchPending);

            // Two cases: when paused with controls on (playing=false, showControls=true) the
            // centre shows the play icon and the buttons send the .action.play, .action.prev and
            // .action.next actions. Every other case, including playing=false with
            // showControls=false, shows the pause icon, gives the centre button
            // ACTION_TYPE_PLAY_SONG and gives prev and next the ACTION_TYPE_BEFORE and
            // ACTION_TYPE_NEXT actions.
            if (!playing && showControls) {
                Intent actionTrackPlay = new Intent(context, ServiceNotification.class);
                actionTrackPlay.setAction("com.pelberel.btssings.action.play");
                PendingIntent pendingIntentPlayTrack = PendingIntent.getService(context, 20670, actionTrackPlay,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                Intent actionTrackPrev = new Intent(context, ServiceNotification.class);
                actionTrackPrev.setAction("com.pelberel.btssings.action.prev");
                PendingIntent pendingIntentPrevTrack = PendingIntent.getService(context, 20672, actionTrackPrev,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                Intent actionTrackNext = new Intent(context, ServiceNotification.class);
                actionTrackNext.setAction("com.pelberel.btssings.action.next");
                PendingIntent pendingIntentNextTrack = PendingIntent.getService(context, 20673, actionTrackNext,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                view.setImageViewResource(R.id.notification_base_play, R.drawable.ic_player_play);
                view.setOnClickPendingIntent(R.id.notification_base_play, pendingIntentPlayTrack);
                view.setOnClickPendingIntent(R.id.iv_next, pendingIntentNextTrack);
                view.setOnClickPendingIntent(R.id.iv_before, pendingIntentPrevTrack);

            } else {
                Intent actionTrackPlay = new Intent(context, ServiceNotification.class);
                actionTrackPlay.setAction("com.pelberel.btssings.action.play");
                PendingIntent pendingIntentPlayTrack = PendingIntent.getService(context, 20670, actionTrackPlay,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                Intent actionTrackPrev = new Intent(context, ServiceNotification.class);
                actionTrackPrev.setAction("com.pelberel.btssings.NotificationService.ACTION_TYPE_BEFORE");
                PendingIntent pendingIntentPrevTrack = PendingIntent.getService(context, 20672, actionTrackPrev,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                Intent actionTrackNext = new Intent(context, ServiceNotification.class);
                actionTrackNext.setAction("com.pelberel.btssings.NotificationService.ACTION_TYPE_NEXT");
                PendingIntent pendingIntentNextTrack = PendingIntent.getService(context, 20673, actionTrackNext,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                view.setImageViewResource(R.id.notification_base_play, R.drawable.ic_player_pause);
                view.setOnClickPendingIntent(R.id.notification_base_play, actionLaunchPending);
                view.setOnClickPendingIntent(R.id.iv_next, pendingIntentNextTrack);
                view.setOnClickPendingIntent(R.id.iv_before, pendingIntentPrevTrack);
            }

            // The close button is set in both cases and sends ACTION_TYPE_CLOSE under its own
            // request code.
            Intent actionTrackClose = new Intent(context, ServiceNotification.class);
            actionTrackClose.setAction("com.pelberel.btssings.NotificationService.ACTION_TYPE_CLOSE");
            PendingIntent pendingIntentClose = PendingIntent.getService(context, 20674, actionTrackClose,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            view.setOnClickPendingIntent(R.id.iv_close, pendingIntentClose);
            return view;
        }
    }
}
