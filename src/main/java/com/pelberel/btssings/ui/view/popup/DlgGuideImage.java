package com.pelberel.btssings.ui.view.popup;

import butterknife.OnClick;

public class DlgGuideImage extends BaseDialog {
    public interface UploadListener {
        public void onUpload();
    }

    private UploadListener listener;

    protected DlgGuideImage() {
        super(null, false, null);
    }

    /**
     * Upload notifies the listener, when one is set, before dismissing; cancel only dismisses.
     */
    @OnClick
    void onClick_Btn_upload() {
        if (listener != null)
            listener.onUpload();
        dismiss();
    }

    @OnClick
    void onClick_btn_cancel() {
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
