/*
 * Builds and shows the app's notifications and handles taps on push messages. Song playback uses
 * one SongNotification kept in AppState.playerView. It is created on first use by
 * showSongNotification or cancelSongNotification and is then shown, given a cover or cancelled. A
 * push message reaches the user either as a system notification from notifyPush or as a
 * PushNotification view from loadImageAndShowPush, which first tries to fetch the push image.
 * handlePushClick carries out the push's click type. For web and content targets it shows an ad
 * first and navigates once the ad closes or fails to load.
 */
package com.pelberel.btssings.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.YWS;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.data.data.DataPush;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.data.data.DataSongList;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.song_list.ACSongList;
import com.pelberel.btssings.ui.page.splash.ACSplash;
import com.pelberel.btssings.ui.page.webview.ACWeb;
import com.pelberel.btssings.ui.view.notification.PushNotification;
import com.pelberel.btssings.ui.view.notification.SongNotification;

public class PushNotifier {

    public static void cancelSongNotification(final Context context) {
        // When AppState holds no SongNotification, one is built without a cover so that cancel
        // always has an object to act on.
        if (AppState.getInstance().playerView == null) {
            AppState.getInstance().playerView = new SongNotification(context, null);
        }

        AppState.getInstance().playerView.cancel();
    }

    public static void notifyPush(final Context context, final DataPush push) {
        // Posts the push at once as a system notification, with no image loading.
        postSystemNotification(context, push);
    }

