/*
 * Dialog with upload and cancel buttons. Upload notifies the optional UploadListener and then
 * dismisses, while cancel only dismisses.
 */
package com.pelberel.btssings.ui.view.popup;

import butterknife.OnClick;

import com.pelberel.btssings.R;

public class DlgGuideImage extends BaseDialog {
    public interface UploadListener {
        public void onUpload();
    }

    /**
     * When null, the upload button just dismisses.
     */
    private UploadListener listener;

    protected DlgGuideImage() {
        super(null, false, null);
    }

    @OnClick(R.id.btn_upload)
    void onClick_Btn_upload() {
        if (listener != null)
            listener.onUpload();
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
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
