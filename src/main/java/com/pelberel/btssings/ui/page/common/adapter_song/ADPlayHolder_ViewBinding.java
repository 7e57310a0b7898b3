/*
 * Connects ADPlayHolder's annotated fields and click methods to the views under the row. The row
 * container is looked up once, stored as layer_main and given a click listener. The other display
 * views are optional lookups, and the save and favourite controls only get listeners. The three
 * views that carry listeners are kept here so unbind can detach them after it nulls the holder's
 * fields.
 */
package com.pelberel.btssings.ui.page.common.adapter_song;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ADPlayHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind and serves as the marker that the bindings are already cleared.
   */
  private ADPlayHolder target;

  private View layerMainView;

  private View saveButtonView;

  private View favoriteButtonView;

  public ADPlayHolder_ViewBinding(final ADPlayHolder target, View source) {
    this.target = target;

    View view;
    // This lookup is required and throws if the row container is missing, so the holder is never
    // bound without a clickable row.
    view = Utils.findRequiredView(source, 2131230943, "method 'click_layer_main'");
    target.layer_main = Utils.castView(view, 2131230943, "field 'layer_main'", ViewGroup.class);
    layerMainView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous debounced
    // click's frame has passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_layer_main();
      }
    });
    // Optional lookups leave a field null when the layout has no such view, instead of throwing.
    target.iv_thumbnail = Utils.findOptionalViewAsType(source, 2131230919, "field 'iv_thumbnail'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, 2131231149, "field 'tv_title'", TextView.class);
    target.iv_favorite = Utils.findOptionalViewAsType(source, 2131230908, "field 'iv_favorite'", ImageView.class);
    target.iv_new = Utils.findOptionalViewAsType(source, 2131230913, "field 'iv_new'", ImageView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, 2131231148, "field 'tv_time'", TextView.class);
    target.tv_number = Utils.findOptionalViewAsType(source, 2131231136, "field 'tv_number'", TextView.class);
    target.tv_paly_cnt = Utils.findOptionalViewAsType(source, 2131231138, "field 'tv_paly_cnt'", TextView.class);
    target.tv_not_favorite = Utils.findOptionalViewAsType(source, 2131231135, "field 'tv_not_favorite'", TextView.class);
    target.tv_favorite = Utils.findOptionalViewAsType(source, 2131231121, "field 'tv_favorite'", TextView.class);
    // The save and favourite controls are not stored on the holder; only their listeners are
    // wired.
    view = Utils.findRequiredView(source, 2131230813, "method 'click_btn_save'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_save();
      }
    });
    view = Utils.findRequiredView(source, 2131230790, "method 'clic_btn_favorite'");
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clic_btn_favorite();
      }
    });
  }

  @Override
  public void unbind() {
    ADPlayHolder target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layer_main = null;
    target.iv_thumbnail = null;
    target.tv_title = null;
    target.iv_favorite = null;
    target.iv_new = null;
    target.tv_time = null;
    target.tv_number = null;
    target.tv_paly_cnt = null;
    target.tv_not_favorite = null;
    target.tv_favorite = null;

    // Detaching the listeners last leaves no view still holding a callback into the cleared
    // holder.
    layerMainView.setOnClickListener(null);
    layerMainView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
  }
}
