/*
 * Connects an ADFindHolder to its row views and later removes that link. The constructor fills the
 * title field and routes clicks on the main layer to the holder's click method. unbind clears
 * those references exactly once.
 */
package com.pelberel.btssings.ui.page.find_song.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class ADFindHolder_ViewBinding implements Unbinder {
  private ADFindHolder target;

  private View viewLayerMain;

  public ADFindHolder_ViewBinding(final ADFindHolder target, View source) {
    this.target = target;

    View view;
    // The title is looked up as optional, so a layout without it leaves the field null instead of
    // failing; the main layer below is required.
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layer_main, "method 'click_layer_main'");
    viewLayerMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_layer_main();
      }
    });
  }

  @Override
  public void unbind() {
    ADFindHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    viewLayerMain.setOnClickListener(null);
    viewLayerMain = null;
  }
}
