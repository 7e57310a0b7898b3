/*
 * Dismisses itself on either button and then calls the listener's onPlay, so the caller's playback
 * goes on in both cases. The second button first calls AppState.hideYoutubeDlg(), so later plays
 * skip the notice.
 */
package com.pelberel.btssings.ui.view.popup;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;

/**
 * YouTube notice shown before the first play while AppState.isYoutubeDlgShown(). Both buttons go
 * on to play; "don't see" also turns the notice off for good.
 */
public class DlgPolicy extends BaseDialog {

    public interface PolicyListener {
        void onPlay();
    }

    @BindView(2131231115)
    TextView tv_comments;

    /**
     * May be null; the buttons still dismiss without it.
     */
    private PolicyListener listener;

    public DlgPolicy(Context context, PolicyListener listener) {
        super(context, false, null);
        this.listener = listener;

        setContentView(R.layout.dlg_policy);
    }

    @OnClick(2131230804)
    public void onClick_btn_play() {
        dismiss();
        if (listener != null)
            listener.onPlay();
    }

    @OnClick(2131230786)
    public void onClick_btn_dont_see() {
        // The flag is cleared before dismiss and onPlay, so the callback already sees the notice
        // turned off.
        AppState.getInstance().hideYoutubeDlg();
        dismiss();
        if (listener != null)
            listener.onPlay();
    }
}
