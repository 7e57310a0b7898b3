/*
 * Binds FGRecommend's list field and clears it again in unbind; a second unbind throws.
 */
package com.pelberel.btssings.ui.page.main.fg.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGRecommend_ViewBinding implements Unbinder {
  private FGRecommend target;

  public FGRecommend_ViewBinding(FGRecommend target, View source) {
    this.target = target;

    // Throws if R.id.list is not in the inflated layout.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
  }

  @Override
  public void unbind() {
    FGRecommend target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
}
    this.target = null;

    target.list = null;
  }
}
