/*
 * Binds the tab strip and pager into an FGMainPage from its root view. unbind nulls those fields
 * and throws if called a second time, since the target reference is cleared on the first call.
 */
package com.pelberel.btssings.ui.page.main.fg;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.ViewTab;

public class FGMainPage_ViewBinding implements Unbinder {
  private FGMainPage target;

  public FGMainPage_ViewBinding(FGMainPage target, View source) {
    this.target = target;

    target.view_tab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'view_tab'", ViewTab.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FGMainPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_tab = null;
    target.vp = null;
  }
}
