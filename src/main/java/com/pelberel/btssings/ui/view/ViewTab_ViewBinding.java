/*
 * Assigns ViewTab's layer_main field from the required LinearLayout with id layer_main, the
 * container ViewTab adds its tab items to; unbind clears the field and throws if called twice.
 */
package com.pelberel.btssings.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class ViewTab_ViewBinding implements Unbinder {
  private ViewTab target;

  public ViewTab_ViewBinding(ViewTab target, View source) {
    this.target = target;

    target.layer_main = Utils.findRequiredViewAsType(source, R.id.layer_main, "field 'layer_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_main = null;
  }
}
