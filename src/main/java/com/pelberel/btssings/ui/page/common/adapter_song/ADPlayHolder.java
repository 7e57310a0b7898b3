/*
 * Shows one song row in the play-style list. bind fills the thumbnail, the 1-based number,
 * duration, title, new badge, favourite star and labels, and play count, and it colours the row
 * orange when the row holds the current song. Taps on the row, the favourite control and the save
 * control are passed, with the bound song, to the SongActionListener given at construction.
 */
package com.pelberel.btssings.ui.page.common.adapter_song;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.util.AppUtils;

public class ADPlayHolder extends RecyclerView.ViewHolder {

    @BindView(2131230943)
    protected ViewGroup layer_main;
    @BindView(2131230919)
    protected ImageView iv_thumbnail;
    @BindView(2131231149)
    protected TextView tv_title;
    @BindView(2131230908)
    protected ImageView iv_favorite;
    @BindView(2131230913)
    protected ImageView iv_new;
    @BindView(2131231148)
    protected TextView tv_time;
    @BindView(2131231136)
    protected TextView tv_number;
    @BindView(2131231138)
    protected TextView tv_paly_cnt;
    @BindView(2131231135)
    protected TextView tv_not_favorite;
    @BindView(2131231121)
    protected TextView tv_favorite;

    private Context context;
    private SongActionListener listener;
    /**
     * Set on every bind, so the click handlers report the row's latest song; a tap before the
     * first bind would pass null.
     */
    private DataSong song;

    public ADPlayHolder(Context context, View v, SongActionListener listener) {
        super(v);
        this.context = context;
        this.listener = listener;
        // Attaches the annotated fields and click methods here, because bind uses those fields
        // directly.
        ButterKnife.bind(this, v);
    }

    public void bind(int position, DataSong song, DataSong currentSong, boolean isSelected, boolean isFav) {
        this.song = song;
        AppUtils.loadImage(context, iv_thumbnail, song.getThumbnail());
        // position arrives with any header offset already removed, so song index 0 shows as 1.
        tv_number.setText(String.valueOf(position + 1));
        tv_time.setText(song.getDurationTime());
        tv_title.setText(song.getTitle());
        iv_new.setVisibility(song.isIs_new() ? View.VISIBLE : View.GONE);
        iv_favorite.setBackgroundResource(isFav ? R.drawable.ic_star_on : R.drawable.ic_star_off);

        // Rows are matched to the current song by video id, not by object identity, so currentSong
        // must be non-null here.
        if (currentSong.getVideoid().equals(song.getVideoid())) {
            layer_main.setBackgroundColor(context.getResources().getColor(R.color.orange_default));
            tv_title.setTextColor(context.getResources().getColor(R.color.black_title));
        } else {
            layer_main.setBackgroundColor(context.getResources().getColor(R.color.white));
            tv_title.setTextColor(context.getResources().getColor(R.color.black_title));
        }
        // Exactly one of the two favourite labels is visible: a favourite shows tv_favorite, any
        // other song shows tv_not_favorite.
        if (isFav) {
            tv_not_favorite.setVisibility(View.GONE);
            tv_favorite.setVisibility(View.VISIBLE);
        } else {
            tv_not_favorite.setVisibility(View.VISIBLE);
            tv_favorite.setVisibility(View.GONE);
        }
        tv_paly_cnt.setText(AppUtils.formatCount(song.getPlay_cnt()));
    }

    /**
     * The favourite control reports through onItemClick, not onSaveClick.
     */
    @OnClick(2131230790)
    protected void clic_btn_favorite() {
        if (listener != null) {
            listener.onItemClick(song);
        }
    }

    @OnClick(2131230813)
    protected void click_btn_save() {
        if (listener != null) {
            listener.onSaveClick(song);
        }
    }

    /**
     * A tap on the row itself reports onSuccess with this row's song.
     */
    @OnClick(2131230943)
    protected void click_layer_main() {
        if (listener != null) {
            listener.onSuccess(song);
        }
    }
}
