/*
 * Sends the device's Firebase messaging token to the server. An ACTION_TOKEN start command calls
 * requestToken, which polls FirebaseInstanceId once a second until a token is available. The token
 * is then passed to ApiManager inside a DRequest, and the request's completion callback stops the
 * service. Retries and the request both receive the service's CompositeDisposable, which onDestroy
 * disposes. Empty or other actions, and any exception while dispatching, return START_NOT_STICKY
 * without stopping the service.
 */
package com.pelberel.btssings.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.pelberel.btssings.callback.CompleteHandler;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.util.Logger;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

public class ServiceToken extends Service {
    public static String ACTION_TOKEN = "com.pelberel.btssings.token";

    private static final String TAG = ServiceToken.class.getSimpleName();

    private Context context;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCreate() {
        // Set before super.onCreate so that requestToken can build its DRequest with the
        // application context.
        context = getApplicationContext();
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

            if (action.equals(ACTION_TOKEN)) {
                requestToken();
            }
        } catch (Exception e) {
        }

        return START_NOT_STICKY;
    }

    /**
     * FCM 서비스 서버 토큰 요청함.
     * - 토큰이 없는 경우 1초 후에 다시 시도함
     */
    private void requestToken() {
        String token = FirebaseInstanceId.getInstance().getToken();

        // An empty token means Firebase has not produced one yet. The method schedules itself
        // again after 1000 ms and returns, so polling repeats with no retry limit until a token
        // appears.
        if (TextUtils.isEmpty(token)) {
            AppUtils.runDelayed(disposables, 1000, new CompleteHandler() {
                @Override
                public void onComplete() {
                    requestToken();
                }
            });
            return;
        }

        Logger.log(TAG, "TOKEN received");

        // The request is bound to the service's disposables, and its token is supplied separately
        // through ApiManager.request below.
        DRequest request = new DRequest(context, disposables, new ApiCallback() {
            @Override
            public void onSuccess(DAPIBase dapiBase) {

            }

            @Override
            public boolean onFail(int code) {
                return false;
            }

            @Override
            public void onError(Throwable throwable) {

            }

            // The service stops only when the request finishes. Success, error and code results
            // are otherwise ignored, and onFail returns false for every code.
            @Override
            public void onComplete() {
                stopSelf();
            }
        });
        ApiManager.request(request, token);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
