/*
 * Wires ViewTabItem to its inflated layout: tv_title and tab_line are looked up as required views
 * and stored in the item's fields, and a click on layer_main is routed to click_layer_main through
 * a debouncing listener. unbind reverses both and throws if called a second time.
 */
package com.pelberel.btssings.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class ViewTabItem_ViewBinding implements Unbinder {
  private ViewTabItem target;

  /**
   * Kept so unbind can remove the click listener; otherwise the layer_main view would still call
   * into the unbound item.
   */
  private View viewLayerMain;

  public ViewTabItem_ViewBinding(final ViewTabItem target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_line = Utils.findRequiredView(source, R.id.tab_line, "field 'tab_line'");
    view = Utils.findRequiredView(source, R.id.layer_main, "method 'click_layer_main'");
    viewLayerMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_layer_main();
      }
    });
  }

  @Override
  public void unbind() {
    ViewTabItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tab_line = null;

    viewLayerMain.setOnClickListener(null);
    viewLayerMain = null;
  }
}
