/*
 * Offers fixed auto-close durations in a dialog. A tap on any of the five duration buttons shows a
 * toast naming the duration, passes it in milliseconds to the listener given at construction, and
 * closes the dialog. The close button only dismisses. All six buttons reach these handlers through
 * DlgAutoClose_ViewBinding.
 */
package com.pelberel.btssings.ui.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.util.AppUtils;

public class DlgAutoClose extends BaseDialog {
    public interface OnIntervalSelectedListener {
        void onIntervalSelected(int timeInterval);
    }

    /**
     * May be null. Clicks then still show the toast and dismiss, but nothing receives the
     * interval.
     */
    private OnIntervalSelectedListener listener;

    public DlgAutoClose(Context context, OnIntervalSelectedListener listener) {
        super(context, true, null);
        this.listener = listener;
        setupWindow();
    }

    private void setupWindow() {
        setContentView(R.layout.dlg_autoclose);
    }

    @OnClick({R.id.btn_quarter30, R.id.btn_hour1, R.id.btn_hour2, R.id.btn_hour4, R.id.btn_hour6})
    public void onClick_Btn(View v) {
        // time_interval starts at -1, so a view id the switch does not match skips both the toast
        // and the callback. The dialog is still dismissed below.
        String msg = "";
        // interval in milliseconds
        int time_interval = -1;
        switch (v.getId()) {
            case R.id.btn_quarter30:
                // Each case fills the shared toast template with the string for its own duration,
                // so only the second argument differs between rows.
                msg = String.format(AppUtils.resToString(R.string.str_toast_autoclose), AppUtils.resToString(R.string.str_30));
                // 30 min × 60 s × 1000 ms = 1800000. The later rows follow the same rule, e.g. 6 h
                // × 3600000 = 21600000 for btn_hour6.
                time_interval = 1800000;
                break;
            case R.id.btn_hour1:
                msg = String.format(AppUtils.resToString(R.string.str_toast_autoclose), AppUtils.resToString(R.string.str_60));
                time_interval = 3600000;
                break;
            case R.id.btn_hour2:
                msg = String.format(AppUtils.resToString(R.string.str_toast_autoclose), AppUtils.resToString(R.string.str_120));
                time_interval = 7200000;
                break;
            case R.id.btn_hour4:
                msg = String.format(AppUtils.resToString(R.string.str_toast_autoclose), AppUtils.resToString(R.string.str_240));
                time_interval = 14400000;
                break;
            case R.id.btn_hour6:
                msg = String.format(AppUtils.resToString(R.string.str_toast_autoclose), AppUtils.resToString(R.string.str_360));
                time_interval = 21600000;
                break;
        }

        if (time_interval > 0) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            if (listener != null)
                listener.onIntervalSelected(time_interval);
        }

        // Reached on every path, so any click on these buttons closes the dialog, even one with an
        // unmatched id.
        dismiss();
    }

    @OnClick(R.id.btn_close)
    public void onClick_btn_close() {
        dismiss();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        super.show();
    }

}
