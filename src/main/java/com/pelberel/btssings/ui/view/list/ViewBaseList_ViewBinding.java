package com.pelberel.btssings.ui.view.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelberel.btssings.R;

/**
 * Binds ViewBaseList's fields and routes btn_market clicks to click_btn_market.
 */
public class ViewBaseList_ViewBinding implements Unbinder {
  private ViewBaseList target;

  /**
   * Kept so a() can remove the click listener it set.
   */
  private View clickedView;

  public ViewBaseList_ViewBinding(final ViewBaseList target, View source) {
    this.target = target;

    target.list = butterknife.a.b_2.c(source, R.id.list, "field 'list'", RecyclerView.class);
    target.layer_empty = butterknife.a.b_2.c(source, R.id.layer_empty, "field 'layer_empty'", ViewGroup.class);
    target.tv_empty_message = butterknife.a.b_2.c(source, R.id.tv_empty_message, "field 'tv_empty_message'", TextView.class);
    View view;
    view = butterknife.a.b_2.a(source, R.id.btn_market, "field 'btn_market' and method 'click_btn_market'");
    // The same view is looked up first as a plain View for the listener, then as a Button for the
    // field.
    target.btn_market = butterknife.a.b_2.a(view, R.id.btn_market, "field 'btn_market'", Button.class);
    clickedView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void doClick(View v) {
        target.click_btn_market();
      }
    });
  }

  @Override
  public void a() {
    ViewBaseList target = this.target;
    // A second a() call throws, since target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.layer_empty = null;
    target.tv_empty_message = null;
    target.btn_market = null;

    // Removing the listener stops later clicks from reaching a target whose fields are now null.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
