/*
 * Connects ACWeb to its layout: the constructor runs the parent binding, then looks up the
 * required layer_banner_ad view by id and stores it in the activity's field; unbind clears that
 * field before delegating to the parent.
 */
package com.pelberel.btssings.ui.page.webview;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACWeb_ViewBinding extends ACBase_ViewBinding {
  private ACWeb target;

  public ACWeb_ViewBinding(ACWeb target, View source) {
    super(target, source);

    this.target = target;

    target.layer_banner_ad = Utils.findRequiredViewAsType(source, R.id.layer_banner_ad, "field 'layer_banner_ad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ACWeb target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_banner_ad = null;

    super.unbind();
  }
}
