/*
 * Routes clicks on the guide dialog's cancel and upload buttons to its handlers through debouncing
 * listeners, and binds no fields. unbind detaches both listeners and throws if it has already run.
 */
package com.pelberel.btssings.ui.view.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class DlgGuideImage_ViewBinding implements Unbinder {
  private DlgGuideImage target;

  private View viewBtnCancel;

  private View viewBtnUpload;

  public DlgGuideImage_ViewBinding(final DlgGuideImage target, View source) {
    this.target = target;

    View view;
    // Throws if btn_cancel is missing from source, naming the handler in the message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick_btn_cancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick_Btn_upload'");
    viewBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_Btn_upload();
      }
    });
  }

  @Override
  public void unbind() {
    // target serves as the cleared flag. No local copy is needed because none of the dialog's
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
  }
}
