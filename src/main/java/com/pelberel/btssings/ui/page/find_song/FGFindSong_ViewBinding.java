/*
 * Binds FGFindSong's search box, delete button and list, and routes clicks on the delete and
 * search buttons to the fragment; unbind clears the fields and listeners and may run only once, a
 * second call throwing.
 */
package com.pelberel.btssings.ui.page.find_song;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGFindSong_ViewBinding implements Unbinder {
  private FGFindSong target;

  private View viewBtnDelete;

  private View viewBtnSearch;

  public FGFindSong_ViewBinding(final FGFindSong target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, 2131230865, "field 'et_search'", EditText.class);
    // One lookup serves both btn_delete and its click handler; castView then checks that the same
    // view is a ViewGroup.
    view = Utils.findRequiredView(source, 2131230783, "field 'btn_delete' and method 'click_btn_delete'");
    target.btn_delete = Utils.castView(view, 2131230783, "field 'btn_delete'", ViewGroup.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click_btn_delete();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, 2131230973, "field 'list'", ViewBaseList.class);
    // The search button has no field in the fragment, so only its listener is set and the view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, 2131230815, "method 'click_btn_search'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click_btn_search();
      }
    });
  }

  @Override
  public void unbind() {
    FGFindSong target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.btn_delete = null;
    target.list = null;

    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
