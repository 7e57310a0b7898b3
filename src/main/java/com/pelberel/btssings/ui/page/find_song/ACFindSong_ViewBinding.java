/*
 * Adds the banner container lookup on top of ACBase_ViewBinding: the constructor runs the base
 * bindings first, then binds layer_banner_ad; unbind clears this field and then lets the base
 * clear its own, throwing if called twice.
 */
package com.pelberel.btssings.ui.page.find_song;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACFindSong_ViewBinding extends ACBase_ViewBinding {
  private ACFindSong target;

  public ACFindSong_ViewBinding(ACFindSong target, View source) {
    super(target, source);

    this.target = target;

    target.layer_banner_ad = Utils.findRequiredViewAsType(source, 2131230925, "field 'layer_banner_ad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ACFindSong target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_banner_ad = null;

    super.unbind();
  }
}
