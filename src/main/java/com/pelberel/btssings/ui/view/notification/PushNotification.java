/*
 * Posts a push message as a notification with a custom layout. The constructor creates a
 * high-importance channel on Android O and later. show stores the DataPush and optional image in
 * fields, then runs a PushNotificationTask: it builds the views and tap intent on the main thread
 * in onPreExecute, calls build() in doInBackground and posts the result in onPostExecute. The task
 * reads push, image and notificationId from the outer object, so they must be set before execute.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelberel.btssings.R;
import com.pelberel.btssings.data.data.DataPush;
import com.pelberel.btssings.ui.page.splash.ACSplash;

public class PushNotification {

    private static final String CHANNEL_ID = "com.rk.theme.chanel_id";
    private Context context;
    private NotificationManager manager;
    private DataPush push;
    private Bitmap image;
    private PushNotificationTask notificationTask;
    private int notificationId = 0;
    /**
     * Stays null below Android O, where no channel is created.
     */
    private String channelId;

    public PushNotification(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(null);
            manager.createNotificationChannel(channel);
            channelId = channel.getId();
        }

    }

    public void show(DataPush push, Bitmap bmpImage) {
        this.push = push;
        this.image = bmpImage;
        notificationTask = new PushNotificationTask();
        notificationTask.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class PushNotificationTask extends AsyncTask<Void, Void, Notification> {
        private NotificationCompat.Builder builder;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Intent resultIntent;
            // A click_type of 4 opens push.getLink_url() with ACTION_VIEW; any other value
            // restarts the app at ACSplash in a fresh task, with the DataPush as the push_data
            // extra.
            if (push.getClick_type() == 4) {
                resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(push.getLink_url()));
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                resultIntent = new Intent(context, ACSplash.class);
                resultIntent.putExtra("push_data", push);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // A unique action makes each intent distinct under Intent.filterEquals, so an
                // earlier push's PendingIntent with request code 0 is not matched and reused with
                // its old extras.
                resultIntent.setAction(Long.toString(System.currentTimeMillis()));
            }

            builder = new NotificationCompat.Builder(context, CHANNEL_ID);

            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                    android.R.drawable.ic_dialog_info);
            builder.setLargeIcon(largeIcon);
            builder.setSmallIcon(R.drawable.ic_notification);
            // Separate RemoteViews are built for the normal and expanded layouts, and each call
            // also resets notificationId.
            builder.setContent(buildRemoteViews());
            builder.setCustomBigContentView(buildRemoteViews());
            builder.setAutoCancel(true);
            builder.setOngoing(false);
            builder.setChannelId(channelId);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, resultIntent, 0));
        }

        @Override
        protected Notification doInBackground(Void... voids) {
            return builder.build();
        }

        @Override
        protected void onPostExecute(Notification notification) {
            super.onPostExecute(notification);

            try {
                // Exceptions from posting are printed and ignored, so a failed notification does
                // not crash the app.
                manager.notify(notificationId, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private RemoteViews buildRemoteViews() {
            // The millisecond clock cut to int gives each push its own id, so new pushes appear
            // beside earlier ones instead of replacing them; the value may be negative after the
            // cast.
            notificationId = (int) System.currentTimeMillis();
            RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.view_push_notification);
            if (image != null) {
                notificationView.setImageViewBitmap(R.id.iv_icon, image);
            }


            // Colors are applied only for non-empty strings and are parsed with Color.parseColor,
            // e.g. "#FF0000" for red; a string it cannot parse throws IllegalArgumentException
            // here, on the main thread.
            if (!TextUtils.isEmpty(push.getText_color())) {
                notificationView.setTextColor(R.id.tv_msg, Color.parseColor(push.getText_color()));
            }

            if (!TextUtils.isEmpty(push.getBg_color())) {
                notificationView.setInt(R.id.layer_main, "setBackgroundColor", Color.parseColor(push.getBg_color()));
            }

            notificationView.setTextViewText(R.id.tv_msg, push.getMessage());
            return notificationView;
        }
    }
}
