/*
 * Binds the list view and the three action buttons of an FGNewest. Each button click is forwarded
 * through a DebouncingOnClickListener to the matching click method. unbind removes the listeners
 * and drops the references, and a second call throws.
 */
package com.pelberel.btssings.ui.page.main.fg.newest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGNewest_ViewBinding implements Unbinder {
  private FGNewest target;

  private View viewPlayAll;

  private View viewPlaySelect;

  private View viewSaveSong;

  public FGNewest_ViewBinding(final FGNewest target, View source) {
    this.target = target;

    // One local is reused for each button while its reference is kept in a field, so unbind can
    // later detach that button's listener.
    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
    view = Utils.findRequiredView(source, R.id.btn_play_all, "method 'click_btn_play_all'");
    viewPlayAll = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two plays or saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_play_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_select, "method 'click_btn_play_select'");
    viewPlaySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_play_select();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_song, "method 'click_btn_save_song'");
    viewSaveSong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_save_song();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a repeated unbind hits the
    // IllegalStateException instead of clearing twice.
    FGNewest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    // Listeners are removed as well as the fields nulled, so the buttons no longer hold a
    // reference to the fragment.
    viewPlayAll.setOnClickListener(null);
    viewPlayAll = null;
    viewPlaySelect.setOnClickListener(null);
    viewPlaySelect = null;
    viewSaveSong.setOnClickListener(null);
    viewSaveSong = null;
  }
}
