/*
 * Binds the banner item's rounded image by id and sends its clicks to the item's onClick_iv_radius
 * through a debouncing listener. unbind may run only once; it nulls the field and removes the
 * listener.
 */
package com.pelberel.btssings.ui.view.event_banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.custom.ViewRoundingImage;

public class ViewEventBannerItem_ViewBinding implements Unbinder {
  private ViewEventBannerItem target;

  /**
   * Kept so unbind can remove the listener after the target's field is nulled.
   */
  private View viewIvRadius;

  public ViewEventBannerItem_ViewBinding(ViewEventBannerItem target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_radius, "field 'iv_radius' and method 'onClick_iv_radius'");
    target.iv_radius = Utils.castView(view, R.id.iv_radius, "field 'iv_radius'", ViewRoundingImage.class);
    viewIvRadius = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_iv_radius();
      }
    });
  }

  @Override
  public void unbind() {
    ViewEventBannerItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_radius = null;

    viewIvRadius.setOnClickListener(null);
    viewIvRadius = null;
  }
}
