/*
 * A started service that matches ACTION_CLICK_EVENT commands. It ignores empty actions and catches
 * any exception from reading the intent. Both paths return START_NOT_STICKY, so the system does
 * not recreate the service after killing it. It holds a CompositeDisposable that is disposed when
 * the service is destroyed.
 */
package com.pelberel.btssings.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

public class ThemeClickService extends Service {
    public static String ACTION_CLICK_EVENT = "com.rk.theme.click_event";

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
        try {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return START_NOT_STICKY;

            if (action.equals(ACTION_CLICK_EVENT)) {

            }
        } catch (Exception e) {
        }

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
