/*
 * Connects FGSinger to its layout for ButterKnife. The constructor finds the list, the two tab
 * labels and their underlines by id, and sends taps on the genre and singer tab areas to
 * click_tab_genre and click_tab_singer. unbind clears every field and listener it set; a second
 * call throws because target is already null.
 */
package com.pelberel.btssings.ui.page.main.fg.singer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGSinger_ViewBinding implements Unbinder {
    private FGSinger target;
    private View genreClickView;
    private View singerClickView;

    public FGSinger_ViewBinding(FGSinger target, View view) {
        this.target = target;
        // Throws if the layout lacks the id or the view is not a ViewBaseList; the quoted text
        // names the field in that message.
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", ViewBaseList.class);
        target.tv_genre = Utils.findRequiredViewAsType(view, R.id.tv_genre, "field 'tv_genre'", TextView.class);
        // A plain View lookup with no type check, since only visibility is changed on the
        // underlines.
        target.line_genre = Utils.findRequiredView(view, R.id.line_genre, "field 'line_genre'");
        target.tv_singer = Utils.findRequiredViewAsType(view, R.id.tv_singer, "field 'tv_singer'", TextView.class);
        target.line_singer = Utils.findRequiredView(view, R.id.line_singer, "field 'line_singer'");
        // Taps are taken on the tab_genre and tab_singer views, which are separate from the
        // tv_genre and tv_singer text views bound above.
        genreClickView = Utils.findRequiredView(view, R.id.tab_genre, "method 'click_tab_genre'");
        // Debouncing drops taps that arrive before the current one is handled, so rapid taps
        // across both tabs are not all handled at once.
        genreClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click_tab_genre();
            }
        });
        singerClickView = Utils.findRequiredView(view, R.id.tab_singer, "method 'click_tab_singer'");
        singerClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click_tab_singer();
            }
        });
    }

    @Override
    public void unbind() {
        FGSinger target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind fail the check above.
        this.target = null;
        target.list = null;
        target.tv_genre = null;
        target.line_genre = null;
        target.tv_singer = null;
        target.line_singer = null;
        // Each click listener is removed before its view is dropped, so a late tap cannot reach
        // the fragment.
        genreClickView.setOnClickListener(null);
        genreClickView = null;
        singerClickView.setOnClickListener(null);
        singerClickView = null;
    }
}
