/*
 * Binds the fragment's required list view when constructed and clears it on unbind, throwing if
 * unbind runs twice.
 */
package com.pelberel.btssings.ui.page.friend_apps;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGOtherApps_ViewBinding implements Unbinder {
  private FGOtherApps target;

  public FGOtherApps_ViewBinding(FGOtherApps target, View source) {
    this.target = target;

    // Required lookup: a layout without this id fails here, rather than leaving list null for
    // onReady to use.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
  }

  @Override
  public void unbind() {
    FGOtherApps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
