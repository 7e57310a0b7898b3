/*
 * Fills DlgExit's four layout fields and routes clicks on its six buttons to the dialog's handlers
 * through debouncing listeners. The field lookups are typed and throw during construction if an id
 * is missing or has the wrong view type. The button views are stored here only so unbind can
 * detach their listeners. unbind nulls the dialog's fields, detaches all six listeners, and throws
 * if called a second time.
 */
package com.pelberel.btssings.ui.view.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class DlgExit_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it to reject a second call.
   */
  private DlgExit target;

  private View viewBtnNegative;

  private View viewBtnPositive;

  private View viewBtnShare;

  private View viewBtnAssessment;

  private View viewBtnExit;

  private View viewBtnReview;

  public DlgExit_ViewBinding(final DlgExit target, View source) {
    this.target = target;

    View view;
    target.layer_exit = Utils.findRequiredViewAsType(source, R.id.layer_exit, "field 'layer_exit'", ViewGroup.class);
    target.image_share = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'image_share'", ViewGroup.class);
    // Must be a FrameLayout, matching the field DlgExit uses as its ad container.
    target.adViewLayer = Utils.findRequiredViewAsType(source, R.id.ad_view_layer, "field 'adViewLayer'", FrameLayout.class);
    target.layer_review = Utils.findRequiredViewAsType(source, R.id.layer_review, "field 'layer_review'", ViewGroup.class);
    // Button lookups are untyped because only their click listeners are needed, not fields on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.dlg_btn_negative, "method 'onClick_btn_negative'");
    viewBtnNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_negative();
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_btn_positive, "method 'onClick_btn_positive'");
    viewBtnPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_positive();
      }
    });
    // Share forwards to a handler that leaves the dialog open, unlike the other five buttons.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick_btn_share'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_share();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assessment, "method 'onClick_btn_assessment'");
    viewBtnAssessment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_assessment();
      }
    });
    // The handler names differ from the ids, e.g. btn_exit goes to onClick_btn_layer_1_exit, so
    // each description string records the method for the error thrown on a missing view.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick_btn_layer_1_exit'");
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_layer_1_exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_review, "method 'onClick_btn_layer_1_review'");
    viewBtnReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_layer_1_review();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the dialog's fields are still nulled
    // through it.
    DlgExit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_exit = null;
    target.image_share = null;
    target.adViewLayer = null;
    target.layer_review = null;

    // Each listener is removed before its reference is dropped, so a surviving view cannot call
    // back into the dialog.
    viewBtnNegative.setOnClickListener(null);
    viewBtnNegative = null;
    viewBtnPositive.setOnClickListener(null);
    viewBtnPositive = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnAssessment.setOnClickListener(null);
    viewBtnAssessment = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewBtnReview.setOnClickListener(null);
    viewBtnReview = null;
  }
}
