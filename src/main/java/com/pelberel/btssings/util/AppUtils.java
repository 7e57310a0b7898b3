/*
 * Stateless static helpers for resource lookup, parsing, formatting, delayed callbacks, list
 * setup, image loading, and the store and share intents. Lookups need YWS to hold its application
 * context before any of them run. The intent helpers all go through a private startActivity that
 * adds FLAG_ACTIVITY_NEW_TASK when the given context is not an activity.
 */
package com.pelberel.btssings.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelberel.btssings.app.YWS;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.callback.CompleteHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers shared by the screens. Resource and display lookups use the application context
 * from YWS.getAppContext().
 */
public final class AppUtils {

    /**
     * Private so the class cannot be instantiated.
     */
    private AppUtils() {
    }

    public static String resToString(int resId) {
        return YWS.getAppContext().getString(resId);
    }

    /**
     * Formats millis with the given SimpleDateFormat pattern in the default locale.
     */
    public static String formatDate(long millis, String pattern) {
        // Builds a new formatter on each call and formats in the device's default time zone; an
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * "true" (any case) gives true; null or anything else gives false.
     */
    public static boolean toBoolean(String value) {
        // No trimming here, unlike toInt: " true" with a leading space gives false.
        return Boolean.parseBoolean(value);
    }

    /**
     * null or text that is not a number gives 0.
     */
    public static int toInt(String value) {
        // trim() on null throws NullPointerException, which the broad catch turns into 0 along
        // with NumberFormatException. For example, " 42 " gives 42, while "4.2" and "3000000000"
        // give 0 because they are not ints.
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * null or text that is not a number gives 0.
     */
    public static long toLong(String value) {
        try {
            // Same rule as toInt over the long range, so "3000000000" parses here.
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static int getScreenWidth() {
        // Read from the current display metrics, so the value follows the current orientation.
        return YWS.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * YWS.getAppContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Calls handler.onComplete() on the main thread after ms milliseconds (at once when ms is 0 or
     * less). The wait is added to disposables, so disposing or clearing them cancels it.
     */
    public static void runDelayed(CompositeDisposable disposables, int ms, final CompleteHandler handler) {
        // The timer emits on the main thread, so handler runs there. A cleared or disposed
        // CompositeDisposable drops the timer before it fires, and adding it to one already
        // disposed disposes it at once.
        disposables.add(Observable.timer(ms, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        handler.onComplete();
                    }
                }));
    }

    /**
     * Vertical list for the main list screens.
     */
    public static void setupList(ACBase activity, RecyclerView list) {
        // The activity serves only as the context; items run top to bottom, not reversed.
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
    }

    /**
     * Horizontal list for the song rows nested in a list.
     */
    public static void setupRecyclerView(Activity activity, RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        // When context is an activity, Glide ties the request to its lifecycle, so the load is
        // dropped if that screen is destroyed first.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Play count with grouping separators, e.g. 1234567 gives "1,234,567".
     */
    public static String formatCount(int count) {
        // Grouping follows the default locale, so the separator may be a dot or a space instead of
        // a comma.
        return String.format(Locale.getDefault(), "%,d", count);
    }

    /**
     * The web address of a package's store page.
     */
    public static String storeUrl(String pkg) {
        return "https://play.google.com/store/apps/details?id=" + pkg;
    }

    /**
     * Opens the app's store page in the Play Store app, or in the browser when no store app is
     * installed.
     */
    public static void openStore(Context context, String pkg) {
        try {
            // When no app handles the market scheme, startActivity throws
            // ActivityNotFoundException, and the catch falls back to the web page.
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(pkg))));
        }
    }

    /**
     * Offers text to the apps that take shared text, under a chooser titled title.
     */
    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);

        // The chooser intent is the one started, so any NEW_TASK flag lands on it rather than on
        // the inner ACTION_SEND intent.
        startActivity(context, Intent.createChooser(intent, title));
    }

    // A context that is not an activity can start an activity only in a new task.
    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
