/*
 * Binds EventBannerAdapterHolder to its views. The constructor finds the banner view in source and
 * stores it in the holder's field, and unbind() clears that field again, once per instance.
 */
package com.pelberel.btssings.ui.view.event_banner.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.event_banner.ViewEventBanner;

public class EventBannerAdapterHolder_ViewBinding implements Unbinder {
  private EventBannerAdapterHolder target;

  public EventBannerAdapterHolder_ViewBinding(EventBannerAdapterHolder target, View source) {
    this.target = target;

    target.event_banner_viewer = Utils.findRequiredViewAsType(source, R.id.event_banner_viewer, "field 'event_banner_viewer'", ViewEventBanner.class);
  }

  @Override
  public void unbind() {
    EventBannerAdapterHolder target = this.target;
    // On a second unbind() call target is already null, so the call throws here and does not touch
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.event_banner_viewer = null;
  }
}
