/*
 * Binds FGWeb's wb_guide field to the required WebView with id wb_guide inside the given view;
 * unbind nulls the field once, and a second unbind throws IllegalStateException.
 */
package com.pelberel.btssings.ui.page.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class FGWeb_ViewBinding implements Unbinder {
  private FGWeb target;

  public FGWeb_ViewBinding(FGWeb target, View source) {
    this.target = target;

    target.wb_guide = Utils.findRequiredViewAsType(source, R.id.wb_guide, "field 'wb_guide'", WebView.class);
  }

  @Override
  public void unbind() {
    FGWeb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb_guide = null;
  }
}
