/*
 * Binds the popup's name field, three phone fields and two buttons from an inflated view into the
 * target, and undoes that on unbind. The constructor looks up each view by id, type-checking the
 * text fields, and sends button clicks to the target's handlers through debouncing listeners.
 * unbind may run only once; it nulls the target's fields and removes both listeners.
 */
package com.pelberel.btssings.ui.view.event_banner;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class EventInputUserInfoPppup_ViewBinding implements Unbinder {
  private EventInputUserInfoPppup target;

  /**
   * Kept only so unbind can remove the close button's listener; the target has no field for it.
   */
  private View viewBtnClose;

  private View viewBtnEnterEvent;

  public EventInputUserInfoPppup_ViewBinding(EventInputUserInfoPppup target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone_1 = Utils.findRequiredViewAsType(source, R.id.et_phone_1, "field 'et_phone_1'", EditText.class);
    target.et_phone_2 = Utils.findRequiredViewAsType(source, R.id.et_phone_2, "field 'et_phone_2'", EditText.class);
    target.et_phone_3 = Utils.findRequiredViewAsType(source, R.id.et_phone_3, "field 'et_phone_3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick_btn_close'");
    viewBtnClose = view;
    // Debouncing collapses rapid repeated taps into a single call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter_event, "method 'onClick_btn_enter_event'");
    viewBtnEnterEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_enter_event();
      }
    });
  }

  @Override
  public void unbind() {
    EventInputUserInfoPppup target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone_1 = null;
    target.et_phone_2 = null;
    target.et_phone_3 = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnEnterEvent.setOnClickListener(null);
    viewBtnEnterEvent = null;
  }
}
