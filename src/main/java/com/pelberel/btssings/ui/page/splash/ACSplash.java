/*
 * Runs the splash sequence: it starts the token service, waits 2000 ms, loads the event list into
 * AppState, then loads the common app data. Each step is chained from the previous request's
 * completion callback, and only a successful common response stores its data and opens ACMain,
 * forwarding any push payload. The shared disposables set is handed to the delay and both
 * requests, and cleanupViews disposes it.
 */
package com.pelberel.btssings.ui.page.splash;

import android.content.Intent;
import android.os.Bundle;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.callback.CompleteHandler;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.DataPush;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.data.data.api.DAPICommon;
import com.pelberel.btssings.data.data.api.DAPIEventList;
import com.pelberel.btssings.service.ServiceToken;
import com.pelberel.btssings.ui.page.main.ACMain;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.util.Logger;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

public class ACSplash extends ACBase {

    private void goToMain() {
        Intent mainIntent = new Intent(this, ACMain.class);
        // A push payload delivered to the splash is forwarded so ACMain receives it, flagged with
        // receive_push so ACMain logs the push_event; without one nothing is added.
        DataPush pushData = (DataPush) getIntent().getSerializableExtra("push_data");

        if (pushData != null) {
            mainIntent.putExtra("push_data", pushData);
            mainIntent.putExtra("receive_push", true);
        }
        startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so Back from ACMain does not return
        // here.
        finish();
    }

    @Override
    protected void cleanupViews() {
        // Disposing the set given to runDelayed and to each DRequest stops the delayed step and
        // requests registered with it once the views are cleaned up.
        if (disposables != null) disposables.dispose();
    }

    @Override
    protected void initData() {
        // Any exception from starting the token service is swallowed so the splash still moves on
        // to the delayed loads.
        try {
            Intent tokenIntent = new Intent(this, ServiceToken.class);
            tokenIntent.setAction(ServiceToken.ACTION_TOKEN);
            startService(tokenIntent);
        } catch (Exception e) {
        }

        // The event popup flag is reset before events are loaded on each splash run.
        AppState.getInstance().isEventPopupShown = false;
        // After 2000 ms loadEvents runs, and its onComplete in turn starts loadCommonData.
        AppUtils.runDelayed(disposables, 2000, new CompleteHandler() {
            @Override
            public void onComplete() {
                loadEvents();
            }
        });

    }

    private void loadEvents() {
        ApiManager.requestEventList(new DRequest(this, disposables, new ApiCallback() {

            @Override
            public void onSuccess(DAPIBase apiBase) {
                if (apiBase instanceof DAPIEventList) {
                    AppState.getInstance().addEvents(((DAPIEventList) apiBase).get());
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public boolean onFail(int code) {
                return false;
            }

            @Override
            public void onComplete() {
                // Common data is requested from the event list's completion callback, so the two
                // requests always run one after the other.
                loadCommonData();
            }
        }));
    }

    private void loadCommonData() {
        Logger.info("JDOE", "START");
        ApiManager.requestCommon(new DRequest(this, disposables, new ApiCallback() {

            @Override
            public void onError(Throwable t) {
                Logger.info("JDOE", "throwable : " + t.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
                Logger.info("JDOE", "Complete");
            }

            @Override
            public void onSuccess(DAPIBase apiBase) {
                Logger.info("JDOE", "1");
                // goToMain is reached only from this branch; other outcomes only log, and the app
                // stays on the splash screen.
                if (apiBase instanceof DAPICommon) {
                    Logger.info("JDOE", "2");
                    // The common data is stored before ACMain starts, so it is already in AppState
                    // when the main screen opens.
                    AppState.getInstance().setCommonApp(((DAPICommon) apiBase).get());
                    Logger.info("JDOE", "3");
                    goToMain();
                    Logger.info("JDOE", "4");
                }
            }

            @Override
            public boolean onFail(int code) {
                Logger.info("JDOE", "FAIL");
                return false;
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_splash);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
