/*
 * Shows one song row in the check-style list, filling the same thumbnail, number, duration, title,
 * badge, favourite label and play-count views as the play row. The background follows the
 * adapter's selection flag rather than the current song, and the star icon goes on iv_check. Taps
 * on the row, the check control and the save control go to the SongActionListener with the bound
 * song.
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

public class ADSongHolder extends RecyclerView.ViewHolder {

    @BindView(2131230943)
    protected ViewGroup layer_main;

    @BindView(2131230919)
    protected ImageView iv_thumbnail;
    @BindView(2131231149)
    protected TextView tv_title;
    @BindView(2131230905)
    protected ImageView iv_check;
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
     * Replaced on each bind, so the click handlers always report the row's latest song.
     */
    private DataSong song;

    public ADSongHolder(Context context, View v, SongActionListener listener) {
        super(v);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, v);
    }

    /**
     * isSelected picks the background here, and isFav drives both the star and which of the two
     * favourite labels is visible.
     */
    public void bind(int position, DataSong song, boolean isSelected, boolean isFav) {
        this.song = song;
        AppUtils.loadImage(context, iv_thumbnail, song.getThumbnail());
        // position is the song's index without the header and is shown 1-based: index 0 shows as
        // 1.
        tv_number.setText(String.valueOf(position + 1));
        tv_time.setText(song.getDurationTime());
        tv_title.setText(song.getTitle());
        iv_new.setVisibility(song.isIs_new() ? View.VISIBLE : View.GONE);

        iv_check.setBackgroundResource(isFav ? R.drawable.ic_star_on : R.drawable.ic_star_off);
        // For example, a selected row gets orange_default and any other row gets white, so a
        // recycled row never keeps its old colour.
        int res = isSelected ? R.color.orange_default : R.color.white;
        layer_main.setBackgroundColor(context.getResources().getColor(res));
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
     * The check button plays this row's song (onSuccess); the save button toggles its favourite.
     */
    @OnClick(2131230780)
    protected void click_btn_check() {
        if (listener != null) {
            listener.onSuccess(song);
        }
    }

    @OnClick(2131230813)
    protected void click_btn_save() {
        if (listener != null) {
            listener.onSaveClick(song);
        }
    }

    /**
     * A row tap reports onItemClick here, while in the play-style row a row tap reports onSuccess.
     */
    @OnClick(2131230943)
    protected void click_layer_main() {
        if (listener != null) {
            listener.onItemClick(song);
        }
    }
}
