/*
 * Binds FGPopularSong's list field and wires its three buttons to the fragment's click methods,
 * then undoes all of it in unbind. The button views are kept in fields so unbind can remove their
 * listeners. A second unbind throws.
 */
package com.pelberel.btssings.ui.page.main.fg.popular;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGPopularSong_ViewBinding implements Unbinder {
  private FGPopularSong target;

  private View btnPlayAll;
  private View btnPlaySelect;
  private View btnSaveSong;

  public FGPopularSong_ViewBinding(final FGPopularSong target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is not present in the inflated view.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
    view = Utils.findRequiredView(source, R.id.btn_play_all, "method 'click_btn_play_all'");
    btnPlayAll = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // start ACPlay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_play_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_select, "method 'click_btn_play_select'");
    btnPlaySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_play_select();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_song, "method 'click_btn_save_song'");
    btnSaveSong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_save_song();
      }
    });
  }

  @Override
  public void unbind() {
    FGPopularSong target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
}
    this.target = null;

    target.list = null;

    // Clearing listeners drops the click handlers' references to the fragment.
    btnPlayAll.setOnClickListener(null);
    btnPlayAll = null;
    btnPlaySelect.setOnClickListener(null);
    btnPlaySelect = null;
    btnSaveSong.setOnClickListener(null);
    btnSaveSong = null;
  }
}
