/*
 * Binds ACSongList's banner layer on construction after the base binding runs, and clears it again
 * on unbind.
 */
package com.pelberel.btssings.ui.page.song_list;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACSongList_ViewBinding extends ACBase_ViewBinding {
  private ACSongList target;

  public ACSongList_ViewBinding(ACSongList target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout has no view with this id or it
    // is not a RelativeLayout.
    target.layer_banner_ad = Utils.findRequiredViewAsType(source, R.id.layer_banner_ad, "field 'layer_banner_ad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ACSongList target = this.target;
    // Nulling target first means a second unbind call reaches this check and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_banner_ad = null;

    super.unbind();
  }
}
