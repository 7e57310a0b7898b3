/*
 * Fills DlgCommon's package-visible view fields from the inflated layout and wires its negative
 * and positive buttons to their handlers. Each button view is looked up once, stored in a field
 * cast to ViewGroup, and given a debouncing listener. The title, message and button label text
 * views are only stored. unbind nulls all six fields, detaches both listeners, and throws if
 * called again.
 */
package com.pelberel.btssings.ui.view.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class DlgCommon_ViewBinding implements Unbinder {
  private DlgCommon target;

  private View viewBtnNegative;

  private View viewBtnPositive;

  public DlgCommon_ViewBinding(final DlgCommon target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlg_btn_negative, "field 'btn_negative' and method 'onClick_btn_negative'");
    // Reuses the view found above rather than searching again. castView throws if that view is not
    // a ViewGroup.
    target.btn_negative = Utils.castView(view, R.id.dlg_btn_negative, "field 'btn_negative'", ViewGroup.class);
    // Kept apart from target.btn_negative so unbind can still detach the listener after the
    // dialog's field is nulled.
    viewBtnNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_negative();
      }
    });
    target.tv_negative = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'tv_negative'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlg_btn_positive, "field 'btn_positive' and method 'onClick_btn_positive'");
    target.btn_positive = Utils.castView(view, R.id.dlg_btn_positive, "field 'btn_positive'", ViewGroup.class);
    viewBtnPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_positive();
      }
    });
    target.tv_positive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tv_positive'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the dialog's fields are still reachable
    // through it.
    DlgCommon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.btn_negative = null;
    target.tv_negative = null;
    target.btn_positive = null;
    target.tv_positive = null;

    viewBtnNegative.setOnClickListener(null);
    viewBtnNegative = null;
    viewBtnPositive.setOnClickListener(null);
    viewBtnPositive = null;
  }
}
