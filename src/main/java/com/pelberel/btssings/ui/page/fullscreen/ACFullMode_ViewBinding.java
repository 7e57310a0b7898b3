/*
 * Butter Knife binding for the full-screen page. The constructor assigns three view fields and
 * attaches debouncing click listeners to five views, each forwarding to the matching page handler.
 * unbind reverses this and may run only once, since the cleared target marks a finished binding.
 */
package com.pelberel.btssings.ui.page.fullscreen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.ACBase_ViewBinding;

public class ACFullMode_ViewBinding extends ACBase_ViewBinding {
    /**
     * Set to null by unbind; that null is the guard against a second unbind.
     */
    private ACFullMode target;

    /**
     * The clicked views are kept only so unbind can detach their listeners.
     */
    private View viewTouchView;
    private View previousButtonView;
    private View playButtonView;
    private View nextButtonView;
    private View btnBackView;

    public ACFullMode_ViewBinding(final ACFullMode target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Butter Knife's required lookups throw if the id is missing from the layout or has
        // another type.
        target.play_button = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'play_button'", ImageView.class);
        target.control_container = Utils.findRequiredViewAsType(source, R.id.control_container, "field 'control_container'", ViewGroup.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);

        view = Utils.findRequiredView(source, R.id.view_touch, "method 'onClick_view_touch'");
        viewTouchView = view;
        // Butter Knife's debouncing listener drops repeated clicks that arrive before the previous
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_view_touch();
            }
        });

        view = Utils.findRequiredView(source, R.id.previous_button, "method 'onClick_previous_button'");
        previousButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_previous_button();
            }
        });

        // The click goes to btn_play, while play_button is a separate ImageView used only to show
        // the play or pause icon.
        view = Utils.findRequiredView(source, R.id.btn_play, "method 'onClick_play_button'");
        playButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_play_button();
            }
        });

        view = Utils.findRequiredView(source, R.id.next_button, "method 'onClick_next_button'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_next_button();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick_btn_back'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_btn_back();
            }
        });
    }

    @Override
    public void unbind() {
        ACFullMode target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call hits the guard above.
        this.target = null;

        target.play_button = null;
        target.control_container = null;
        target.seekBar = null;

        // Removing the listener stops the view from holding the anonymous class that references
        // the page.
        viewTouchView.setOnClickListener(null);
        this.viewTouchView = null;
        previousButtonView.setOnClickListener(null);
        this.previousButtonView = null;
        playButtonView.setOnClickListener(null);
        this.playButtonView = null;
        nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
        btnBackView.setOnClickListener(null);
        this.btnBackView = null;

        // Base bindings are released after this class's own.
        super.unbind();
    }
}
