/*
 * Binds ViewEventBanner's pager, indicator text and layer container from the inflated layout,
 * requiring each id to exist with the expected type. No listeners are set, so unbind only nulls
 * the three fields.
 */
package com.pelberel.btssings.ui.view.event_banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.custom.looping_viewpager.LoopViewPager;

public class ViewEventBanner_ViewBinding implements Unbinder {
  private ViewEventBanner target;

  public ViewEventBanner_ViewBinding(ViewEventBanner target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", LoopViewPager.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.layer_view = Utils.findRequiredViewAsType(source, R.id.layer_view, "field 'layer_view'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ViewEventBanner target = this.target;
    // A second unbind throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tv_indicator = null;
    target.layer_view = null;
  }
}
