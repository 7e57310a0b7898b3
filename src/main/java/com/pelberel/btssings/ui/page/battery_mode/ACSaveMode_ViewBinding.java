/*
 * Binds the save-mode screen's player and touch layers to ACSaveMode and sends taps on the exit
 * control to its onClick_btn_exit. unbind clears this class's views and listener before the base
 * binding clears its own.
 */
package com.pelberel.btssings.ui.page.battery_mode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACSaveMode_ViewBinding extends ACBase_ViewBinding {
  private ACSaveMode target;

  private View exitButton;

  public ACSaveMode_ViewBinding(final ACSaveMode target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, so a layout without
    // these layers fails as soon as the binding is built.
    target.layer_player = Utils.findRequiredViewAsType(source, 2131230963, "field 'layer_player'", RelativeLayout.class);
    target.layer_touch = Utils.findRequiredViewAsType(source, 2131230958, "field 'layer_touch'", ViewGroup.class);
    // The exit view is never assigned to the target; it is kept in a field only so unbind can
    // detach its listener.
    exitButton = Utils.findRequiredView(source, 2131230788, "method 'onClick_btn_exit'");
    exitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_exit();
      }
    });
  }

  @Override
  public void unbind() {
    ACSaveMode target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_player = null;
    target.layer_touch = null;

    // The listener is removed before the reference is dropped, so the exit view stops calling back
    // into the cleared target.
    exitButton.setOnClickListener(null);
    exitButton = null;
    super.unbind();
  }
}
