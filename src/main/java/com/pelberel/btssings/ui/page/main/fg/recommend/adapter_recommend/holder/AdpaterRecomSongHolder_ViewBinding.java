/*
 * Connects AdpaterRecomSongHolder to its song row layout for ButterKnife. The constructor finds
 * the thumbnail, title and duration views by id, and sends taps on layer_main to click_layer_main.
 * unbind clears these references once; a second call throws.
 */
package com.pelberel.btssings.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class AdpaterRecomSongHolder_ViewBinding implements Unbinder {
    private AdpaterRecomSongHolder target;
    private View clickView;

    public AdpaterRecomSongHolder_ViewBinding(AdpaterRecomSongHolder target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the member in the message.
        target.iv_thumbnail = Utils.findRequiredViewAsType(view, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The tap target is the layer_main container, so a tap anywhere on the row counts, not
        // just on the text or image.
        clickView = Utils.findRequiredView(view, R.id.layer_main, "method 'click_layer_main'");
        // Debouncing drops taps that arrive before the current one is handled, so a quick double
        // tap reports the song once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click_layer_main();
            }
        });
    }

    @Override
    public void unbind() {
        AdpaterRecomSongHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first so a repeated unbind reaches the IllegalStateException above.
        this.target = null;
        target.iv_thumbnail = null;
        target.tv_title = null;
        target.tv_time = null;
        // Detaching the listener keeps the row from calling a holder that no longer has views.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
