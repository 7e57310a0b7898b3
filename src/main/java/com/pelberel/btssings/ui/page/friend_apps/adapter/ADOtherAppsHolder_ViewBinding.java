/*
 * Wires an ADOtherAppsHolder to its row. The constructor looks up the thumbnail, title and
 * description as required views, and sends clicks on the main layer to the holder's click method.
 * unbind drops these references and the click listener, and throws if called twice.
 */
package com.pelberel.btssings.ui.page.friend_apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class ADOtherAppsHolder_ViewBinding implements Unbinder {
  private ADOtherAppsHolder target;

  private View viewLayerMain;

  public ADOtherAppsHolder_ViewBinding(final ADOtherAppsHolder target, View source) {
    this.target = target;

    View view;
    // All three lookups are required, so a row layout missing any of these ids fails when the
    // holder is built.
    target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layer_main, "method 'click_layer_main'");
    viewLayerMain = view;
    // DebouncingOnClickListener ignores a rapid second tap, so a quick double tap reaches
    // click_layer_main only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_layer_main();
      }
    });
  }

  @Override
  public void unbind() {
    ADOtherAppsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_thumbnail = null;
    target.tv_title = null;
    target.tv_intro = null;

    // Removing the listener stops the view from calling back into a holder whose binding has been
    // cleared.
    viewLayerMain.setOnClickListener(null);
    viewLayerMain = null;
  }
}
