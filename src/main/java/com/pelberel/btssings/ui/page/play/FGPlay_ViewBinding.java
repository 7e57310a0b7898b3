/*
 * Connects the FGPlay fragment's widgets and button handlers to views found in a source view tree,
 * and undoes that in unbind. The constructor assigns the list, the player and display containers,
 * the seek bar and three buttons into fields of the target, and wires eight views to click methods
 * on it. Five of those views are click-only and are held here only so their listeners can be
 * removed later. unbind may be called once, after which the target holds null for every bound
 * field.
 */
package com.pelberel.btssings.ui.page.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGPlay_ViewBinding implements Unbinder {
  private FGPlay target;

  /**
   * Click-wired views are kept only for unbind; without them the listeners could not be detached.
   */
  private View randomBtnView;

  private View repeatBtnView;

  private View playBtnView;

  private View fullScreenBtnView;

  private View batteryModeBtnView;

  private View beforeBtnView;

  private View nextBtnView;

  private View shareBtnView;

  /**
   * Each lookup throws if its id is missing from source, so the layout must contain every view
   * listed; the description strings name the field or method in that error.
   */
  public FGPlay_ViewBinding(final FGPlay target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, 2131230973, "field 'list'", ViewBaseList.class);
    target.layer_player = Utils.findRequiredViewAsType(source, 2131230948, "field 'layer_player'", ViewGroup.class);
    target.sb = Utils.findRequiredViewAsType(source, 2131231028, "field 'sb'", SeekBar.class);

    View view;
    view = Utils.findRequiredView(source, 2131230809, "field 'btn_random' and method 'click_btn_random'");
    // The same view serves as both field and click target; castView checks that it is a TextView.
    target.btn_random = Utils.castView(view, 2131230809, "field 'btn_random'", TextView.class);
    randomBtnView = view;
    // The debounced listener forwards to the target's handler and captures the final target, so it
    // keeps calling that instance until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.click_btn_random();
      }
    });
    view = Utils.findRequiredView(source, 2131230811, "field 'btn_repeat' and method 'click_btn_repeat'");
    target.btn_repeat = Utils.castView(view, 2131230811, "field 'btn_repeat'", TextView.class);
    repeatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.click_btn_repeat();
      }
    });
    view = Utils.findRequiredView(source, 2131230804, "field 'play_button' and method 'click_btn_play'");
    target.play_button = Utils.castView(view, 2131230804, "field 'play_button'", ImageView.class);
    playBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.click_btn_play();
      }
    });
    target.layer_display = Utils.findRequiredViewAsType(source, 2131230934, "field 'layer_display'", ViewGroup.class);

    // From here on, the views only get a click handler and no field on the target.
    view = Utils.findRequiredView(source, 2131230789, "method 'click_btn_full_screen'");
    fullScreenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.click_btn_full_screen();
      }
    });

    view = Utils.findRequiredView(source, 2131230777, "method 'click_btn_battery_mode'");
    batteryModeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.click_btn_battery_mode();
      }
    });

    view = Utils.findRequiredView(source, 2131230778, "method 'click_btn_before'");
    beforeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.click_btn_before();
      }
    });

    view = Utils.findRequiredView(source, 2131230803, "method 'click_btn_next'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.click_btn_next();
      }
    });

    view = Utils.findRequiredView(source, 2131230791, "method 'click_btn_share'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.click_btn_share();
      }
    });
  }

  @Override
  public void unbind() {
    FGPlay target = this.target;
    // Guards against a second unbind; target is nulled first, so the check trips on any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.layer_player = null;
    target.sb = null;
    target.btn_random = null;
    target.btn_repeat = null;
    target.play_button = null;
    target.layer_display = null;

    // Listeners are removed because each holds the target; otherwise a view that outlives unbind
    // would still call into the cleared fragment.
    randomBtnView.setOnClickListener(null);
    randomBtnView = null;
    repeatBtnView.setOnClickListener(null);
    repeatBtnView = null;
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    fullScreenBtnView.setOnClickListener(null);
    fullScreenBtnView = null;
    batteryModeBtnView.setOnClickListener(null);
    batteryModeBtnView = null;
    beforeBtnView.setOnClickListener(null);
    beforeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