    public static void loadImageAndShowPush(final Context context, final DataPush push) {
        // The push is shown once per call, whatever happens to the image. It uses the bitmap when
        // Glide loads it, and null when loading fails or the push has no image URL.
        if (!TextUtils.isEmpty(push.getImg_url())) {
            Glide.with(context).asBitmap().load(push.getImg_url()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    showPushNotification(context, push, bitmap);
                }

                @Override
                public void onLoadFailed(Drawable placeholder) {
                    super.onLoadFailed(placeholder);
                    showPushNotification(context, push, null);
                }
            });
        } else {
            showPushNotification(context, push, null);
        }
    }

    private static void postSystemNotification(final Context context, final DataPush push) {
        // Logs a push_event with push_type "receive" to Firebase Analytics before building the
        // notification.
        Bundle params = new Bundle();
        params.putString("push_type", "receive");
        FirebaseAnalytics.getInstance(context).logEvent("push_event", params);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later a notification must be posted to an existing channel, so the
        // default channel is created on every call before notify.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(com.pelberel.btssings.R.string.default_notification_channel_id), context.getString(com.pelberel.btssings.R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Tapping the notification opens ACSplash with the push as an extra. CLEAR_TOP removes any
        // activities above an existing ACSplash in the task, and NEW_TASK is needed because the
        // context may not be an activity.
        Intent intent = new Intent(context, ACSplash.class);
        intent.putExtra("push_data", push);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Every push uses request code 1099 with FLAG_UPDATE_CURRENT, so each new push updates the
        // extras of the single PendingIntent the system keeps for this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1099, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(com.pelberel.btssings.R.string.default_notification_channel_id));
        builder.setSmallIcon(com.pelberel.btssings.R.drawable.ico_noti_small);
        builder.setContentTitle(push.getTitle());
        builder.setContentText(push.getMessage());
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        builder.setAutoCancel(true);
        builder.setSound(ringUri);
        builder.setContentIntent(pendingIntent);
        // The same pending intent serves both as the tap action and as the full-screen intent.
        builder.setFullScreenIntent(pendingIntent, true);

        // The id is the current time in milliseconds cast to int rather than a fixed number, so a
        // new push is posted alongside earlier ones instead of replacing them.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Shows the song notification twice: first straight away, then again after Glide loads
     * song.getThumbnail() and the bitmap is set as the cover. Loading through the application
     * context ties the image request to the app rather than to the given context. If the thumbnail
     * fails to load, only the first show happens.
     */
    public static void showSongNotification(final Context context, final DataSong song, final boolean isEnabledControls, final boolean isPlaying) {
        if (AppState.getInstance().playerView == null) {
            AppState.getInstance().playerView = new SongNotification(context, null);
        }

        AppState.getInstance().playerView.show(song, isPlaying, isEnabledControls);

        Glide.with(YWS.getAppContext())
                .asBitmap()
                .load(song.getThumbnail())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // playerView is read from AppState again when the image arrives. If it is
                        // null by then, a new SongNotification is built with the bitmap.
                        if (AppState.getInstance().playerView == null) {
                            AppState.getInstance().playerView = new SongNotification(context, bitmap);
                        }
                        AppState.getInstance().playerView.setCover(bitmap);

                        AppState.getInstance().playerView.show(song, isPlaying, isEnabledControls);
                    }
                });

    }

    // Push 노티바 생성
    public static void showPushNotification(Context context, DataPush push, Bitmap bitmap) {
        // Pushes with click type 5 are not shown. Every other type is shown, with or without a
        // bitmap.
        if (push.click_type != 5) {
            PushNotification pushNotification = new PushNotification(context);
            pushNotification.show(push, bitmap);
        }
    }

    // Push 소화했을때 처리함
    public static boolean handlePushClick(final ACBase activity, final DataPush push) {
        // Returns true for click types 2, 3, 4 and 5, before any ad has closed. It returns false,
        // doing nothing, for any other type.
        switch (push.getClick_type()) {
            case 3:
                // 광고 후 콘텐츠 화면으로 이동
                AdManager.getInstance().showAd(activity, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        int idx = push.getContents_idx();
                        // The contents type picks the target. 101 and 102 open ACSongList with a
                        // type-5 DataSongList built from the push's idx and title. 100 clears the
                        // AppState songs and opens ACPlay with the idx. 104 and 106 open a type-0
                        // list, and 105 and 107 open a type-1 list. Any other type opens nothing.
                        switch (push.getContents_type()) {
                            case 101:
                            case 102:
                                DataSongList dataSongList = new DataSongList(5, idx, push.getContents_title());
                                Intent songListIntent = new Intent(activity, ACSongList.class);
                                songListIntent.putExtra("PARAM_DATA_SONG_LIST", dataSongList);
                                activity.startActivity(songListIntent);
                                break;
                            case 100:
                                AppState.getInstance().clearSongs();
                                Intent songPlayIntent = new Intent(activity, ACPlay.class);
                                songPlayIntent.putExtra("PARAM_PLAY_UNKOWN_SONG_IDX", idx);
                                activity.startActivity(songPlayIntent);
                                break;
                            case 104:
                            case 106:
                                DataSongList albumIntent = new DataSongList(0);
                                Intent albumSongListIntent = new Intent(activity, ACSongList.class);
                                albumSongListIntent.putExtra("PARAM_DATA_SONG_LIST", albumIntent);
                                activity.startActivity(albumSongListIntent);
                                break;
                            case 105:
                            case 107:
                                DataSongList clipIntent = new DataSongList(1);
                                Intent clipSongListIntent = new Intent(activity, ACSongList.class);
                                clipSongListIntent.putExtra("PARAM_DATA_SONG_LIST", clipIntent);
                                activity.startActivity(clipSongListIntent);
                                break;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);

                        int idx = push.getContents_idx();
                        // Same contents-type mapping as in onAdClosed, used when no ad could be
                        // loaded.
                        switch (push.getContents_type()) {
                            case 101:
                            case 102:
                                DataSongList dataSongList = new DataSongList(5, idx, push.getContents_title());
                                Intent songListIntent = new Intent(activity, ACSongList.class);
                                songListIntent.putExtra("PARAM_DATA_SONG_LIST", dataSongList);
                                activity.startActivity(songListIntent);
                                break;
                            case 100:
                                AppState.getInstance().clearSongs();
                                Intent songPlayIntent = new Intent(activity, ACPlay.class);
                                songPlayIntent.putExtra("PARAM_PLAY_UNKOWN_SONG_IDX", idx);
                                activity.startActivity(songPlayIntent);
                                break;
                            case 104:
                            case 106:
                                DataSongList albumIntent = new DataSongList(0);
                                Intent albumSongListIntent = new Intent(activity, ACSongList.class);
                                albumSongListIntent.putExtra("PARAM_DATA_SONG_LIST", albumIntent);
                                activity.startActivity(albumSongListIntent);
                                break;
                            case 105:
                            case 107:
                                DataSongList clipIntent = new DataSongList(1);
                                Intent clipSongListIntent = new Intent(activity, ACSongList.class);
                                clipSongListIntent.putExtra("PARAM_DATA_SONG_LIST", clipIntent);
                                activity.startActivity(clipSongListIntent);
                                break;
                        }
                    }
                });
                break;
            case 2:
                // 광고 후 웹뷰 화면으로 이동
                AdManager.getInstance().showAd(activity, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        String title = push.getPage_title();
                        String url = push.getPage_url();

                        Intent intent = new Intent(activity, ACWeb.class);
                        intent.putExtra("PARAM_WEBVIEW_TITLE", title);
                        intent.putExtra("PARAM_WEBVIEW_URL", url);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);

                        String title = push.getPage_title();
                        String url = push.getPage_url();

                        Intent intent = new Intent(activity, ACWeb.class);
                        intent.putExtra("PARAM_WEBVIEW_TITLE", title);
                        intent.putExtra("PARAM_WEBVIEW_URL", url);
                        activity.startActivity(intent);
                    }
                });
                break;
            case 4:
                // 외부 브라우저로 링크 열기
                String targetUrl = push.getLink_url();
                // A non-empty link sets isEventPopupShown and hands the URL to any app that can
                // view it. An empty link does nothing but still returns true.
                if (!TextUtils.isEmpty(targetUrl)) {
                    AppState.getInstance().isEventPopupShown = true;

                    Intent intent = new Intent(Intent.ACTION_VIEW , Uri.parse(targetUrl));
                    activity.startActivity(intent);
                }
                break;
            case 5:
                // 처리할 동작 없음
                break;
            default:
                return false;
        }

        return true;
    }
}
