/*
 * Shows a message with a confirm and a cancel button, each reporting to an optional listener and
 * then closing the dialog. The constructor sets the dlg_common layout, whose views the ButterKnife
 * fields refer to. The setters then fill the message and show, hide and label each button, so they
 * must run after construction and before the dialog is shown.
 */
package com.pelberel.btssings.ui.view.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;

/**
 * Message dialog with up to two buttons; the positive one reports onConfirm and the negative one
 * onCancel, and either dismisses.
 */
public class DlgCommon extends BaseDialog {

    /**
     * Callbacks for the two buttons; either one runs while the dialog is still open, just before
     * it dismisses.
     */
    public interface OnButtonListener {
        void onCancel();

        void onConfirm();
    }

    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.message)
    TextView tv_message;
    @BindView(R.id.dlg_btn_negative)
    ViewGroup btn_negative;
    @BindView(R.id.tv_negative)
    TextView tv_negative;
    @BindView(R.id.dlg_btn_positive)
    ViewGroup btn_positive;
    @BindView(R.id.tv_positive)
    TextView tv_positive;

    /**
     * Null until setOnButtonListener is called; the click handlers then skip the callback but
     * still dismiss.
     */
    private OnButtonListener listener;

    public DlgCommon(Context context) {
        super(context, true, null);

        // Every setter writes to views from this layout, so the layout is set here before any of
        // them can run.
        setContentView(R.layout.dlg_common);
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button gives its space to the other one. textResId
     * is applied even when the button is hidden, so it must always be a valid string resource id.
     */
    public void setConfirmButton(boolean visible, int textResId) {
        btn_positive.setVisibility(visible ? View.VISIBLE : View.GONE);
        tv_positive.setText(textResId);
    }

    public void setCancelButton(boolean visible, int textResId) {
        btn_negative.setVisibility(visible ? View.VISIBLE : View.GONE);
        tv_negative.setText(textResId);
    }

    public void setOnButtonListener(OnButtonListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.dlg_btn_negative)
    public void onClick_btn_negative() {
        if (listener != null)
            listener.onCancel();
        // Dismissing after the callback means the listener still sees the dialog open when it
        // runs.
        dismiss();
    }

    @OnClick(R.id.dlg_btn_positive)
    public void onClick_btn_positive() {
        if (listener != null)
            listener.onConfirm();
        dismiss();
    }
}
