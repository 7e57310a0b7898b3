/*
 * Extends the base activity binding with the banner container. The constructor lets the parent
 * bind its views first and then looks up the required banner layer. unbind clears that field
 * before handing off to the parent.
 */
package com.pelberel.btssings.ui.page.friend_apps;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACOtherApps_ViewBinding extends ACBase_ViewBinding {
  private ACOtherApps target;

  public ACOtherApps_ViewBinding(ACOtherApps target, View source) {
    super(target, source);

    this.target = target;

    target.layer_banner_ad = Utils.findRequiredViewAsType(source, R.id.layer_banner_ad, "field 'layer_banner_ad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ACOtherApps target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_banner_ad = null;

    super.unbind();
  }
}
