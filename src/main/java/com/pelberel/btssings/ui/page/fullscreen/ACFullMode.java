/*
 * Full-screen player page that borrows the shared player WebView from PlayerViewManager, moves it
 * from its current parent into the bottom container, and puts it back when the page is left. Play
 * state and time arrive as DataStatus and DataTime payloads on changePlayerStatus, which update
 * the play icon and the seek bar. Seek-bar drags are turned back into positions using the last
 * total time. The controls hide 2 seconds after they are shown, and a tap on the touch view
 * toggles them. An optional AUTO_CLOSE_TIME extra schedules playback to stop at that wall-clock
 * time. The static flag and activity reference are shared with other code.
 */
package com.pelberel.btssings.ui.page.fullscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.callback.CompleteHandler;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataStatus;
import com.pelberel.btssings.data.data.DataTime;
import com.pelberel.btssings.media.player.PlayerController;
import com.pelberel.btssings.ui.view.player.PlayerSettings;
import com.pelberel.btssings.ui.view.player.PlayerViewManager;
import com.pelberel.btssings.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ACFullMode extends ACBase {

    @BindView(R.id.play_button)
    ImageView play_button;
    @BindView(R.id.control_container)
    ViewGroup control_container;
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    /**
     * Both statics are set in onCreate. The flag is cleared in onBackPressed and onPause, and
     * fullModeActivity in onDestroy while it is still this page.
     */
    public static boolean fullModeActive = false;
    public static Activity fullModeActivity = null;
    /**
     * The shared player view, held only for this page's lifetime; originalParent records where it
     * was attached so onBackPressed can return it, and stays null if it had no parent.
     */
    WebView webView = null;
    ViewGroup originalParent;
    /**
     * Last total time from a DataTime payload; it stays 0 until the first one arrives, so an
     * earlier drag seeks to 0.
     */
    private int totalDuration = 0;
    /**
     * Absolute deadline in System.currentTimeMillis() terms; 0 means no auto-close.
     */
    private long autoCloseTime = 0L;
    /**
     * Kept apart from the inherited disposables so that onClick_view_touch clearing the hide timer
     * does not cancel the auto-close.
     */
    protected CompositeDisposable autoCloseTimer = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullModeActive = true;
        fullModeActivity = this;
        setContentView(R.layout.ac_full_mode);

        autoCloseTime = getIntent().getLongExtra("AUTO_CLOSE_TIME", 0L);
        scheduleAutoClose();

        WindowManager.LayoutParams params = null;
        webView = PlayerViewManager.getWebView();
        // Without a shared WebView there is nothing to show, so the page closes at once.
        if (webView == null) {
            finish();
            return;
        }

        LinearLayout layout = findViewById(R.id.pnlBottomContainer);

        params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A View can have only one parent, so it must be detached before addView or Android throws
        // IllegalStateException.
        this.originalParent = (ViewGroup) this.webView.getParent();
        if (this.originalParent != null) {
            this.originalParent.removeView(this.webView);
        }

        layout.addView(this.webView, params);
        PlayerViewManager.applySettings(PlayerSettings.current());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by changePlayerStatus arrives with fromUser false, so only real
                // drags seek and the updates cause no feedback loop.
                if (fromUser) {
                    // Percent back to position, multiplying first to keep integer precision: total
                    // 240, progress 25 gives 240*25/100 = 60.
                    int curPosition = totalDuration * progress / 100;
                    PlayerController.getInstance().seekTo(curPosition, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The controls start visible and hide after the delay.
        hideControlsDelayed();
    }

    private void hideControlsDelayed() {
        // Runs on disposables, so clearing that container cancels a pending hide.
        AppUtils.runDelayed(disposables, 2000, new CompleteHandler() {
            @Override
            public void onComplete() {
                control_container.setVisibility(View.GONE);
            }
        });
    }

    private void scheduleAutoClose() {
        // With no deadline, the timer is left untouched.
        if (autoCloseTime == 0) return;

        autoCloseTimer.clear();
        // A deadline already in the past schedules nothing; the earlier clear still cancelled any
        // older one.
        if (autoCloseTime - System.currentTimeMillis() < 0) return;

        // The delay is the remaining time, e.g. a deadline 90000 ms ahead waits 90000 ms. When it
        // fires, playback stops but the page stays open.
        AppUtils.runDelayed(autoCloseTimer, (int) (autoCloseTime - System.currentTimeMillis()), new CompleteHandler() {
            @Override
            public void onComplete() {
                PlayerController.getInstance().stop();
            }
        });
    }

    @Override
    protected void cleanupViews() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePlayerStatus(final DataBase baseDataPayload) {
        if (baseDataPayload instanceof DataStatus) {
            DataStatus statusData = (DataStatus) baseDataPayload;
            // Status 1 shows the pause icon; any other value shows play. The tag records which
            // icon is shown.
            if (statusData.getPlayStatus() == 1) {
                play_button.setTag(1);
                play_button.setImageResource(R.drawable.ic_pause_circle);
            } else {
                play_button.setTag(0);
                play_button.setImageResource(R.drawable.ic_play_circle);
            }
        } else if (baseDataPayload instanceof DataTime) {
            DataTime timeData = (DataTime) baseDataPayload;
            // Stored before the progress update so later drags map against the newest total.
            totalDuration = timeData.getTotalTime();
            if (timeData.getCurrentTime() == 0) {
                seekBar.setProgress(0);
            } else {
                if (timeData.getTotalTime() > 0) {
                    // Current 60 of total 240 gives 60*100/240 = 25. The total > 0 check avoids
                    // division by zero.
                    seekBar.setProgress(timeData.getCurrentTime() * 100 / timeData.getTotalTime());
                } else {
                    seekBar.setProgress(0);
                }
            }
        }
    }


    @Override
    protected void initData() {
        View decorView = getWindow().getDecorView();
        // Hide the system bars.

        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        // Each flag is added only on the API level that introduced it; with immersive sticky, a
        // swipe shows the bars briefly, then they hide again.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void onBackPressed() {
        // Only while the flag is set, so the view is moved back once even when onPause and back
        // both run. An exception, such as a null originalParent, is swallowed and the page still
        // closes.
        if (fullModeActive) {
            try {
                ((ViewGroup) webView.getParent()).removeView(webView);
                originalParent.addView(webView);
            } catch (Exception ignore) { }
        }
        fullModeActive = false;
        super.onBackPressed();
    }

    @OnClick(R.id.btn_back)
    public void onClick_btn_back() {
        // finish triggers onPause, which restores the WebView through onBackPressed because the
        // flag is still set.
        finish();
    }

    @OnClick(R.id.next_button)
    public void onClick_next_button() {
        PlayerController.getInstance().next(true);
    }

    @OnClick(R.id.btn_play)
    public void onClick_play_button() {
        PlayerController.getInstance().togglePlay();
    }

    @OnClick(R.id.previous_button)
    public void onClick_previous_button() {
        PlayerController.getInstance().previous();
    }

    @OnClick(R.id.view_touch)
    public void onClick_view_touch() {
        // Cancels any pending hide so an older countdown cannot hide controls that were just
        // shown.
        disposables.clear();

        if (control_container.getVisibility() == View.VISIBLE) {
            // 숨김
            control_container.setVisibility(View.GONE);
        } else {
            // 보여줌
            control_container.setVisibility(View.VISIBLE);
            hideControlsDelayed(); // 2초 후 다시 숨김
        }
    }

    @Override
    protected void onPause() {
        // The banner flag is cleared while paused and set again in onResume.
        AppState.getInstance().isBannerHidden = false;
        if (fullModeActive) {
            // Any pause restores the WebView and closes the page through the back path, then
            // playback is stopped below.
            fullModeActivity.onBackPressed();
        }

        fullModeActive = false;
        super.onPause();
        PlayerController.getInstance().stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppState.getInstance().isBannerHidden = true;
    }

    @Override
    protected void onDestroy() {
        // A page closed before its deadline stops nothing later.
        autoCloseTimer.clear();
        // Cleared only if it still points here, so a newer page instance keeps its reference.
        if (fullModeActivity == this) fullModeActivity = null;
        super.onDestroy();
    }
}
