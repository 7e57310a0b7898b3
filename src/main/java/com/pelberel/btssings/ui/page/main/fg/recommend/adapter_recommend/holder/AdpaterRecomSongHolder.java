/*
 * Shows one song inside a recommended category's nested list. bind loads the thumbnail and fills
 * the title and duration from a DataSong. A tap on the row reports that song through the
 * RecommendListener. The holder keeps the last bound song so the click handler knows which one to
 * report.
 */
package com.pelberel.btssings.ui.page.main.fg.recommend.adapter_recommend.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.ui.page.main.fg.recommend.adapter.RecommendListener;
import com.pelberel.btssings.util.AppUtils;

public class AdpaterRecomSongHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_thumbnail) protected ImageView iv_thumbnail;
    @BindView(R.id.tv_title) protected TextView tv_title;
    @BindView(R.id.tv_time) protected TextView tv_time;
    /**
     * Kept for AppUtils.loadImage, which needs a Context on every bind.
     */
    private Context context;
    private RecommendListener listener;
    /**
     * Null before the first bind; a tap at that point reports null.
     */
    private DataSong song;

    public AdpaterRecomSongHolder(Context context, View view, RecommendListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public void bind(DataSong song) {
        // Stored before the views are filled so that, after recycling, a tap always matches the
        // song now shown.
        this.song = song;
        AppUtils.loadImage(context, iv_thumbnail, song.getThumbnail());
        tv_title.setText(song.getTitle());
        tv_time.setText(song.getDurationTime());
    }

    @OnClick protected void click_layer_main() {
        // With a null listener, taps do nothing.
        if(listener != null) {
            listener.onSongClick(song);
        }
    }
}
