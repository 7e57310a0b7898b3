/*
 * Connects the auto-close dialog's close button and five duration buttons to its click handlers.
 * The constructor looks up each view in the source hierarchy, keeps a reference to it, and
 * installs a debouncing listener that forwards to the dialog. The five duration buttons all
 * forward to the single onClick_Btn and pass the clicked view, which the dialog tells apart by id.
 * unbind detaches every listener and may run only once.
 */
package com.pelberel.btssings.ui.view.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class DlgAutoClose_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private DlgAutoClose target;

  /**
   * Held only so unbind can detach the listener it installs.
   */
  private View viewBtnClose;

  private View viewBtnQuarter30;

  private View viewBtnHour1;

  private View viewBtnHour2;

  private View viewBtnHour4;

  private View viewBtnHour6;

  public DlgAutoClose_ViewBinding(final DlgAutoClose target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick_btn_close'");
    viewBtnClose = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quarter30, "method 'onClick_Btn'");
    viewBtnQuarter30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view because all five duration buttons share this handler and it
        // switches on v.getId().
        target.onClick_Btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hour1, "method 'onClick_Btn'");
    viewBtnHour1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_Btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hour2, "method 'onClick_Btn'");
    viewBtnHour2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_Btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hour4, "method 'onClick_Btn'");
    viewBtnHour4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_Btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hour6, "method 'onClick_Btn'");
    viewBtnHour6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_Btn(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently passing over views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener before dropping the reference stops a view that outlives the binding
    // from calling back into the dialog.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnQuarter30.setOnClickListener(null);
    viewBtnQuarter30 = null;
    viewBtnHour1.setOnClickListener(null);
    viewBtnHour1 = null;
    viewBtnHour2.setOnClickListener(null);
    viewBtnHour2 = null;
    viewBtnHour4.setOnClickListener(null);
    viewBtnHour4 = null;
    viewBtnHour6.setOnClickListener(null);
    viewBtnHour6 = null;
  }
}
