/*
 * Connects ADSongHolder's annotated fields and click methods to the row's views. The row container
 * is required, cast to ViewGroup and wired to click_layer_main, and the display views are optional
 * lookups. The check and save controls get listeners that call click_btn_check and click_btn_save.
 * It keeps the three clickable views so unbind can remove their listeners after it clears the
 * holder's fields.
 */
package com.pelberel.btssings.ui.page.common.adapter_song;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ADSongHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null on unbind, which is how a repeated unbind is detected.
   */
  private ADSongHolder target;

  private View layerMainView;

  private View checkButtonView;

  private View saveButtonView;

  public ADSongHolder_ViewBinding(final ADSongHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131230943, "method 'click_layer_main'");
    // castView reuses the view already found for the click method instead of looking it up again,
    // and it throws if that view is not a ViewGroup.
    target.layer_main = Utils.castView(view, 2131230943, "field 'layer_main'", ViewGroup.class);
    layerMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_layer_main();
      }
    });
    target.iv_thumbnail = Utils.findOptionalViewAsType(source, 2131230919, "field 'iv_thumbnail'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, 2131231149, "field 'tv_title'", TextView.class);
    // iv_check is an optional display field, separate from the required check control that is
    // wired below.
    target.iv_check = Utils.findOptionalViewAsType(source, 2131230905, "field 'iv_check'", ImageView.class);
    target.iv_new = Utils.findOptionalViewAsType(source, 2131230913, "field 'iv_new'", ImageView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, 2131231148, "field 'tv_time'", TextView.class);
    target.tv_number = Utils.findOptionalViewAsType(source, 2131231136, "field 'tv_number'", TextView.class);
    target.tv_paly_cnt = Utils.findOptionalViewAsType(source, 2131231138, "field 'tv_paly_cnt'", TextView.class);
    target.tv_not_favorite = Utils.findOptionalViewAsType(source, 2131231135, "field 'tv_not_favorite'", TextView.class);
    target.tv_favorite = Utils.findOptionalViewAsType(source, 2131231121, "field 'tv_favorite'", TextView.class);
    // This lookup is required, so a layout without the check control fails here while the binding
    // is being built.
    view = Utils.findRequiredView(source, 2131230780, "method 'click_btn_check'");
    checkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_check();
      }
    });
    view = Utils.findRequiredView(source, 2131230813, "method 'click_btn_save'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_save();
      }
    });
  }

  @Override
  public void unbind() {
    ADSongHolder target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_main = null;
    target.iv_thumbnail = null;
    target.tv_title = null;
    target.iv_check = null;
    target.iv_new = null;
    target.tv_time = null;
    target.tv_number = null;
    target.tv_paly_cnt = null;
    target.tv_not_favorite = null;
    target.tv_favorite = null;

    // Listeners are removed after the field references, so the holder no longer points at any
    // views and no view calls back into it.
    layerMainView.setOnClickListener(null);
    layerMainView = null;
    checkButtonView.setOnClickListener(null);
    checkButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
