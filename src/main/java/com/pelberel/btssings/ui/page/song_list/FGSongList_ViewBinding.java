/*
 * Wires FGSongList to its layout: it binds the list view and gives the play-all and play-selected
 * buttons debounced click listeners that call the fragment's handlers. Both button views are kept
 * so unbind can detach their listeners, and unbind also clears the fragment's list field and
 * throws if called a second time.
 */
package com.pelberel.btssings.ui.page.song_list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGSongList_ViewBinding implements Unbinder {
  private FGSongList target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View btnPlayAllView;

  private View btnPlaySelectView;

  public FGSongList_ViewBinding(final FGSongList target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewBaseList.class);
    // findRequiredView throws if the layout lacks this button; the text names the handler method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.btn_play_all, "method 'click_btn_play_all'");
    btnPlayAllView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap does
    // not start playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_play_all();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_select, "method 'click_btn_play_select'");
    btnPlaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_btn_play_select();
      }
    });
  }

  @Override
  public void unbind() {
    FGSongList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.list = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through target.
    btnPlayAllView.setOnClickListener(null);
    btnPlayAllView = null;
    btnPlaySelectView.setOnClickListener(null);
    btnPlaySelectView = null;
  }
}
