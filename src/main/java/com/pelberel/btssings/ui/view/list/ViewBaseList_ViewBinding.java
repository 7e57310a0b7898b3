/*
 * Binds ViewBaseList to its views. The constructor finds the four views in source, stores them in
 * the target's fields and wires btn_market to click_btn_market() through a
 * DebouncingOnClickListener. unbind() reverses all of this once.
 */
package com.pelberel.btssings.ui.view.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class ViewBaseList_ViewBinding implements Unbinder {
  private ViewBaseList target;

  /**
   * Kept so unbind() can remove the click listener it set.
   */
  private View clickedView;

  public ViewBaseList_ViewBinding(final ViewBaseList target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.layer_empty = Utils.findRequiredViewAsType(source, R.id.layer_empty, "field 'layer_empty'", ViewGroup.class);
    target.tv_empty_message = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tv_empty_message'", TextView.class);
    View view;
    // The button is found first and then cast separately, because the same view also gets the
    // click listener and is kept in clickedView.
    view = Utils.findRequiredView(source, R.id.btn_market, "field 'btn_market' and method 'click_btn_market'");
    target.btn_market = Utils.castView(view, R.id.btn_market, "field 'btn_market'", Button.class);
    clickedView = view;
    // ButterKnife's debouncing listener filters quick repeated clicks before forwarding them to
    // click_btn_market().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click_btn_market();
      }
    });
  }

  @Override
  public void unbind() {
    ViewBaseList target = this.target;
    // A second unbind() call throws, since target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.layer_empty = null;
    target.tv_empty_message = null;
    target.btn_market = null;

    // Clearing the listener lets go of the anonymous class, which still holds a reference to
    // target.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
