/*
 * Stores ACPlay's banner-ad container from the source view tree on the target after the base
 * binding's setup; unbind nulls it before calling the base.
 */
package com.pelberel.btssings.ui.page.play;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACPlay_ViewBinding extends ACBase_ViewBinding {
  private ACPlay target;

  public ACPlay_ViewBinding(ACPlay target, View source) {
    super(target, source);

    this.target = target;

    target.layer_banner_ad = Utils.findRequiredViewAsType(source, 2131230925, "field 'layer_banner_ad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ACPlay target = this.target;
    // A repeat unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_banner_ad = null;

    super.unbind();
  }
}
