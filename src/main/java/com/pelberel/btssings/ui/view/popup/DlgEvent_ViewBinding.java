/*
 * Binds DlgEvent's WebView and checkbox fields and routes clicks on the webview layer, the
 * do-not-show-today button and the close button to its handlers through debouncing listeners.
 * unbind nulls both fields and detaches the three listeners, and it throws on a second call.
 */
package com.pelberel.btssings.ui.view.popup;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class DlgEvent_ViewBinding implements Unbinder {
  private DlgEvent target;

  private View viewLayerWebview;

  private View viewBtnDonotToday;

  private View viewBtnClose;

  public DlgEvent_ViewBinding(final DlgEvent target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Throws if the view under this id is missing or is not a CheckBox.
    target.chb_donot_today = Utils.findRequiredViewAsType(source, R.id.chb_donot_today, "field 'chb_donot_today'", CheckBox.class);
    // The click listener goes on the layer_webview container, not on the WebView held in
    // target.webview.
    view = Utils.findRequiredView(source, R.id.layer_webview, "method 'onClick_layer_webview'");
    viewLayerWebview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_layer_webview();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donot_today, "method 'onClick_btn_donot_today'");
    viewBtnDonotToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_donot_today();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick_btn_close'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_close();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied locally so this.target can be cleared before the dialog's fields are nulled through
    // the copy.
    DlgEvent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.chb_donot_today = null;

    // Only click listeners are detached. The WebView and checkbox fields are just nulled above.
    viewLayerWebview.setOnClickListener(null);
    viewLayerWebview = null;
    viewBtnDonotToday.setOnClickListener(null);
    viewBtnDonotToday = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
